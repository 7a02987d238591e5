package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Part of the SmartRefreshLayout replacement: the indicator shown below the content.
 */
public interface RefreshFooter {

    View getView();

    /**
     * Told each SmartRefreshLayout.STATE_* the pull goes through.
     */
    void onStateChanged(int state);

    /**
     * How long (ms) STATE_DONE stays shown before the footer closes.
     */
    int getFinishDuration();
}
