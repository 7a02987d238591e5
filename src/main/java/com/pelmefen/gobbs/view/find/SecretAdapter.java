/*
 * Shows anonymous posts (NewsDto) as cards in a RecyclerView: avatar, name, text, first topic,
 * first photo, counts, time and like state. The owning screen holds the list and passes a listener
 * for row, like and comment taps. After those actions it calls setDataList or updateCommentCount
 * to redraw. Topic and photo taps are handled here, opening the topic screen or the photo viewer.
 * Image paths from the server are relative and get the image host prefix before loading.
 */
package com.pelmefen.gobbs.view.find;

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
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SecretAdapter extends RecyclerView.Adapter<SecretAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, and getDataList returns the same list, so the caller edits
     * rows in place and then notifies.
     */
    private List<NewsDto> dataList;

    public SecretAdapter(Context context, List<NewsDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<NewsDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<NewsDto> getDataList() {
        return dataList;
    }

    /**
     * Adds one to the row's comment count and redraws only that row, so a count of 4 becomes 5;
     * position must be inside the list.
     */
    public void updateCommentCount(int position) {
        NewsDto bean = dataList.get(position);
        bean.setCommentCount(bean.getCommentCount() + 1);
        notifyItemChanged(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_secret2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final NewsDto bean = dataList.get(position);
        // userInfo must be non-null; the relative avatar path is joined to the image host prefix.
        GlideUtil.loadCircleHeadImage(context, "https://image.example" + bean.getUserInfo().getHeadImgUrl(), holder.ivHead);
        holder.tvName.setText(bean.getUserInfo().getUserName());
        holder.tvContent.setText(bean.getContents());
        holder.tvComment.setText(bean.getCommentCount() + "");
        holder.tvPrise.setText(bean.getLikeCount() + "");
        String timeString = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(bean.getPubTime()), true);
        holder.tvTime.setText(timeString);
        // Only the first topic is shown; topicList must be non-null, and an empty list hides the
        // title. Both branches set visibility because holders are reused and would otherwise keep
        // the previous row's state.
        if (bean.getTopicList().size() > 0) {
            holder.tvTopicTitle.setVisibility(View.VISIBLE);
            holder.tvTopicTitle.setText(bean.getTopicList().get(0).getName());
        } else {
            holder.tvTopicTitle.setVisibility(View.GONE);
        }
        // The photo box shows the first image only, and ivMorePhoto marks two or more. Three
        // images show the first plus the marker; one image shows alone.
        if (bean.getImageList().size() > 0) {
            holder.rlPhotoContent.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(context, "https://image.example" + bean.getImageList().get(0).getUrl(), holder.ivPhoto);
        } else {
            holder.rlPhotoContent.setVisibility(View.GONE);
        }
        if (bean.getImageList().size() > 1) {
            holder.ivMorePhoto.setVisibility(View.VISIBLE);
        } else {
            holder.ivMorePhoto.setVisibility(View.GONE);
        }
        // The red icon means the user has liked the post. Bounds are set by hand because
        // setCompoundDrawables draws nothing without them.
        if (bean.isIsLike()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_praise_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvPrise.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_secret_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvPrise.setCompoundDrawables(drawable, null, null, null);
        }

        // The last row gets a y150 bottom margin instead of y24, leaving room below the final
        // card; both keep an x26 right margin. Fresh params each bind stop a reused holder keeping
        // the last-row margin.
        if (position == dataList.size() - 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.x26), (int) context.getResources().getDimension(R.dimen.y150));
            holder.llContent.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.x26), (int) context.getResources().getDimension(R.dimen.y24));
            holder.llContent.setLayoutParams(params);
        }
        holder.tvTopicTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first topic is read at tap time; the title is only visible when one exists.
                TopicDto topicListBean = bean.getTopicList().get(0);
                SecretTopicDetailActivity.actionStart(context, topicListBean);
            }
        });
        holder.rlPhotoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds absolute URLs for all images and opens the viewer at index 0. This local
                // list shadows the field.
                List<String> dataList = new ArrayList<>();
                for (ImageDto image : bean.getImageList()) {
                    dataList.add("https://image.example" + image.getUrl());
                }
                ShowPhotoActivity.actionStart(context, dataList, 0);
            }
        });

        // Listeners are attached only if one was set before this row was bound, so a listener set
        // later reaches only rows bound afterwards.
        if (onItemClickListener != null) {
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so the position stays right even when
                    // rows above change without rebinding this one.
                    onItemClickListener.onItemClick(holder.llContent, holder.getLayoutPosition());
                }
            });
            holder.tvPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemPraiseClick(holder.tvPrise, holder.getLayoutPosition());
                }
            });
            holder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemCommentClick(holder.tvComment, holder.getLayoutPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return dataList == null ? 0 : dataList.size();
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemPraiseClick(View view, int position);

        void onItemCommentClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.rlPhotoContent)
        RelativeLayout rlPhotoContent;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvPrise)
        TextView tvPrise;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivMorePhoto)
        ImageView ivMorePhoto;

        /**
         * ButterKnife.bind fills the fields above through SecretAdapter$MyViewHolder_ViewBinding;
         * none are set before it returns.
         */
        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
