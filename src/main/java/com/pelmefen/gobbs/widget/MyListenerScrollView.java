/*
 * NestedScrollView that passes each change of scroll position to one optional listener. The
 * superclass handles the change first. Setting a new listener replaces the old one, and null stops
 * the callbacks.
 */
package com.pelmefen.gobbs.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyListenerScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null;

    public MyListenerScrollView(Context context) {
        super(context);
    }

    public MyListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListenerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int old_x, int old_y) {
        super.onScrollChanged(x, y, old_x, old_y);
        // A check is needed because no listener exists until setScrollViewListener is called.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, old_x, old_y);
        }
    }

    /**
     * Gets the new and previous scroll offsets in pixels. y - old_y is the vertical change, so y
     * 120 with old_y 80 means 40 pixels further down.
     */
    public interface ScrollViewListener {
        void onScrollChanged(MyListenerScrollView scrollView,
                             int x, int y, int old_x, int old_y);
    }

}
