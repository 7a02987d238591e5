/*
 * Holds a news ID, a boolean praise flag and an int num, each set by the constructor and
 * replaceable through its own setter.
 */
package com.pelmefen.gobbs.event;

public class PraiseRefreshMineSecretEvent {
    private String newsID;
    private boolean isPraise;
    /**
     * Named num here, read through getNum, where several sibling praise events use count and
     * getCount.
     */
    private int num;

    public PraiseRefreshMineSecretEvent(String newsID, boolean isPraise, int num) {
        this.newsID = newsID;
        this.isPraise = isPraise;
        this.num = num;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
