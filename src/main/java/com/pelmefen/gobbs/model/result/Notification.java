/*
 * Carries one notification record with news, sender, recipient and object IDs, message and
 * behavior types, a publish time and push text.
 */
package com.pelmefen.gobbs.model.result;

import java.io.Serializable;

public class Notification implements Serializable {

    /**
     * Field names keep their capitalized spelling, so a binder that matches by field name needs
     * keys spelled the same way.
     */
    private String NewsID;
    private String FromUserID;
    private String ToUserID;
    private int MessageType;
    private String PubTime;
    private String ObjectID;
    private int BehaviorType;
    private String PushContent;

    public int getBehaviorType() {
        return BehaviorType;
    }

    public int getMessageType() {
        return MessageType;
    }

    public String getObjectID() {
        return ObjectID;
    }

    public String getNewsID() {
        return NewsID;
    }

    public String getPubTime() {
        return PubTime;
    }
}
