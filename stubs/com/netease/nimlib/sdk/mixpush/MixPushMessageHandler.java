package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's vendor-push click handler, which this host lacks. There is no
 * vendor push here, so nothing calls it; {@link NIMPushClient} keeps the registered one.
 */
public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
