/*
 * Holds the filters for a news list: area and school ids, a map point, skip and count numbers, a
 * type, a privacy level, a group flag, a description and a user id.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

/**
 * Set by the callers (the getters serve Kotlin property assignments). The int and boolean fields
 * hold 0 or false until set.
 */
public class NewsListReq {


    /**
     * Can be written through setAreaID, but this class has no getter for it.
     */
    private String areaID;

    /**
     * 坐标
     */
    private LatlngDto coordinates;

    /**
     * 查询条数
     */
    private int count;

    private String describe;

    /**
     * 是否查询组
     */
    private boolean isGroup;

    /**
     * 隐私级别
     */
    private int privateLevel;
    /**
     * 信息学校ID
     */
    private String schoolID;

    /**
     * 跳过条数
     */
    private int skip;

    private int type;
    private String userID;

    /**
     * Takes a parameter named level and writes privateLevel. There is no getter, so the value
     * cannot be read back through this class.
     */
    public void setPrivateLevel(int level) {
        privateLevel = level;
    }

    /**
     * Writes isGroup; no getter reads the flag back.
     */
    public void setGroup(boolean group) {
        isGroup = group;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public LatlngDto getCoordinates() {
        return coordinates;
    }

    /**
     * The parameter is named location, but it sets coordinates, the field that getCoordinates
     * returns.
     */
    public void setCoordinates(LatlngDto location) {
        coordinates = location;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
