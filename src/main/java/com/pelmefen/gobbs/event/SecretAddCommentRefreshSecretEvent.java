/*
 * Pairs a news ID string with an int count; the constructor sets both, and each can be replaced
 * later through its own setter.
 */
package com.pelmefen.gobbs.event;

public class SecretAddCommentRefreshSecretEvent {
    private String newsID;
    /**
     * Stored as passed, with no range check, so zero or negative values go through unchanged.
     */
    private int count;

    public SecretAddCommentRefreshSecretEvent(String newsID, int count) {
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
