/*
 * Bottom popup with a save action and a cancel action: cancel only dismisses, while save runs
 * whatever listener the caller supplied.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

public class SavePhotoPopView extends BottomPopupView {
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private View.OnClickListener saveListener;

    public SavePhotoPopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_save_photo_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The listener is read only here, so setSaveListener must be called before the popup is
        // created; a later call, or none, leaves the save text without the caller's action.
        tvSave.setOnClickListener(saveListener);
        tvCancel.setOnClickListener(view->{
            dismiss();
        });
    }

    public void setSaveListener(OnClickListener saveListener) {
        this.saveListener = saveListener;
    }
}
