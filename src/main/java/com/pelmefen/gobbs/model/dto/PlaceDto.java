/*
 * Describes one place: its name, images, coordinates, contact details, opening time, visibility
 * settings, creator, school and status. The class defines only getters, and they cover a subset of
 * the fields, so values are filled from outside the class and read here. The nested
 * RelativeUserDto, LatlngDto and ImageDto objects are held by reference and never built by this
 * class.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;
import java.util.List;

public class PlaceDto implements Serializable {

    /**
     * createUser holds the creator as a nested object, while createUserID holds the creator's id
     * alone. Nothing here keeps the two in step.
     */
    private RelativeUserDto createUser;
    private LatlngDto coordinates;//坐标
    private String phoneNumber;//电话
    private String address;//地址
    private String contactNumber;//联系电话号
    private String openTime;
    private String describe;
    private String tag;
    // 可见性
    private int visibleType;
    private String updateTime;//更新时间
    private String createTime; //创建时间
    private String createUserID;//创建用户id
    private int createType; // 创建类型

    private String placeID;//地点ID
    private String placeName;//地点名
    private String placeImgUrl;
    /**
     * Read through isHasTicket; it is false until the field is filled.
     */
    private boolean hasTicket;
    /**
     * The getters return the stored list references, so a caller that changes a returned list
     * changes this object's list. Either list can be null.
     */
    private List<String> visibleList;
    private List<ImageDto> imageList;
    private String schoolID;
    private String areaID;
    /**
     * contactNumber, updateTime, createUserID, areaID and status have no getter in this class.
     */
    private int status;//数据状态

    private int placeType;//野珍惜类型

    public String getPlaceID() {
        return placeID;
    }

    public int getPlaceType() {
        return placeType;
    }

    public String getTag() {
        return tag;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceImgUrl() {
        return placeImgUrl;
    }

    public LatlngDto getCoordinates() {
        return coordinates;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getDescribe() {
        return describe;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public RelativeUserDto getCreateUser() {
        return createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateType() {
        return createType;
    }

    public String getOpenTime() {
        return openTime;
    }

    public List<ImageDto> getImageList() {
        return imageList;
    }

    public List<String> getVisibleList() {
        return visibleList;
    }

    public boolean isHasTicket() {
        return hasTicket;
    }
}
