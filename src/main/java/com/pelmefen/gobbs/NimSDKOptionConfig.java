package com.pelmefen.gobbs;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * Options for NIMClient.init. The app keeps the SDK's defaults; its own settings (cache
 * directory, async init, receipts) go to the UIKit options in BaseApplication.
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        return new SDKOptions();
    }
}
