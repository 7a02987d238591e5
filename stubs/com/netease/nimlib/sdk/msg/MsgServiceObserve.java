package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * Stand-in for the NetEase IM SDK's message observer registry, which this host lacks: registered
 * observers get, on the main thread, the custom notifications sent to the logged-in account.
 */
public class MsgServiceObserve {
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        ImStore.get().observeCustomNotification(observer, register);
    }
}
