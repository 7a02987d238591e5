/*
 * Shows a list of Q&A entries as RecyclerView cards. Each card has the poster's avatar, name,
 * enrollment-year label and school, plus the entry's text, its time, an optional first image with
 * a count badge, and a reply marker. onBindViewHolder fills each card from the QADto at its
 * position. Only the last card gets the function row, and its left button's text and action depend
 * on whether the first entry's poster is the current user, on the isMyQuestion flag and on the
 * entry's type. Card, share, follow-up and ask taps reach an OnItemClickListener with the holder's
 * layout position. setDataList swaps the list and redraws every item.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.view.find.ShowPhotoActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SquareQaSecondDetailAdapter extends RecyclerView.Adapter<SquareQaSecondDetailAdapter.MyViewHolder> {

    private Context context;
    //数据源
    private List<QADto> dataList;

    /**
     * Fixed by the caller at construction. Together with the entry type, it picks the last card's
     * left button text and action.
     */
    private boolean isMyQuestion;

    /**
     * May stay null. While it is null, onBindViewHolder attaches no card, share, follow-up or ask
     * listeners.
     */
    private SquareQaSecondDetailAdapter.OnItemClickListener onItemClickListener;

    /**
     * dataList may be null. getItemCount then reports zero, so no bind reads it.
     */
    public SquareQaSecondDetailAdapter(Context context, List<QADto> dataList, boolean isMyQuestion) {
        this.context = context;
        this.dataList = dataList;
        this.isMyQuestion = isMyQuestion;
    }

    public void setDataList(List<QADto> dataList) {
        this.dataList = dataList;
        // A full refresh is needed because the new list can differ from the old one in any way,
        // and the function row must move to the new final position.
        notifyDataSetChanged();
    }

    @Override
    public SquareQaSecondDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_find_question_detail_second, parent, false));
    }

    @Override
    public void onBindViewHolder(final SquareQaSecondDetailAdapter.MyViewHolder myViewHolder, int position) {
        final QADto bean = dataList.get(position);

        // The shadow background is rebuilt on every bind, so a recycled holder always gets the
        // same card, with sizes converted from dp through ScreenUtil.
        ShadowDrawable.setShadowDrawable(myViewHolder.llContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"),
                ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        // The stored avatar path is relative and is prefixed with the image host. Every bind
        // dereferences getFromUserInfo and its school, so neither may be null for any entry.
        GlideUtil.loadCircleHeadImage(context, "https://image.example" + bean.getFromUserInfo().getHeadImgUrl(), myViewHolder.ivHead);
        myViewHolder.tvName.setText(bean.getFromUserInfo().getUserName());//姓名
        // Same year rule as the detail list: 2021 gives "21级", and fewer than four digits shows none.
        String year = String.valueOf(bean.getFromUserInfo().getEnrollmentYear());
        myViewHolder.tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");//年级
        myViewHolder.tvSchoolName.setText(bean.getFromUserInfo().getSchool().getFullName());//学校
        myViewHolder.tvContent.setText(bean.getContent());//回答内容
        // pubTime is parsed to a Date by TimeUtil.StringToDate, and that Date is formatted by
        // getTimeStringAutoShort2 for display.
        Date date = TimeUtil.StringToDate(bean.getPubTime());
        myViewHolder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));//时间
        // Type 3 shows the reply marker and every other type hides it. Both branches are needed
        // because a recycled holder keeps its previous visibility.
        if (bean.getType() == 3) {
            myViewHolder.tvReplyAlert.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tvReplyAlert.setVisibility(View.GONE);
        }
        // Only the first image is shown, center-cropped and then rounded with a 16-pixel corner
        // radius. An empty list hides the whole photo area, and getImageList must not be null.
        if (bean.getImageList().size() > 0) {
            myViewHolder.rlPhotoContent.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load("https://image.example" + bean.getImageList().get(0))
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(16)))
                    .into(myViewHolder.ivPhoto);
        } else {
            myViewHolder.rlPhotoContent.setVisibility(View.GONE);
        }

        // The badge shows the total count, not the extra count. For example, three images show the
        // first one with "+3", while a single image shows no badge.
        if (bean.getImageList().size() > 1) {
            myViewHolder.rlPhotoCount.setVisibility(View.VISIBLE);
            myViewHolder.tvPhotoCount.setText("+" + bean.getImageList().size());
        } else {
            myViewHolder.rlPhotoCount.setVisibility(View.GONE);
        }


        //最后一项显示功能按钮
        if (position == dataList.size() - 1) {
            // Reached only for the final position, for example the fifth card of five. Earlier
            // cards hide the row in the else branch below.
            myViewHolder.llFunction.setVisibility(View.VISIBLE);
            // The previous left-button listener is cleared first, so a recycled holder does not
            // keep an action that the branches below do not set again, for example for type 2 or
            // when no listener is registered.
            myViewHolder.tvLeft.setOnClickListener(null);
            //第一项的发布者是本人
            if (dataList.get(0).getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID()) && bean.getType() == 3) {
                //已经回复
                myViewHolder.tvLeft.setText(context.getString(R.string.edit_answer));
                // This branch needs two things: the first entry's poster must match UserCenter's
                // user ID, and this last entry must have type 3. The left button then only shows a
                // toast, and the right button reads share.
                myViewHolder.tvRight.setText(context.getString(R.string.share));
                myViewHolder.tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, context.getString(R.string.has_replid), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // In every other case the right button also reads share, and the left button
                // depends on isMyQuestion.
                myViewHolder.tvRight.setText(context.getString(R.string.share));
                if (isMyQuestion) {
                    // For the viewer's own question, type 3 offers a follow-up through
                    // onAddQuestionClick, and type 2 shows the waiting label with no click action.
                    if (bean.getType() == 3) {
                        myViewHolder.tvLeft.setText(context.getString(R.string.add_question));//追问
                        if (onItemClickListener != null) {
                            myViewHolder.tvLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // getLayoutPosition is read at tap time instead of capturing
                                    // position, so the index is still correct if items shift after
                                    // binding.
                                    onItemClickListener.onAddQuestionClick(myViewHolder.tvLeft, myViewHolder.getLayoutPosition());
                                }
                            });
                        }
                    } else if (bean.getType() == 2) {
                        myViewHolder.tvLeft.setText(context.getString(R.string.wait_answer));//待回复
                    }
                } else {
                    // When isMyQuestion is false, the last card always offers to ask its poster,
                    // whatever the entry type.
                    myViewHolder.tvLeft.setText(context.getString(R.string.ask_him));//问TA
                    if (onItemClickListener != null) {
                        myViewHolder.tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClickListener.onAskPeopleClick(myViewHolder.tvLeft, myViewHolder.getLayoutPosition());
                            }
                        });
                    }

                }
            }
        } else {
            myViewHolder.llFunction.setVisibility(View.GONE);
        }

        // Avatar taps open the poster's home page directly, without the listener, so they work
        // even when no listener is set.
        myViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherHomePageActivity.actionStart(context, bean.getFromUserInfo().getUserID());
            }
        });
        myViewHolder.rlPhotoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every image path gets the same host prefix as the thumbnail. The viewer opens at
                // index 0, which is the image already shown on the card.
                List<String> photos = new ArrayList<>();
                for (String string : bean.getImageList()) {
                    photos.add("https://image.example" + string);
                }
                ShowPhotoActivity.actionStart(context,photos,0);
            }
        });

        // Card and share taps are wired only if a listener exists at bind time. A listener set
        // later reaches only cards bound after that.
        if (onItemClickListener != null) {
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(myViewHolder.llContent, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onShareClick(myViewHolder.tvRight, myViewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView creates no items.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Setting the listener does not rebind anything. Cards already on screen pick it up only when
     * they are bound again.
     */
    public void setOnItemClickListener(SquareQaSecondDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //定义接口
    public interface OnItemClickListener {
        /**
         * Each callback receives the tapped view and the holder's layout position at the moment of
         * the tap.
         */
        void onItemClick(View view, int position);

        void onAddQuestionClick(View view, int position);

        void onAskPeopleClick(View view, int position);

        void onShareClick(View view, int position);
    }

    //自定义内部类
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are assigned by the matching ViewBinding class during ButterKnife.bind, so
         * they must not be private.
         */
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;

        @BindView(R.id.llFunction)
        LinearLayout llFunction;

        @BindView(R.id.tvLeft)
        TextView tvLeft;
        @BindView(R.id.tvRight)
        TextView tvRight;

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvReplyAlert)
        TextView tvReplyAlert;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.rlPhotoContent)
        RelativeLayout rlPhotoContent;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.rlPhotoCount)
        RelativeLayout rlPhotoCount;
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;


        private MyViewHolder(View itemView) {
            super(itemView);
            // Binding happens once, when the holder is created. onBindViewHolder relies on every
            // field below being set by then.
            ButterKnife.bind(this, itemView);
        }
    }
}
