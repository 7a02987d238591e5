package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.local.Places;

/**
 * Stand-in for the AMap location SDK's client, which this host lacks (no positioning hardware or
 * AMap location service): after startLocation it reports, on the main thread, the fix given by the
 * system property {@code amap.fix} = "latitude,longitude[,place name]" (default "30.52,114.36",
 * the first school of the backend replacement's seed data), once or every interval until stopped.
 * The first fix comes FIX_TIME ms after startLocation, as a device takes a while to get one (under
 * Robolectric: once the main looper's clock has moved on that far).
 * The city, city code, district, street and number come from the nearest place in the place table
 * ({@link Places}), as does the place name when the property gives none.
 */
public class AMapLocationClient {
    private static final long FIX_TIME = 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(report);
        main.postDelayed(report, FIX_TIME);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started || listener == null) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        } else {
            main.postDelayed(report, option.getInterval());
        }
        listener.onLocationChanged(fix());
    }

    private static AMapLocation fix() {
        String[] parts = System.getProperty("amap.fix", "30.52,114.36").split(",", 3);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        Places.Place place = Places.nearest(location.getLatitude(), location.getLongitude());
        if (place != null) {
            location.setAoiName(place.title);
            location.setCity(place.city);
            location.setCityCode(place.cityCode);
            location.setDistrict(place.district);
            location.setStreet(place.street);
            location.setStreetNum(place.number);
        }
        if (parts.length > 2) {
            location.setAoiName(parts[2].trim());
        }
        return location;
    }
}
