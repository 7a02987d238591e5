/*
 * Builds a message dialog on DialogBaseLayoutBinding and offers static showDialog helpers that
 * fill it and show it at once. The constructor starts with the title, message, buttons and both
 * divider lines hidden. Each setter writes its text and shows the view only when that text is
 * non-empty, and every button change recomputes the two divider lines. A button click always
 * dismisses first and then calls its listener, so the listener runs with the dialog already
 * closed. The single-button helpers use the center slot, and the two-button helpers use the left
 * and right slots.
 */
package com.pelmefen.gobbs.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.databinding.DialogBaseLayoutBinding;

/**
 * Message dialog with a title, a message and one or two buttons. Every button closes the dialog
 * and then runs its listener, if any. An empty title or message is hidden, and a button with no
 * text is not shown.
 */
public class MsgDialog extends Dialog {

    /**
     * Holds the inflated layout for the dialog's whole life, and every setter writes through it.
     */
    private final DialogBaseLayoutBinding binding;

    public MsgDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBaseLayoutBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        binding.DialogTitle.setVisibility(View.GONE);
        binding.DialogMessage.setVisibility(View.GONE);
        // Null text hides each button and installs a dismiss-only listener. Because every button
        // is hidden, both divider lines end up hidden too.
        setButton(binding.DialogButtonLeft, null, null);
        setButton(binding.DialogButtonCenter, null, null);
        setButton(binding.DialogButtonRight, null, null);
    }

    public MsgDialog setDialogTitle(String title) {
        binding.DialogTitle.setText(title);
        // TextUtils.isEmpty treats null and "" the same, so either one hides the title.
        binding.DialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MsgDialog setDialogMessage(String message) {
        binding.DialogMessage.setText(message);
        binding.DialogMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MsgDialog setDialogLeftButton(String text, View.OnClickListener listener) {
        setButton(binding.DialogButtonLeft, text, listener);
        return this;
    }

    public MsgDialog setDialogRightButton(String text, View.OnClickListener listener) {
        setButton(binding.DialogButtonRight, text, listener);
        return this;
    }

    /**
     * Private, so only the single-button showDialog helpers fill the center slot.
     */
    private MsgDialog setDialogCenterButton(String text, View.OnClickListener listener) {
        setButton(binding.DialogButtonCenter, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Replaces any earlier listener on this button, so the last call wins.
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // Runs after the visibility change, so the divider lines reflect this button's new state.
        updateLines();
    }

    /**
     * A divider shows only between two visible buttons.
     */
    private void updateLines() {
        boolean left = binding.DialogButtonLeft.getVisibility() == View.VISIBLE;
        boolean center = binding.DialogButtonCenter.getVisibility() == View.VISIBLE;
        boolean right = binding.DialogButtonRight.getVisibility() == View.VISIBLE;
        // Example: with left and right visible and center hidden, the left line shows and the
        // center-right line stays hidden, leaving one divider between the two buttons. With only
        // center and right visible, just the center-right line shows.
        binding.DialogLineLeftAndCenter.setVisibility(left && (center || right) ? View.VISIBLE : View.GONE);
        binding.DialogLineCenterAndRight.setVisibility(center && right ? View.VISIBLE : View.GONE);
    }

    /**
     * Confirmation: cancel on the left, OK on the right running listener.
     */
    public static MsgDialog showDialog(Activity activity, String message, View.OnClickListener listener) {
        // The empty title stays hidden. Cancel only closes the dialog; sure closes it and then
        // runs the listener.
        return showDialog(activity, "", message, activity.getString(R.string.cancel),
                activity.getString(R.string.sure), null, listener);
    }

    /**
     * Notice with a single button that only closes it.
     */
    public static MsgDialog showDialog(Activity activity, String title, String message, String button) {
        MsgDialog dialog = new MsgDialog(activity);
        // If the button text is null or empty, no button is visible.
        dialog.setDialogTitle(title).setDialogMessage(message).setDialogCenterButton(button, null);
        dialog.show();
        return dialog;
    }

    /**
     * Cancel on the left, button on the right running listener.
     */
    public static MsgDialog showDialog(Activity activity, String message, String button, View.OnClickListener listener) {
        // The left button only closes the dialog, and the caller's text labels the right button.
        return showDialog(activity, "", message, activity.getString(R.string.cancel), button, null, listener);
    }

    /**
     * Single button running listener.
     */
    public static MsgDialog showDialog(Activity activity, String title, String message, String button, View.OnClickListener listener) {
        MsgDialog dialog = new MsgDialog(activity);
        dialog.setDialogTitle(title).setDialogMessage(message).setDialogCenterButton(button, listener);
        dialog.show();
        return dialog;
    }

    /**
     * Two buttons; only the right one has an action.
     */
    public static MsgDialog showDialog(Activity activity, String title, String message, String leftButton,
                                       String rightButton, View.OnClickListener rightListener) {
        // Passes a null left listener, so the left button only dismisses.
        return showDialog(activity, title, message, leftButton, rightButton, null, rightListener);
    }

    public static MsgDialog showDialog(Activity activity, String title, String message, String leftButton,
                                       String rightButton, View.OnClickListener leftListener,
                                       View.OnClickListener rightListener) {
        MsgDialog dialog = new MsgDialog(activity);
        // Each setter returns this so the calls can chain. Their order does not matter, because
        // updateLines reads all three buttons each time.
        dialog.setDialogTitle(title).setDialogMessage(message)
                .setDialogLeftButton(leftButton, leftListener)
                .setDialogRightButton(rightButton, rightListener);
        dialog.show();
        return dialog;
    }
}
