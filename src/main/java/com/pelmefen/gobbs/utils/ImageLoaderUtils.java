/*
 * Two helpers for Glide-backed views. The first checks whether a Context still belongs to a live
 * Activity, unwrapping at most one ContextWrapper and counting every other context as valid. The
 * second fetches two label icons and installs them as the checked and unchecked background of a
 * RadioButton.
 */
package com.pelmefen.gobbs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelmefen.gobbs.model.result.LabelDto;

public class ImageLoaderUtils {
    /**
     * 判断传递过来的Context是否是Activity,如果是则判断Activity是否有效
     */
    public static boolean assertValidRequest(Context context) {
        // The Activity test must come first, because an Activity is itself a ContextWrapper and
        // would otherwise be unwrapped to its base context.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            // Only one layer is unwrapped; a wrapper around a wrapper around an Activity falls
            // through to return true.
            final Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return !isDestroy((Activity) baseContext);
            }
        }
        // Contexts without an Activity, such as the application context, have no lifecycle to
        // check, so the request counts as valid.
        return true;
    }

    /**
     * 判断activity是否销毁
     */
    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static void addSelector(final Context context, final RadioButton radioButton, final LabelDto labelDto){
        final StateListDrawable drawableList=new StateListDrawable();
        // The unchecked icon is requested only once the checked one is ready, so the background is
        // set once, holding both states. If the first load fails, the second never starts and the
        // button keeps its old background. Both addresses are a fixed prefix joined to a path from
        // LabelDto.
        Glide.with(context).load("https://image.photos.example" + labelDto.getSelectLable()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable selectDrawable, Transition<? super Drawable> transition) {
                drawableList.addState(new int[]{android.R.attr.state_checked},selectDrawable);
                Glide.with(context).load("https://image.photos.example" + labelDto.getLable()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // A negated attribute id means "state not set", so this entry matches
                        // whenever the button is unchecked.
                        drawableList.addState(new int[]{-android.R.attr.state_checked},resource);
                        radioButton.setBackground(drawableList);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }
}
