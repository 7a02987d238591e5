/*
 * Holds a user id, a school id, a skip offset and an order value for a list query, written through
 * setters only.
 */
package com.pelmefen.gobbs.model.req;

public class SquareQaListReq {
    private String userID;
    private String schoolID;
    /**
     * skip and order stay 0 when their setters are skipped, and both ids stay null.
     */
    private int skip;
    private int order;

    public SquareQaListReq() {
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
