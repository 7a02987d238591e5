/*
 * Holds a news ID, a boolean praise flag and an int count, each set by the constructor and
 * replaceable through its own setter.
 */
package com.pelmefen.gobbs.event;

public class PraiseRefreshFocusEvent {
    private String newsID;
    /**
     * Accessors are isPraise and setPraise, so bean-style tools call this property "praise".
     */
    private boolean isPraise;
    private int count;

    public PraiseRefreshFocusEvent(String newsID, boolean isPraise, int count) {
        this.newsID = newsID;
        this.isPraise = isPraise;
        this.count = count;
    }

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
