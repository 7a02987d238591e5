/*
 * Plain paging request: skip, count, objectID and type each have a getter and a setter and are
 * stored unchecked.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetLikeList: who liked objectID.
 */
public class PraiseListReq {
    private int skip;
    private int count;
    private String objectID;
    /**
     * type is an int that defaults to 0, so a request built without calling setType holds 0 rather
     * than null.
     */
    private int type;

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

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
