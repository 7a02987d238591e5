/*
 * Keeps one int work state and moves the content with scrollTo by the spinner offset; touch drags,
 * autoRefresh and the pre-draw end check start work through startRefresh or startLoadMore, and
 * finish closes it back to zero. Without a registered creator there is no header or footer, and
 * refresh and load-more still run with nothing shown, unlike the library, which falls back to its
 * own default header and footer.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Small working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * a ViewGroup around its content view, with the header of the default creator above the content and the footer
 * below it. A drag down while the content is at its top, or autoRefresh(), starts a refresh; a drag up at the end
 * of the content, or scrolling the content to its end, starts a load-more. finishRefresh/finishLoadMore show the
 * finished state and close the indicator, after the delay if one is given.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * States told to the header and footer.
     */
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_WORKING = 2;
    public static final int STATE_DONE = 3;

    private static final int WORK_NONE = 0;
    private static final int WORK_REFRESH = 1;
    private static final int WORK_LOAD = 2;
    private static final int WORK_CLOSING = 3;

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private final int touchSlop;
    private final int minThreshold;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private int work = WORK_NONE;
    /**
     * How far the content is moved: down (header shown) when positive, up (footer shown) when negative.
     */
    private int spinner;
    private ValueAnimator animator;
    private float downY;
    /**
     * 1 while the user drags the header down, -1 while dragging the footer up, else 0.
     */
    private int dragDirection;
    private boolean contentAtEnd;

    /**
     * Checked before each frame is drawn (a scroll or a new layout of the content brings one): loads more when the
     * content has just come to its end.
     */
    private final ViewTreeObserver.OnPreDrawListener endListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            View content = getContent();
            boolean atEnd = canScroll(content, -1) && !canScroll(content, 1);
            if (atEnd && !contentAtEnd && enableLoadMore && enableAutoLoadMore && loadMoreListener != null
                    && work == WORK_NONE && dragDirection == 0) {
                startLoadMore();
            }
            contentAtEnd = atEnd;
            return true;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        // With no creator set, header stays null and every header call below is skipped, so the
        // header height and the finish duration count as 0.
        header = headerCreator == null ? null : headerCreator.createRefreshHeader(context, this);
        footer = footerCreator == null ? null : footerCreator.createRefreshFooter(context, this);
        if (header != null) {
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer != null) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // No delay is used here, while the library's no-argument finishRefresh waits out the rest
        // of a short minimum time since the refresh opened.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(WORK_REFRESH);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Likewise a zero delay, while the library keeps the load-more indicator shown for a short
        // minimum time.
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(WORK_LOAD);
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // Only the work state is checked here: a refresh starts even when setEnableRefresh(false)
        // was called, while the library's autoRefresh returns false when refresh is disabled.
        if (work != WORK_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Nothing here marks the data as fully loaded, so there is no such mark to clear.
     */
    @Override
    public RefreshLayout resetNoMoreData() {
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private void startRefresh() {
        work = WORK_REFRESH;
        tell(1, STATE_WORKING);
        animateSpinner(headerHeight(), null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        work = WORK_LOAD;
        tell(-1, STATE_WORKING);
        animateSpinner(-footerHeight(), null);
        loadMoreListener.onLoadMore(this);
    }

    /**
     * Shows the finished state for the indicator's finish duration, then closes it.
     */
    private void finish(int which) {
        if (work != which) {
            return;
        }
        work = WORK_CLOSING;
        final int direction = which == WORK_REFRESH ? 1 : -1;
        tell(direction, STATE_DONE);
        int duration = direction > 0 ? (header == null ? 0 : header.getFinishDuration())
                : (footer == null ? 0 : footer.getFinishDuration());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        work = WORK_NONE;
                        tell(direction, STATE_PULL);
                    }
                });
            }
        }, duration);
    }

    private void tell(int direction, int state) {
        if (direction > 0 && header != null) {
            header.onStateChanged(state);
        } else if (direction < 0 && footer != null) {
            footer.onStateChanged(state);
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    /**
     * Where the content rests in the current work: the indicator at work fully shown, else nothing shown.
     */
    private int restingSpinner() {
        if (work == WORK_REFRESH) {
            return headerHeight();
        } else if (work == WORK_LOAD) {
            return -footerHeight();
        } else if (work == WORK_CLOSING) {
            return spinner;
        }
        return 0;
    }

    private void moveSpinner(int value) {
        spinner = value;
        scrollTo(0, -value);
    }

    private void animateSpinner(int target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        // A fixed 250 ms is used for every move, with no way to change it, while the library's
        // rebound duration can be set.
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    /**
     * The child that is neither the header nor the footer.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Whether the view, or a shown view inside it, can still scroll up (direction -1) or down (1).
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            startDrag(ev.getY());
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev.getY());
                }
                if (dragDirection != 0) {
                    // The offset is half the finger's travel, a straight line with no extra
                    // damping. The library slows the pull down further the farther it goes. For
                    // example, a 300 px drag gives a 150 px spinner here.
                    drag((int) ((ev.getY() - downY) / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                break;
        }
        return true;
    }

    /**
     * Starts a drag of the header once the finger has moved down past the touch slop with the content at its
     * top, or of the footer once it has moved up with the content at its end.
     */
    private void startDrag(float y) {
        float dy = y - downY;
        if (work != WORK_NONE || Math.abs(dy) <= touchSlop) {
            return;
        }
        View content = getContent();
        if (dy > 0 && enableRefresh && refreshListener != null && !canScroll(content, -1)) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !canScroll(content, 1)) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            downY = y;
            if (animator != null) {
                animator.cancel();
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void drag(int offset) {
        offset = dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset);
        moveSpinner(offset);
        tell(dragDirection, Math.abs(offset) >= threshold(dragDirection) ? STATE_RELEASE : STATE_PULL);
    }

    private void release() {
        if (dragDirection > 0 && spinner >= threshold(1)) {
            startRefresh();
        } else if (dragDirection < 0 && -spinner >= threshold(-1)) {
            startLoadMore();
        } else {
            animateSpinner(0, null);
        }
    }

    /**
     * How far the indicator has to be pulled for a release to start its work.
     */
    private int threshold(int direction) {
        // The 60 dp floor means a short header still has to be pulled at least that far before a
        // release starts a refresh.
        return Math.max(direction > 0 ? headerHeight() : footerHeight(), minThreshold);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(left, top - height, left + width, top);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom, left + width, bottom + height);
            } else {
                child.layout(left, top, left + width, top + height);
            }
        }
        if (dragDirection == 0 && (animator == null || !animator.isRunning())) {
            moveSpinner(restingSpinner());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(endListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(endListener);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
