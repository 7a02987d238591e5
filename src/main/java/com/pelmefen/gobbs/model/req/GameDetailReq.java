/*
 * Holds a user id, an object id and an int type. All three are set once by the constructor, and
 * the class has no setters or getters.
 */
package com.pelmefen.gobbs.model.req;

public class GameDetailReq {

    /**
     {
     "userID": "string",
     "objectID": "string",
     "type": 1
     }
     */
    private String userID;
    private String objectID;
    private int type;

    public GameDetailReq(String userID, String objectID, int type) {
        this.userID = userID;
        this.objectID = objectID;
        this.type = type;
    }
}
