package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK's entry point, which this host lacks (no WeChat/QQ/Weibo apps to
 * share through): activity results are where the SDK picks up a platform app's answer; no platform
 * app runs here, so there is nothing to pick up.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
