/*
 * Holds an author id, a text and an int status. All three are fixed by the constructor, and the
 * class has no setters or getters.
 */
package com.pelmefen.gobbs.model.req;

public class CreateMomentReq {

    /**
     {
     "userID": "string",
     "content": "string",
     "status": 1
     }
     */
    private String userID;
    private String content;
    private int status;

    public CreateMomentReq(String userID, String content, int status) {
        this.userID = userID;
        this.content = content;
        this.status = status;
    }
}
