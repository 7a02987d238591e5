package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Part of the XPopup replacement (see com.lxj.xpopup.XPopup): the settings that XPopup.Builder gives a popup.
 */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public View atView;
    public int offsetX;
    public int offsetY;
    public PopupAnimation popupAnimation;
}
