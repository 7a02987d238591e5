package com.pelmefen.gobbs;

import android.content.Context;

import com.pelmefen.gobbs.event.IMAvatarClickEvent;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Session set-up for the UIKit, run once after NimUIKit.init. Chats open in the UIKit's own message
 * screens (NimUIKit.startP2PSession / startTeamSession); a tap on an avatar there posts
 * IMAvatarClickEvent with the tapped account, which the chat tab turns into that user's home page.
 */
public class SessionHelper {

    public static void init() {
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                EventBus.getDefault().post(new IMAvatarClickEvent(message.getFromAccount()));
            }
        });
    }
}
