/*
 * Pairs a news id with an int count. Both are set by the constructor and each can be replaced
 * through its own setter.
 */
package com.pelmefen.gobbs.event;

public class RefreshCommentEvent {
    private String newsID;
    private int count;

    public RefreshCommentEvent(String newsID, int count) {
        this.newsID = newsID;
        this.count = count;
    }

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
