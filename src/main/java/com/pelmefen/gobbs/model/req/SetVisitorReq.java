/*
 * Records a user id and a visitor id through setters; both stay null until set and no method reads
 * them back.
 */
package com.pelmefen.gobbs.model.req;

public class SetVisitorReq {
    private String userID;
    private String visitorID;

    public SetVisitorReq() {
    }

    public void setVisitorID(String visitorID) {
        this.visitorID = visitorID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
