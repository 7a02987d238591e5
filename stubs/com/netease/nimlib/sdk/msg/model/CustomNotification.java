package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's custom notification, which this host lacks: a content string
 * (the app's JSON) sent from one account to another outside the message history.
 */
public class CustomNotification implements Serializable {
    private final String fromAccount;
    private final String sessionId;
    private final String content;

    public CustomNotification(String fromAccount, String sessionId, String content) {
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }
}
