/*
 * Each onPageScrolled stores the pager state and redraws. The head circle moves ahead as 1-(1-t)²
 * and the tail follows as t², both between the centres of the current and next titles. Their radii
 * swap between 2dp and 3.5dp, a band with quadratic sides joins them, and the colour blends from
 * colors[position] to colors[position+1], wrapping round the list.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * Part of the MagicIndicator replacement: a dot under the selected title that stretches into a drop, two circles
 * joined by curved sides, as the pager moves on to the next title. Its colour blends between the colours given,
 * one per title in turn.
 */
public class BezierPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final float maxRadius;
    private final float minRadius;
    private List<Integer> colors;
    private ViewGroup titles;
    private int position;
    private float positionOffset;

    public BezierPagerIndicator(Context context) {
        super(context);
        maxRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, getResources().getDisplayMetrics());
        minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, ViewGroup titles) {
        this.position = position;
        this.positionOffset = positionOffset;
        this.titles = titles;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.getChildCount() == 0 || colors == null || colors.isEmpty()) {
            return;
        }
        int last = titles.getChildCount() - 1;
        View from = titles.getChildAt(Math.min(position, last));
        View to = titles.getChildAt(Math.min(position + 1, last));
        float fromX = from.getLeft() + from.getWidth() / 2f;
        float toX = to.getLeft() + to.getWidth() / 2f;
        float t = positionOffset;
        // The leading circle runs ahead early in the move and the trailing one catches up late.
        float headX = fromX + (toX - fromX) * (1 - (1 - t) * (1 - t));
        float tailX = fromX + (toX - fromX) * t * t;
        float headRadius = minRadius + (maxRadius - minRadius) * t;
        float tailRadius = maxRadius - (maxRadius - minRadius) * t;
        float y = getHeight() - maxRadius * 2;
        int fromColor = colors.get(position % colors.size());
        int toColor = colors.get((position + 1) % colors.size());
        paint.setColor((Integer) evaluator.evaluate(t, fromColor, toColor));

        canvas.drawCircle(headX, y, headRadius, paint);
        canvas.drawCircle(tailX, y, tailRadius, paint);
        float middleX = (headX + tailX) / 2;
        path.reset();
        path.moveTo(tailX, y - tailRadius);
        path.quadTo(middleX, y, headX, y - headRadius);
        path.lineTo(headX, y + headRadius);
        path.quadTo(middleX, y, tailX, y + tailRadius);
        path.close();
        canvas.drawPath(path, paint);
    }
}
