package com.pelmefen.lib_share;

/**
 * Posted when a news item has been shared; carries the item's newsID for the share count.
 */
public class ShareSuccessEvent {
    private String newsID;

    public ShareSuccessEvent(String newsID) {
        this.newsID = newsID;
    }

    public String getNewsID() {
        return newsID;
    }
}
