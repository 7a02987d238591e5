package com.amap.api.location;

/** Stand-in for the AMap location SDK's fix callback, which this host lacks. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
