package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.local.Result;
import com.netease.nimlib.sdk.AbortableFuture;

/**
 * Stand-in for the NetEase IM SDK's login service, which this host lacks (no IM server to check a
 * token against): a login with a non-empty account and token succeeds and makes that account the
 * one this process is logged in as (logging in as another account switches to it); an empty
 * account or token fails with code 302, the SDK's wrong-account-or-token code.
 */
public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return Result.failure(302);
        }
        ImStore.get().login(info.getAccount());
        return Result.success(info);
    }

    public void logout() {
        ImStore.get().logout();
    }
}
