/*
 * Wraps one AMap search PoiItem, fixed at construction because no setter exists.
 */
package com.pelmefen.gobbs.event;

import com.amap.api.services.core.PoiItem;

public class LocationClickEvent {
    private PoiItem poiItem;

    public LocationClickEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
