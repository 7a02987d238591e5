package com.pelmefen.gobbs.view.map.marker;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * The items grouped under one map marker. The centre is the position of the first item, which
 * ClusterOverlay compares with each new item's position.
 */
public class Cluster {
    private LatLng mLatLng;
    private List<RegionItem> mClusterItems;
    private Marker mMarker;

    Cluster(LatLng latLng) {
        mLatLng = latLng;
        mClusterItems = new ArrayList<>();
    }

    void addRegionItem(RegionItem clusterItem) {
        mClusterItems.add(clusterItem);
    }

    int getClusterCount() {
        return mClusterItems.size();
    }

    LatLng getCenterLatLng() {
        return mLatLng;
    }

    void setMarker(Marker marker) {
        mMarker = marker;
    }

    Marker getMarker() {
        return mMarker;
    }

    List<RegionItem> getRegionItem() {
        return mClusterItems;
    }
}
