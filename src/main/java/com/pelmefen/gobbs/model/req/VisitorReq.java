/*
 * Holds a user id with skip and count paging values; only skip has a getter, so the other two
 * cannot be read back through methods.
 */
package com.pelmefen.gobbs.model.req;

public class VisitorReq {

    /**
     * skip and count default to 0, userID to null.
     */
    private int skip;
    private int count;
    private String userID;

    public VisitorReq() {
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
