package com.pelmefen.gobbs.event;

/**
 * A post was deleted; the list that listens for this event drops the row with this id.
 */
public class DelNewsSchoolEvent {
    private String newsID;

    public DelNewsSchoolEvent(String newsID) {
        this.newsID = newsID;
    }

    public String getNewsID() {
        return newsID;
    }
}
