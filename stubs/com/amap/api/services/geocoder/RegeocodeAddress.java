package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's address, which this host lacks. */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String building;

    RegeocodeAddress(String formatAddress, String building) {
        this.formatAddress = formatAddress;
        this.building = building;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getBuilding() {
        return building;
    }
}
