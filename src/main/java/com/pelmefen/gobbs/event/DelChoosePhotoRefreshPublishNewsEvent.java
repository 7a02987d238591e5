package com.pelmefen.gobbs.event;

/**
 * The path of a picked photo that was removed from the grid.
 */
public class DelChoosePhotoRefreshPublishNewsEvent {
    private String path;

    public DelChoosePhotoRefreshPublishNewsEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
