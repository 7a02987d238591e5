/*
 * Plain paging request made of skip and count plus two IDs; each field has a getter and a setter,
 * and none is validated.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetImpressionList: impressions of the user's school.
 */
public class ImpressListReq {
    private int count;
    /**
     * myUserID and schoolID are set separately, so nothing here ties the school to the user, and
     * either one may be null.
     */
    private String myUserID;
    private String schoolID;
    private int skip;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMyUserID() {
        return myUserID;
    }

    public void setMyUserID(String myUserID) {
        this.myUserID = myUserID;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}
