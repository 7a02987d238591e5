/*
 * A plain coordinate pair. The no-argument constructor leaves both values at 0.0, so an unset
 * point reads as latitude 0 and longitude 0, not null. LocationDto.LocatAdressBean extends this
 * class without adding fields.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A point: latitude and longitude.
 */
public class LatlngDto implements Serializable {
    private double latitude;
    private double longitude;

    public LatlngDto() {
    }

    public LatlngDto(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
