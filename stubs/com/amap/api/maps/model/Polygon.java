package com.amap.api.maps.model;

/** Stand-in for the AMap SDK's polygon, which this host lacks: the options it was added with. */
public final class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public PolygonOptions getOptions() {
        return options;
    }
}
