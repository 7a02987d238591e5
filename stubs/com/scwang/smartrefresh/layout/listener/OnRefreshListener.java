package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Part of the SmartRefreshLayout replacement: called when a refresh starts.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
