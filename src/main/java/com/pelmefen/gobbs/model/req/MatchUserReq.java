/*
 * Holds a user id, an area id and an int gender code. All three are fixed by the constructor, and
 * the class has no accessors.
 */
package com.pelmefen.gobbs.model.req;

public class MatchUserReq {

    /**
     {
     "userID": "string",
     "areaID": "string",
     "gender": 1
     }
     */
    private String userID;
    private String areaID;
    private int gender;

    public MatchUserReq(String userID, String areaID, int gender) {
        this.userID = userID;
        this.areaID = areaID;
        this.gender = gender;
    }
}
