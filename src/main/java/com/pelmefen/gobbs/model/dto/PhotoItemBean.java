package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A photo of a place album, with the post it came from.
 */
public class PhotoItemBean implements Serializable {
    private String url;
    private String content;
    private String newsID;

    public PhotoItemBean(String url, String content, String newsID) {
        this.url = url;
        this.content = content;
        this.newsID = newsID;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getNewsID() {
        return newsID;
    }
}
