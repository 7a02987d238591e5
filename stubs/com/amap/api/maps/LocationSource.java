package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for the AMap SDK's location source contract, which this host lacks: the map activates
 * the source when my-location is enabled, and the source hands its fixes to the listener.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
