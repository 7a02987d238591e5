package com.netease.nim.uikit.demo;

/**
 * Stand-in for the NetEase IM UIKit demo's notification setup, which this host lacks: on a device
 * it watches the IM status-bar notification settings; there are none here, so it only keeps
 * whether it was asked to.
 */
public class NIMInitManager {
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    private boolean registered;

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean register) {
        registered = register;
    }
}
