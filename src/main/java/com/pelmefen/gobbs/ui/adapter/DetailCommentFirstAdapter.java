/*
 * Shows the top-level comments of a post in a RecyclerView. Each row holds the author, grade,
 * school, text, relative time, like count and like state. Under that it shows a nested list of
 * replies. onBindViewHolder fills a row from dataList and builds a fresh
 * DetailCommentSecondAdapter for that row's replies. It passes fromType, the reply total, the
 * parent comment and the row position so reply taps can be reported back. Avatar taps open the
 * author's user page. Content and like taps go to the OnItemClickListener, which must be set
 * before rows are bound.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetCommentListResponse;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailCommentFirstAdapter extends RecyclerView.Adapter<DetailCommentFirstAdapter.MyViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * The adapter keeps the caller's list reference, not a copy. A null list shows no rows.
     */
    private List<GetCommentListResponse.ResultBean.DataListBean> dataList;
    /**
     * Not used by this adapter itself. It is only handed to each reply adapter, which uses it to
     * choose the event class it posts.
     */
    private int fromType;

    public DetailCommentFirstAdapter(Context context, List<GetCommentListResponse.ResultBean.DataListBean> dataList, int fromType) {
        this.context = context;
        this.dataList = dataList;
        this.fromType = fromType;
    }

    /**
     * Swaps the list reference and redraws every row, since no finer change notification is given.
     */
    public void setDataList(List<GetCommentListResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_comment_first, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GetCommentListResponse.ResultBean.DataListBean bean = dataList.get(position);
        holder.tvName.setText(bean.getUserInfo().getUserName());
        // Keeps the last two digits of the year, so 2019 shows "19级". A year of fewer than four
        // digits (such as an unset 0) shows no grade.
        String year = String.valueOf(bean.getUserInfo().getEnrollmentYear());
        holder.tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
        holder.tvSchoolName.setText(bean.getUserInfo().getSchool().getFullName());
        holder.tvContent.setText(bean.getContent());
        // pubTime is parsed into a Date and then formatted as a short string by TimeUtil.
        final Date publishTime = TimeUtil.StringToDate(bean.getPubTime());
        final String time = TimeUtil.getTimeStringAutoShort2(publishTime, true);
        holder.tvTime.setText(time);
        // A count of 0 shows empty text, leaving only the praise icon. A count of 3 shows "3".
        if (bean.getLikeCount() != 0) {
            holder.tvLike.setText(String.valueOf(bean.getLikeCount()));
        } else {
            holder.tvLike.setText("");
        }
        // The stored avatar path is appended to a fixed image-host prefix to form the full
        // address.
        GlideUtil.loadCircleHeadImage(context, "https://image.comments.example" + bean.getUserInfo().getHeadImgUrl(), holder.ivHead);
        // Gender 1 selects bg_circle_male. Any other value, including 0, selects bg_circle_female.
        if (bean.getUserInfo().getGender() == 1) {
            holder.rlHead.setBackground(this.context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.rlHead.setBackground(this.context.getResources().getDrawable(R.drawable.bg_circle_female));
        }
        if (bean.isIsLike()) {
            // setCompoundDrawables draws a drawable only within bounds already set on it, so
            // setBounds with its minimum size must come first.
            Drawable drawableShoucang = context.getResources().getDrawable(R.mipmap.ic_praise_red);
            drawableShoucang.setBounds(0, 0, drawableShoucang.getMinimumWidth(), drawableShoucang.getMinimumHeight());
            holder.tvLike.setCompoundDrawables(drawableShoucang, null, null, null);
        } else {
            Drawable drawableShoucang = context.getResources().getDrawable(R.mipmap.ic_praise);
            drawableShoucang.setBounds(0, 0, drawableShoucang.getMinimumWidth(), drawableShoucang.getMinimumHeight());
            holder.tvLike.setCompoundDrawables(drawableShoucang, null, null, null);
        }

        // A null or empty reply list hides rvSecond. It has to be set to GONE explicitly, because
        // a recycled holder may still show a previous row's replies.
        if (bean.getSecondList() != null) {
            if (bean.getSecondList().size() > 0) {
                holder.rvSecond.setVisibility(View.VISIBLE);
                List<GetCommentListResponse.ResultBean.DataListBean> secondDataList = new ArrayList<>();
                // On page 1, a list of 7 or more replies is cut to its first 6, and shorter lists
                // are copied whole. For example, 8 replies show 6 and 6 replies show 6. On other
                // pages the bean's own list is passed uncut. The reply adapter then compares
                // getSecondCount with the shown size to decide its expand bar.
                if (bean.getPageNum() == 1) {
                    if (bean.getSecondList().size() >= 7) {
                        for (int i = 0; i < 6; i++) {
                            secondDataList.add(bean.getSecondList().get(i));
                        }
                    } else {
                        secondDataList.addAll(bean.getSecondList());
                    }
                } else {
                    secondDataList = bean.getSecondList();
                }
                // Each bind makes a new layout manager and reply adapter. position is the row's
                // adapter position at bind time and is later carried in the reply adapter's
                // events.
                holder.rvSecond.setLayoutManager(new LinearLayoutManager(context));
                DetailCommentSecondAdapter detailCommentSecondAdapter = new DetailCommentSecondAdapter(context, secondDataList, this.fromType, bean.getSecondCount(), bean,position);
                holder.rvSecond.setAdapter(detailCommentSecondAdapter);
            } else {
                holder.rvSecond.setVisibility(View.GONE);
            }
        } else {
            holder.rvSecond.setVisibility(View.GONE);
        }
        // The listener captures this bind's bean, so a recycled holder opens the user of its
        // current row.
        holder.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActivity.actionStart(context, bean.getUserInfo().getUserID());
            }
        });
        // When no listener is set at bind time, no content or like listeners are attached. A
        // holder recycled from an earlier bind keeps whatever listeners it already had.
        if (onItemClickListener != null) {
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, not at bind time, so it reflects
                    // moves made since binding.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });
            holder.tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onPraiseClick(holder.tvLike, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Fields are package-private because the binding class assigns them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.rvSecond)
        RecyclerView rvSecond;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;

        private MyViewHolder(View view) {
            super(view);
            // Finds this holder's binding class and runs it, which fills every @BindView field or
            // throws.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped view and its layout position for content taps and like taps.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onPraiseClick(View view, int position);
    }
}
