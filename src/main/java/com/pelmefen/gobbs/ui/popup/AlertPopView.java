/*
 * Shows a centered popup with one message and one button. The message comes through the
 * constructor and the click handler through setOnListener, and both reach the views only in
 * onCreate.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.CenterPopupView;

public class AlertPopView extends CenterPopupView {

    private String content;
    private OnClickListener onListener;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvBtn)
    TextView tvBtn;

    public AlertPopView(Context context, String content) {
        super(context);
        this.content = content;
    }

    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvContent.setText(content);
        // The listener is read only here, so setOnListener must be called before the popup is
        // created; a later call never reaches the button.
        tvBtn.setOnClickListener(onListener);
    }

    public void setOnListener(OnClickListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_alert;
    }
}
