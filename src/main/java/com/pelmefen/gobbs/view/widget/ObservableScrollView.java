/*
 * Notices when a NestedScrollView stops scrolling by restarting a timer on every scroll change.
 * The listener gets onScrolling on each change and onScrollStop once the timer runs out. Nothing
 * is posted while no listener is set. Detaching from the window cancels any pending stop call, and
 * replacing the listener redirects a stop call that is already posted.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that also reports when scrolling starts and when it has stopped: onScrolling
 * on every scroll step, onScrollStop once no step has come for STOP_DELAY ms.
 */
public class ObservableScrollView extends NestedScrollView {

    public interface OnScrollStatusListener {
        void onScrolling();

        void onScrollStop();
    }

    /**
     * In milliseconds. Example: scroll steps at 0, 50 and 120 ms give a single onScrollStop at 220
     * ms.
     */
    private static final long STOP_DELAY = 100;

    private OnScrollStatusListener mOnScrollStatusListener;

    /**
     * A single shared instance, so removeCallbacks can cancel the pending post.
     */
    private final Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again when it runs, because the listener may have been set to null after the
            // post.
            if (mOnScrollStatusListener != null) {
                mOnScrollStatusListener.onScrollStop();
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        mOnScrollStatusListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollStatusListener != null) {
            mOnScrollStatusListener.onScrolling();
            // Removing before posting keeps at most one stop call pending and restarts the delay
            // from this step.
            removeCallbacks(mStopRunnable);
            postDelayed(mStopRunnable, STOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps a pending stop call from reaching the listener after the view has left the window.
        removeCallbacks(mStopRunnable);
        super.onDetachedFromWindow();
    }
}
