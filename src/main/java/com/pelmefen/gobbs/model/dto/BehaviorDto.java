/*
 * Carries one user behavior record: a user id, an int behavior type, an object id, an IP address
 * and a device model. Each field is written through a setter, and four of the five can be read
 * back through getters.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

public class BehaviorDto implements Serializable {
    /**
     * userID : string
     * behaviorType : 1
     * objectID : string
     * ipAddress : string
     */
    private String userID;
    /**
     * Reads 0 until setBehaviorType is called; the sample above uses 1.
     */
    private int behaviorType;
    private String objectID;
    private String ipAddress;
    /**
     * Not among the keys in the sample above, and it has a setter but no getter, so it can be
     * written but not read back here.
     */
    private String deviceModel;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

}
