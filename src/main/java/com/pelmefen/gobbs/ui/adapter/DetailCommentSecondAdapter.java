/*
 * Shows the replies under one top-level comment, each with its author, the personInfo user name,
 * text and relative time. The last row can carry an expand or collapse bar. Taps are reported
 * through EventBus events rather than a listener. A reply tap posts a reply event, and a bar tap
 * posts an expand event. The event class is chosen by fromType (0, 1, or any other value), and
 * each event carries the parent comment and its position in the outer list. totalNum compared with
 * the shown count decides which bar text the last row shows.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetCommentListResponse;
import com.pelmefen.gobbs.event.AllHotCommentSecondCommentReplyEvent;
import com.pelmefen.gobbs.event.ExpandNewsAllHotCommentEvent;
import com.pelmefen.gobbs.event.ExpandNewsCommentEvent;
import com.pelmefen.gobbs.event.ExpandNewsHotCommentEvent;
import com.pelmefen.gobbs.event.HotCommentSecondCommentReplyEvent;
import com.pelmefen.gobbs.event.SecondCommentReplyEvent;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailCommentSecondAdapter extends RecyclerView.Adapter<DetailCommentSecondAdapter.MyViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<GetCommentListResponse.ResultBean.DataListBean> dataList;
    private int fromType;
    /**
     * Total number of replies the parent comment has, which may exceed dataList.size() when only
     * part of the list is shown.
     */
    private int totalNum;
    /**
     * The parent comment and its outer-list position are put into every posted event so handlers
     * know which thread to act on.
     */
    private GetCommentListResponse.ResultBean.DataListBean parentBean;
    private int parentPosition;

    public DetailCommentSecondAdapter(Context context, List<GetCommentListResponse.ResultBean.DataListBean> dataList, int fromType, int totalNum, GetCommentListResponse.ResultBean.DataListBean parentBean, int parentPosition) {
        this.context = context;
        this.dataList = dataList;
        this.fromType = fromType;
        this.totalNum = totalNum;
        this.parentBean = parentBean;
        this.parentPosition = parentPosition;
    }

    public void setDataList(List<GetCommentListResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_comment_second, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GetCommentListResponse.ResultBean.DataListBean bean = dataList.get(position);
        // The avatar path is appended to a fixed image-host prefix, as in the top-level adapter.
        GlideUtil.loadCircleHeadImage(context, "https://image.comments.example" + bean.getUserInfo().getHeadImgUrl(), holder.ivHead);
        holder.tvFirstName.setText(bean.getUserInfo().getUserName());
        holder.tvSecondName.setText(bean.getPersonInfo().getUserName());
        holder.tvContent.setText(bean.getContent());
        // pubTime is parsed into a Date and then formatted as a short string by TimeUtil.
        final Date publishTime = TimeUtil.StringToDate(bean.getPubTime());
        final String time = TimeUtil.getTimeStringAutoShort2(publishTime, true);
        holder.tvTime.setText(time);
        // Gender 1 selects bg_circle_male. Any other value selects bg_circle_female.
        if (bean.getUserInfo().getGender() == 1) {
            holder.rlHead.setBackground(this.context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.rlHead.setBackground(this.context.getResources().getDrawable(R.drawable.bg_circle_female));
        }

        // With every reply shown, only the last row gets a bar, and only when the parent's pageNum
        // is above 2. That bar has the up icon and the "收起" label. With fewer shown, the last
        // row's bar has the down icon and the hidden count; for example, totalNum 10 with 6 shown
        // gives "展示4条评论". Every other row sets the bar to GONE, because recycled holders may still
        // show it.
        if (totalNum == dataList.size()) {
            if (parentBean.getPageNum() > 2) {
                if (position == dataList.size() - 1) {
                    Drawable drawableShoucang = context.getResources().getDrawable(R.mipmap.ic_up_comment);
                    // setCompoundDrawables needs bounds already set on the drawable, so setBounds
                    // to its minimum size comes first.
                    drawableShoucang.setBounds(0, 0, drawableShoucang.getMinimumWidth(), drawableShoucang.getMinimumHeight());
                    holder.tvExpandOrUp.setCompoundDrawables(null, null, drawableShoucang, null);
                    holder.tvExpandOrUp.setText("收起");
                    holder.llExpandOrUp.setVisibility(View.VISIBLE);
                } else {
                    holder.llExpandOrUp.setVisibility(View.GONE);
                }
            } else {
                holder.llExpandOrUp.setVisibility(View.GONE);
            }
        } else {
            if (position == dataList.size() - 1) {
                Drawable drawableShoucang = context.getResources().getDrawable(R.mipmap.ic_drop_down_comment);
                drawableShoucang.setBounds(0, 0, drawableShoucang.getMinimumWidth(), drawableShoucang.getMinimumHeight());
                holder.tvExpandOrUp.setCompoundDrawables(null, null, drawableShoucang, null);
                holder.tvExpandOrUp.setText("展示" + (totalNum - dataList.size()) + "条评论");
                holder.llExpandOrUp.setVisibility(View.VISIBLE);
            } else {
                holder.llExpandOrUp.setVisibility(View.GONE);
            }
        }

        holder.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActivity.actionStart(context, bean.getUserInfo().getUserID());
            }
        });
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fromType 0 posts SecondCommentReplyEvent, 1 posts
                // HotCommentSecondCommentReplyEvent, and any other value posts
                // AllHotCommentSecondCommentReplyEvent. Each carries the parent's comment ID, this
                // reply author's ID and name, and parentPosition.
                if (fromType == 0) {
                    EventBus.getDefault().post(new SecondCommentReplyEvent(parentBean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), parentPosition));
                } else if (fromType == 1) {
                    EventBus.getDefault().post(new HotCommentSecondCommentReplyEvent(parentBean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), parentPosition));
                } else {
                    EventBus.getDefault().post(new AllHotCommentSecondCommentReplyEvent(parentBean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), parentPosition));
                }
            }
        });
        holder.llExpandOrUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true asks to expand more replies, false to collapse them
                boolean isLast;
                // When every reply is shown, the flag is false. Otherwise it is true only on the
                // last row. position is the value captured at bind time, not re-read at tap time.
                if (totalNum == dataList.size()) {
                    isLast = false;
                } else {
                    isLast = position == dataList.size() - 1;
                }
                // The same fromType split as reply taps picks which expand event class is posted.
                if (fromType == 0) {
                    EventBus.getDefault().post(new ExpandNewsCommentEvent(parentBean, parentPosition, totalNum, isLast));
                } else if (fromType == 1) {
                    EventBus.getDefault().post(new ExpandNewsHotCommentEvent(parentBean, parentPosition, totalNum, isLast));
                } else {
                    EventBus.getDefault().post(new ExpandNewsAllHotCommentEvent(parentBean, parentPosition, totalNum, isLast));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Fields are package-private so the binding class can assign them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.tvFirstName)
        TextView tvFirstName;
        @BindView(R.id.tvSecondName)
        TextView tvSecondName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvExpandOrUp)
        TextView tvExpandOrUp;
        @BindView(R.id.llExpandOrUp)
        LinearLayout llExpandOrUp;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;

        private MyViewHolder(View view) {
            super(view);
            // Runs this holder's binding class, which fills every @BindView field or throws.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
