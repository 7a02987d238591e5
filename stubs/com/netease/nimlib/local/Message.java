package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Part of the stand-in for the NetEase IM SDK, which this host lacks: a text message as one
 * account holds it (the session id is the other account for P2P, the team id for a team).
 */
public final class Message implements IMMessage {
    private final String fromAccount;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final long time;

    public Message(String fromAccount, String sessionId, SessionTypeEnum sessionType, String content, long time) {
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.time = time;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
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
