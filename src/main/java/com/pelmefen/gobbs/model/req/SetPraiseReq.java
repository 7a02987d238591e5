package com.pelmefen.gobbs.model.req;

import java.util.HashMap;

/**
 * Setter-only request. likeType and gender default to 0 if their setters are never called.
 */
public class SetPraiseReq {
    private String schoolID;
    private String userID;
    private String objectID;
    private String parentID;
    private String personID;
    private int likeType;
    private int gender;
    private HashMap<String, String> behaviorType;

    public SetPraiseReq() {
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    /**
     * Keeps the caller's map itself, not a copy, so edits to it after this call change the request
     * too.
     */
    public void setBehaviorType(HashMap<String, String> behaviorType) {
        this.behaviorType = behaviorType;
    }
}
