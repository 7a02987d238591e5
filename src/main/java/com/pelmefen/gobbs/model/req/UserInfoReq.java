/*
 * Pairs a userID with a personID, both set only at construction.
 */
package com.pelmefen.gobbs.model.req;

public class UserInfoReq {

    private String userID;
    private String personID;

    public UserInfoReq(String userID, String personID) {
        this.userID = userID;
        this.personID = personID;
    }
}
