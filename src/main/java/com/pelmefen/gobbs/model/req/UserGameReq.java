/*
 * Fixes a user id, a game type and a target gender at construction, in that argument order, with
 * no accessors.
 */
package com.pelmefen.gobbs.model.req;

public class UserGameReq {
    private String userID;
    private int gameType;
    private int targetGender;

    public UserGameReq(String userID, int gameType, int targetGender) {
        this.userID = userID;
        this.gameType = gameType;
        this.targetGender = targetGender;
    }
}
