/*
 * Feeds a RecyclerView with common-friend entries, inflating item_user_common_friend for each row.
 * Each row is filled with the name, a two-digit grade, the school, the introduction, the
 * online-time text and the avatar from the entry at that position. The avatar gets a ring coloured
 * by gender. The list is held by reference: setDataList swaps it and redraws all rows, and
 * getItemCount treats a null list as empty. An optional click listener receives the row's content
 * view and its current layout position, but only for rows bound after the listener is set.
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
import com.pelmefen.gobbs.bean.response.GetCommonFriendResponse;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.List;

public class UserCommonFriendAdapter extends RecyclerView.Adapter<UserCommonFriendAdapter.MyViewHolder> {
    private Context context;

    /**
     * Held by reference, not copied. It may be null, and then the adapter reports no rows.
     */
    private List<GetCommonFriendResponse.ResultBean.DataListBean> dataList;

    /**
     * Read at bind time. Rows bound before it is set get no click handler.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, so they are non-null once
     * the holder exists.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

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
        private MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public UserCommonFriendAdapter(Context context, List<GetCommonFriendResponse.ResultBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference and makes the RecyclerView rebind every row. Passing null
     * empties the list.
     */
    public void setDataList(List<GetCommonFriendResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_common_friend, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so this index stays inside the
        // list.
        final GetCommonFriendResponse.ResultBean.DataListBean bean = dataList.get(position);
        holder.tvName.setText(bean.getUserName());
        // Takes the third and fourth digits of the year, so 2019 shows as "19级". A year of fewer
        // than four digits (such as an unset 0) shows no grade.
        String year = String.valueOf(bean.getEnrollmentYear());
        holder.tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
        // getSchool() must be non-null, or binding throws.
        holder.tvSchoolName.setText(bean.getSchool().getFullName());
        holder.tvIntroduction.setText(bean.getIntroduction());

        holder.tvTime.setText(TimeUtil.userOnlineShow(bean.getOfflineMintues()));

        // The bean holds only the avatar path, so the fixed host prefix is prepended here before
        // loading it as a circle image.
        GlideUtil.loadCircleHeadImage(context, "https://image.photos.example" + bean.getHeadImgUrl(), holder.ivHead);
        // Gender 1 picks the male ring. Any other value, including 0, gets the female ring.
        if (bean.getGender() == 1) {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }
        // The handler is attached only when a listener exists at bind time. A recycled holder
        // keeps whatever handler an earlier bind gave it.
        if (onItemClickListener != null) {
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it
                    // reflects any moves since the row was bound.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
