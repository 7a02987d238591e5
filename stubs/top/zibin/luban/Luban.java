package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small working replacement for Luban (top.zibin.luban), which no registry serves: compresses one
 * image on a background thread into a JPEG in the context's cache dir. The image is decoded with a
 * power-of-two inSampleSize so that its short side comes near 1280 px, scaled down to at most
 * 1280 px on its short side and written at quality 60. An image under the ignoreBy size (KB) or
 * one the filter rejects is handed back unchanged. onStart, onSuccess and onError run on the main
 * thread.
 */
public class Luban {

    private static final int TARGET_SHORT_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreBy = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            // Unlike Luban, whose load calls add to a list of sources, this stub keeps one path,
            // so a second load replaces the first.
            this.path = path;
            return this;
        }

        public Builder load(File file) {
            this.path = file.getAbsolutePath();
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> listener.onStart());
            new Thread(() -> {
                try {
                    final File result = compress();
                    main.post(() -> listener.onSuccess(result));
                } catch (final Throwable e) {
                    main.post(() -> listener.onError(e));
                }
            }, "luban").start();
        }

        private InputStream open() throws IOException {
            if (path.startsWith("content://")) {
                return context.getContentResolver().openInputStream(Uri.parse(path));
            }
            return new FileInputStream(path);
        }

        private long length() throws IOException {
            if (!path.startsWith("content://")) {
                return new File(path).length();
            }
            long n = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = open()) {
                for (int r; (r = in.read(buf)) > 0; ) {
                    n += r;
                }
            }
            return n;
        }

        private File compress() throws IOException {
            if ((predicate != null && !predicate.apply(path)) || length() <= (long) ignoreBy * 1024) {
                return new File(path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open()) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int shortSide = Math.min(options.outWidth, options.outHeight);
            int sample = 1;
            while (shortSide / (sample * 2) >= TARGET_SHORT_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = open()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int decodedShort = Math.min(bitmap.getWidth(), bitmap.getHeight());
            if (decodedShort > TARGET_SHORT_SIDE) {
                float scale = (float) TARGET_SHORT_SIDE / decodedShort;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            File out = File.createTempFile("luban_", ".jpg", context.getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}
