/*
 * Pairs an int position with a compressPath string. Both are given at construction and can be
 * replaced through setters, and neither value is checked here.
 */
package com.pelmefen.gobbs.event;

public class DelChoosePhotodEvent {
    private int position;
    private String compressPath;

    public DelChoosePhotodEvent(int position, String compressPath) {
        this.position = position;
        this.compressPath = compressPath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
