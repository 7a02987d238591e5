/*
 * Feeds a card stack of news posts. Each bound card shows the author's name, grade, school,
 * avatar, gender ring and follow state, along with the post time, location, like and comment
 * counts, first topic, and either plain text or a cover picture. Taps on the media area open the
 * photo viewer or the video player directly. Other taps go to the OnItemClickListener, together
 * with the holder's current layout position. The post list is held by reference, setDataList swaps
 * it and redraws every card, and the listener must be set before cards are bound or those cards
 * get no forwarding clicks.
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
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.ui.activity.ShowPhotoActivity;
import com.pelmefen.gobbs.ui.activity.ShowVideoActivity;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.orhanobut.logger.Logger;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NewsCardViewAdapter extends RecyclerView.Adapter<NewsCardViewAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so getDataList hands back the same list. Edits a caller makes
     * to it show up only after a notify call.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList;
    private CardStackLayoutManager manager;

    /**
     * Redraws every card rather than diffing, so any scroll or animation state tied to individual
     * items is rebuilt.
     */
    public void setDataList(List<GetNewsResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<GetNewsResponse.ResultBean.DataListBean> getDataList() {
        return dataList;
    }

    /**
     * dataList may be null; getItemCount then reports 0 and onBindViewHolder is never reached.
     */
    public NewsCardViewAdapter(Context context, List<GetNewsResponse.ResultBean.DataListBean> dataList, CardStackLayoutManager manager) {
        this.context = context;
        this.dataList = dataList;
        this.manager = manager;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; parent is passed
        // only so the layout params resolve.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_card_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // position comes from RecyclerView and is within getItemCount. The user info, school,
        // location and its coordinates, image list and topic list reached below are all
        // dereferenced without null checks, so each one must be present in the bean.
        final GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(position);
        GetNewsResponse.ResultBean.DataListBean.UserInfoBean userInfoBean = dataListBean.getUserInfo();
        holder.tvName.setText(userInfoBean.getUserName());
        // Keeps the 3rd and 4th characters of the year, so 2019 gives "19级". A year of fewer than
        // four characters (such as an unset 0) shows no grade.
        String year = String.valueOf(userInfoBean.getEnrollmentYear());
        holder.tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
        holder.tvSchoolName.setText(userInfoBean.getSchool().getFullName());
        // The avatar path in the bean is relative and is prefixed with the fixed image host before
        // loading.
        GlideUtil.loadCircleHeadImage(context, "https://image.example" + userInfoBean.getHeadImgUrl(), holder.ivHead);
        holder.tvLikeNum.setText(String.valueOf(dataListBean.getLikeCount()));
        holder.tvCommentNum.setText(String.valueOf(dataListBean.getCommentCount()));
        // pubTime is parsed to a Date and formatted into a short time string. That string is
        // logged and then shown.
        String time = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(dataListBean.getPubTime()), true);
        Logger.e(time);
        holder.tvTime.setText(time);
        // Computed once from the post's coordinates and appended to whichever location line ends
        // up visible.
        String distance = DistanceUtil.getDistance(dataListBean.getLocation().getLocatAdress().getLatitude(), dataListBean.getLocation().getLocatAdress().getLongitude());
      // Example: describe "Library" with an empty remark gives "Library <distance>" on this line
      // and hides the remark line. Describe "Library" with remark "Room 3" gives "Library" here
      // and "Room 3 <distance>" below. An empty describe hides this line whatever the remark
      // holds.
      if (TextUtils.isEmpty(dataListBean.getLocation().getDescribe())) {
          holder.tvLocateRemarkName.setVisibility(View.GONE);
      } else {
          if (TextUtils.isEmpty(dataListBean.getLocation().getRemark())) {
              holder.tvLocateRemarkName.setText(dataListBean.getLocation().getDescribe() + " " + distance);
          } else {
              holder.tvLocateRemarkName.setText(dataListBean.getLocation().getDescribe());
          }
          holder.tvLocateRemarkName.setVisibility(View.VISIBLE);
      }
      // The distance appears only when describe or remark is non-empty; with both empty, both
      // lines are hidden.
      if (TextUtils.isEmpty(dataListBean.getLocation().getRemark())){
          holder.tvLocateName.setVisibility(View.GONE);
      } else {
          holder.tvLocateName.setVisibility(View.VISIBLE);
          holder.tvLocateName.setText(dataListBean.getLocation().getRemark() + " " +distance);
      }



        // Only gender 1 gets the male ring; every other value, including unset ones, gets the
        // female background.
        if (userInfoBean.getGender() == 1) {
            //男
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }

        // Codes 0 to 3 each pick a label, and any other code hides the button. Every branch sets
        // visibility explicitly, because a recycled holder may still carry GONE or VISIBLE from
        // its previous post.
        if (userInfoBean.getRelationType() == 0) {
            holder.tvFocus.setText(context.getString(R.string.focus));
            holder.tvFocus.setVisibility(View.VISIBLE);
        } else if (userInfoBean.getRelationType() == 1) {
            holder.tvFocus.setText(context.getString(R.string.focused));
            holder.tvFocus.setVisibility(View.VISIBLE);
        } else if (userInfoBean.getRelationType() == 2) {
            holder.tvFocus.setText(context.getString(R.string.focus_other));
            holder.tvFocus.setVisibility(View.VISIBLE);
        } else if (userInfoBean.getRelationType() == 3) {
            holder.tvFocus.setText(context.getString(R.string.focus_all));
            holder.tvFocus.setVisibility(View.VISIBLE);
        } else {
            holder.tvFocus.setVisibility(View.GONE);
        }

        // A post with no images and an empty videoUrl shows only its text. Otherwise the media
        // block is shown, and images win over video for the cover. Example: 3 images shows the
        // first one with a count badge "3", 1 image shows it with no badge, and 0 images with a
        // video shows the video thumbnail plus the play icon.
        if (dataListBean.getImageList().size() <= 0 && TextUtils.isEmpty(dataListBean.getVideoUrl())) {
            //只有文案
            holder.llPhoto.setVisibility(View.GONE);
            holder.ivVideo.setVisibility(View.GONE);
            holder.tvOnlyWord.setVisibility(View.VISIBLE);
            holder.tvOnlyWord.setText(dataListBean.getContents());
        } else {
            holder.llPhoto.setVisibility(View.VISIBLE);
            holder.tvOnlyWord.setVisibility(View.GONE);
            holder.tvPhotoContent.setText(dataListBean.getContents());
            if (dataListBean.getImageList().size() > 0) {
                GetNewsResponse.ResultBean.DataListBean.ImageListBean imageListBean = dataListBean.getImageList().get(0);
                GlideUtil.loadImage(context, "https://image.example" + imageListBean.getUrl(), holder.ivPhoto);
                if(dataListBean.getImageList().size() > 1) {
                    holder.rlPhotoCount.setVisibility(View.VISIBLE);
                    holder.tvPhotoCount.setText(dataListBean.getImageList().size() + "");
                } else {
                    holder.rlPhotoCount.setVisibility(View.GONE);
                }
                holder.ivVideo.setVisibility(View.GONE);
            } else {
                holder.ivVideo.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(context, "https://image.example" + dataListBean.getVideoImageUrl(), holder.ivPhoto);
                holder.rlPhotoCount.setVisibility(View.GONE);
            }
        }

        // Only the first topic's name is shown, even when the post has several.
        if (dataListBean.getTopicList().size() == 0) {
            holder.tvTopicTitle.setVisibility(View.GONE);
        } else {
            holder.tvTopicTitle.setVisibility(View.VISIBLE);
            holder.tvTopicTitle.setText(dataListBean.getTopicList().get(0).getName());
        }

        // setCompoundDrawables draws a drawable using its current bounds, so the bounds are set to
        // the drawable's intrinsic minimum size first, or the icon would not appear.
        if (dataListBean.isLike()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_like_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvLikeNum.setCompoundDrawables(drawable,null,null,null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_like_uncheck);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvLikeNum.setCompoundDrawables(drawable,null,null,null);
        }


        // Re-set on every bind, so the listener always reads the post now in this holder. The
        // media tap is handled here and never passes to OnItemClickListener.
        holder.rlPhotoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns early when isNotFastClick(1000) reports the tap as too soon, so a quick
                // double tap opens the viewer only once.
                if(!SystemUtils.isNotFastClick(1000)){
                   return;
                }

                // A non-empty videoUrl opens the video player, with its thumbnail prefixed the
                // same way as the video path, even when the post also has images.
                if (!TextUtils.isEmpty(dataListBean.getVideoUrl())) {
                    ShowVideoActivity.actionStart(context, "https://image.example" + dataListBean.getVideoUrl(), "https://image.example" + dataListBean.getVideoImageUrl());
                } else {
                    // Every image of the post is passed to the viewer with the host prefix, and
                    // the viewer starts at the first one.
                    List<String> showPhotoList = new ArrayList<>();
                    for (GetNewsResponse.ResultBean.DataListBean.ImageListBean imageListBean : dataListBean.getImageList()) {
                        showPhotoList.add("https://image.example" + imageListBean.getUrl());
                    }
                    ShowPhotoActivity.actionStart(context, showPhotoList, 0);
                }
            }
        });

        // Checked at bind time. A listener set after a card is bound reaches that card only once
        // it is rebound.
        if (onItemClickListener != null) {
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the index reflects where the
                    // holder sits now rather than the position it was bound at.
                    onItemClickListener.onItemClick(holder.llContent, holder.getLayoutPosition());
                }
            });

            holder.rlHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemHeadClick(holder.rlHead, holder.getLayoutPosition());
                }
            });

            holder.rlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemAddressClick(holder.rlAddress, holder.getLayoutPosition());
                }
            });

            holder.tvCommentNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemCommentClick(holder.tvCommentNum, holder.getLayoutPosition());
                }
            });

            holder.tvTopicTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemTopicClick(holder.tvTopicTitle, holder.getLayoutPosition());
                }
            });

            holder.tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemFocusClick(holder.tvFocus, holder.getLayoutPosition());
                }
            });

            holder.tvLikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemPraiseClick(holder.tvLikeNum, holder.getLayoutPosition());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the constructor's allowance.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The fields stay non-private so the binding class in this package can assign them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvFocus)
        TextView tvFocus;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.tvLikeNum)
        TextView tvLikeNum;
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.llPhoto)
        LinearLayout llPhoto;
        @BindView(R.id.tvOnlyWord)
        TextView tvOnlyWord;
        @BindView(R.id.rlPhotoContent)
        RelativeLayout rlPhotoContent;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvPhotoContent)
        TextView tvPhotoContent;
        @BindView(R.id.rlPhotoCount)
        RelativeLayout rlPhotoCount;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.tvTopicTitle)
        TextView tvTopicTitle;
        @BindView(R.id.tvCommentNum)
        TextView tvCommentNum;
        @BindView(R.id.tvLocateRemarkName)
        TextView tvLocateRemarkName;
        @BindView(R.id.tvLocateName)
        TextView tvLocateName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.rlAddress)
        RelativeLayout rlAddress;
        @BindView(R.id.ivVideo)
        ImageView ivVideo;


        /**
         * Binding runs in the constructor, so every field is set before onBindViewHolder first
         * touches the holder. A missing view id throws here.
         */
        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    // 声明自定义的接口
    public interface OnItemClickListener {
        /**
         * Every callback receives the tapped view and the holder's layout position at the moment
         * of the tap, which indexes the list from getDataList. onItemClick is wired to the card
         * body llContent.
         */
        void onItemClick(View view, int position);

        void onItemHeadClick(View view, int position);

        void onItemAddressClick(View view, int position);

        void onItemCommentClick(View view, int position);

        void onItemTopicClick(View view, int position);

        void onItemFocusClick(View view, int position);

        void onItemPraiseClick(View view, int position);
    }

    // 定义一个OnItemClickListener
    private OnItemClickListener onItemClickListener;

    // 定义一个设置点击监听器的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null stops listeners from being attached on later binds, but cards bound earlier
        // keep forwarding to the previous listener.
        this.onItemClickListener = onItemClickListener;
    }
}
