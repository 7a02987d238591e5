package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Part of the XPopup replacement: a popup whose content lies just under the builder's atView, moved by offsetX
 * and offsetY and kept within the screen's width.
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (atView == null) {
            return;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        int width = implContainer.getMeasuredWidth();
        int height = implContainer.getMeasuredHeight();
        int x = Math.max(0, Math.min(anchor[0] - self[0] + popupInfo.offsetX, getWidth() - width));
        int y = anchor[1] - self[1] + atView.getHeight() + popupInfo.offsetY;
        implContainer.layout(x, y, x + width, y + height);
    }
}
