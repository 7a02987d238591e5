package com.amap.api.services.core;

/** Stand-in for the AMap search SDK's error type and result codes, which this host lacks. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
