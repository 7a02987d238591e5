/*
 * Static keyboard and clipboard helpers for Android screens. They hide the soft keyboard when a
 * touch falls outside a given EditText or when an activity has a focused view, show it for a given
 * view, and copy text with a confirming toast. The INSTANCE field lets the same static methods be
 * reached through an instance.
 */
package com.pelmefen.lib_base.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;

public class InputUtil {

    /**
     * Lets Java callers use the Kotlin-object form InputUtil.INSTANCE.hideKeyBoard(...).
     */
    public static final InputUtil INSTANCE = new InputUtil();

    /**
     * 点击EditText之外的区域隐藏键盘
     */
    public static void hideKeyboard(Context context, MotionEvent ev, View view) {
        try {
            if (view != null && view instanceof EditText) {
                // The field's rectangle is its top-left window position plus its width and height;
                // the edges count as inside, so a touch exactly on the border keeps the keyboard
                // open.
                int[] location = {0, 0};
                // 获取EditText当前的location位置
                view.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();
                // 判断我们手指点击的区域是否落在EditText上面，如果不是，则隐藏键盘；否则，保留原样
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getRawY() < top || ev.getRawY() > bottom) {
                    // 隐藏键盘
                    IBinder token = view.getWindowToken();
                    // The input method service is taken from the application instance.
                    InputMethodManager inputMethodManager = (InputMethodManager) BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Any exception here, such as one from a null event or service, is printed and
            // swallowed.
            e.printStackTrace();
        }
    }

    public static void hideKeyBoard(Activity act) {
        // Does nothing when there is no activity or no focused view, because the window token is
        // taken from the focused view.
        if (act != null && act.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(View input) {
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method shows the keyboard for the focused
            // view; when the service is unavailable, nothing happens.
            input.requestFocus();
            imm.showSoftInput(input, 0);
        }
    }

    public static void copyString(Context context, String str) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(str);
        // Confirms the copy with the app's copy_success string, shown for the long toast duration.
        Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_LONG).show();
    }
}
