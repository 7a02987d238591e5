package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

/**
 * Small working replacement for CombineBitmap (com.othershe.combinebitmap), which no registry
 * serves: loads the images at the URLs with Glide on a background thread, each at the size of its
 * cell, and draws them into one size x size bitmap (px) with the layout manager; an image that
 * fails to load leaves its cell in the gap color. onStart and onComplete run on the main thread.
 */
public class CombineBitmap {

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int gap;
        private int gapColor;
        private int size;
        private String[] urls = new String[0];
        private OnProgressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            final Handler main = new Handler(Looper.getMainLooper());
            listener.onStart();
            new Thread(() -> {
                int count = Math.min(urls.length, WechatLayoutManager.MAX_COUNT);
                int cell = Math.max(1, layoutManager.cellSize(size, gap, count));
                Bitmap[] bitmaps = new Bitmap[count];
                for (int i = 0; i < count; i++) {
                    try {
                        bitmaps[i] = Glide.with(context).asBitmap().load(urls[i]).centerCrop().submit(cell, cell).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final Bitmap result = layoutManager.combine(size, gap, gapColor, bitmaps);
                main.post(() -> listener.onComplete(result));
            }, "combinebitmap").start();
        }
    }
}
