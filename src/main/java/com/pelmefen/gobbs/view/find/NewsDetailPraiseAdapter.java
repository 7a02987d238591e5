/*
 * Shows the avatars of users who praised a post in a RecyclerView list, one row per PraiseDto.
 * Each row loads the user's head image as a circle, picks a background by gender and opens that
 * user's home page on tap. A row with no user info is reset to blank.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.PraiseDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import java.util.List;

public class NewsDetailPraiseAdapter extends RecyclerView.Adapter<NewsDetailPraiseAdapter.MyViewHolder> {
    private Context context;
    private List<PraiseDto> dataList;

    public NewsDetailPraiseAdapter(Context context, List<PraiseDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Stores the given list reference as it is, without copying it, and then redraws every row;
     * null is accepted and shows an empty list.
     */
    public void setDataList(List<PraiseDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_detail_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserDto userInfo = dataList.get(position).getUserInfo();
        if (userInfo != null) {
            GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + userInfo.getHeadImgUrl(), holder.ivHead);
            // Only gender 1 gets the male background; every other value falls through to the
            // female one.
            if (userInfo.getGender() == 1) {
                holder.ivHead.setBackgroundResource(R.drawable.bg_circle_male);
            } else {
                holder.ivHead.setBackgroundResource(R.drawable.bg_circle_female);
            }

            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A user whose id is null or empty does nothing on tap.
                    if (!TextUtils.isEmpty(userInfo.getUserID())) {
                        OtherHomePageActivity.actionStart(context, userInfo.getUserID());
                    }
                }
            });
        } else {
            // Holders are reused across positions, so without this reset a row with no user would
            // keep the previous user's picture, background and click target.
            holder.ivHead.setImageDrawable(null);
            holder.ivHead.setBackgroundResource(0);
            holder.ivHead.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so there is no position to bind.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;

        private MyViewHolder(View view) {
            super(view);
            // Fills ivHead through the matching MyViewHolder binding class.
            ButterKnife.bind(this, view);
        }
    }
}
