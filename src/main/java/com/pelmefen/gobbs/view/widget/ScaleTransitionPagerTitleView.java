/*
 * Pager tab title that adds size scaling on top of the colour fading it inherits. While a tab is
 * entered, its scale grows from mMinScale to 1. While it is left, the scale shrinks back from 1 to
 * mMinScale. Both axes always get the same value.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * This is the size of a fully unselected title, as a fraction of full size.
     */
    private float mMinScale = 0.7F;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // 实现颜色渐变
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear step from mMinScale to 1. For example, with 0.7 and enterPercent 0.5: 0.7 + 0.3 ×
        // 0.5 = 0.85.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter. With 0.7, a leavePercent of 0 gives 1.0, 0.5 gives 0.85, and 1 gives
        // 0.7.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * This sets no scale itself. The new value shows from the next onEnter or onLeave call.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
