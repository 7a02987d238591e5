/*
 * Holds a user id and a boolean match flag, both fixed by the constructor.
 */
package com.pelmefen.gobbs.model.req;

public class MatchStatusReq {

    /**
     {
     "userID": "string",
     "isMatch": true
     }
     */
    private String userID;
    private boolean isMatch;

    public MatchStatusReq(String userID, boolean isMatch) {
        this.userID = userID;
        this.isMatch = isMatch;
    }
}
