/*
 * Pairs an int position with a path string; the constructor sets both and the setters let either
 * change later, with no check that the position is non-negative or the path non-null.
 */
package com.pelmefen.gobbs.bean;

public class PublishCompressPhotoBean {
    private int position;
    private String uploadPath;

    public PublishCompressPhotoBean(int position, String uploadPath) {
        this.position = position;
        this.uploadPath = uploadPath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
