/*
 * Describes one place attached to content: a kind, an optional place id, a coordinate, two text
 * labels and a visibility setting with a list of ids. Every field has both a getter and a setter,
 * so a screen can build a location step by step before sending it. locatAdress is typed LatlngDto,
 * and the nested LocatAdressBean extends that type without new fields, so an instance of either
 * fits there.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Where a post, moment or party is: the point (locatAdress), its name (describe), full address (remark)
 * and who may see it.
 */
public class LocationDto implements Serializable {
    private int type;
    private String placeID;
    private LatlngDto locatAdress;
    private String describe;
    private String remark;
    /**
     * visibleType is an int that reads 0 when unset. visibleList is a separate list of strings
     * that stays null until it is set or deserialized.
     */
    private int visibleType;
    private List<String> visibleList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public LatlngDto getLocatAdress() {
        return locatAdress;
    }

    public void setLocatAdress(LatlngDto locatAdress) {
        this.locatAdress = locatAdress;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
    }

    public List<String> getVisibleList() {
        return visibleList;
    }

    public void setVisibleList(List<String> visibleList) {
        this.visibleList = visibleList;
    }

    /**
     * The point, under the name the other screens use.
     */
    public static class LocatAdressBean extends LatlngDto {
    }
}
