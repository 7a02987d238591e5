/*
 * Write-only paging request with four setters, no getters and no checks; skip, type and count stay
 * 0 until they are set.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetUserTicketList: the coupons of objectID.
 */
public class UserTicketReq {
    private int skip;
    private int type;
    private int count;
    private String objectID;

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }
}
