package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Part of the SmartRefreshLayout replacement: makes the header of each new SmartRefreshLayout.
 */
public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
