package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for the AMap SDK's camera move factory, which this host lacks. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
