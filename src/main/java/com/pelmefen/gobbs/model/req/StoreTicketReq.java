/*
 * Holds the requesting user's id, a store id, a status code and a skip offset, written through
 * setters only.
 */
package com.pelmefen.gobbs.model.req;

public class StoreTicketReq {
    private String myUserID;
    private String storeID;
    /**
     * status and skip are 0 until set; the two ids are null until set.
     */
    private int status;
    private int skip;

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public void setMyUserID(String myUserID) {
        this.myUserID = myUserID;
    }


    public void setStatus(int status) {
        this.status = status;
    }
}
