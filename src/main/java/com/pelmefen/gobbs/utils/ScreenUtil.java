package com.pelmefen.gobbs.utils;

import android.content.res.Resources;

/**
 * Screen measures from the system display metrics, so no context is needed.
 */
public class ScreenUtil {

    /**
     * dp to whole pixels, rounded to nearest.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
