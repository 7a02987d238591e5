/*
 * Fixes a game id, a target gender and a batch flag at construction, with no accessors.
 */
package com.pelmefen.gobbs.model.req;

public class SetUserGameReq {

    private String userGameID;
    private boolean isBatch;
    private int targetGender;

    /**
     * Arguments run id, gender, flag, which differs from the field order, so positional callers
     * must follow this signature.
     */
    public SetUserGameReq(String userGameID, int targetGender, boolean isBatch) {
        this.userGameID = userGameID;
        this.targetGender = targetGender;
        this.isBatch = isBatch;
    }
}
