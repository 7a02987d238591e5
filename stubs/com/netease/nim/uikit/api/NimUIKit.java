package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.UnreadMsgEvent;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.local.ImStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the NetEase IM UIKit's entry point, which this host lacks: it opens the plain
 * message screens of this stand-in, and after init posts {@link UnreadMsgEvent} whenever the
 * logged-in account's unread total changes. It keeps the session listener the app sets for the
 * message screens.
 */
public final class NimUIKit {
    private static Context context;
    private static UIKitOptions options;
    private static String account;
    private static Runnable unreadWatcher;
    private static int postedUnread = -1;
    private static SessionEventListener sessionListener;

    private NimUIKit() {
    }

    public static void init(Context context, UIKitOptions options) {
        NimUIKit.context = context.getApplicationContext();
        NimUIKit.options = options;
        if (unreadWatcher == null) {
            unreadWatcher = () -> {
                int total = ImStore.get().unreadTotal();
                if (total != postedUnread) {
                    postedUnread = total;
                    EventBus.getDefault().post(new UnreadMsgEvent(total));
                }
            };
            ImStore.get().addListener(unreadWatcher);
        }
    }

    /**
     * Only kept here: the message screens of this stub judge which messages are the user's own by
     * ImStore's logged-in account. The UIKit instead treats the account set here as the user's
     * own.
     */
    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        start(context, intent);
    }

    public static void startTeamSession(Context context, String teamId) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra(TeamMessageActivity.EXTRA_TEAM_ID, teamId);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
