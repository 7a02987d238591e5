package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Part of the XPopup replacement: a popup whose content lies in the middle of the screen.
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
