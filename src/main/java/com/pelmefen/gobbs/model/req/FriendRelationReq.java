/*
 * Holds two user ids (userID and myUserID), int object-type and relation-type codes, and skip and
 * count numbers. Each field has a plain getter and setter with no checks.
 */
package com.pelmefen.gobbs.model.req;

public class FriendRelationReq {


    /**
     * userID : string
     * myUserID : string
     * objectType : 0
     * relationType : 0
     * skip : 0
     * count : 0
     */

    private String userID;
    /**
     * myUserID and userID are separate fields, and nothing here stops them from holding the same
     * id.
     */
    private String myUserID;
    private int objectType;
    private int relationType;
    /**
     * skip and count are stored as given, so negative numbers pass through. With skip 20 and count
     * 10, the getters return exactly 20 and 10.
     */
    private int skip;
    private int count;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getMyUserID() {
        return myUserID;
    }

    public void setMyUserID(String myUserID) {
        this.myUserID = myUserID;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }
}
