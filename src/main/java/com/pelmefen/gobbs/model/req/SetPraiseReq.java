/*
 * Describes a praise action. It holds school, user, object, parent and person ids, two integer
 * codes and a string-to-string map, all read and written through paired accessors.
 */
package com.pelmefen.gobbs.model.req;

import java.util.HashMap;

/**
 * Request body (the getters serve Kotlin property assignments). likeType and gender default to 0
 * if their setters are never called.
 */
public class SetPraiseReq {
    /**
     * Each string id stays null until its setter runs.
     */
    private String schoolID;
    private String userID;
    private String objectID;
    private String parentID;
    private String personID;
    private int likeType;
    private int gender;
    /**
     * Typed as the concrete HashMap, so callers must pass a HashMap rather than any Map. The
     * setter keeps the caller's reference and the getter returns that same map, so edits made
     * through either side change this request; it is null until set.
     */
    private HashMap<String, String> behaviorType;

    public SetPraiseReq() {
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public HashMap<String, String> getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(HashMap<String, String> behaviorType) {
        this.behaviorType = behaviorType;
    }
}
