package com.pelmefen.gobbs.event;

/**
 * A post was deleted; lists drop the row with this id.
 */
public class RefreshDeleteEvent {
    private String newsID;

    public RefreshDeleteEvent(String newsID) {
        this.newsID = newsID;
    }

    public String getNewsID() {
        return newsID;
    }
}
