package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Part of the stand-in for the NetEase IM SDK, which this host lacks: a snapshot of one
 * conversation of an account (its last message and unread count).
 */
final class Contact implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final long time;
    private final int unreadCount;

    Contact(String contactId, SessionTypeEnum sessionType, String content, long time, int unreadCount) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.content = content;
        this.time = time;
        this.unreadCount = unreadCount;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }
}
