/*
 * Holds the values for a map-based user query: a point, area and school ids, two user ids, int
 * type and gender codes, and skip and count numbers, all written through setters.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

public class MapUserListReq {


    /**
     * coordinates : {"longitude":0,"latitude":0}
     * areaID : string
     * schoolID : string
     * UserID : string
     * currentUserID : string
     * type : 0
     * gender : 0
     * skip : 0
     * count : 0
     */

    private LatlngDto coordinates; //坐标
    private String areaID;//区域ID
    private String schoolID;//学校ID
    /**
     * The field is spelled UserID with a capital U, as in the sample. setUserID assigns it without
     * "this." because its parameter, userID, differs in case and so does not shadow the field.
     */
    private String UserID;//用户ID
    /**
     * currentUserID and UserID are separate ids, and each must be set through its own setter.
     */
    private String currentUserID;// 当前用户ID
    private int type;//类型
    /**
     * type and gender read 0 when unset, which is also the value the sample shows.
     */
    private int gender;//性别
    private int skip;//跳过
    private int count;//数量


    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCurrentUserID(String currentUserID) {
        this.currentUserID = currentUserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setCoordinates(LatlngDto coordinates) {
        this.coordinates = coordinates;
    }
}
