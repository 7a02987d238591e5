package com.netease.nimlib.sdk.mixpush;

/**
 * Stand-in for the NetEase IM SDK's vendor-push client, which this host lacks (no vendor push
 * service): it keeps the handler the app registers.
 */
public class NIMPushClient {
    private static MixPushMessageHandler handler;

    private NIMPushClient() {
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}
