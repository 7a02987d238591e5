/*
 * Pairs an int position with an upload path string. Both are set in the constructor and can be
 * replaced later through the setters.
 */
package com.pelmefen.gobbs.model.dto;

public class PublishCompressPhotoBean {

    /**
     * The caller chooses the position, and nothing checks it against any list size, so a negative
     * or out-of-range value is stored as given.
     */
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
