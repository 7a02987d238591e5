/*
 * Places every item in a single pass of onLayoutChildren. A running x and y are kept as each child
 * is measured with its margins and decorations. Auto-measure lets RecyclerView size its own height
 * from the result.
 */
package com.pelmefen.gobbs.view.party;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right in their own size and starts a new line when the next item does not
 * fit. No scrolling; the list takes the height of its lines.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping every attached view first lets the loop rebuild the whole layout on each pass
        // without adding a view twice.
        detachAndScrapAttachedViews(recycler);
        int lineStart = getPaddingLeft();
        int lineEnd = getWidth() - getPaddingRight();
        int left = lineStart;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // The left > lineStart test keeps an item wider than the line on a line of its own
            // instead of wrapping before it. Example: lineStart 0, lineEnd 300, widths 120, 120,
            // 120. The third starts at 240, and 240+120 = 360 > 300, so it moves to left 0 on the
            // next line.
            if (left + width > lineEnd && left > lineStart) {
                left = lineStart;
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            // A line's height is its tallest item, which becomes the step down at the next wrap.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
