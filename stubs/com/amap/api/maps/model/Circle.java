package com.amap.api.maps.model;

/** Stand-in for the AMap SDK's circle, which this host lacks: the options it was added with. */
public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public CircleOptions getOptions() {
        return options;
    }
}
