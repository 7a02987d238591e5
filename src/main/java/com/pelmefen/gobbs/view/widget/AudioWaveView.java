package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving bars shown in place of the still wave icon while a voice memo plays. The bars move only
 * while the view is shown; hiding it stops the redraws.
 */
public class AudioWaveView extends View {

    private static final int BAR_COUNT = 5;
    /**
     * Time one bar takes to rise and fall, in milliseconds.
     */
    private static final long PERIOD = 800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#2F80ED"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Bars and gaps share the width equally.
        float barWidth = width / (BAR_COUNT * 2f - 1);
        float centerY = getPaddingTop() + height / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each bar runs a fifth of a period behind the one to its left.
            double phase = 2 * Math.PI * ((now + i * PERIOD / BAR_COUNT) % PERIOD) / PERIOD;
            float scale = 0.3f + 0.7f * (float) (0.5 + 0.5 * Math.sin(phase));
            float barHeight = height * scale;
            float left = getPaddingLeft() + i * 2 * barWidth;
            mRect.set(left, centerY - barHeight / 2, left + barWidth, centerY + barHeight / 2);
            canvas.drawRoundRect(mRect, barWidth / 2, barWidth / 2, mPaint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
