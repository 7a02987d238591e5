package com.amap.api.maps.model;

/** Stand-in for the AMap SDK's visible map area, which this host lacks: its bounding rectangle. */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
