package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A photo shown in the viewer.
 */
public class ShowPhotoBean implements Serializable {
    private String url;

    public ShowPhotoBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
