package com.pelmefen.gobbs.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;

/**
 * Spinning icon on a transparent dialog, shown while a request runs. Back closes it; a touch
 * outside does not.
 */
public class LoadingDialog extends Dialog {

    @BindView(R.id.loading_icon)
    ImageView mIcon;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Binds through the window's decor view, so it must follow setContentView.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        mIcon.setImageResource(android.R.drawable.ic_popup_sync);
    }

    /**
     * Creates a dialog for this context and shows it at once.
     */
    public static LoadingDialog show(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }

    @Override
    public void show() {
        super.show();
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mIcon.startAnimation(rotate);
    }

    @Override
    public void dismiss() {
        mIcon.clearAnimation();
        super.dismiss();
    }
}
