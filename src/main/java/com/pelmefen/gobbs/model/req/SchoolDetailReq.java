/*
 * Pairs a user id with a school id, both fixed at construction.
 */
package com.pelmefen.gobbs.model.req;

public class SchoolDetailReq {
    private String userID;
    private String schoolID;

    public SchoolDetailReq(String userID, String schoolID) {
        this.userID = userID;
        this.schoolID = schoolID;
    }
}
