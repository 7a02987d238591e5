package com.netease.nim.uikit;

/**
 * Stand-in for the NetEase IM UIKit's report event, which this host lacks: posted on the default
 * EventBus by the message screen's report button with the other account's id.
 */
public class IMReportEvent {
    private final String yxID;

    public IMReportEvent(String yxID) {
        this.yxID = yxID;
    }

    public String getYxID() {
        return yxID;
    }
}
