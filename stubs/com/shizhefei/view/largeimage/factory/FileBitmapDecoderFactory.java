package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.shizhefei.view.largeimage.BitmapDecoderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small working replacement for LargeImageView (com.shizhefei.view.largeimage), which no registry
 * serves: decodes the image from a file.
 */
public class FileBitmapDecoderFactory implements BitmapDecoderFactory {

    private final String path;

    public FileBitmapDecoderFactory(File file) {
        this.path = file.getAbsolutePath();
    }

    /**
     * Decodes the whole file at once; the library's factory instead makes a BitmapRegionDecoder
     * for tiles.
     */
    @Override
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null && !options.inJustDecodeBounds) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }
}
