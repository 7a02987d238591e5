/*
 * Holds one yxID string, supplied at construction and replaceable through setYxID.
 */
package com.pelmefen.gobbs.event;

/**
 * 和会话或消息相关的点击头像事件
 */
public class IMAvatarClickEvent {
    private String yxID;

    public IMAvatarClickEvent(String yxID) {
        this.yxID = yxID;
    }

    public String getYxID() {
        return yxID;
    }

    public void setYxID(String yxID) {
        this.yxID = yxID;
    }
}
