package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK, which this host lacks (no IM service to reach): the SDK's
 * entry point. Its services work on one in-process store ({@link ImStore}) shared by all accounts.
 * init with a LoginInfo logs that account in, as the SDK's automatic login does.
 */
public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new AuthService());
        SERVICES.put(MsgService.class, new MsgService());
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserve());
        SERVICES.put(FriendService.class, new FriendService());
        SERVICES.put(UserService.class, new UserService());
    }

    private static Context context;
    private static SDKOptions options;
    private static boolean notification;

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.options = options;
        ImStore.offer();
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            ImStore.get().login(info.getAccount());
        }
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(SERVICES.get(service));
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }
}
