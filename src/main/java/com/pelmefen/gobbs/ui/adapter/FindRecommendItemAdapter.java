/*
 * Drives a RecyclerView feed that shows user posts and, near the top, a hot-topic block.
 * getItemViewType picks one of two row types from the item, onCreateViewHolder inflates the
 * matching layout into a MyViewHolder or MyViewHolder2, and onBindViewHolder fills it from the
 * GetNewsResponse item at that position. Post rows read two pieces of shared adapter state at bind
 * time: the needGone flag, which hides the comment, like and share counts, and the optional click
 * listener for row, comment, share and like taps. Both setters only store the value, so rows
 * already on screen change only when bound again.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.bean.response.GetTopicListResponse;
import com.pelmefen.gobbs.ui.activity.LocationDetailActivity;
import com.pelmefen.gobbs.ui.activity.ShowPhotoActivity;
import com.pelmefen.gobbs.ui.activity.ShowVideoActivity;
import com.pelmefen.gobbs.ui.activity.TopicDetailActivity;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class FindRecommendItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. It may be null, which getItemCount treats as an empty feed.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList;
    private OnItemClickListener onItemClickListener;
    private boolean needGone;//是否需要隐藏点赞、评论、分享等按钮

    /**
     * Row type ids. onCreateViewHolder builds the topic block for any type other than TYPE_ONE.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    public FindRecommendItemAdapter(Context context, List<GetNewsResponse.ResultBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Swaps in the new list and rebinds every row, which is also how a changed needGone flag or
     * listener reaches rows already shown.
     */
    public void setDataList(List<GetNewsResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ONE) {
            // Inflating against parent without attaching lets the row take its layout params from
            // the RecyclerView, which attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_item, parent, false);
            holder = new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_topic_recommend, parent, false);
            holder = new MyViewHolder2(view);
        }
        return holder;
    }


    /**
     * Only stores the flag and triggers no rebind, so call it before binding or follow it with
     * setDataList.
     */
    public void setButtonGone(boolean needGone) {
        this.needGone=needGone;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position is always below getItemCount, so dataList is non-null here. The view type,
        // chosen earlier from the same item, decides which branch runs.
        GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            //处理每条动态信息
            viewHolder.tvName.setText(dataListBean.getUserInfo().getUserName());
            if (!TextUtils.isEmpty(dataListBean.getUserInfo().getEnrollmentYear()) && dataListBean.getUserInfo().getEnrollmentYear().length() >= 4) {
                // Only a year string of at least four characters shows. For example, "2019" shows
                // as "19级"; an unset "0" shows nothing.
                viewHolder.tvGradeName.setText(String.valueOf(dataListBean.getUserInfo().getEnrollmentYear()).substring(2, 4) + "级");
            }
            if (dataListBean.getUserInfo().getSchool() != null) {
                viewHolder.tvSchoolName.setText(dataListBean.getUserInfo().getSchool().getFullName());
            }
            viewHolder.tvContent.setContent(dataListBean.getContents());
            // pubTime arrives as a string; TimeUtil parses it to a Date and then formats it in its
            // short form.
            String time = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(dataListBean.getPubTime()), true);
            viewHolder.tvTime.setText(time);
            // Both branches set visibility because holders are recycled: without the explicit
            // VISIBLE, a row hidden during an earlier bind would stay hidden.
            if (needGone) {
                viewHolder.tvMessage.setVisibility(View.GONE);
                viewHolder.tvPraise.setVisibility(View.GONE);
                viewHolder.tvShare.setVisibility(View.GONE);

            } else {
                viewHolder.tvMessage.setVisibility(View.VISIBLE);
                viewHolder.tvPraise.setVisibility(View.VISIBLE);
                viewHolder.tvShare.setVisibility(View.VISIBLE);
            }
            // Counts become text before setText, because an int passed to setText is read as a
            // string resource id.
            viewHolder.tvMessage.setText("" + dataListBean.getCommentCount());
            viewHolder.tvPraise.setText("" + dataListBean.getLikeCount());
            viewHolder.tvShare.setText(String.valueOf(dataListBean.getShareCount()));
            // The server gives a relative path. The same host prefix is joined to the avatar,
            // video, cover and photo paths below.
            GlideUtil.loadCircleHeadImage(context, "https://media.example" + dataListBean.getUserInfo().getHeadImgUrl(), viewHolder.ivHead);
            // Gender 1 gets the male ring; every other value, including 0, gets the female one.
            if (dataListBean.getUserInfo().getGender() == 1) {
                //男
                viewHolder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
            } else {
                viewHolder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
            }
            //设置话题
            if (dataListBean.getTopicList().size() > 0) {
                // Only the first topic is shown, and tapping the title opens that same first
                // entry. With no topics the title is gone and cannot be tapped.
                viewHolder.tvTopicTitle.setVisibility(View.VISIBLE);
                viewHolder.tvTopicTitle.setText(dataListBean.getTopicList().get(0).getName());
            } else {
                viewHolder.tvTopicTitle.setVisibility(View.GONE);
            }
            // getLocation must be non-null. A missing address hides the whole location row.
            // Otherwise the DistanceUtil distance appears once: on the detail line when a remark
            // exists, else after the name. Example: describe "Library" with an empty remark gives
            // "Library <distance>" and no detail line; with remark "2F", the name is "Library" and
            // the detail is "2F <distance>".
            if (dataListBean.getLocation().getLocatAdress() == null) {
                viewHolder.ivRight.setVisibility(View.GONE);
                viewHolder.ivLocate.setVisibility(View.GONE);
                viewHolder.llLocate.setVisibility(View.GONE);
            } else {
                viewHolder.ivRight.setVisibility(View.VISIBLE);
                viewHolder.ivLocate.setVisibility(View.VISIBLE);
                viewHolder.llLocate.setVisibility(View.VISIBLE);
                // An empty describe hides the name line but leaves the detail line to the remark
                // check below.
                if (TextUtils.isEmpty(dataListBean.getLocation().getDescribe())) {
                    viewHolder.tvLocateName.setVisibility(View.GONE);
                } else {
                    viewHolder.tvLocateName.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(dataListBean.getLocation().getRemark())) {
                        if (dataListBean.getLocation().getLocatAdress() == null) {
                            viewHolder.tvLocateName.setText(dataListBean.getLocation().getDescribe());
                        } else {
                            viewHolder.tvLocateName.setText(dataListBean.getLocation().getDescribe() + " " + DistanceUtil.getDistance(dataListBean.getLocation().getLocatAdress().getLatitude(), dataListBean.getLocation().getLocatAdress().getLongitude()));
                        }

                    } else {
                        viewHolder.tvLocateName.setText(dataListBean.getLocation().getDescribe());
                    }

                }
                // The detail line depends only on the remark, so it can show even when the name
                // line is gone.
                if (TextUtils.isEmpty(dataListBean.getLocation().getRemark())) {
                    viewHolder.tvLocateDetail.setVisibility(View.GONE);
                } else {
                    viewHolder.tvLocateDetail.setVisibility(View.VISIBLE);
                    if (dataListBean.getLocation().getLocatAdress() == null) {
                        viewHolder.tvLocateDetail.setText(dataListBean.getLocation().getRemark());
                    } else {
                        viewHolder.tvLocateDetail.setText(dataListBean.getLocation().getRemark() + " " + DistanceUtil.getDistance(dataListBean.getLocation().getLocatAdress().getLatitude(), dataListBean.getLocation().getLocatAdress().getLongitude()));
                    }

                }
            }

            //设置点赞标记
            if (dataListBean.isIsLike()) {
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first. The red icon marks a post the user has already liked.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_praise_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                viewHolder.tvPraise.setCompoundDrawables(drawable,
                        null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_praise);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                viewHolder.tvPraise.setCompoundDrawables(drawable,
                        null, null, null);
            }
            //设置置顶标记
            if (dataListBean.isTopNews()) {
                // The top marker follows isTopNews on every bind, so a recycled row never keeps
                // another post's marker.
                viewHolder.tvTop.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTop.setVisibility(View.GONE);
            }
            // The video and photo areas are exclusive: a non-empty video URL shows the video cover
            // and hides the photos.
            if (TextUtils.isEmpty(dataListBean.getVideoUrl())) {
                viewHolder.rlVideo.setVisibility(View.GONE);
                viewHolder.rlPhoto.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlVideo.setVisibility(View.VISIBLE);
                viewHolder.rlPhoto.setVisibility(View.GONE);
            }
            // The cover is loaded on every bind, even when the video area is hidden.
            GlideUtil.loadImage(context, "https://media.example" + dataListBean.getVideoImageUrl(), viewHolder.ivVideo);
            //照片文件的列表
            List<String> photoList = new ArrayList<>();
            // getImageList must be non-null. Each relative path becomes a full URL, keeping its
            // order.
            for (GetNewsResponse.ResultBean.DataListBean.ImageListBean imageListBean : dataListBean.getImageList()) {
                photoList.add("https://media.example" + imageListBean.getUrl());
            }
            // Layout depends on photo count. 0 hides both views and 1 shows the single card. 4
            // uses a 2-column grid with a wide right margin, giving two rows of two. Any other
            // count, such as 2, 3 or 9, uses a 3-column grid with a narrow margin.
            if (photoList.size() == 0) {
                viewHolder.cdOnlyOne.setVisibility(View.GONE);
                viewHolder.rvPhoto.setVisibility(View.GONE);
            } else {
                if (photoList.size() == 1) {
                    viewHolder.cdOnlyOne.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(context, photoList.get(0), viewHolder.ivOnlyOne);
                    viewHolder.rvPhoto.setVisibility(View.GONE);
                } else {
                    if (photoList.size() == 4) {
                        viewHolder.cdOnlyOne.setVisibility(View.GONE);
                        viewHolder.rvPhoto.setVisibility(View.VISIBLE);
                        // New params on each bind replace those from this recycled row's earlier
                        // use. They are RelativeLayout params, so rvPhoto's parent must be a
                        // RelativeLayout.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins((int) context.getResources().getDimension(R.dimen.x30), (int) context.getResources().getDimension(R.dimen.x30), (int) context.getResources().getDimension(R.dimen.x220), 0);
                        viewHolder.rvPhoto.setLayoutParams(params);
                        viewHolder.rvPhoto.setLayoutManager(new GridLayoutManager(context, 2));
                    } else {
                        viewHolder.cdOnlyOne.setVisibility(View.GONE);
                        viewHolder.rvPhoto.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins((int) context.getResources().getDimension(R.dimen.x30), (int) context.getResources().getDimension(R.dimen.x30), (int) context.getResources().getDimension(R.dimen.x18), 0);
                        viewHolder.rvPhoto.setLayoutParams(params);
                        viewHolder.rvPhoto.setLayoutManager(new GridLayoutManager(context, 3));
                    }

                }
            }
            // A fresh photo adapter is set on every bind, even when rvPhoto is hidden.
            NewsPhotoListAdapter photoListAdapter = new NewsPhotoListAdapter(context, photoList);
            viewHolder.rvPhoto.setAdapter(photoListAdapter);
            viewHolder.cdOnlyOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The single card opens the viewer on the full list at index 0, which is its
                    // only photo.
                    ShowPhotoActivity.actionStart(context, photoList, 0);
                }
            });

            viewHolder.tvContent.setExpandOrContractClickListener(type -> {
            }, false);
            //设置点击事件
            viewHolder.tvTopicTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.actionStart(context, dataListBean.getTopicList().get(0));
                }
            });
            // Tapping the avatar area opens the author's profile by user id.
            viewHolder.rlHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserActivity.actionStart(context, dataListBean.getUserInfo().getUserID());
                }
            });
            // The location tap passes the whole location object. It can only fire when llLocate is
            // visible, that is, when an address exists.
            viewHolder.llLocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocationDetailActivity.actionStart(context, dataListBean.getLocation());
                }
            });
            viewHolder.rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player gets full URLs for both the video and its cover image.
                    ShowVideoActivity.actionStart(context, "https://media.example" + dataListBean.getVideoUrl(), "https://media.example" + dataListBean.getVideoImageUrl());
                }
            });
            // Row taps reach the listener only if one was set before this bind.
            if (onItemClickListener != null) {
                viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at tap time, so the index matches the row's
                        // place in the list when it is tapped, not when it was bound.
                        onItemClickListener.onItemClick(viewHolder.llContent, viewHolder.getLayoutPosition());
                    }
                });
                viewHolder.tvMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onCommentClick(viewHolder.tvMessage, viewHolder.getLayoutPosition());
                    }
                });
                viewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.oShareClick(viewHolder.tvShare, viewHolder.getLayoutPosition());
                    }
                });
                viewHolder.tvPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onPraiseClick(viewHolder.tvPraise, viewHolder.getLayoutPosition());
                    }
                });
            }
        } else {
            MyViewHolder2 holder2 = (MyViewHolder2) holder;
            // Filled only when there are at least 9 topics. With 12 topics, indices 0–4 go to the
            // first list and 5–8 to the second, and 9–11 are not shown. With fewer than 9 topics,
            // the block is left unbound.
            List<GetTopicListResponse.ResultBean> beans = dataListBean.getHotTopicList();
            List<GetTopicListResponse.ResultBean> beans1 = new ArrayList<>();
            List<GetTopicListResponse.ResultBean> beans2 = new ArrayList<>();
            if (beans.size() >= 9) {
                for (int i = 0; i < 5; i++) {
                    beans1.add(beans.get(i));
                }
                for (int i = 5; i < 9; i++) {
                    beans2.add(beans.get(i));
                }
                // An empty bean is appended so the second list has five entries, like the first.
                // The adapter's last argument is 0 for the first list and 1 for the second.
                beans2.add(new GetTopicListResponse.ResultBean());
                // Each bind creates new layout managers and adapters for both lists.
                holder2.rvDataOne.setLayoutManager(new LinearLayoutManager(context));
                FindRecommendTopicAdapter adapter = new FindRecommendTopicAdapter(context, beans1, 0);
                holder2.rvDataOne.setAdapter(adapter);
                holder2.rvDataSecond.setLayoutManager(new LinearLayoutManager(context));
                FindRecommendTopicAdapter adapter2 = new FindRecommendTopicAdapter(context, beans2, 1);
                holder2.rvDataSecond.setAdapter(adapter2);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 (position 0 when the feed is empty) can be a topic block, and only
        // when its item reports isHotTopic. A hot-topic item at any other position is drawn as a
        // post.
        if (position <= 1) {
            // Positions 0 and 1 both consult the item's isHotTopic flag; from position 2 on, every
            // row is a post.
            if (dataList.get(position).isHotTopic()) {
                return TYPE_TWO;
            } else {
                return TYPE_ONE;
            }
        } else {
            return TYPE_ONE;
        }
    }


    /**
     * 设置item点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only stored. Rows bound while it was null get no tap handlers until bound again, while
        // rows already wired call whatever listener is set at tap time.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks from post rows. Each position is the holder's layout position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onPraiseClick(View view, int position);

        void onCommentClick(View view, int position);

        void oShareClick(View view, int position);
    }

    /**
     * Holds the post row's views. ButterKnife fills the annotated fields through the generated
     * binding, so each id must exist in item_news_item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        ExpandableTextView tvContent;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.rvPhoto)
        RecyclerView rvPhoto;
        @BindView(R.id.ivLocate)
        ImageView ivLocate;
        @BindView(R.id.llLocate)
        LinearLayout llLocate;
        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.tvLocateName)
        TextView tvLocateName;
        @BindView(R.id.tvLocateDetail)
        TextView tvLocateDetail;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.ivRight)
        ImageView ivRight;
        @BindView(R.id.ivOnlyOne)
        ImageView ivOnlyOne;
        @BindView(R.id.cdOnlyOne)
        CardView cdOnlyOne;
        @BindView(R.id.rlVideo)
        RelativeLayout rlVideo;
        @BindView(R.id.rlPhoto)
        RelativeLayout rlPhoto;
        @BindView(R.id.ivVideo)
        ImageView ivVideo;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.tvTop)
        TextView tvTop;

        private MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets the fields once per holder, and they are reused on
            // every later bind.
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Holds the two lists of the topic block inflated from item_topic_recommend.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.rvDataOne)
        RecyclerView rvDataOne;
        @BindView(R.id.rvDataSecond)
        RecyclerView rvDataSecond;

        private MyViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
