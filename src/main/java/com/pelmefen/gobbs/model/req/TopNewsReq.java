/*
 * Plain request with a getter and a setter for each of its four fields. It has no skip or count,
 * so it names one object rather than a page.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetTopNews: the pinned post of objectID.
 */
public class TopNewsReq {
    private String objectID;
    private String userID;
    private int type;
    /**
     * type and topType are two separate ints, and both read 0 until they are set.
     */
    private int topType;

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
