package com.pelmefen.gobbs.utils;

import com.pelmefen.gobbs.base.BaseApplication;

/**
 * The app-context form of lib_base's ClipboardUtils, for callers without a context at hand.
 */
public class ClipboardUtils {

    /**
     * Text on the clipboard, or "" when there is none.
     */
    public static CharSequence getText() {
        return com.pelmefen.lib_base.utils.ClipboardUtils.INSTANCE.getText(BaseApplication.getAppContext());
    }

    public static void clear() {
        com.pelmefen.lib_base.utils.ClipboardUtils.INSTANCE.clear(BaseApplication.getAppContext());
    }
}
