/*
 * Bottom popup with a text box and a send button for comments or replies. The caller supplies the
 * send action through a setter that must run before creation, because onCreate reads it once, and
 * reads the text back with getContent.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.lib_base.utils.InputUtil;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Description : 底部弹出 输入评论和回复等
 */
public class SendDMPopView extends BottomPopupView {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    private View.OnClickListener onSendClickListener;

    public SendDMPopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_send_dm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        tvSend.setOnClickListener(onSendClickListener);
        etContent.setOnClickListener(view -> InputUtil.INSTANCE.showKeyboard(etContent));
        // Triggers the listener just set, so the keyboard opens as soon as the popup is created.
        etContent.performClick();
    }

    public String getContent() {
        // Needs etContent to be bound by onCreate first. Empty text returns an empty string, and
        // anything else, whitespace included, comes back unchanged.
        if (TextUtils.isEmpty(etContent.getText().toString())){
            return "";
        }
        return etContent.getText().toString();
    }

    public void setOnSendClickListener(View.OnClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }
}
