package com.pelmefen.gobbs.event;

/**
 * A post was deleted; the list that listens for this event drops the row with this id.
 */
public class DelNewsLocateDetailEvent {
    private String newsID;

    public DelNewsLocateDetailEvent(String newsID) {
        this.newsID = newsID;
    }

    public String getNewsID() {
        return newsID;
    }
}
