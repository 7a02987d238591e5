/*
 * Write-only request whose five fields have setters but no getters; nothing here checks the fields
 * or links them to each other.
 */
package com.pelmefen.gobbs.model.req;

/**
 * SetPartyRelation: a user joins or leaves a party.
 */
public class SignGroupReq {
    private String partyID;
    private String userID;
    private int roleID;
    /**
     * status and roleID are unchecked ints that default to 0.
     */
    private int status;
    private String pubTime;

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }
}
