package com.pelmefen.gobbs.event;

/**
 * A place picked for a new post: coordinates, shown name (describe), full address (remark),
 * place id and the kind of place (1 map POI, 2 or 3 user place).
 */
public class ChoosePublishAddressEvent {
    private double lat;
    private double lng;
    private String describe;
    private String remark;
    private String placeID;
    private int type;

    public ChoosePublishAddressEvent(double lat, double lng, String describe, String remark, String placeID, int type) {
        this.lat = lat;
        this.lng = lng;
        this.describe = describe;
        this.remark = remark;
        this.placeID = placeID;
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getDescribe() {
        return describe;
    }

    public String getRemark() {
        return remark;
    }

    public String getPlaceID() {
        return placeID;
    }

    public int getType() {
        return type;
    }
}
