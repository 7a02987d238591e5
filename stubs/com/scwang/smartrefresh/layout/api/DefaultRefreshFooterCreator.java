package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Part of the SmartRefreshLayout replacement: makes the footer of each new SmartRefreshLayout.
 */
public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
