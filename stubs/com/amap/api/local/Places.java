package com.amap.api.local;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-ins for the AMap location and search SDKs, which this host lacks (no AMap
 * service to ask): the small place table they answer from. It is a tab-separated file, read at
 * first use from the path in the system property {@code amap.places}, by default
 * {@code stubs/amap-places.tsv} under the working directory. Columns: id, title, type (AMap
 * category names joined by ';'), latitude, longitude, city code, city, district, street, number;
 * lines starting with '#' are comments.
 */
public final class Places {
    private static String loadedPath;
    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        String path = System.getProperty("amap.places", "stubs/amap-places.tsv");
        if (places == null || !path.equals(loadedPath)) {
            List<Place> list = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] c = line.split("\t", -1);
                    list.add(new Place(c[0], c[1], c[2], Double.parseDouble(c[3]), Double.parseDouble(c[4]),
                            c[5], c[6], c[7], c[8], c[9]));
                }
            } catch (IOException e) {
                throw new UncheckedIOException("AMap place table " + Paths.get(path).toAbsolutePath(), e);
            }
            places = Collections.unmodifiableList(list);
            loadedPath = path;
        }
        return places;
    }

    /** The place nearest to the point, or null when the table is empty. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        for (Place place : all()) {
            if (best == null || place.distanceTo(latitude, longitude) < best.distanceTo(latitude, longitude)) {
                best = place;
            }
        }
        return best;
    }

    public static final class Place {
        public final String id;
        public final String title;
        public final String type;
        public final double latitude;
        public final double longitude;
        public final String cityCode;
        public final String city;
        public final String district;
        public final String street;
        public final String number;

        Place(String id, String title, String type, double latitude, double longitude, String cityCode,
              String city, String district, String street, String number) {
            this.id = id;
            this.title = title;
            this.type = type;
            this.latitude = latitude;
            this.longitude = longitude;
            this.cityCode = cityCode;
            this.city = city;
            this.district = district;
            this.street = street;
            this.number = number;
        }

        /** Distance in metres from the point. */
        public double distanceTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(this.latitude, this.longitude), new LatLng(latitude, longitude));
        }
    }
}
