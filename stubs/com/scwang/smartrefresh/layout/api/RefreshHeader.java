package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Part of the SmartRefreshLayout replacement: the indicator shown above the content.
 */
public interface RefreshHeader {

    View getView();

    /**
     * Told each SmartRefreshLayout.STATE_* the pull goes through.
     */
    void onStateChanged(int state);

    /**
     * How long (ms) STATE_DONE stays shown before the header closes.
     */
    int getFinishDuration();
}
