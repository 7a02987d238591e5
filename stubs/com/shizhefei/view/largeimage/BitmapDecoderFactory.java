package com.shizhefei.view.largeimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Small working replacement for LargeImageView (com.shizhefei.view.largeimage), which no registry
 * serves: the source of the image a LargeImageView shows, decoded with the given options.
 */
public interface BitmapDecoderFactory {

    Bitmap decode(BitmapFactory.Options options) throws IOException;
}
