/*
 * Plain paging request with a getter and a setter for each of its five fields and no validation.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetSecretList: anonymous posts.
 */
public class SecretListReq {
    private int skip;
    private int count;
    /**
     * type is an unchecked int; like skip and count, it reads 0 until it is set.
     */
    private int type;
    private String userID;
    /**
     * userID and schoolID are independent strings, and either may be null.
     */
    private String schoolID;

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
}
