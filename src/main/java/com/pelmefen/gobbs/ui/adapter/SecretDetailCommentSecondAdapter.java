/*
 * Shows the replies under one parent comment as a list of rows, each with the author, the person
 * replied to, the text, a relative time and an avatar. The constructor takes the replies, the
 * total reply count, the parent comment and its position, plus fromType. fromType selects which
 * family of EventBus events the row clicks post: 0, 1, or any other value. onBindViewHolder fills
 * each row and compares the total with the loaded count to decide whether the last row carries an
 * expand or collapse control. It also attaches listeners that post reply, expand and show-user
 * events carrying the parent and its position.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.pelmefen.gobbs.event.SecretHotCommentSecondShowUserEvent;
import com.pelmefen.gobbs.event.SecretSecondShowUserEvent;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SecretDetailCommentSecondAdapter extends RecyclerView.Adapter<SecretDetailCommentSecondAdapter.MyViewHolder> {
    private Context context;
    private List<GetCommentListResponse.ResultBean.DataListBean> dataList;
    private int fromType;
    /**
     * Count of all replies the parent has; it is compared with dataList.size() to tell whether
     * more replies remain to be shown.
     */
    private int totalNum;
    private GetCommentListResponse.ResultBean.DataListBean parentBean;
    /**
     * Position of the parent comment in the outer list, passed back in every posted event so the
     * receiver can find the parent row.
     */
    private int parentPosition;

    public SecretDetailCommentSecondAdapter(Context context, List<GetCommentListResponse.ResultBean.DataListBean> dataList, int fromType, int totalNum, GetCommentListResponse.ResultBean.DataListBean parentBean, int parentPosition) {
        this.context = context;
        this.dataList = dataList;
        this.fromType = fromType;
        this.totalNum = totalNum;
        this.parentBean = parentBean;
        this.parentPosition = parentPosition;
    }

    /**
     * Replaces the list reference and redraws every row; the expand label is recomputed from the
     * new size against the unchanged totalNum.
     */
    public void setDataList(List<GetCommentListResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_secret_detail_comment_second, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GetCommentListResponse.ResultBean.DataListBean bean = dataList.get(position);
        holder.tvContent.setText(bean.getContent());
        String timeString = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(bean.getPubTime()), true);
        holder.tvTime.setText(timeString);
        // When the author is the signed-in user, the name gets a (我) prefix, unless the name
        // already reads exactly 我, which is shown as is so it is not doubled.
        if (bean.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
            if (bean.getUserInfo().getUserName().equals("我")) {
                holder.tvFirstName.setText("我");
            } else {
                holder.tvFirstName.setText("(我)" + bean.getUserInfo().getUserName());
            }
        } else {
            holder.tvFirstName.setText(bean.getUserInfo().getUserName());
        }
        // The replied-to person gets the same prefix when it is the signed-in user, but without
        // the exact-name check.
        if (bean.getPersonInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
            holder.tvSecondName.setText("(我)" + bean.getPersonInfo().getUserName());
        } else {
            holder.tvSecondName.setText(bean.getPersonInfo().getUserName());
        }
        // An empty or null head image path falls back to a bundled placeholder: gender 1 gets the
        // male resource and any other value the female one. Otherwise the relative path is
        // appended to a fixed host prefix and loaded as a circle.
        if (TextUtils.isEmpty(bean.getUserInfo().getHeadImgUrl())) {
            if (bean.getUserInfo().getGender() == 1) {
                holder.ivHead.setImageResource(R.mipmap.ic_secret_male_head);
            } else {
                holder.ivHead.setImageResource(R.mipmap.ic_secret_femal_head);
            }
        } else {
            GlideUtil.loadCircleHeadImage(context, "https://image.example" + bean.getUserInfo().getHeadImgUrl(), holder.ivHead);
        }

        // Only the last row can show the control, and every branch sets its visibility because a
        // recycled holder keeps the state of the row it last showed. With all replies loaded, the
        // last row shows the collapse label only when the parent's page number is above 2.
        // Otherwise the last row offers to show the rest; for example, totalNum 10 with 3 loaded
        // labels it 展示7条评论.
        if (totalNum == dataList.size()) {
            if (parentBean.getPageNum() > 2) {
                if (position == dataList.size() - 1) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_up_comment);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first or it would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.tvExpandOrUp.setCompoundDrawables(null, null, drawable, null);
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
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_drop_down_comment);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvExpandOrUp.setCompoundDrawables(null, null, drawable, null);
                holder.tvExpandOrUp.setText("展示" + (totalNum - dataList.size()) + "条评论");
                holder.llExpandOrUp.setVisibility(View.VISIBLE);
            } else {
                holder.llExpandOrUp.setVisibility(View.GONE);
            }
        }
        holder.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserActivity.actionStart(context, bean.getUserInfo().getUserID());
            }
        });
        // Tapping the reply body posts a reply event for the parent comment, addressed to this
        // reply's author; fromType 0 and 1 each have their own event type, and any other value
        // posts the all-hot variant.
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromType == 0) {
                    EventBus.getDefault().post(new SecondCommentReplyEvent(parentBean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), parentPosition));
                } else if (fromType == 1){
                    EventBus.getDefault().post(new HotCommentSecondCommentReplyEvent(parentBean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), parentPosition));
                } else {
                    EventBus.getDefault().post(new AllHotCommentSecondCommentReplyEvent(parentBean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), parentPosition));
                }
            }
        });
        holder.llExpandOrUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an incomplete list expands from its last item; a fully shown list collapses
                boolean isLast = false;
                // Example: with totalNum 10 and 3 loaded, a tap on row 2 sends isLast true; once
                // all 10 are loaded it is false whatever the row.
                if (totalNum != dataList.size()) {
                    isLast = position == dataList.size()-1;
                }
                if (fromType == 0) {
                    EventBus.getDefault().post(new ExpandNewsCommentEvent(parentBean, parentPosition, totalNum, isLast));
                } else if (fromType == 1) {
                    EventBus.getDefault().post(new ExpandNewsHotCommentEvent(parentBean, parentPosition, totalNum, isLast));
                } else {
                    EventBus.getDefault().post(new ExpandNewsAllHotCommentEvent(parentBean, parentPosition, totalNum, isLast));
                }

            }
        });
        // Tapping the avatar area of someone else's reply posts a show-user event with the whole
        // reply, while taps on one's own reply post nothing. fromType 0 and 1 share one event
        // type, and every other value uses the hot-comment one.
        holder.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!bean.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    if (fromType == 0 || fromType == 1) {
                        EventBus.getDefault().post(new SecretSecondShowUserEvent(bean));
                    } else {
                        EventBus.getDefault().post(new SecretHotCommentSecondShowUserEvent(bean));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any replies arrive.
        return dataList == null ? 0 : dataList.size();
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the fields, which stay
     * package-visible so the binding class can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.llExpandOrUp)
        LinearLayout llExpandOrUp;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.ivHead)
        ImageView ivHead;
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


        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
