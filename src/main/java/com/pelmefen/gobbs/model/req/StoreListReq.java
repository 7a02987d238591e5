/*
 * Gathers filters for a store list: a place type, coordinates, school and area ids, and skip and
 * count paging values, written through setters only.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

public class StoreListReq {
    private int placeType;
    private LatlngDto coordinates;
    private String schoolID;
    private String areaID;
    /**
     * skip, count and placeType hold 0 until set, so a caller that forgets setCount leaves count
     * at 0.
     */
    private int skip;
    private int count;

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public StoreListReq() {
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    /**
     * Keeps the caller's LatlngDto reference rather than a copy.
     */
    public void setCoordinates(LatlngDto coordinates) {
        this.coordinates = coordinates;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }
}
