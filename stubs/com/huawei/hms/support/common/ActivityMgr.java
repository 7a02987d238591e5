package com.huawei.hms.support.common;

import android.app.Application;

/**
 * Stand-in for the Huawei HMS activity tracker, which this host lacks (no HMS core): it keeps the
 * application it is given.
 */
public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
