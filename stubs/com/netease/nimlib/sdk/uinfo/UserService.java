package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.local.Result;
import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

/**
 * Stand-in for the NetEase IM SDK's user info service, which this host lacks. No nicknames are kept
 * in the in-process store (the app sets none), so a search by name matches the accounts the store
 * knows whose account id contains the name, ignoring case.
 */
public class UserService {
    public InvocationFuture<List<String>> searchAccountByName(String name) {
        return Result.success(ImStore.get().searchAccounts(name));
    }
}
