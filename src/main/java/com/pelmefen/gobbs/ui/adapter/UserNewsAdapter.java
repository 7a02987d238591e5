/*
 * Shows a user's news posts as RecyclerView rows. Each row gets text, publish time, like, comment
 * and share counts, an optional topic tag, an optional location block, and either a video
 * thumbnail or a photo area laid out by photo count. onBindViewHolder reads one DataListBean from
 * dataList and sets visibility, text and click handlers on the views held by MyViewHolder. Photo
 * and video paths get one fixed host prefix before they are loaded or opened. Taps on topic,
 * location, single photo and video open activities directly. Taps on content, comment, share and
 * like go to an OnItemClickListener along with the row position.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.ui.activity.LocationDetailActivity;
import com.pelmefen.gobbs.ui.activity.ShowPhotoActivity;
import com.pelmefen.gobbs.ui.activity.ShowVideoActivity;
import com.pelmefen.gobbs.ui.activity.TopicDetailActivity;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class UserNewsAdapter extends RecyclerView.Adapter<UserNewsAdapter.MyViewHolder> {

    /**
     * Used to inflate rows, read drawables and dimensions, load images and start activities.
     */
    private Context context;
    /**
     * Kept by reference, not copied. It may be null, in which case getItemCount reports zero.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList;

    /**
     * Read only at bind time. Rows bound while it is null get no content, comment, share or like
     * handlers until they are bound again, even if it is set later.
     */
    private OnItemClickListener onItemClickListener;

    public UserNewsAdapter(Context context, List<GetNewsResponse.ResultBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Swaps in a new list and redraws every row. Nothing else in this adapter tells the
     * RecyclerView about changes, so in-place edits to the list are not shown until this or a
     * notify call runs.
     */
    public void setDataList(List<GetNewsResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while parent still
        // supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        final GetNewsResponse.ResultBean.DataListBean bean = dataList.get(i);
        holder.tvContent.setContent(bean.getContents());
        // pubTime is parsed from its string form into a date, then formatted as a short label by
        // TimeUtil.
        String strTime = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(bean.getPubTime()), true);
        holder.tvTime.setText(strTime);
        // A zero count shows an empty label instead of 0: likeCount 0 gives empty text, while 12
        // gives "12". Both branches set the text, so a recycled row never keeps an old count.
        if (bean.getLikeCount() != 0)
            holder.tvPraise.setText(String.valueOf(bean.getLikeCount()));
        else holder.tvPraise.setText("");
        if (bean.getShareCount() != 0)
            holder.tvShare.setText(String.valueOf(bean.getShareCount()));
        else holder.tvShare.setText("");
        if (bean.getCommentCount() != 0)
            holder.tvMessage.setText(String.valueOf(bean.getCommentCount()));
        else holder.tvMessage.setText("");
        // Only the first topic is shown. The topic click handler below also reads index 0, and
        // that handler can only be reached while this view is visible.
        if (bean.getTopicList().size() > 0) {
            holder.tvTopicTitle.setVisibility(View.VISIBLE);
            holder.tvTopicTitle.setText(bean.getTopicList().get(0).getName());
        } else holder.tvTopicTitle.setVisibility(View.GONE);
        // The name line shows describe and the detail line shows remark. The distance from
        // locatAdress is appended after a space to the detail line when remark is set, otherwise
        // to the name line. With describe "Park", empty remark and an address, the name reads
        // "Park" plus the distance. With remark "Gate 2", the name is just "Park" and the detail
        // reads "Gate 2" plus the distance.
        if (bean.getLocation() == null)
            holder.llLocate.setVisibility(View.GONE);
        else {
            holder.llLocate.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getLocation().getDescribe()))
                holder.tvLocateName.setVisibility(View.GONE);
            else {
                holder.tvLocateName.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(bean.getLocation().getRemark())) {
                    if (bean.getLocation().getLocatAdress() == null) {
                        holder.tvLocateName.setText(bean.getLocation().getDescribe());
                    } else {
                        holder.tvLocateName.setText(bean.getLocation().getDescribe()
                                + " " + DistanceUtil.getDistance(bean.getLocation().getLocatAdress().getLatitude(), bean.getLocation().getLocatAdress().getLongitude()));
                    }
                } else {
                    holder.tvLocateName.setText(bean.getLocation().getDescribe());
                }

            }
            if (TextUtils.isEmpty(bean.getLocation().getRemark())) {
                holder.tvLocateDetail.setVisibility(View.GONE);
            } else {
                holder.tvLocateDetail.setVisibility(View.VISIBLE);
                if (bean.getLocation().getLocatAdress() == null) {
                    holder.tvLocateDetail.setText(bean.getLocation().getRemark());
                } else {
                    holder.tvLocateDetail.setText(bean.getLocation().getRemark()
                            + " " + DistanceUtil.getDistance(bean.getLocation().getLocatAdress().getLatitude(), bean.getLocation().getLocatAdress().getLongitude()));
                }
            }

        }
        // setCompoundDrawables needs explicit bounds, so each icon is sized to its minimum width
        // and height first; a drawable with empty bounds would not be drawn.
        if (bean.isIsLike()) {
            Drawable praiseRed = context.getResources().getDrawable(R.mipmap.ic_praise_red);
            praiseRed.setBounds(0, 0, praiseRed.getMinimumWidth(), praiseRed.getMinimumHeight());
            holder.tvPraise.setCompoundDrawables(praiseRed, null, null, null);
        } else {
            Drawable praiseRed = context.getResources().getDrawable(R.mipmap.ic_praise);
            praiseRed.setBounds(0, 0, praiseRed.getMinimumWidth(), praiseRed.getMinimumHeight());
            holder.tvPraise.setCompoundDrawables(praiseRed, null, null, null);
        }
        // Only one of the video and photo areas is visible per row, and which one depends only on
        // whether videoUrl is non-empty.
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            holder.rlVideo.setVisibility(View.VISIBLE);
            holder.rlPhoto.setVisibility(View.GONE);
        } else {
            holder.rlVideo.setVisibility(View.GONE);
            holder.rlPhoto.setVisibility(View.VISIBLE);
        }
        // Host prefix for every image path in this row. The video thumbnail is loaded even when
        // the video area is hidden.
        String url = "https://images.app.example";
        GlideUtil.loadImage(context, url + bean.getVideoImageUrl(), holder.ivVideo);
        final List<String> photoList = new ArrayList<>();
        for (GetNewsResponse.ResultBean.DataListBean.ImageListBean bean1 : bean.getImageList()) {
            photoList.add(url + bean1.getUrl());
        }
        // No photos hides both views, and one photo uses the single large card. Four photos use a
        // two-column grid, giving two rows of two, with a wider right margin (x220). Any other
        // count (2, 3, 5 and up) uses a three-column grid with a small right margin (x18).
        if (photoList.size() == 0) {
            holder.cdOnlyOne.setVisibility(View.GONE);
            holder.rvPhoto.setVisibility(View.GONE);
        } else if (photoList.size() == 1) {
            holder.cdOnlyOne.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(context, photoList.get(0), holder.ivOnlyOne);
            holder.rvPhoto.setVisibility(View.GONE);
        } else if (photoList.size() == 4) {
            holder.cdOnlyOne.setVisibility(View.GONE);
            holder.rvPhoto.setVisibility(View.VISIBLE);
            // New layout params and a new layout manager are set on every bind, because a recycled
            // row may last have held the other grid shape.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.setMargins((int) context.getResources().getDimension(R.dimen.x30), (int) context.getResources().getDimension(R.dimen.x30),
                    (int) context.getResources().getDimension(R.dimen.x220), 0);
            holder.rvPhoto.setLayoutParams(rlp);
            holder.rvPhoto.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            holder.cdOnlyOne.setVisibility(View.GONE);
            holder.rvPhoto.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.setMargins((int) context.getResources().getDimension(R.dimen.x30), (int) context.getResources().getDimension(R.dimen.x30),
                    (int) context.getResources().getDimension(R.dimen.x18), 0);
            holder.rvPhoto.setLayoutParams(rlp);
            holder.rvPhoto.setLayoutManager(new GridLayoutManager(context, 3));
        }

        // The adapter is attached even when rvPhoto is hidden. photoList is also shared with the
        // single-photo handler, which opens the viewer at index 0.
        NewsPhotoListAdapter newsPhotoListAdapter = new NewsPhotoListAdapter(context, photoList);
        holder.rvPhoto.setAdapter(newsPhotoListAdapter);
        holder.cdOnlyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPhotoActivity.actionStart(context, photoList, 0);
            }
        });
        // No extra handling on expand/contract; default behaviour is disabled
        holder.tvContent.setExpandOrContractClickListener((StatusType statusType) -> {
        }, false);
        holder.tvTopicTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDetailActivity.actionStart(context, bean.getTopicList().get(0));
            }
        });
        holder.llLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationDetailActivity.actionStart(context, bean.getLocation());
            }
        });
        holder.rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the full video and thumbnail URLs with the same host prefix used for
                // images above.
                ShowVideoActivity.actionStart(context,"https://images.app.example"+ bean.getVideoUrl(), "https://images.app.example"+bean.getVideoImageUrl());
            }
        });

        // Handlers read holder.getLayoutPosition() at tap time rather than capturing i, so the
        // reported position matches where the row sits after inserts or removals.
        if (onItemClickListener != null) {
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.llContent, holder.getLayoutPosition());
                }
            });
            holder.tvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onCommentClick(holder.tvMessage, holder.getLayoutPosition());
                }
            });
            holder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.oShareClick(holder.tvShare, holder.getLayoutPosition());
                }
            });
            holder.tvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onPraiseClick(holder.tvPraise, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be set up before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the sixteen row views, which ButterKnife.bind fills through the matching _ViewBinding
     * class. Each id must exist in item_user_news_item, or creating the holder throws.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cdOnlyOne)
        CardView cdOnlyOne;
        @BindView(R.id.ivOnlyOne)
        ImageView ivOnlyOne;
        @BindView(R.id.rvPhoto)
        RecyclerView rvPhoto;
        @BindView(R.id.tvContent)
        ExpandableTextView tvContent;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvLocateName)
        TextView tvLocateName;
        @BindView(R.id.tvLocateDetail)
        TextView tvLocateDetail;
        @BindView(R.id.llLocate)
        LinearLayout llLocate;
        @BindView(R.id.rlVideo)
        RelativeLayout rlVideo;
        @BindView(R.id.rlPhoto)
        RelativeLayout rlPhoto;
        @BindView(R.id.ivVideo)
        ImageView ivVideo;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback receives the tapped view and the row's layout position at the moment of the
     * tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onCommentClick(View view, int position);

        void oShareClick(View view, int position);

        void onPraiseClick(View view, int position);
    }

}
