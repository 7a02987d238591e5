/*
 * Shows a bottom sheet of actions for one answer: dismiss, block, unblock, share and delete. The
 * caller passes the asker's and answerer's user ids and the block state to the constructor, and
 * sets the click listeners through the setters. onCreate then compares the ids with the logged-in
 * user to choose which buttons are visible. It attaches whatever listeners are held at that
 * moment, so the setters must be called before the popup is created.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.utils.UserCenter;
import com.lxj.xpopup.core.BottomPopupView;

public class QuestionDetailPopView extends BottomPopupView {
    private String questionUserID, answerUserID;
    private boolean isBlack;
    /**
     * Each stays null until its setter is called, and a null listener leaves that button with no
     * click action.
     */
    private View.OnClickListener forbidListener, cancelForbidListener, shareListener, delListener;

    public QuestionDetailPopView(@NonNull Context context, String questionUserID, String answerUserID, boolean isBlack) {
        super(context);
        this.questionUserID = questionUserID;
        this.answerUserID = answerUserID;
        this.isBlack = isBlack;
    }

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

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Delete is shown only to the owner of the answer or of the question. answerUserID must be
        // non-null, or the equals checks throw.
        String loginUserID = UserCenter.getInstance().getUserID();
        tvDel.setVisibility(answerUserID.equals(loginUserID)
                || (loginUserID != null && loginUserID.equals(questionUserID)) ? View.VISIBLE : View.GONE);

        //判断条目是否属于登录用户的答案
        if (answerUserID.equals(UserCenter.getInstance().getUserID())) {
            //表示本条目是用户自己的问题，因此在列表中不显示拉黑按钮
            tvCancelForbid.setVisibility(View.GONE);
            tvForbid.setVisibility(View.GONE);
        } else {
            // For someone else's answer exactly one of block and unblock is shown: unblock when
            // isBlack is true, block otherwise.
            if (isBlack) {
                //默认是拉黑，判断是否后是否需要取消拉黑
                tvCancelForbid.setVisibility(View.VISIBLE);
                tvForbid.setVisibility(View.GONE);
            } else {
                tvForbid.setVisibility(View.VISIBLE);
                tvCancelForbid.setVisibility(View.GONE);
            }
        }
        tvDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping rlContent closes the popup the same way tvDismiss does.
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener fields are read only here, so a setter called after onCreate does not
        // change what these buttons do.
        tvForbid.setOnClickListener(forbidListener);
        tvCancelForbid.setOnClickListener(cancelForbidListener);
        tvShare.setOnClickListener(shareListener);
        tvDel.setOnClickListener(delListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_question_detail;
    }

    /**
     * The setters only store the listener, and onCreate applies it.
     */
    public void setForbidListener(OnClickListener forbidListener) {
        this.forbidListener = forbidListener;
    }

    public void setCancelForbidListener(View.OnClickListener cancelForbidListener) {
        this.cancelForbidListener = cancelForbidListener;
    }

    public void setShareListener(OnClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setDelListener(OnClickListener delListener) {
        this.delListener = delListener;
    }
}
