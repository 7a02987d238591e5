/*
 * Shows a popup card for a matched user, inflating view_popup_match into itself and applying a
 * custom font to two labels. setData fills the avatar, name, school with distance, and moment
 * status and text from a UserDto. The chat button starts a NIM peer-to-peer session with the
 * user's YunXin ID and then calls the remove listener. The delete button only calls the remove
 * listener. setData must run before chat is tapped, because the chat handler reads mUser.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.databinding.ViewPopupMatchBinding;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.orhanobut.logger.Logger;

public class MatchPopView extends ConstraintLayout {

    private Context mContext;
    private UserDto mUser;
    private ViewPopupMatchBinding binding;
    /**
     * Shared by the chat and delete buttons; when it is null, delete does nothing and chat only
     * opens the session.
     */
    private OnClickListener removeListener;

    public MatchPopView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_popup_match, this);
        binding = ViewPopupMatchBinding.bind(view);
        setTypeface();
        binding.btChat.setOnClickListener(v -> {
            // A click that SystemUtils.isNotFastClick(1000) rejects neither opens chat nor removes
            // the card.
            if (!SystemUtils.isNotFastClick(1000)) {
                return;
            }
            Logger.d("聊天");
            NimUIKit.startP2PSession(getContext(), mUser.getYunXinID());
            if (removeListener != null) {
                removeListener.onClick(v);
            }
        });
        binding.ibDelete.setOnClickListener(v -> {
            if (removeListener != null) {
                removeListener.onClick(v);
            }
        });
    }

    public void setRemoveListener(OnClickListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setData(UserDto userDto) {
        this.mUser = userDto;
        // Gender 1 gets the male ring and any other value, including 0, gets the female one.
        if (userDto.getGender() == 1) {
            binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male);
        } else {
            binding.ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female);
        }
        // The stored head image path is relative, so the image host is prepended before loading it
        // as a circle.
        GlideUtil.loadCircleHeadImage(getContext(), "https://image.app.example" + mUser.getHeadImgUrl(), binding.ivUserPhoto);
        binding.tvUserName.setText(userDto.getNickName());
        SchoolDto schoolInfo = userDto.getSchool();
        // Without a school the distance is not shown either, and the text view keeps whatever the
        // layout set.
        if (schoolInfo != null) {
            binding.tvSchoolDistance.setText(schoolInfo.getFullName()
                    + " · 距离" + DistanceUtil.getDistance(userDto.getCoordinates().getLatitude(), userDto.getCoordinates().getLongitude()));
        }
        setMoment();
    }

    private void setMoment() {
        String moment = mUser.getMomentContent();
        int status = mUser.getMomentStatus();
        if (status == 0) {
            binding.tvMomentStatus.setVisibility(View.GONE);
        } else {
            // Status is 1-based: 0 means none, and status 2 picks element 1 of both the text and
            // image arrays.
            binding.tvMomentStatus.setText(BaseApplication.getTextArray()[status - 1]);
            Drawable drawable = ContextCompat.getDrawable(getContext(), BaseApplication.getNormalImageArray()[status - 1]);
            // setCompoundDrawables draws using the drawable's own bounds, so without this
            // setBounds call the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvMomentStatus.setCompoundDrawables(drawable, null, null, null);
        }
        if (TextUtils.isEmpty(moment)) {
            binding.tvMomentContent.setVisibility(View.GONE);
        } else {
            binding.tvMomentContent.setText(moment);
        }
        // The whole moment block is hidden only when there is neither a status nor any text.
        if (status == 0 && TextUtils.isEmpty(moment)) {
            binding.llMoment.setVisibility(View.GONE);
        }
    }

    private void setTypeface() {
        // The font is loaded from assets again each time a view is built.
        Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/YaoSuiXinShouXieTi-2.ttf");
        binding.tvLabel.setTypeface(mTypeface);
        binding.tvLabel2.setTypeface(mTypeface);
    }
}
