package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.local.Places;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's place search, which this host lacks (no AMap search service):
 * it searches the place table ({@link Places}). A place matches when the keyword (if any) is in
 * its title, type or street, its type has one of the query's categories (if any, '|'-separated),
 * and it lies within the search bound (if set). Results are nearest first when a bound is set,
 * otherwise those in the query's city first (the city is not a filter, as in AMap without a city
 * limit); pages are numbered from 1. The page goes to the listener on the main thread with code
 * 1000.
 */
public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        OnPoiSearchListener l = listener;
        List<String> categories = TextUtils.isEmpty(q.getCategory())
                ? new ArrayList<>() : Arrays.asList(q.getCategory().split("\\|"));
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            String keyword = q.getQueryString();
            if (!TextUtils.isEmpty(keyword) && !place.title.contains(keyword) && !place.type.contains(keyword)
                    && !place.street.contains(keyword)) {
                continue;
            }
            if (!categories.isEmpty() && !hasCategory(place, categories)) {
                continue;
            }
            if (b != null && place.distanceTo(b.getCenter().getLatitude(), b.getCenter().getLongitude()) > b.getRange()) {
                continue;
            }
            found.add(place);
        }
        if (b != null) {
            found.sort(Comparator.comparingDouble(p -> p.distanceTo(b.getCenter().getLatitude(), b.getCenter().getLongitude())));
        } else if (!TextUtils.isEmpty(q.getCity())) {
            found.sort(Comparator.comparing(p -> !(q.getCity().equals(p.cityCode) || q.getCity().equals(p.city))));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(1, q.getPageNum()) - 1) * q.getPageSize();
        for (int i = from; i < found.size() && i < from + q.getPageSize(); i++) {
            Places.Place place = found.get(i);
            PoiItem item = new PoiItem(place.id, new LatLonPoint(place.latitude, place.longitude), place.title,
                    place.street + place.number);
            item.setCityName(place.city);
            item.setAdName(place.district);
            page.add(item);
        }
        PoiResult result = new PoiResult(q, page);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static boolean hasCategory(Places.Place place, List<String> categories) {
        for (String type : place.type.split(";")) {
            if (categories.contains(type)) {
                return true;
            }
        }
        return false;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}
