package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's custom map style, which this host lacks: the style files' bytes are
 * kept; the stand-in map draws a plain background whatever the style.
 */
public final class CustomMapStyleOptions {
    private byte[] styleData;
    private byte[] styleExtraData;

    public CustomMapStyleOptions setStyleData(byte[] data) {
        this.styleData = data;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] data) {
        this.styleExtraData = data;
        return this;
    }
}
