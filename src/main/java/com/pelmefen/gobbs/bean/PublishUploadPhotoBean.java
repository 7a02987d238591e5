/*
 * Same shape as PublishCompressPhotoBean: an int position and a path string, both set by the
 * constructor and changeable through setters, neither checked for range or null.
 */
package com.pelmefen.gobbs.bean;

public class PublishUploadPhotoBean {
    private int position;
    private String uploadPath;

    public PublishUploadPhotoBean(int position, String uploadPath) {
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
