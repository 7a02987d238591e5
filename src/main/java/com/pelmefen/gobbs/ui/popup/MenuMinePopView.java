/*
 * Shows a bottom sheet with a delete entry and a cancel entry. Cancel always dismisses the popup
 * itself. Delete runs only the listener passed to setDelListener, which must be set before
 * onCreate because it is copied onto the view there. Dismissing the popup after delete is left to
 * that listener.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

public class MenuMinePopView extends BottomPopupView {


    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private OnClickListener delListener;

    public MenuMinePopView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_menu_mine;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //butterknife绑定
        ButterKnife.bind(this);
        tvDel.setOnClickListener(delListener);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDelListener(OnClickListener delListener) {
        this.delListener = delListener;
    }
}
