/*
 * Holds skip and count paging values and two user ids, userID and myUserID, for an impression
 * list, each with a getter and setter.
 */
package com.pelmefen.gobbs.model.req;

public class UserImpressListReq {
    private String userID;
    private String myUserID;
    /**
     * skip and count read back as 0 until set, and both ids as null.
     */
    private int skip;
    private int count;

    public UserImpressListReq() {
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getMyUserID() {
        return myUserID;
    }

    public void setMyUserID(String myUserID) {
        this.myUserID = myUserID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
