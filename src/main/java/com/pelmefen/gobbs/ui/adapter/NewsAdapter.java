/*
 * Fills each row of a news feed list from a DataListBean: author name, enrollment-year label,
 * school, content, publish time, like/share/comment counts, avatar, topic, location, and either a
 * video cover or a photo grid. Taps on the photo, video, topic, avatar and location start other
 * screens directly. Taps on the content, comment, share and like views go to an optional
 * OnItemClickListener with the row's current position. The shared state is dataList, which the
 * constructor or setDataList sets. The listener must be set before rows are bound, since it is
 * checked only while binding.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.model.dto.TopicDto;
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

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.holder> {
    /**
     * Held by reference and may be null; getItemCount then reports no rows.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList;
    private Context context;

    public NewsAdapter(Context context, List<GetNewsResponse.ResultBean.DataListBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * rather than only changed items.
     */
    public void setDataList(List<GetNewsResponse.ResultBean.DataListBean> dataList){
        this.dataList = dataList;

        notifyDataSetChanged();
    }

    @Override
    public NewsAdapter.holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's root params apply.
        return new holder(LayoutInflater.from(context).inflate(R.layout.item_news_item,parent,false));
    }

    @Override
    public void onBindViewHolder(NewsAdapter.holder holder, final int position){
        // bean is final so the click listeners made below capture this row's item. Each item must
        // carry user info, location, topic list and image list, since they are read without null
        // checks.
        final GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);

        holder.tvName.setText(bean.getUserInfo().getUserName());
        // The year needs at least four characters; e.g. "2018" shows as "18级", an unset "0" none.
        if (!TextUtils.isEmpty(bean.getUserInfo().getEnrollmentYear()) && bean.getUserInfo().getEnrollmentYear().length() >= 4)
            holder.tvGradeName.setText(String.valueOf(bean.getUserInfo().getEnrollmentYear()).substring(2,4) + "级");
        else
            holder.tvGradeName.setText("");
        // Every branch sets a value, even an empty one, because holders are reused and would
        // otherwise keep the previous row's text.
        if(bean.getUserInfo().getSchool()!=null)
            holder.tvSchoolName.setText(bean.getUserInfo().getSchool().getFullName());
        else
            holder.tvSchoolName.setText("");
        holder.tvContent.setContent(bean.getContents());

        //时间
        String time = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(bean.getPubTime()), true);

        // The time string comes from parsing pubTime with TimeUtil.StringToDate and formatting it
        // with getTimeStringAutoShort2.
        holder.tvTime.setText(time);

        // A zero count shows empty text so only the icon remains; e.g. likeCount 0 gives "", 12
        // gives "12". Share and comment counts follow the same rule.
        if(bean.getLikeCount()!=0){
            holder.tvPraise.setText(String.valueOf(bean.getLikeCount()));
        }else {
            holder.tvPraise.setText("");
        }
        if(bean.getShareCount()!=0){
            holder.tvShare.setText(String.valueOf(bean.getShareCount()));
        }else {
            holder.tvShare.setText("");
        }
        if(bean.getCommentCount()!=0){
            holder.tvMessage.setText(String.valueOf(bean.getCommentCount()));
        }else {
            holder.tvMessage.setText("");
        }

        //头像
        GlideUtil.loadCircleHeadImage(context, "https://image.app.example"+bean.getUserInfo().getHeadImgUrl(),holder.ivHead);
        // Gender 1 picks the male ring behind the avatar; any other value, including an unset 0,
        // picks the female one.
        if(bean.getUserInfo().getGender() == 1){
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        }else {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }

        // Only the first topic is shown, and the title's click listener opens that same first
        // topic.
        if(bean.getTopicList().size()>0){
            holder.tvTopicTitle.setVisibility(View.VISIBLE);
            holder.tvTopicTitle.setText(bean.getTopicList().get(0).getName());
        }else {
            holder.tvTopicTitle.setVisibility(View.GONE);
        }

        // A null address hides the arrow, pin and the whole location block; only with an address
        // are the name and detail lines filled.
        if(bean.getLocation().getLocatAdress() == null){
            holder.ivRight.setVisibility(View.GONE);
            holder.ivLocate.setVisibility(View.GONE);
            holder.llLocate.setVisibility(View.GONE);
        }else {
            holder.ivRight.setVisibility(View.VISIBLE);
            holder.ivLocate.setVisibility(View.VISIBLE);
            holder.llLocate.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(bean.getLocation().getDescribe())){
                holder.tvLocateName.setVisibility(View.GONE);
            }else {
                holder.tvLocateName.setVisibility(View.VISIBLE);
                // The distance goes on exactly one line: after describe when remark is empty,
                // otherwise after remark. E.g. describe "Library" with no remark gives "Library
                // <distance>"; with remark "Floor 2" the name shows "Library" and the detail
                // "Floor 2 <distance>".
                if(TextUtils.isEmpty(bean.getLocation().getRemark())){
                    if(bean.getLocation().getLocatAdress() == null){
                        holder.tvLocateName.setText(bean.getLocation().getDescribe());
                    }else {
                        holder.tvLocateName.setText(bean.getLocation().getDescribe() + " "+ DistanceUtil.getDistance(bean.getLocation().getLocatAdress().getLatitude(),bean.getLocation().getLocatAdress().getLongitude()));
                    }
                }else {
                    holder.tvLocateName.setText(bean.getLocation().getDescribe());
                }
            }
            if(TextUtils.isEmpty(bean.getLocation().getRemark())){
                holder.tvLocateDetail.setVisibility(View.GONE);
            }else {
                holder.tvLocateDetail.setVisibility(View.VISIBLE);
                if(bean.getLocation().getLocatAdress() == null){
                    holder.tvLocateDetail.setText(bean.getLocation().getRemark());
                }else {
                    holder.tvLocateDetail.setText(bean.getLocation().getRemark() + " "+ DistanceUtil.getDistance(bean.getLocation().getLocatAdress().getLatitude(),bean.getLocation().getLocatAdress().getLongitude()));
                }
            }
        }

        if(bean.isIsLike()){
            Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_praise_red);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvPraise.setCompoundDrawables(drawable, null, null, null);
        }else {
            Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvPraise.setCompoundDrawables(drawable, null, null, null);
        }

        // A non-empty videoUrl shows the video container and hides the whole photo area, so photo
        // handling below only matters for posts without video.
        if(TextUtils.isEmpty(bean.getVideoUrl())){
            holder.rlVideo.setVisibility(View.GONE);
            holder.rlPhoto.setVisibility(View.VISIBLE);
        }else {
            holder.rlVideo.setVisibility(View.VISIBLE);
            holder.rlPhoto.setVisibility(View.GONE);
        }

        // The cover is loaded with the image host prefix on every bind, whether or not the video
        // container is visible.
        GlideUtil.loadImage(context, "https://image.app.example"+bean.getVideoImageUrl(),holder.ivVideo);

        // Image paths are turned into full URLs with the same host prefix. The list is final so
        // the single-photo listener can pass it on.
        final List<String> photoList = new ArrayList<>();
        for(GetNewsResponse.ResultBean.DataListBean.ImageListBean imageListBean:bean.getImageList()){
            photoList.add("https://image.app.example"+imageListBean.getUrl());
        }

        // Layout depends on the photo count: 0 hides both views, 1 uses the single card, 4 uses a
        // 2-column grid with a wide right margin (x220) for a 2x2 block, and any other count uses
        // 3 columns with a narrow margin (x18). E.g. 5 photos fill rows of 3 and 2.
        if(photoList.size() == 0){
            holder.cdOnlyOne.setVisibility(View.GONE);
            holder.rvPhoto.setVisibility(View.GONE);
        }else if (photoList.size() == 1){
            holder.cdOnlyOne.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(context, photoList.get(0), holder.ivOnlyOne);
            holder.rvPhoto.setVisibility(View.GONE);
        }else if(photoList.size() == 4){
            holder.cdOnlyOne.setVisibility(View.GONE);
            holder.rvPhoto.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // getDimension returns pixels as a float, and the cast drops the fraction.
            params.setMargins((int) context.getResources().getDimension(R.dimen.x30),(int) context.getResources().getDimension(R.dimen.x30),(int) context.getResources().getDimension(R.dimen.x220),0);
            holder.rvPhoto.setLayoutParams(params);
            holder.rvPhoto.setLayoutManager(new GridLayoutManager(context,2));
        }else {
            holder.cdOnlyOne.setVisibility(View.GONE);
            holder.rvPhoto.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins((int) context.getResources().getDimension(R.dimen.x30),(int) context.getResources().getDimension(R.dimen.x30),(int) context.getResources().getDimension(R.dimen.x18),0);
            holder.rvPhoto.setLayoutParams(params);
            holder.rvPhoto.setLayoutManager(new GridLayoutManager(context,3));
        }

        // A new photo adapter is attached on each bind, even when the grid is hidden, so the grid
        // always shows this row's photos.
        NewsPhotoListAdapter photoListAdapter = new NewsPhotoListAdapter(context,photoList);
        holder.rvPhoto.setAdapter(photoListAdapter);

        holder.cdOnlyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the photo viewer on the whole list at index 0, which is the only photo
                // when this card is visible.
                ShowPhotoActivity.actionStart(context,photoList,0);
            }
        });

        holder.tvContent.setExpandOrContractClickListener(new ExpandableTextView.ExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType statusType) {
            }
        },false);

        holder.tvTopicTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDetailActivity.actionStart(context,bean.getTopicList().get(0));
            }
        });

        holder.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActivity.actionStart(context,bean.getUserInfo().getUserID());
            }
        });

        holder.llLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationDetailActivity.actionStart(context,bean.getLocation());
            }
        });

        holder.rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the video and its cover get the image host prefix before being passed to
                // the player screen.
                ShowVideoActivity.actionStart(context,"https://image.app.example"+bean.getVideoUrl(),"https://image.app.example"+bean.getVideoImageUrl());
            }
        });

        // 回调监听
        if(onItemClickListener!=null){
            // Position is read with getLayoutPosition at click time, not taken from the bind-time
            // position, so a row that moved since binding reports where it is now.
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
        // A null list counts as empty, so no row is requested before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through NewsAdapter$holder_ViewBinding, so field
     * names and types must stay in step with that class.
     */
    class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.cdOnlyOne)
        CardView cdOnlyOne;
        @BindView(R.id.ivOnlyOne)
        ImageView ivOnlyOne;
        @BindView(R.id.rvPhoto)
        RecyclerView rvPhoto;
        @BindView(R.id.tvContent)
        ExpandableTextView tvContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvLocateName)
        TextView tvLocateName;
        @BindView(R.id.tvLocateDetail)
        TextView tvLocateDetail;
        @BindView(R.id.llLocate)
        LinearLayout llLocate;
        @BindView(R.id.ivRight)
        ImageView ivRight;
        @BindView(R.id.ivLocate)
        ImageView ivLocate;
        @BindView(R.id.rlVideo)
        RelativeLayout rlVideo;
        @BindView(R.id.rlPhoto)
        RelativeLayout rlPhoto;
        @BindView(R.id.ivVideo)
        ImageView ivVideo;

        /**
         * Private, so only the adapter creates holders; binding runs here once per inflated row,
         * not per bind.
         */
        private holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Null until setOnItemClickListener is called; onBindViewHolder only wires the four callbacks
     * when it is non-null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Each callback receives the tapped view and the row's layout position, which indexes
     * dataList.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onCommentClick(View view, int position);
        void oShareClick(View view, int position);
        void onPraiseClick(View view, int position);
    }

    /**
     * Only rows bound after this call get the callbacks, so set it before setDataList or the first
     * layout.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
