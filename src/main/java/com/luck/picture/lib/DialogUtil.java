package com.luck.picture.lib;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's own loading dialog helper, kept in PictureSelector's package where its callers import it
 * (no served PictureSelector version has it). One loading dialog at a time: showLoading replaces
 * the one showing, dismissLoading closes it.
 */
public class DialogUtil {

    private static ProgressDialog loadingDialog;

    public static void showLoading(Context context) {
        showLoading(context, null, null);
    }

    public static void showLoading(Context context, String title, String msg) {
        dismissLoading();
        loadingDialog = ProgressDialog.show(context, title, msg, true, false);
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
