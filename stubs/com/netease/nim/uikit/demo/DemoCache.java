package com.netease.nim.uikit.demo;

import android.content.Context;

/** Stand-in for the NetEase IM UIKit demo's cache, which this host lacks: context and account. */
public class DemoCache {
    private static Context context;
    private static String account;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
