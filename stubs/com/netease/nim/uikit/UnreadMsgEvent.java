package com.netease.nim.uikit;

/**
 * Stand-in for the NetEase IM UIKit's unread-count event, which this host lacks: posted on the
 * default EventBus with the logged-in account's total unread message count whenever that total
 * changes (see {@link com.netease.nim.uikit.api.NimUIKit#init}).
 */
public class UnreadMsgEvent {
    private final int count;

    public UnreadMsgEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
