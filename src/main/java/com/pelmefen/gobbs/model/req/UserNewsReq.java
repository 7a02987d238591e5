/*
 * Plain paging request with a getter and a setter for each of its five fields and no validation.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetUserNewsList: the posts of userID as currentUserID sees them.
 */
public class UserNewsReq {
    private int skip;
    private int count;
    /**
     * userID and currentUserID are set separately. Nothing here requires them to differ or to be
     * non-null, so both may name the same user.
     */
    private String userID;
    private String currentUserID;
    /**
     * type reads 0 until it is set.
     */
    private int type;

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCurrentUserID() {
        return currentUserID;
    }

    public void setCurrentUserID(String currentUserID) {
        this.currentUserID = currentUserID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
