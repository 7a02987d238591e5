/*
 * Lists friend-search results in a RecyclerView, one row per result bean showing a round avatar
 * with a gender-coloured ring, name, grade label, school, introduction and last-online text. The
 * list comes from the constructor or setDataList. onCreateViewHolder inflates a row and its holder
 * binds the views, then onBindViewHolder fills them from the bean at that position. A tap on the
 * row body is passed to the listener set through setOnItemClickListener.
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
import com.pelmefen.gobbs.bean.response.SearchFriendResponse;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.List;

public class SearchFriendAdapter extends RecyclerView.Adapter<SearchFriendAdapter.MyViewHolder> {
    private Context context;
    /**
     * Stored by reference; null counts as empty in getItemCount.
     */
    private List<SearchFriendResponse.ResultBean> dataList;

    public void setDataList(List<SearchFriendResponse.ResultBean> dataList) {
        this.dataList = dataList;
        // Redraws every row, because no per-item change is reported.
        notifyDataSetChanged();
    }

    public SearchFriendAdapter(Context context, List<SearchFriendResponse.ResultBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SearchFriendResponse.ResultBean bean = dataList.get(position);
        // The relative head image path is appended to a fixed host to build the full URL.
        GlideUtil.loadCircleHeadImage(context, "https://image.photo-host.example" + bean.getHeadImgUrl(), holder.ivHead);
        holder.tvName.setText(bean.getUserName());
        // Expects a four-digit enrollment year. For example, 2019 becomes "19级"; an unset 0 none.
        String year = String.valueOf(bean.getEnrollmentYear());
        holder.tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
        holder.tvSchoolName.setText(bean.getSchool().getFullName());
        holder.tvIntroduction.setText(bean.getIntroduction());
        // The bean's offline-minutes value is turned into display text by TimeUtil.userOnlineShow.
        holder.tvTime.setText(TimeUtil.userOnlineShow(bean.getOfflineMintues()));
        // Gender 1 gets the male ring behind the avatar; any other value, including 0, gets the
        // female one.
        if (bean.getGender() == 1) {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }

        // The handler is attached only if a listener exists at bind time; rows bound earlier stay
        // without one until they are rebound.
        if (onItemClickListener != null) {
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, because the bound position can be stale
                    // after rows move.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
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

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
