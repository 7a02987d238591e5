package com.pelmefen.gobbs.event;

/**
 * The topic list switched between hot and newest.
 */
public class MoreTopicTypeEvent {
    private boolean isHot;

    public MoreTopicTypeEvent(boolean isHot) {
        this.isHot = isHot;
    }

    public boolean isHot() {
        return isHot;
    }
}
