/*
 * Lists team members as rows of avatar and name. Each row opens the member's home page when
 * tapped, if the member has a user ID. setDataList replaces the adapter's own list and redraws
 * every row.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.MemberHolder> {
    private Context mContext;
    private List<RelativeUserDto> mDataList = new ArrayList<>();

    public TeamMemberAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<RelativeUserDto> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        // notifyDataSetChanged redraws all rows, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_member, parent, false);
        return new MemberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        RelativeUserDto dto = mDataList.get(position);
        // Gender 1 gets the male circle background and any other value gets the female one. Both
        // branches set a background, so a recycled row never keeps the previous member's.
        if (dto.getGender() == 1) {
            holder.ivPhoto.setBackgroundResource(R.drawable.bg_circle_male);
        } else {
            holder.ivPhoto.setBackgroundResource(R.drawable.bg_circle_female);
        }
        // The avatar path is appended to a fixed host and loaded as a circle image into the same
        // view that carries the gender background.
        GlideUtil.loadCircleImage(mContext, "https://image.app.example" + dto.getHeadImgUrl(), holder.ivPhoto);
        holder.tvMemberName.setText(dto.getUserName());
        holder.itemView.setOnClickListener(v -> {
            // A null or empty ID makes the tap do nothing.
            if (!TextUtils.isEmpty(dto.getUserID())) {
                OtherHomePageActivity.actionStart(mContext, dto.getUserID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_member_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
