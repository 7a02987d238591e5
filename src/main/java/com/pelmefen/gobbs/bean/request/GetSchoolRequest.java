/*
 * Immutable pair of user and school ID strings, set once by the constructor and exposed through
 * getters only; neither argument is checked for null.
 */
package com.pelmefen.gobbs.bean.request;

public class GetSchoolRequest extends BaseRequest {

    /**
     * userID : string
     * schoolID : string
     */

    private String userID;
    private String schoolID;

    public GetSchoolRequest(String userID, String schoolID) {
        this.userID = userID;
        this.schoolID = schoolID;
    }

    public String getUserID() {
        return userID;
    }

    public String getSchoolID() {
        return schoolID;
    }
}
