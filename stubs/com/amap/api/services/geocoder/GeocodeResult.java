package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's address-to-coordinate result, which this host lacks: only the
 * listener's parameter type; the app makes no such search.
 */
public class GeocodeResult {
}
