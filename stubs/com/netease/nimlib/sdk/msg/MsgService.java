package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.local.Result;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Stand-in for the NetEase IM SDK's message service, which this host lacks: messages are sent from
 * the logged-in account and kept in the in-process store, which delivers them to the receiving
 * account (P2P) or to the team's members; recent contacts are the logged-in account's
 * conversations, newest first.
 */
public class MsgService {
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String from = ImStore.get().account();
        if (from == null) {
            return Result.failure(1000);
        }
        ImStore.get().send(from, message);
        return Result.success(null);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return Result.success(ImStore.get().recentContacts());
    }

    public void deleteRecentContact(RecentContact contact) {
        ImStore.get().deleteRecentContact(contact.getSessionType(), contact.getContactId());
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        ImStore.get().clearHistory(sessionType, account);
    }
}
