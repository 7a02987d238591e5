/*
 * Shows recommended schoolmates in a RecyclerView, one row per result bean with a round avatar,
 * name, grade label, school name and a chosen or not-chosen mark. The list comes from the
 * constructor or setDataList. onCreateViewHolder inflates a row and its holder binds the row's
 * views, then onBindViewHolder fills them from the bean at that position. Taps on the choose area
 * and on the row body go to the listener given to setOnItemClickListener, with the row's current
 * layout position.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetGradeFriendResponse;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

public class RecommendSchoolmateAdapter extends RecyclerView.Adapter<RecommendSchoolmateAdapter.MyViewHolder> {
    private Context context;
    /**
     * Stored by reference, so changes the caller makes to the beans, such as their choose flag,
     * show on the next bind; null counts as empty.
     */
    private List<GetGradeFriendResponse.ResultBean> dataList;

    public void setDataList(List<GetGradeFriendResponse.ResultBean> dataList) {
        this.dataList = dataList;
        // Redraws every row, because no per-item change is reported.
        notifyDataSetChanged();
    }

    public RecommendSchoolmateAdapter(Context context, List<GetGradeFriendResponse.ResultBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_schoolmate, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GetGradeFriendResponse.ResultBean bean = dataList.get(position);
        // The bean's head image path is appended to a fixed host to form the full image URL.
        GlideUtil.loadCircleHeadImage(context, "https://image.photo-host.example" + bean.getHeadImgUrl(), holder.ivPhoto);
        holder.tvName.setText(bean.getUserName());
        // Expects a four-digit enrollment year. For example, 2019 becomes "19级"; an unset 0 none.
        String year = String.valueOf(bean.getEnrollmentYear());
        holder.tvGrade.setText(year.length() >= 4 ? year.substring(2,4) + "级" : "");
        holder.tvSchoolName.setText(bean.getSchool().getFullName());
        // The icon is picked from the choose flag on every bind, so flipping the flag and
        // rebinding the row updates the mark.
        if (dataList.get(position).isChoose()) {
            holder.ivChoose.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_recommend_schoolmate_choose));
        } else {
            holder.ivChoose.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_recommend_schoolmate_no_choose));
        }

        // Handlers are attached only when a listener is already set at bind time; rows bound
        // before setOnItemClickListener get none until they are bound again.
        if (onItemClickListener != null) {
            holder.rlChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is read at click time, because the bound position can be
                    // stale once rows move.
                    onItemClickListener.onChooseClick(holder.rlChoose, holder.getLayoutPosition());
                }
            });

            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.ivChoose)
        ImageView ivChoose;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.rlChoose)
        RelativeLayout rlChoose;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGrade)
        TextView tvGrade;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick fires for the row body and onChooseClick for the choose area, each with the
     * row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onChooseClick(View view, int position);
    }
}
