/*
 * Lists users with a remove button on each row, showing avatar, name, grade, school and
 * introduction. Only taps on tvRemove are reported, through OnItemClickListener, with the row's
 * position at tap time; the rest of the row has no handler here. Removing the entry is left to the
 * listener, and the result reaches the screen through setDataList or another notify call.
 */
package com.pelmefen.gobbs.view.user;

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

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.MyViewHolder> {
    private Context context;
    private List<UserDto> dataList;

    private OnItemClickListener onItemClickListener;

    public BlackListAdapter(Context context, List<UserDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    /**
     * Keeps the caller's list reference and rebinds every row; null shows an empty list.
     */
    public void setDataList(List<UserDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_black_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        UserDto bean = dataList.get(position);

        // The avatar path from the bean is relative and is joined to the fixed image host.
        GlideUtil.loadCircleHeadImage(context, "https://image.media.example" + bean.getHeadImgUrl(), holder.ivHead);

        holder.tvName.setText(bean.getUserName());

        String year = String.valueOf(bean.getEnrollmentYear());
        // Takes the last two digits of the enrollment year plus 级, e.g. 2021 gives "21级". Fewer
        // than four digits (such as an unset year of 0) shows no grade.
        holder.tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");

        // A null school on any user throws here and stops that row from binding.
        holder.tvSchoolName.setText(bean.getSchool().getFullName());
        holder.tvIntroduction.setText(bean.getIntroduction());

        // Gender 1 selects the male circle; any other value, including unset, selects the female
        // one.
        if (bean.getGender() == 1) {
            holder.ivHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.ivHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }
        // Only a listener set before binding gets wired; earlier-bound rows stay without a remove
        // handler until rebound.
        if (null != onItemClickListener) {
            holder.tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so after insertions or removals the
                    // index still matches the row's current place in the list.
                    onItemClickListener.onItemClick(holder.tvRemove, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The annotated fields are filled by the generated binding class when ButterKnife.bind runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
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
        @BindView(R.id.tvRemove)
        TextView tvRemove;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
