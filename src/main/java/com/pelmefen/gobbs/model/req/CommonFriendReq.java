/*
 * Paging request holding a skip offset, a page size and the two user IDs; all four fields have
 * getters and setters, and none of them is checked.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetCommonFriendList: the friends userID and personID have in common.
 */
public class CommonFriendReq {
    /**
     * skip and count are unchecked ints that default to 0; negative values are stored as given.
     */
    private int skip;
    private int count;
    private String userID;
    private String personID;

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
}
