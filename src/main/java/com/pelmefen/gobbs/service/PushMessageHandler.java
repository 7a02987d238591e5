package com.pelmefen.gobbs.service;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * Handles a tap on an IM notification delivered through a phone maker's push service: the app is
 * opened at its launcher screen, which goes on to the main screen as usual.
 */
public class PushMessageHandler implements MixPushMessageHandler {

    /**
     * Returns true: the tap is handled here, not by the SDK.
     */
    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return true;
    }
}
