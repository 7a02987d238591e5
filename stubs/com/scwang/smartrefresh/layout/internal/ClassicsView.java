package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Part of the SmartRefreshLayout replacement: the plain indicator that ClassicsHeader and ClassicsFooter share, a
 * centred line of text telling the state of the pull.
 */
public abstract class ClassicsView extends LinearLayout {

    protected final TextView titleView;
    protected int finishDuration = 500;
    private final String[] stateTexts;

    /**
     * @param stateTexts the text of each SmartRefreshLayout.STATE_*, in their order
     */
    protected ClassicsView(Context context, String[] stateTexts) {
        super(context);
        this.stateTexts = stateTexts;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.parseColor("#666666"));
        titleView.setText(stateTexts[SmartRefreshLayout.STATE_PULL]);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getView() {
        return this;
    }

    public void onStateChanged(int state) {
        titleView.setText(stateTexts[state]);
    }

    public int getFinishDuration() {
        return finishDuration;
    }
}
