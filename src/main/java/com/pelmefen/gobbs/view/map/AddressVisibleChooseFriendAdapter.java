/*
 * Builds a pick-a-friend list where each UserDto row shows name, grade, school, introduction,
 * online-time text and a round avatar. The avatar background is colored by gender, and a green or
 * gray mark shows the bean's isChoose flag. Row taps go to an OnItemClickListener with the row's
 * current position. The adapter never changes isChoose itself, so the mark only changes once the
 * bean is updated and the row is bound again, for example through setDataList or a notify call.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.List;

public class AddressVisibleChooseFriendAdapter extends RecyclerView.Adapter<AddressVisibleChooseFriendAdapter.MyViewHolder> {
    private Context context;
    private List<UserDto> dataList;

    private OnItemClickListener onItemClickListener;

    public AddressVisibleChooseFriendAdapter(Context context, List<UserDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    /**
     * Keeps the caller's list reference and redraws all rows, which is how changed isChoose flags
     * reach the screen.
     */
    public void setDataList(List<UserDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressVisibleChooseFriendAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressVisibleChooseFriendAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_visible_choose_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressVisibleChooseFriendAdapter.MyViewHolder holder, final int position) {
        UserDto bean = dataList.get(position);
        holder.tvName.setText(bean.getUserName());
        String year = String.valueOf(bean.getEnrollmentYear());
        // Shows the last two digits of the enrollment year plus 级, e.g. 2019 gives "19级". A value
        // without at least four digits shows no grade.
        holder.tvGradeName.setText(year.matches("\\d{4,}") ? year.substring(2, 4) + "级" : "");
        // Every user needs a non-null school here; a null school throws during binding.
        holder.tvSchoolName.setText(bean.getSchool().getFullName());
        holder.tvIntroduction.setText(bean.getIntroduction());
        // The offline minute count is turned into display text by TimeUtil.
        holder.tvTime.setText(TimeUtil.userOnlineShow(bean.getOfflineMintues()));
        // The avatar path is relative and is joined to the fixed image host before loading.
        GlideUtil.loadCircleHeadImage(context, "https://image.media.example" + bean.getHeadImgUrl(), holder.ivHead);

        // Only gender 1 gets the male background; every other value falls to the female one.
        if (bean.getGender() == 1) {
            holder.ivHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.ivHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }
        // Both branches set a drawable so a recycled row never keeps the previous user's mark.
        if (dataList.get(position).isChoose()) {
            holder.ivChoose.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_choose_green));
        } else {
            holder.ivChoose.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_choose_gray));
        }

        // Rows bound before a listener is set get no click handler until they are rebound.
        if (null != onItemClickListener) {
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time through getLayoutPosition, not taken from
                    // the bind-time argument.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }


    public void setOnItemClickListener(AddressVisibleChooseFriendAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.ivChoose)
        ImageView ivChoose;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvIntroduction)
        TextView tvIntroduction;
        @BindView(R.id.tvTime)
        TextView tvTime;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
