package com.pelmefen.gobbs.event;

import com.amap.api.services.core.PoiItem;

/**
 * The nearby place picked for a new exclusive location.
 */
public class ChooseNeighborAddressEvent {
    private PoiItem poiItem;

    public ChooseNeighborAddressEvent(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
