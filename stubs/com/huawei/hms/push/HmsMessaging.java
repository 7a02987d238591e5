package com.huawei.hms.push;

import android.content.Context;

/**
 * Stand-in for the Huawei HMS push client, which this host lacks (no HMS core, so no push token is
 * ever issued): it keeps the auto-init setting.
 */
public class HmsMessaging {
    private static HmsMessaging instance;

    private boolean autoInitEnabled;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }
}
