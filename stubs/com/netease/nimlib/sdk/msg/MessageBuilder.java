package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.Message;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stand-in for the NetEase IM SDK's message factory, which this host lacks: text messages. */
public class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new Message(null, sessionId, sessionType, text, System.currentTimeMillis());
    }
}
