package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * One image of a post or place; url is a path on the image host.
 */
public class ImageDto implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
