package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Small working replacement for CardStackView (com.yuyakaido.android.cardstackview), which no
 * registry serves: lays out up to visibleCount cards from the top position as a stack, each filling
 * the view; every card further down is scaled by scaleInterval once more and, stacked from the
 * right, moved right by translationInterval dp. The top card follows a drag (tilted up to maxDegree
 * at a full width); released past swipeThreshold of the width (or height) in one of the allowed
 * directions it is swiped away and the next card becomes the top, otherwise it goes back. A deck
 * swiped to its end starts over when the adapter's data set changes. Overlays are not drawn, so the
 * overlay interpolator has no effect.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private final float density;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator;
    private int topPosition;
    private float dx;
    private float dy;
    private boolean topChanged;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        topPosition = Math.min(topPosition, state.getItemCount());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        for (int position = last; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecorated(card, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
            int depth = position - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationX(stackFrom == StackFrom.Right ? depth * translationInterval * density : 0);
            card.setTranslationY(0);
            card.setRotation(0);
        }
        moveTopCard();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        if (topChanged) {
            topChanged = false;
            View top = findViewByPosition(topPosition);
            if (top != null) {
                listener.onCardAppeared(top, topPosition);
            }
        }
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        if (topPosition >= getItemCount()) {
            topPosition = 0;
        }
    }

    private boolean swipeable() {
        return swipeableMethod != SwipeableMethod.None && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && swipeable();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && swipeable();
    }

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dx -= delta;
        dragged();
        return delta;
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dy -= delta;
        dragged();
        return delta;
    }

    private void dragged() {
        moveTopCard();
        listener.onCardDragging(direction(), ratio());
    }

    private void moveTopCard() {
        View top = findViewByPosition(topPosition);
        if (top != null && getWidth() > 0) {
            top.setTranslationX(dx);
            top.setTranslationY(dy);
            top.setRotation(Math.max(-maxDegree, Math.min(maxDegree, maxDegree * dx / getWidth())));
        }
    }

    private Direction direction() {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float ratio() {
        float ratio = Math.abs(dx) >= Math.abs(dy) ? Math.abs(dx) / getWidth() : Math.abs(dy) / getHeight();
        return Math.min(1f, ratio);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dx == 0 && dy == 0)) {
            return;
        }
        Direction direction = direction();
        boolean swiped = ratio() >= swipeThreshold && directions.contains(direction);
        dx = 0;
        dy = 0;
        if (swiped) {
            View top = findViewByPosition(topPosition);
            topPosition++;
            topChanged = true;
            listener.onCardDisappeared(top, topPosition - 1);
            listener.onCardSwiped(direction);
        } else {
            listener.onCardCanceled();
        }
        // In the CardStackView library a released card is animated off the screen or back into
        // place; here the next layout simply drops a swiped card and snaps a canceled one back,
        // because dx and dy are already cleared.
        requestLayout();
    }
}
