package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.local.Result;
import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Stand-in for the NetEase IM SDK's friend service, which this host lacks: the logged-in account's
 * blacklist, kept in the in-process store. P2P messages from a blacklisted account are not
 * delivered to the account that blacklisted it.
 */
public class FriendService {
    public InvocationFuture<Void> addToBlackList(String account) {
        return ImStore.get().setBlacklisted(account, true) ? Result.success(null) : Result.failure(1000);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        return ImStore.get().setBlacklisted(account, false) ? Result.success(null) : Result.failure(1000);
    }
}
