/*
 * Turns the straight-line distance from the user's stored position to a given point into a short
 * text in metres or kilometres.
 */
package com.pelmefen.gobbs.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;

/**
 * <p> 距离工具</p>
 */

public class DistanceUtil {

    /**
     * 返回地址距离的实际距离
     */
    public static String getDistance(double latitude, double longitude) {
        // Reads the position from the UserCenter instance twice and uses its fields directly, so a
        // position must already be stored before this is called.
        double mapdistance = AMapUtils.calculateLineDistance(new LatLng(UserCenter.getInstance().getLatLng().latitude, UserCenter.getInstance().getLatLng().longitude),
                new LatLng(latitude, longitude));
        String realdistance;
        // Below 1000 the metres are cut to a whole number, e.g. 999.9 gives "999m". From 1000 up
        // the value is shown in km with two decimals, e.g. 1500 gives "1.50km".
        if (mapdistance < 1000) {
            realdistance = (int) mapdistance + "m";
        } else {
            realdistance = new DecimalFormat("#0.00").format(mapdistance / 1000) + "km";
        }
        return realdistance;
    }
}
