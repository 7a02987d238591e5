/*
 * Holds a map point, an area id, skip and count numbers and the current user's id. Each is written
 * through a setter and cannot be read back through this class.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

public class MapGameListReq {


    /**
     * coordinates : {"longitude":0,"latitude":0}
     * areaID : string
     * skip : 0
     * count : 0
     * currentUserID : string
     */

    private LatlngDto coordinates; //坐标
    private String areaID;//区域ID
    /**
     * skip and count stay 0 if their setters are never called; no range check is made on either.
     */
    private int skip;
    private int count;
    private String currentUserID; //当前用户ID


    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentUserID(String currentUserID) {
        this.currentUserID = currentUserID;
    }

    public void setCoordinates(LatlngDto coordinates) {
        this.coordinates = coordinates;
    }
}
