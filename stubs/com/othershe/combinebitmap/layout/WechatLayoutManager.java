package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Small working replacement for CombineBitmap (com.othershe.combinebitmap), which no registry
 * serves: the group-avatar grid. Up to 9 images go in 1 column (one image), 2 columns (2 to 4) or
 * 3 columns (5 to 9); the rows are centred vertically, and a first row with fewer images than
 * columns is centred horizontally. Cells are square and separated (and framed) by the gap.
 */
public class WechatLayoutManager {

    public static final int MAX_COUNT = 9;

    /** Cell side for count images in a square of the given size. */
    public int cellSize(int size, int gap, int count) {
        int columns = columns(count);
        return (size - gap * (columns + 1)) / columns;
    }

    private int columns(int count) {
        return count <= 1 ? 1 : count <= 4 ? 2 : 3;
    }

    public Bitmap combine(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, MAX_COUNT);
        if (count == 0) {
            return result;
        }
        int columns = columns(count);
        int rows = (count + columns - 1) / columns;
        int cell = cellSize(size, gap, count);
        float top = (size - rows * cell - (rows - 1) * gap) / 2f;
        int firstRow = count % columns == 0 ? columns : count % columns;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        RectF dst = new RectF();
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : columns;
            float left = (size - inRow * cell - (inRow - 1) * gap) / 2f;
            float y = top + row * (cell + gap);
            for (int col = 0; col < inRow; col++, index++) {
                if (bitmaps[index] != null) {
                    float x = left + col * (cell + gap);
                    dst.set(x, y, x + cell, y + cell);
                    canvas.drawBitmap(bitmaps[index], null, dst, paint);
                }
            }
        }
        return result;
    }
}
