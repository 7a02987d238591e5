/*
 * Holds a user id, a school id, an enrollment year, a department and a skip number, each with a
 * plain getter and setter.
 */
package com.pelmefen.gobbs.model.req;

public class GradeFriendListReq {


    /**
     * userID : string
     * schoolID : string
     * enrollmentYear : 0
     * department : string
     * skip : 0
     */

    private String userID;
    private String schoolID;
    /**
     * An int that reads 0 until set, so an unset year cannot be told apart from a year set to 0.
     */
    private int enrollmentYear;
    private String department;
    /**
     * skip has no matching count field in this request.
     */
    private int skip;


    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public int getEnrollmentYear() {
        return enrollmentYear;
    }

    public void setEnrollmentYear(int enrollmentYear) {
        this.enrollmentYear = enrollmentYear;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
