/*
 * Bottom sheet popup with a text field, a send button and a close button. The caller supplies the
 * send click handler and reads the typed text through the exposed EditText.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

public class AskQuestionPopView extends BottomPopupView {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    private OnClickListener sendListener;

    public AskQuestionPopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ask_question;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The listener is read only here, so setSendListener must be called before onCreate runs;
        // a later call leaves the send button without that handler.
        tvSend.setOnClickListener(sendListener);
        ivClose.setOnClickListener(v -> dismiss());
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
}
