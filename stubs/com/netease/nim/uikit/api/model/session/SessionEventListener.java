package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NetEase IM UIKit's session event listener, which this host lacks: set with
 * NimUIKit.setSessionListener; the message screen calls it when the other party's avatar is tapped.
 */
public interface SessionEventListener {
    void onAvatarClicked(Context context, IMMessage message);
}
