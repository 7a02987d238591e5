/*
 * Supplies rows for a RecyclerView of posts. Each row shows the author's avatar and name, a short
 * publish time, the text and the first topic's name. It also shows counts of comments, likes and
 * shares, a liked or unliked icon, and, when the post has images, a photo badge that opens a photo
 * viewer. The list is kept by reference: setDataList replaces it and redraws every row, while
 * updateCommentCount changes one post in place and redraws only that row. An optional listener
 * gets taps on the row, like, comment and share areas, with the tapped view and the row's current
 * layout position.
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
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SecretTopicAdapter extends RecyclerView.Adapter<SecretTopicAdapter.MyViewHolder> {
    private Context context;

    /**
     * Shared with the caller by reference; updateCommentCount writes into these objects directly.
     */
    private List<NewsDto> dataList;

    /**
     * Read at bind time. Rows bound before it is set get none of the four tap handlers.
     */
    private OnItemClickListener onItemClickListener;

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.rlPhotoContent)
        RelativeLayout rlPhotoContent;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.tvShare)
        TextView tvShare;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has one callback per tappable area. Each receives the tapped view and the layout position
     * read at tap time.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onPraiseClick(View view, int position);

        void onCommentClick(View view, int position);

        void onShareClick(View view, int position);
    }

    public SecretTopicAdapter(Context context, List<NewsDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<NewsDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Adds one to the post's comment count in the shared list and rebinds just that row, so a
     * count of 4 at position 2 becomes 5. position must be in range and dataList non-null.
     */
    public void updateCommentCount(int position) {
        NewsDto bean = dataList.get(position);
        bean.setCommentCount(bean.getCommentCount() + 1);
        notifyItemChanged(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_secret_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        final NewsDto bean = dataList.get(position);
        // getUserInfo() must be non-null. Only the avatar path is stored, so the fixed host is
        // prepended.
        GlideUtil.loadCircleHeadImage(context, "https://image.photos.example" + bean.getUserInfo().getHeadImgUrl(), myViewHolder.ivHead);
        myViewHolder.tvName.setText(bean.getUserInfo().getUserName());

        // pubTime is parsed to a Date and then formatted as short text by TimeUtil.
        Date date = TimeUtil.StringToDate(bean.getPubTime());
        myViewHolder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
        myViewHolder.tvContent.setText(bean.getContents());
        // Counts are concatenated with an empty string because passing a bare int to setText would
        // be read as a string resource id.
        myViewHolder.tvComment.setText("" + bean.getCommentCount());
        myViewHolder.tvPraise.setText("" + bean.getLikeCount());
        myViewHolder.tvShare.setText(String.valueOf(bean.getShareCount()));

        // getImageList() must not be null. With three images the badge shows "*3"; with none the
        // badge is hidden and takes no space.
        if (bean.getImageList().size() > 0) {
            myViewHolder.rlPhotoContent.setVisibility(View.VISIBLE);
            myViewHolder.tvPhotoCount.setText("*" + bean.getImageList().size());
        } else {
            myViewHolder.rlPhotoContent.setVisibility(View.GONE);
        }
        // A null or empty topic list hides the title. Otherwise only the first topic's name is
        // shown.
        if (bean.getTopicList() == null) {
            myViewHolder.tvTopicTitle.setVisibility(View.GONE);
        } else {
            if (bean.getTopicList().size() > 0) {
                myViewHolder.tvTopicTitle.setVisibility(View.VISIBLE);
                myViewHolder.tvTopicTitle.setText(bean.getTopicList().get(0).getName());
            } else {
                myViewHolder.tvTopicTitle.setVisibility(View.GONE);

            }

        }
        // Liked posts show the red icon to the right of the count. setBounds is needed because
        // setCompoundDrawables draws nothing for a drawable without bounds.
        if (bean.isIsLike()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_praise_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.tvPraise.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.tvPraise.setCompoundDrawables(null, null, drawable, null);
        }
        // Set on every bind, with or without a listener. On tap it builds full URLs from the
        // captured post's image paths and opens the viewer at index 0.
        myViewHolder.rlPhotoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<String>();
                for (ImageDto imageListBean : bean.getImageList()) {
                    strings.add("https://image.photos.example" + imageListBean.getUrl());
                }
                ShowPhotoActivity.actionStart(context, strings, 0);
            }
        });
        // The four handlers attach only when a listener exists at bind time.
        if (onItemClickListener != null) {
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(myViewHolder.llContent, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.tvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onPraiseClick(myViewHolder.tvPraise, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onCommentClick(myViewHolder.tvComment, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onShareClick(myViewHolder.tvShare, myViewHolder.getLayoutPosition());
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
