package com.netease.nim.uikit.demo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the NetEase IM UIKit demo's saved login, which this host lacks: the IM account and
 * token in the app's SharedPreferences (needs {@link DemoCache#setContext} first).
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        preferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static String getUserAccount() {
        return preferences().getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        preferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserToken() {
        return preferences().getString(KEY_USER_TOKEN, null);
    }

    private static SharedPreferences preferences() {
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
