package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Stand-in for the AMap SDK's screen projection, which this host lacks: Web Mercator at the
 * camera's centre and zoom over the map view's size, in the view's pixels.
 */
public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public VisibleRegion getVisibleRegion() {
        int width = map.view.getWidth();
        int height = map.view.getHeight();
        LatLng southwest = map.fromScreen(0, height);
        LatLng northeast = map.fromScreen(width, 0);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    public Point toScreenLocation(LatLng point) {
        float[] xy = map.toScreen(point);
        return new Point(Math.round(xy[0]), Math.round(xy[1]));
    }
}
