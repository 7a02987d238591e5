/*
 * Shows a bottom popup with a text field, a send button and a close icon. The caller supplies the
 * send handler, which is attached in onCreate, and reads what was typed through getEtContent. The
 * close icon only dismisses the popup.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

/***********************************************
 * Description:提问弹窗
 **********************************************/
public class AskQuestionPopView extends BottomPopupView {
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    private OnClickListener sendListener;

    public AskQuestionPopView(Context context) {
        super(context);
    }

    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The send listener is read once here, so setSendListener must come before the popup is
        // created.
        tvSend.setOnClickListener(sendListener);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setSendListener(OnClickListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Returns null until onCreate has bound the views.
     */
    public EditText getEtContent() {
        return etContent;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ask_question;
    }
}
