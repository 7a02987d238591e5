package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.local.Places;
import com.amap.api.services.core.AMapException;

/**
 * Stand-in for the AMap search SDK's geocoder, which this host lacks (no AMap search service): the
 * address of a point is that of the nearest place in the place table ({@link Places}) — city,
 * district, street and number — and the building is that place's title when it lies within the
 * query's radius. The result goes to the listener on the main thread with code 1000.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        OnGeocodeSearchListener l = listener;
        double latitude = query.getPoint().getLatitude();
        double longitude = query.getPoint().getLongitude();
        Places.Place place = Places.nearest(latitude, longitude);
        RegeocodeAddress address = place == null ? new RegeocodeAddress("", "")
                : new RegeocodeAddress(place.city + place.district + place.street + place.number,
                        place.distanceTo(latitude, longitude) <= query.getRadius() ? place.title : "");
        RegeocodeResult result = new RegeocodeResult(query, address);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
