/*
 * Wraps Glide loading into ImageViews and bitmap targets with common request options. These
 * centre-crop the picture, use a default picture as placeholder, error and fallback image, and
 * keep both source and transformed data on disk (DiskCacheStrategy.ALL). getDefOptions and
 * getDefHeadOptions build the general and head-picture option sets that the Object-dispatching
 * loaders, the video loader and loadNativityImage apply. The circle, corner and Bitmap loaders
 * build their own options or none. Each options builder returns a new RequestOptions, so changing
 * one load's options leaves the others alone.
 */
package com.pelmefen.gobbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelmefen.gobbs.R;

import java.io.File;

/**
 * <p>Description: Glide加载图片封装类<p>
 */

public class GlideUtil {

    /** 默认加载资源*/
    public static final int defImg = R.drawable.ic_default_image;
    /**
     * Default head picture, used by getDefHeadOptions and shown directly by loadHeadImage when it
     * gets null.
     */
    public static final int defHeader = R.drawable.ic_default_head;

    /** 加载首选项 */
    public static RequestOptions getDefOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(defImg)
                .error(defImg)
                .fallback(defImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }


    public static RequestOptions getDefHeadOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(defHeader)
                .error(defHeader)
                .fallback(defHeader)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Picks the Glide load overload by the runtime type of o, and an Integer is loaded as a
     * drawable resource id. Null shows defImg without the options. A value of any other type, e.g.
     * a Uri or Bitmap, starts no load and leaves the view as it was.
     */
    public static void loadImage(Context context, Object o, ImageView imageView) {
        RequestOptions options = getDefOptions();
        if (o == null) {
            Glide.with(context).load(defImg).into(imageView);
        } else {
            if (o instanceof File) {
                Glide.with(context).load((File) o).apply(options).into(imageView);
            } else if (o instanceof String) {
                Glide.with(context).load((String) o).apply(options).into(imageView);
            } else if (o instanceof Integer) {
                Glide.with(context).load((int) o).apply(options).into(imageView);
            } else if (o instanceof Drawable) {
                Glide.with(context).load((Drawable) o).apply(options).into(imageView);
            }
        }
    }

    /**
     * Same type dispatch as loadImage(Context, Object, ImageView), but with the head options and
     * defHeader for null.
     */
    public static void loadHeadImage(Context context, Object o, ImageView imageView) {
        RequestOptions options = getDefHeadOptions();
        if (o == null) {
            Glide.with(context).load(defHeader).into(imageView);
        } else {
            if (o instanceof File) {
                Glide.with(context).load((File) o).apply(options).into(imageView);
            } else if (o instanceof String) {
                Glide.with(context).load((String) o).apply(options).into(imageView);
            } else if (o instanceof Integer) {
                Glide.with(context).load((int) o).apply(options).into(imageView);
            } else if (o instanceof Drawable) {
                Glide.with(context).load((Drawable) o).apply(options).into(imageView);
            }
        }
    }


    /**
     * Applies only the caller's options; none of the defaults in this class are added.
     */
    public static void loadImage(Context context, String res, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(res).apply(options).into(imageView);
    }

    /**
     * Shows a still frame from a video address; frame(1000000) asks for the frame at 1,000,000
     * microseconds, i.e. one second in.
     */
    public static void loadVideoImage(ImageView imageView, String url, Context context) {
        RequestOptions options = getDefOptions();
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // setDefaultRequestOptions sets defaults on the RequestManager returned for this context,
        // not on this one request. The frame and crop settings can therefore carry over to other
        // loads made through that manager.
        Glide.with(context).setDefaultRequestOptions(options.frame(1000000)
                .centerCrop()
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image))
                .load(url)
                .into(imageView);
    }

    /**
     * Differs from the String branch of loadImage(Context, Object, ImageView) on null. A null
     * address here still goes through the options, so the fallback image is what shows.
     */
    public static void loadNativityImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).apply(getDefOptions()).into(imageView);
    }

    /**
     * 加载圆形头像
     */
    public static void loadCircleHeadImage(Context context, String load, ImageView imageHead) {
        // circleCrop, set last, cuts the picture to a circle; the head picture fills placeholder,
        // error and fallback.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .fallback(R.drawable.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(load).apply(options).into(imageHead);
    }

    /**
     * Same as loadCircleHeadImage, except that the default image rather than the head picture is
     * used for placeholder, error and fallback.
     */
    public static void loadCircleImage(Context context,
                                       String load, ImageView imageHead) {

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .fallback(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(load).apply(options).into(imageHead);
    }

    /**
     * Loads the bitmap with no options, so no crop, placeholder or cache setting from this class
     * applies.
     */
    public static void loadImage(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    /**
     * Hands the round bitmap to the caller's target instead of a view; asBitmap comes before load
     * so that the target receives a Bitmap.
     */
    public static void loadCircleImageBitmap(Context context , String load , SimpleTarget<Bitmap> simpleTarget) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .fallback(R.drawable.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).asBitmap().load(load).apply(options).into(simpleTarget);
    }

    /**
     * radius goes to RoundedCorners in pixels. The MultiTransformation centre-crops first and
     * rounds second, so the corners are cut on the cropped picture.
     */
    public static void loadCornerImage(Context context , String url , int radius , ImageView imageView) {
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .fallback(R.drawable.ic_default_image)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // transform replaces the centerCrop set just above with the combined transformation, which
        // does the crop itself before rounding.
        RequestOptions optionsRound = options.transform(new MultiTransformation<>(new CenterCrop(), roundedCorners));

        Glide.with(context).load(url).apply(optionsRound).into(imageView);
    }
}
