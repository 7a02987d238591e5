package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

/**
 * Part of the SmartRefreshLayout replacement: the footer, telling the state of the pull up.
 */
public class ClassicsFooter extends ClassicsView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context, new String[]{"上拉加载更多", "松开加载", "正在加载", "加载完成"});
    }

    /**
     * How long (ms) "加载完成" stays shown before the footer closes.
     */
    public ClassicsFooter setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }
}
