/*
 * Describes a relation between userID and personID using three integer codes, operatType,
 * objectType and level, each readable and writable.
 */
package com.pelmefen.gobbs.model.req;

public class UserRelationReq {
    private String userID;
    private String personID;
    /**
     * No meaning is defined here for the three codes; each holds 0 whenever its setter is skipped.
     */
    private int operatType;
    private int objectType;
    private int level;

    public UserRelationReq() {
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

    public int getOperatType() {
        return operatType;
    }

    public void setOperatType(int operatType) {
        this.operatType = operatType;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
