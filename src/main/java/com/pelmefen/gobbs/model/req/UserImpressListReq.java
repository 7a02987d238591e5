package com.pelmefen.gobbs.model.req;

/**
 * userID and myUserID are separate fields. skip and count stay 0 until their setters are called.
 */
public class UserImpressListReq {
    private String userID;
    private String myUserID;
    private int skip;
    private int count;

    public UserImpressListReq() {
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setMyUserID(String myUserID) {
        this.myUserID = myUserID;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
