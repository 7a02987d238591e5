package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for the AMap SDK's camera move, which this host lacks: a new centre and zoom level. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
