/*
 * Callback for a clicked cluster marker and the region items it holds.
 */
package com.pelmefen.gobbs.view.map.marker;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {
    void onClick(Marker marker, List<RegionItem> regionItems);
}
