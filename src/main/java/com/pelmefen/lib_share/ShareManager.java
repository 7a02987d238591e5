package com.pelmefen.lib_share;

import android.app.Application;

import com.umeng.socialize.UMShareAPI;

/**
 * Process-wide set-up of the share SDK, run once from Application.onCreate.
 */
public class ShareManager {

    public static void initSDK(Application application) {
        UMShareAPI.get(application);
    }
}
