/*
 * Write-only paging request: skip, count, userID and type have setters but no getters, so only
 * reflection, such as a serializer, can read them back.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetUserQAList: the questions a user answered.
 */
public class UserAnsweredQAReq {
    private int skip;
    private int count;
    private String userID;
    private int type;

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
