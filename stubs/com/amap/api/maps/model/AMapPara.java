package com.amap.api.maps.model;

/** Stand-in for the AMap SDK's drawing parameters, which this host lacks. */
public class AMapPara {
    public enum LineJoinType {
        LineJoinBevel
    }
}
