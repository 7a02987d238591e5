package com.netease.nim.uikit;

/**
 * Stand-in for the NetEase IM UIKit's block event, which this host lacks: posted on the default
 * EventBus by the message screen's block button with the other account's id.
 */
public class IMBlackEvent {
    private final String yxID;

    public IMBlackEvent(String yxID) {
        this.yxID = yxID;
    }

    public String getYxID() {
        return yxID;
    }
}
