package com.netease.nim.uikit.api;

/** Stand-in for the NetEase IM UIKit's options, which this host lacks: kept, not read. */
public class UIKitOptions {
    public String appCacheDir;
    public boolean initAsync;
    public boolean shouldHandleReceipt;
}
