/*
 * Write-only request with three setters and no getters.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

/**
 * SetUserLocation: where the user is.
 */
public class UserLocateReq {
    private String userID;
    /**
     * coordinates holds the LatlngDto by reference, so later changes to that object show in this
     * request.
     */
    private LatlngDto coordinates;
    private String areaID;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCoordinates(LatlngDto coordinates) {
        this.coordinates = coordinates;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }
}
