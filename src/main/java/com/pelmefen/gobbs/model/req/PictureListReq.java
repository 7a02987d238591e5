/*
 * Holds a LocationDto location, a user id and count, type and skip numbers, each written by a
 * setter with no getter. It takes a LocationDto where the other requests use LatlngDto.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LocationDto;

public class PictureListReq {

    private LocationDto location;
    private String userID;
    /**
     * count, type and skip start at 0 and are stored without any check.
     */
    private int count;
    private int type;
    private int skip;

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setLocation(LocationDto location) {
        this.location = location;
    }

    public void setType(int type) {
        this.type = type;
    }
}
