package com.pelmefen.gobbs.model.dto;

/**
 * Request of GetUserMomentList: the user whose moments are listed.
 */
public class GetUserMomentListReq {

    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
