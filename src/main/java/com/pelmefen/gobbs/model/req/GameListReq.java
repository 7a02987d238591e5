/*
 * Write-only request: every field has a setter and no getter, so outside code can fill it, but
 * only reflection, such as a JSON serializer, can read it back.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LocationDto;

/**
 * GetPartyList: parties near location, filtered by tag, size (countRange) and date (dateType).
 */
public class GameListReq {
    /**
     * location is stored by reference and stays null if it is never set.
     */
    private LocationDto location;
    private int skip;
    private int count;
    private String areaID;
    private String userID;
    private String tag;
    /**
     * countRange and dateType are free strings that are not parsed here, unlike skip and count,
     * which are ints.
     */
    private String countRange;
    private String dateType;

    public void setLocation(LocationDto location) {
        this.location = location;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCountRange(String countRange) {
        this.countRange = countRange;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
}
