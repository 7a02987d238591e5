/*
 * Supplies PictureSelector with Glide-backed loading for album covers, grid cells, GIFs and
 * preview pages, through one shared instance from createGlideEngine. The two preview loaders fetch
 * a Bitmap into an ImageViewTarget and pass it to showBitmap, which puts it either in the ordinary
 * ImageView or in the SubsamplingScaleImageView, depending on whether MediaUtils judges its size a
 * long image. The callback variant also shows and hides the picker's loading indicator around the
 * request.
 */
package com.pelmefen.gobbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.pelmefen.gobbs.R;

/**
 * PictureSelector's image loading, done with Glide. Very tall images in the preview go to the
 * tiling long-image view instead of the plain ImageView.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first createGlideEngine call and kept in this static field from then on.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked creation: the outer null test skips the class lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with Glide's defaults, with no size override or placeholder, unlike the grid
        // and folder loaders.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview with loading callbacks; the callback may be null.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loading as a Bitmap rather than a Drawable lets showBitmap read the pixel width and
        // height and give the same decoded bitmap to the long-image view.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            // Failure hides the indicator that onLoadStarted showed, so it is not left spinning;
            // the error drawable is left to the superclass.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Overriding setResource replaces the target's default of putting the bitmap straight
            // into imageView, so showBitmap can divert long images; the indicator is hidden before
            // the image appears.
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Same routing as the callback variant, but with no loading indicator shown or hidden.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * Album cover: a small rounded square.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decoded at 180x180, then center-cropped and given 8-pixel rounded corners in that order,
        // so the corners are cut on the final cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * Grid cell of the picker.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // 200x200 center-cropped thumbnails keep grid decoding small whatever the size of the
        // source photo.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * A null bitmap leaves both views as they were. With no longImageView, every image goes to the
     * ImageView, however tall. Each branch hides the other view, so a page that earlier showed the
     * other kind of image switches over cleanly.
     */
    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (resource == null) {
            return;
        }
        // The null check on longImageView comes first, so isLongImg is only consulted when there
        // is somewhere to show a long image.
        boolean isLongImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (isLongImage) {
            imageView.setVisibility(View.GONE);
            longImageView.setVisibility(View.VISIBLE);
            // The already-decoded bitmap is passed in, so the long-image view does not fetch the
            // URL again.
            longImageView.setImage(ImageSource.cachedBitmap(resource));
        } else {
            if (longImageView != null) {
                longImageView.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(resource);
        }
    }
}
