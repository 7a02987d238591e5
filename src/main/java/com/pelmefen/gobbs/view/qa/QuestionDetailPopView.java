/*
 * Bottom popup with actions on a question: dismiss, forbid or cancel forbid, share and delete. The
 * isBlack flag given to the constructor decides which of forbid and cancel forbid is shown, while
 * delete is always made visible. The action listeners are kept in fields and only attached in
 * onCreate, so each setter must be called before onCreate runs. A listener set later never reaches
 * its button, and an unset one leaves that button doing nothing. Tapping tvDismiss or the
 * rlContent area closes the popup.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 处理提问的操作弹窗
 */
public class QuestionDetailPopView extends BottomPopupView {

    @BindView(R.id.tvDismiss)
    TextView tvDismiss;
    @BindView(R.id.tvForbid)
    TextView tvForbid;
    @BindView(R.id.tvCancelForbid)
    TextView tvCancelForbid;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    private boolean isBlack;
    private View.OnClickListener forbidListener;
    private View.OnClickListener cancelForbidListener;
    private View.OnClickListener shareListener;
    private View.OnClickListener delListener;

    /**
     * isBlack is fixed here and read once in onCreate.
     */
    public QuestionDetailPopView(Context context,boolean isBlack) {
        super(context);
        this.isBlack = isBlack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding runs after super.onCreate so the popup's layout views can be found.
        ButterKnife.bind(this);
        tvDel.setVisibility(VISIBLE);
        // Exactly one of the two forbid buttons is visible, chosen by isBlack.
        if (isBlack){
            tvCancelForbid.setVisibility(VISIBLE);
            tvForbid.setVisibility(GONE);
        }else {
            tvForbid.setVisibility(VISIBLE);
            tvCancelForbid.setVisibility(GONE);
        }
        tvDismiss.setOnClickListener(view->dismiss());
        rlContent.setOnClickListener(view->dismiss());
        // Attaches whatever listeners are stored now; a null field leaves that button without an
        // action.
        tvForbid.setOnClickListener(forbidListener);
        tvCancelForbid.setOnClickListener(cancelForbidListener);
        tvShare.setOnClickListener(shareListener);
        tvDel.setOnClickListener(delListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_question_detail;
    }

    public void setForbidListener(View.OnClickListener forbidListener) {
        this.forbidListener = forbidListener;
    }

    public void setCancelForbidListener(View.OnClickListener cancelForbidListener) {
        this.cancelForbidListener = cancelForbidListener;
    }

    public void setShareListener(View.OnClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setDelListener(View.OnClickListener delListener) {
        this.delListener = delListener;
    }
}
