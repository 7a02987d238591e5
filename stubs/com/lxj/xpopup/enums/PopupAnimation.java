package com.lxj.xpopup.enums;

/**
 * Part of the XPopup replacement (see com.lxj.xpopup.XPopup): how a popup comes in.
 */
public enum PopupAnimation {
    /**
     * Slides in from the right edge.
     */
    TranslateFromRight
}
