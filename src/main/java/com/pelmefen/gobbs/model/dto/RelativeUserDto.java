/*
 * Carries a user's id, name, avatar, gender, enrollment year, school, question-box image and
 * relation type, as attached to other objects. Only userID and relationType have setters, so the
 * relation shown for a user can change in place without replacing the object.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * The short form of a user that posts, questions, parties and places carry.
 */
public class RelativeUserDto implements Serializable {
    private String userID;
    private String userName;
    private String headImgUrl;
    private int gender;
    private int enrollmentYear;
    /**
     * A full SchoolDto, which can itself hold a campus list. It stays null unless the user data
     * supplies one.
     */
    private SchoolDto school;
    private String qaImgUrl;
    /**
     * An int that reads 0 when absent, and it is overwritten by setRelationType.
     */
    private int relationType;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getGender() {
        return gender;
    }

    public int getEnrollmentYear() {
        return enrollmentYear;
    }

    public SchoolDto getSchool() {
        return school;
    }

    public String getQaImgUrl() {
        return qaImgUrl;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }
}
