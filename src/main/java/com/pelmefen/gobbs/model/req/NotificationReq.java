/*
 * Plain paging request with a getter and a setter for each of its four fields and no checks on
 * them.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetMessageList: notices of one messageType.
 */
public class NotificationReq {
    private int skip;
    private int count;
    private String userID;
    /**
     * messageType is an int that defaults to 0, so a request built without calling setMessageType
     * carries 0, not an absent value.
     */
    private int messageType;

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

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
