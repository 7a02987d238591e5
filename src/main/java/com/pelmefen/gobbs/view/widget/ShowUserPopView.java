/*
 * Centre popup that shows the comment author's avatar and name on the left and the signed-in
 * user's on the right, with a send button whose action comes from the caller. The CommentDto given
 * at construction is read in onCreate, and the send listener is attached there too, so both must
 * be in place before the popup is created.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.CommentDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.lxj.xpopup.core.CenterPopupView;

public class ShowUserPopView extends CenterPopupView {
    @BindView(R.id.ivLeftHead)
    ImageView ivLeftHead;
    @BindView(R.id.ivRightHead)
    ImageView ivRightHead;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvRightName)
    TextView tvRightName;
    @BindView(R.id.tvLeftName)
    TextView tvLeftName;
    private View.OnClickListener onSendClickListener;
    private CommentDto bean;

    public ShowUserPopView(Context context,CommentDto bean) {
        super(context);
        this.bean = bean;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_show_user;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);
        // bean must not be null here; a null sender only leaves the left side unfilled.
        UserDto senderInfo = bean.getUserInfo();
        if (senderInfo != null){
            // The head image path is appended to a fixed prefix before Glide loads it as a circle.
            GlideUtil.loadCircleHeadImage(getContext(),"https://image.example" + senderInfo.getHeadImgUrl(),ivLeftHead);
            tvLeftName.setText(senderInfo.getUserName());
        }
        UserDto userInfo = UserCenter.getInstance().getUserInfo();
        if (userInfo != null){
            tvRightName.setText(userInfo.getNickName());
            // The right side shows a placeholder rather than a photo: gender 1 picks the male one,
            // and any other value picks the female one.
            if (userInfo.getGender() == 1){
                ivRightHead.setImageResource(R.drawable.ic_secret_male_head);
            } else {
                ivRightHead.setImageResource(R.drawable.ic_secret_femal_head);
            }
        }

        tvSend.setOnClickListener(onSendClickListener);
    }

    public void setOnSendClickListener(View.OnClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }
}
