package com.lxj.xpopup.core;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Part of the XPopup replacement (see com.lxj.xpopup.XPopup): a popup laid over its Activity's content. The first
 * show() inflates getImplLayoutId() into the popup and calls onCreate() once the popup is on screen; dismiss()
 * takes it away and calls onDismiss(). A tap beside the popup's content or the back key dismisses it unless the
 * builder said otherwise. The kinds (bottom, centre, attached, full screen) differ only in where the content lies.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout implContainer;
    private boolean created;
    private OnBackPressedCallback backCallback;

    /**
     * @param width   width of the content: a size or LayoutParams.MATCH_PARENT / WRAP_CONTENT
     * @param height  height of the content, likewise
     * @param gravity where the content lies in the popup
     */
    protected BasePopupView(Context context, int width, int height, int gravity) {
        super(context);
        implContainer = new FrameLayout(context);
        // Taps on the content stay there; taps beside it reach the popup.
        implContainer.setClickable(true);
        addView(implContainer, new LayoutParams(width, height, gravity));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, true);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromRight) {
            ObjectAnimator.ofFloat(implContainer, "translationX", getResources().getDisplayMetrics().widthPixels, 0)
                    .setDuration(300)
                    .start();
        }
        if (popupInfo.autoOpenSoftInput) {
            final EditText editText = firstEditText(implContainer);
            if (editText != null) {
                editText.requestFocus();
                post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText editText = firstEditText(group.getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }
}
