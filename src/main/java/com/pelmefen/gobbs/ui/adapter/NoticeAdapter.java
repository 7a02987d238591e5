/*
 * Renders the notification list, where each row shows the sender's avatar, name and relative time,
 * plus a message chosen by the behavior type code. A right-hand preview or button also depends on
 * that code. onBindViewHolder first hides every optional view and then shows only what the type
 * needs, so recycled rows carry nothing over. Taps go to an OnItemClickListener, which must be set
 * before rows are bound for any handler to be attached.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.SystemMsgListResponse;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {
    private Context context;
    private List<SystemMsgListResponse.ResultBean.DataListBean> dataList;

    /**
     * Receives row, avatar and right-button taps. While it is null, bound rows get no click
     * handlers.
     */
    private OnItemClickListener onItemClickListener;

    public void setDataList(List<SystemMsgListResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public NoticeAdapter(Context context, List<SystemMsgListResponse.ResultBean.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notice, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        final SystemMsgListResponse.ResultBean.DataListBean bean = dataList.get(position);
        // The relative avatar path is appended to the fixed image host. A null getFromUser makes
        // binding throw.
        String headUrl = "https://image.app.example" + bean.getFromUser().getHeadImgUrl();
        GlideUtil.loadCircleHeadImage(context, headUrl, myViewHolder.ivHead);
        myViewHolder.tvNickName.setText(bean.getFromUser().getUserName());
        // The publish-time string is parsed to a Date and then shortened for display by TimeUtil.
        final String timeString = TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(bean.getPubTime()), true);
        myViewHolder.tvTime.setText(timeString);

        // Each recognised type code picks one string resource. An unrecognised code, such as 99,
        // leaves content empty, so tvContent is blanked rather than keeping a recycled row's text.
        final int type = bean.getBehaviorType();
        String content = "";
        if (type == 1) {
            content = context.getString(R.string.focus_me);
        } else if (type == 14 || type == 15) {
            content = context.getString(R.string.agree_impress);
        } else if (type == 24) {
            content = context.getString(R.string.comment_impress);
        } else if (type == 25) {
            content = context.getString(R.string.praise_impress_comment);
        } else if (type == 60) {
            content = context.getString(R.string.write_impress);
        } else if (type == 10) {
            content = context.getString(R.string.praise_news);
        } else if (type == 11) {
            content = context.getString(R.string.praise_secret);
        } else if (type == 12) {
            content = context.getString(R.string.praise_comment);
        } else if (type == 13) {
            content = context.getString(R.string.praise_secret_comment);
        } else if (type == 20) {
            content = context.getString(R.string.comment_news);
        } else if (type == 21) {
            content = context.getString(R.string.comment_secret);
        } else if (type == 22) {
            content = context.getString(R.string.reply_comment);
        } else if (type == 23) {
            content = context.getString(R.string.reply_secret_comment);
        } else if (type == 30) {
            content = context.getString(R.string.open_yourself);
        } else if (type == 31) {
            content = context.getString(R.string.agree_open);
        }
        myViewHolder.tvContent.setText(content);
        // Resets every optional view to hidden and re-enables the avatar before the branches
        // below. Rows are recycled, so without this a row last bound as type 30 would keep its
        // button and a disabled avatar.
        myViewHolder.rlRight.setVisibility(View.GONE);
        myViewHolder.tvCommentContent.setVisibility(View.GONE);
        myViewHolder.rlSecretContent.setVisibility(View.GONE);
        myViewHolder.cdPhoto.setVisibility(View.GONE);
        myViewHolder.tvRightButton.setVisibility(View.GONE);
        myViewHolder.rlNewsContent.setVisibility(View.GONE);
        myViewHolder.ivHead.setEnabled(true);

        SystemMsgListResponse.ResultBean.DataListBean.NewsInfoBean newsInfoBean = bean.getNewsInfo();
        // Type 1 shows the button only when the sender's relationType is 2; otherwise the right
        // area stays hidden from the reset.
        if (type == 1) {
            if (bean.getFromUser().getRelationType() == 2) {
                myViewHolder.rlRight.setVisibility(View.VISIBLE);
                myViewHolder.tvRightButton.setVisibility(View.VISIBLE);
                myViewHolder.tvRightButton.setText(context.getString(R.string.focus_other));
            }
        } else if (type == 10 || type == 12 || type == 20 || type == 22 || type == 60 || type == 14 || type == 15 || type == 24 || type == 25) {
            // Preview the related news item: first photo if any, otherwise its text
            if (newsInfoBean != null) {
                // A photo wins over text. With at least one image, only the first image's URL is
                // loaded, and text shows only when there are no images and contents is non-empty.
                // With neither, the right area stays hidden.
                if (newsInfoBean.getImageList() != null && newsInfoBean.getImageList().size() > 0) {
                    myViewHolder.rlRight.setVisibility(View.VISIBLE);
                    myViewHolder.cdPhoto.setVisibility(View.VISIBLE);
                    final String photoUrl = "https://image.app.example" + newsInfoBean.getImageList().get(0).getUrl();
                    GlideUtil.loadImage(context, photoUrl, myViewHolder.ivPhoto);
                } else if (!TextUtils.isEmpty(newsInfoBean.getContents())) {
                    myViewHolder.rlRight.setVisibility(View.VISIBLE);
                    myViewHolder.rlNewsContent.setVisibility(View.VISIBLE);
                    myViewHolder.tvNewsContent.setText(newsInfoBean.getContents());
                }
            }
            // objectInfo, when present, supplies the quoted text shown under the message.
            if (bean.getObjectInfo() != null) {
                myViewHolder.tvCommentContent.setVisibility(View.VISIBLE);
                myViewHolder.tvCommentContent.setText(bean.getObjectInfo().getContent());
            }
            // For 14, 15 and 60 the right area is hidden again after the preview was set up, so
            // those rows show at most the quoted text.
            if (type == 14 | type == 15 | type == 60) {
                myViewHolder.rlRight.setVisibility(View.GONE);
            }
        } else {
            // Every other code, including 11, 13, 21, 23, 30, 31 and unknown values, disables the
            // avatar and shows the news text preview. The preview is empty when newsInfo is null.
            myViewHolder.ivHead.setEnabled(false);
            myViewHolder.rlRight.setVisibility(View.VISIBLE);
            myViewHolder.rlNewsContent.setVisibility(View.VISIBLE);
            myViewHolder.tvNewsContent.setText(newsInfoBean != null ? newsInfoBean.getContents() : "");
            if (bean.getObjectInfo() != null) {
                myViewHolder.tvCommentContent.setVisibility(View.VISIBLE);
                myViewHolder.tvCommentContent.setText(bean.getObjectInfo().getContent());
            }
            // Type 30 swaps the text preview for the button, whose tap reaches onAgreePublicClick.
            if (type == 30) {
                myViewHolder.rlNewsContent.setVisibility(View.GONE);
                myViewHolder.tvRightButton.setText(context.getString(R.string.agree));
                myViewHolder.tvRightButton.setVisibility(View.VISIBLE);
            }
            if (type == 31) {
                // Type 31 is the only code in this branch that keeps the avatar tappable.
                myViewHolder.ivHead.setEnabled(true);
            }
        }

        // getLayoutPosition is read at tap time, so the reported index follows the row's current
        // place rather than the position at bind time.
        if (onItemClickListener != null) {
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(myViewHolder.llContent, myViewHolder.getLayoutPosition());
                }
            });

            myViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onUserClick(myViewHolder.ivHead, myViewHolder.getLayoutPosition());
                }
            });

            myViewHolder.tvRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // type is the value captured at bind time. For 1 the button acts like an
                    // avatar tap, and for any other type it reports onAgreePublicClick. The button
                    // is made visible only for type 1 with relationType 2, and for type 30.
                    if (type == 1) {
                        onItemClickListener.onUserClick(myViewHolder.ivHead, myViewHolder.getLayoutPosition());
                    } else {
                        onItemClickListener.onAgreePublicClick(myViewHolder.tvRightButton, myViewHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback gets the tapped view and the row's layout position, which indexes the list
     * held by this adapter.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onUserClick(View view, int position);
        void onAgreePublicClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvCommentContent)
        TextView tvCommentContent;
        @BindView(R.id.rlSecretContent)
        RelativeLayout rlSecretContent;
        @BindView(R.id.rlRight)
        RelativeLayout rlRight;
        @BindView(R.id.tvRightButton)
        TextView tvRightButton;
        @BindView(R.id.cdPhoto)
        CardView cdPhoto;
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.rlNewsContent)
        RelativeLayout rlNewsContent;
        @BindView(R.id.tvNewsContent)
        TextView tvNewsContent;
        @BindView(R.id.tvSecretContent)
        TextView tvSecretContent;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
