package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

/**
 * Small working replacement for LargeImageView (com.shizhefei.view.largeimage), which no registry
 * serves: shows the image of a BitmapDecoderFactory, decoded at a power-of-two sample size close to
 * the view's width once the view has a size. The image fits the view; one taller than the view at
 * full width is shown at full width and scrolls vertically by dragging. A tap is a click and a long
 * press a long click, for the listeners set on the view.
 */
public class LargeImageView extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private final GestureDetector gestures;
    private BitmapDecoderFactory factory;
    private Bitmap bitmap;
    private float scrollOffset;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollOffset += distanceY;
                invalidate();
                return true;
            }
        });
    }

    public void setImage(BitmapDecoderFactory factory) {
        this.factory = factory;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        scrollOffset = 0;
        invalidate();
    }

    private void decode() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            factory.decode(options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= getWidth()) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            bitmap = factory.decode(options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        factory = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (factory != null && getWidth() > 0) {
            decode();
        }
        if (bitmap == null) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
        if (bitmap.getHeight() * width / bitmap.getWidth() > height) {
            scale = width / bitmap.getWidth();
        }
        float drawnWidth = bitmap.getWidth() * scale;
        float drawnHeight = bitmap.getHeight() * scale;
        scrollOffset = Math.max(0, Math.min(scrollOffset, Math.max(0, drawnHeight - height)));
        float left = (width - drawnWidth) / 2;
        float top = drawnHeight > height ? -scrollOffset : (height - drawnHeight) / 2;
        dst.set(left, top, left + drawnWidth, top + drawnHeight);
        canvas.drawBitmap(bitmap, null, dst, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
