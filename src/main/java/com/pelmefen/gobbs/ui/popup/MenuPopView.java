/*
 * Shows a bottom sheet with tvReport, tvBlack and tvCancel entries. The isCanBlack flag from the
 * constructor decides in onCreate whether tvBlack is shown or set to GONE. Report and tvBlack run
 * only the listeners stored through their setters, which must be called before creation because
 * onCreate copies them onto the views. Cancel dismisses the popup.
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

public class MenuPopView extends BottomPopupView {

    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.tvBlack)
    TextView tvBlack;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private boolean isCanBlack;

    private OnClickListener reportListener;
    private OnClickListener blackListener;


    public MenuPopView(@NonNull Context context, boolean isCanBlack) {
        super(context);
        this.isCanBlack = isCanBlack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //butterknife绑定
        ButterKnife.bind(this);

        // GONE rather than INVISIBLE, so tvBlack takes no space in the sheet when isCanBlack is
        // false.
        if (isCanBlack) {
            tvBlack.setVisibility(VISIBLE);
        } else {
            tvBlack.setVisibility(GONE);
        }

        tvReport.setOnClickListener(reportListener);
        // Attached even when tvBlack is hidden; with GONE it cannot be tapped, so the listener
        // simply never fires.
        tvBlack.setOnClickListener(blackListener);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setReportListener(OnClickListener reportListener) {
        this.reportListener = reportListener;
    }

    public void setBlackListener(OnClickListener blackListener) {
        this.blackListener = blackListener;
    }
}
