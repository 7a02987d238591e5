/*
 * Shows a list of posts in a RecyclerView, each row with author avatar and name, text, first
 * topic, first image, like and comment counts and publish time. Data arrives through setDataList,
 * which replaces the list and redraws all rows, while updateCommentCount changes one post in
 * place. Clicks on a row's card, like count, topic and comment count go to an OnItemClickListener,
 * but only for rows bound after it was set. The photo area always opens a photo viewer.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.graphics.Color;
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
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserSecretItemAdapter extends RecyclerView.Adapter<UserSecretItemAdapter.MyViewHolder> {

    /**
     * Read only in onBindViewHolder, so setting it affects rows bound afterwards.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Null until setDataList is called, and getItemCount then reports 0. The caller's list object
     * is kept by reference, not copied.
     */
    private List<NewsDto> dataList;

    public UserSecretItemAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<NewsDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Adds one to the post's comment count and rebinds only that row. For example, count 4 at
     * position 2 becomes 5 and row 2 shows "5". Needs dataList set and the position in range, or
     * get throws.
     */
    public void updateCommentCount(int position) {
        NewsDto bean = dataList.get(position);
        bean.setCommentCount(bean.getCommentCount() + 1);
        notifyItemChanged(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // so the row's layout params are resolved.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_secret, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int i) {
        final NewsDto bean = dataList.get(i);
        ShadowDrawable.setShadowDrawable(viewHolder.llContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        // Image paths from the post are relative, so every URL is built by prefixing the image
        // host.
        GlideUtil.loadCircleHeadImage(context, "https://image.example" + bean.getUserInfo().getHeadImgUrl(), viewHolder.ivHead);
        viewHolder.tvName.setText(bean.getUserInfo().getUserName());
        viewHolder.tvContent.setText(bean.getContents());
        // Concatenating with "" makes a string, so the CharSequence setText is used and not the
        // int overload that would treat the count as a resource id.
        viewHolder.tvComment.setText(bean.getCommentCount() + "");
        viewHolder.tvPrise.setText(bean.getLikeCount() + "");
        Date date = TimeUtil.StringToDate(bean.getPubTime());
        viewHolder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
        // Every visibility is set in both branches because holders are reused and would otherwise
        // keep the previous post's state. Only the first topic is shown.
        if (bean.getTopicList().size() > 0) {
            viewHolder.tvTopicTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTopicTitle.setText(bean.getTopicList().get(0).getName());
        } else {
            viewHolder.tvTopicTitle.setVisibility(View.GONE);
        }

        // Only the first image is shown, and ivMorePhoto marks posts with two or more. For
        // example, 3 images show the first plus the marker, while 1 image shows no marker.
        if (bean.getImageList().size() > 0) {
            viewHolder.rlPhotoContent.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(context, "https://image.example" + bean.getImageList().get(0).getUrl(), viewHolder.ivPhoto);
        } else {
            viewHolder.rlPhotoContent.setVisibility(View.GONE);
        }
        if (bean.getImageList().size() > 1) {
            viewHolder.ivMorePhoto.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivMorePhoto.setVisibility(View.GONE);
        }
        // setCompoundDrawables draws nothing without bounds, so each icon is sized to its minimum
        // width and height before being placed left of the count.
        if (bean.isIsLike()) {
            Drawable praiseDrawable = context.getResources().getDrawable(R.mipmap.ic_praise_red);
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
            viewHolder.tvPrise.setCompoundDrawables(praiseDrawable, null, null, null);
        } else {
            Drawable praiseDrawable = context.getResources().getDrawable(R.mipmap.ic_small_gray_praise);
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
            viewHolder.tvPrise.setCompoundDrawables(praiseDrawable, null, null, null);
        }
        // the last item gets a larger bottom margin
        if (i == dataList.size() - 1) {
            // New params are built on every bind so that a reused holder that was last doesn't
            // keep the large bottom margin. The right margin is x10 in both cases, and the bottom
            // margin is y140 for the last row versus y14 otherwise.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.x10),
                    (int) context.getResources().getDimension(R.dimen.y140));
            viewHolder.llContent.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.x10),
                    (int) context.getResources().getDimension(R.dimen.y14));
            viewHolder.llContent.setLayoutParams(params);
        }
        // Default topic click opens the topic detail screen. This handler is replaced below when a
        // listener is set.
        viewHolder.tvTopicTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecretTopicDetailActivity.actionStart(context);
            }
        });

        // At click time, builds full URLs for all of this post's images and opens the viewer at
        // the first one.
        viewHolder.rlPhotoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                for (ImageDto imageBean : bean.getImageList()) {
                    list.add("https://image.example" + imageBean.getUrl());
                }
                ShowPhotoActivity.actionStart(context, list, 0);
            }
        });

        // With no listener, these views get no handler here and keep whatever an earlier bind of
        // the same holder set.
        if (onItemClickListener != null) {
            viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when clicked, so the reported index follows the
                    // row's current place rather than the i of this bind.
                    onItemClickListener.onItemClick(viewHolder.llContent, viewHolder.getLayoutPosition());
                }
            });
            viewHolder.tvPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemPraiseClick(viewHolder.tvPrise, viewHolder.getLayoutPosition());
                }
            });
            viewHolder.tvTopicTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onTopicClick(viewHolder.tvTopicTitle, viewHolder.getLayoutPosition());
                }
            });
            viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onCommentClick(viewHolder.tvComment, viewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty so the adapter can be attached before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback receives the clicked view and the row's layout position, an index into
     * dataList that can be passed to updateCommentCount.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);

        void onTopicClick(View v, int pos);

        void onItemPraiseClick(View v, int pos);

        void onCommentClick(View v, int pos);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * UserSecretItemAdapter$MyViewHolder_ViewBinding. The fields stay package-visible so that
     * class can assign them.
     */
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

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
