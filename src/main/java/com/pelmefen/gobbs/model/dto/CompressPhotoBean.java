package com.pelmefen.gobbs.model.dto;

import java.io.File;
import java.io.Serializable;

/**
 * A picked photo after compression: its place in the pick list, original path and file.
 */
public class CompressPhotoBean implements Serializable {
    private int position;
    private String path;
    private File file;

    public CompressPhotoBean(int position, String path, File file) {
        this.position = position;
        this.path = path;
        this.file = file;
    }

    public int getPosition() {
        return position;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return file;
    }
}
