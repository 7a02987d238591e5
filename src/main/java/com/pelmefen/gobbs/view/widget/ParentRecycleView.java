/*
 * RecyclerView whose interception step always declines, so each touch gesture reaches the child
 * under it. The three constructors only forward to RecyclerView.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义的RecyclerView
 * 不拦截触摸事件，交由子View处理
 */
public class ParentRecycleView extends RecyclerView {
    public ParentRecycleView(Context context) {
        super(context);
    }

    public ParentRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With false, the list cannot take over a drag a child is already handling. It only gets
        // events that no child consumes.
        return false;
    }
}
