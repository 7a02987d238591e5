package com.pelmefen.gobbs.event;

/**
 * A post was deleted; the list that listens for this event drops the row with this id.
 */
public class DelNewsFocusEvent {
    private String newsID;

    public DelNewsFocusEvent(String newsID) {
        this.newsID = newsID;
    }

    public String getNewsID() {
        return newsID;
    }
}
