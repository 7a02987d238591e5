package com.othershe.combinebitmap.listener;

import android.graphics.Bitmap;

/**
 * Small working replacement for CombineBitmap (com.othershe.combinebitmap), which no registry
 * serves: told when combining starts and given the combined bitmap, both on the main thread.
 */
public interface OnProgressListener {

    void onStart();

    void onComplete(Bitmap bitmap);
}
