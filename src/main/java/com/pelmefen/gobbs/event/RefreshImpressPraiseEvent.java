/*
 * Carries an impress id, an int like flag and an int count. The accessor names differ from the
 * field names: isLike returns the int field and setPraise writes it, while getimpressID and
 * setimpressID begin with a lowercase i.
 */
package com.pelmefen.gobbs.event;

public class RefreshImpressPraiseEvent {
    private String impressID;
    private int isLike;
    private int count;

    public RefreshImpressPraiseEvent(String impressID, int isLike, int count) {
        this.impressID = impressID;
        this.isLike = isLike;
        this.count = count;
    }

    public String getimpressID() {
        return impressID;
    }

    public void setimpressID(String impressID) {
        this.impressID = impressID;
    }

    public int isLike() {
        return isLike;
    }

    public void setPraise(int praise) {
        isLike = praise;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
