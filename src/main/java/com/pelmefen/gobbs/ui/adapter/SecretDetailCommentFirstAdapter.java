/*
 * Shows top-level comments in a RecyclerView, one row per comment bean, each row holding its own
 * nested RecyclerView of replies. onBindViewHolder fills name, text, relative time, like count and
 * icon, and avatar. It then builds a reply list, trimmed on the first page, and hands it with
 * fromType, the reply count, the bean and the row position to a new
 * SecretDetailCommentSecondAdapter. Taps on the row, the like count and the avatar go to the
 * listener set through setOnItemClickListener, with the row's current layout position.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

public class SecretDetailCommentFirstAdapter extends RecyclerView.Adapter<SecretDetailCommentFirstAdapter.MyViewHolder> {
    private Context context;
    private List<GetCommentListResponse.ResultBean.DataListBean> dataList;
    /**
     * Passed unchanged to every nested reply adapter; it is not read anywhere else in this class.
     */
    private int fromType;

    public void setDataList(List<GetCommentListResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        // Redraws every row, nested reply lists included, because no per-item change is reported.
        notifyDataSetChanged();
    }

    public SecretDetailCommentFirstAdapter(Context context, List<GetCommentListResponse.ResultBean.DataListBean> dataList, int fromType) {
        this.context = context;
        this.dataList = dataList;
        this.fromType = fromType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_secret_detail_comment_first, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GetCommentListResponse.ResultBean.DataListBean bean = dataList.get(position);
        holder.tvContent.setText(bean.getContent());
        // The publish-time string is parsed into a Date and then formatted into a short relative
        // time.
        String time = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(bean.getPubTime()), true);
        holder.tvTime.setText(time);
        // Prefixing an empty string turns the int into text; passing the int to setText would make
        // it be read as a string resource id.
        holder.tvLike.setText("" + bean.getLikeCount());
        // The current user's own comments get a (我) prefix before the name.
        if (bean.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
            holder.tvName.setText("(我)" + bean.getUserInfo().getUserName());
        } else {
            holder.tvName.setText(bean.getUserInfo().getUserName());
        }

        // With no avatar path a built-in head is used: gender 1 gets the male one, any other value
        // the female one.
        if (TextUtils.isEmpty(bean.getUserInfo().getHeadImgUrl())) {
            if (bean.getUserInfo().getGender() == 1) {
                holder.ivHead.setImageResource(R.mipmap.ic_secret_male_head);
            } else {
                holder.ivHead.setImageResource(R.mipmap.ic_secret_femal_head);
            }
        } else {
            GlideUtil.loadCircleHeadImage(context, "https://image.photo-host.example" + bean.getUserInfo().getHeadImgUrl(), holder.ivHead);
        }

        if (bean.isIsLike()) {
            // setCompoundDrawables draws using the bounds already on the drawable, so they are set
            // to its minimum size first, or the icon would not appear.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_like_red_small);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvLike.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_like_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvLike.setCompoundDrawables(drawable, null, null, null);
        }

        // Both branches set visibility, so a recycled row never keeps the reply list of the
        // comment it showed before.
        if (bean.getSecondList() != null) {
            if (bean.getSecondList().size() > 0) {
                holder.rvSecond.setVisibility(View.VISIBLE);
                List<GetCommentListResponse.ResultBean.DataListBean> secondList = new ArrayList<>();
                // With ten replies on page 1, only replies 0 to 5 are copied in; with five, all
                // five are.
                if (bean.getPageNum() == 1) {
                    // On the first page, at most six replies are shown when there are seven or more
                    if (bean.getSecondList().size() >= 7) {
                        for (int i = 0; i < 6; i++) {
                            secondList.add(bean.getSecondList().get(i));
                        }
                    } else {
                        secondList.addAll(bean.getSecondList());
                    }
                } else {
                    // Later pages pass the bean's own list, not a copy, so every reply it holds is
                    // shown.
                    secondList = bean.getSecondList();
                }

                // A new layout manager and nested adapter are made on every bind, replacing
                // whatever the recycled holder had.
                holder.rvSecond.setLayoutManager(new LinearLayoutManager(context));
                SecretDetailCommentSecondAdapter adapter = new SecretDetailCommentSecondAdapter(context, secondList, fromType, bean.getSecondCount(), bean, position);
                holder.rvSecond.setAdapter(adapter);
            } else {
                holder.rvSecond.setVisibility(View.GONE);
            }
        } else {
            holder.rvSecond.setVisibility(View.GONE);
        }

        // Handlers are attached only if a listener exists at bind time; rows bound before it is
        // set get none until they are rebound.
        if (onItemClickListener != null) {
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is read at click time, because the bound position can be
                    // stale after rows move.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });

            holder.tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onPraiseClick(holder.tvLike, holder.getLayoutPosition());
                }
            });

            holder.rlHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onHeadClick(holder.rlHead, holder.getLayoutPosition());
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
        @BindView(R.id.rvSecond)
        RecyclerView rvSecond;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.ivHead)
        ImageView ivHead;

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
     * onItemClick is for the row body, onPraiseClick for the like count and onHeadClick for the
     * avatar area, each with the row's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onPraiseClick(View view, int position);
        void onHeadClick(View view, int position);
    }
}
