package com.pelmefen.gobbs.event;

/**
 * A place picked for a moment or a party: coordinates, shown name (describe), full address
 * (remark) and, for the user's own places, the place id.
 */
public class AddNowChooseAddressEvent {
    private String placeID;
    private double lat;
    private double lng;
    private String describe;
    private String remark;

    public AddNowChooseAddressEvent(double lat, double lng, String describe, String remark) {
        this.lat = lat;
        this.lng = lng;
        this.describe = describe;
        this.remark = remark;
    }

    public AddNowChooseAddressEvent(String placeID, double lat, double lng, String describe, String remark) {
        this(lat, lng, describe, remark);
        this.placeID = placeID;
    }

    public String getPlaceID() {
        return placeID;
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
}
