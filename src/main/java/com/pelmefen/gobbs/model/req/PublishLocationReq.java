/*
 * Gathers the data for publishing a place: creator id and type, phone and contact numbers, school,
 * address, opening time, description, coordinates, visibility rules, place type, tag, name, id,
 * cover image url, image list and status. The class has only setters, so it is built step by step
 * and cannot be read back through this class. Its fields match PlaceDto's except that createUser,
 * updateTime, hasTicket and areaID are absent.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.LatlngDto;

import java.util.List;

public class PublishLocationReq {

    private String createUserID;
    private int createType;
    private String phoneNumber;
    private String schoolID;
    private String address;
    private String contactNumber;
    private String openTime;
    private String describe;
    /**
     * A String, so its format is whatever text the caller passes; no parsing or check happens
     * here.
     */
    private String createTime;//创建时间
    private LatlngDto coordinates;
    /**
     * visibleList and visibleType are independent fields. Nothing here checks that the list fits
     * the chosen type, and an unset list stays null.
     */
    private List<String> visibleList;
    private int visibleType;//可见类型
    private int placeType;
    private String tag;
    private String placeName;
    private String placeID;
    private String placeImgUrl;
    private List<ImageDto> imageList;
    /**
     * status and createType read 0 until their setters run.
     */
    private int status;


    /**
     * Set separately from placeName, and nothing here requires it, so it can stay null while the
     * other fields are filled.
     */
    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceImgUrl(String placeImgUrl) {
        this.placeImgUrl = placeImgUrl;
    }

    /**
     * Keeps the caller's list by reference, so items added to that list afterwards appear in this
     * request.
     */
    public void setImageList(List<ImageDto> imageList) {
        this.imageList = imageList;
    }

    public void setCoordinates(LatlngDto coordinates) {
        this.coordinates = coordinates;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
    }

    public void setVisibleList(List<String> visibleList) {
        this.visibleList = visibleList;
    }

    public void setCreateUserID(String createUserID) {
        this.createUserID = createUserID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }
}
