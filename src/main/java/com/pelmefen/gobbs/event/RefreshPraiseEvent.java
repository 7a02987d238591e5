/*
 * Carries a news id, a boolean praise flag and an int count, each set in the constructor and
 * replaceable through a setter. Unlike RefreshImpressPraiseEvent, the flag here is a boolean, read
 * by isPraise.
 */
package com.pelmefen.gobbs.event;

public class RefreshPraiseEvent {
    private String newsID;
    private boolean isPraise;
    private int count;

    public RefreshPraiseEvent(String newsID, boolean isPraise, int count) {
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
