package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Part of the XPopup replacement: a popup whose content spans the bottom of the screen.
 */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
