package com.pelmefen.gobbs.event;

/**
 * A list scrolled; isTop is true while it moves back toward the top.
 */
public class ScrollEvent {
    private boolean isTop;

    public ScrollEvent(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isTop() {
        return isTop;
    }
}
