/*
 * Shows the entries of a question thread as shadowed cards, one per QADto. Each card shows the
 * sender's avatar, name, two-digit grade, school, content and relative time, plus a reply alert
 * for type 3 entries. It also shows a rounded thumbnail of the first image and a count badge when
 * there are several images. Only the last card gets an action bar: the right button shares, and
 * the left button depends on isMyQuestion and the last entry's type. Tapping the avatar always
 * opens the sender's home page. Every other tap reaches the optional OnItemClickListener, which
 * must be set before binding.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.Date;
import java.util.List;

public class OtherUserQuestionDetailSecondAdapter extends RecyclerView.Adapter<OtherUserQuestionDetailSecondAdapter.MyViewHolder> {
    private Context context;
    private List<QADto> dataList;
    /**
     * Fixed at construction. It decides only which left action the last card offers.
     */
    private boolean isMyQuestion;

    public OtherUserQuestionDetailSecondAdapter(Context context,List<QADto> dataList,boolean isMyQuestion){
        this.context=context;
        this.dataList=dataList;
        this.isMyQuestion = isMyQuestion;
    }

    /**
     * Redraws all rows, so the card that was last before the change loses its action bar and the
     * new last card gains it.
     */
    public void setDataList(List<QADto> dataList) {
        this.dataList = dataList;

        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_question_detail_second,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {

        final QADto bean = dataList.get(i);

        // The shadow background is reapplied on every bind with fixed colours, and its sizes are
        // converted from dp to pixels through ScreenUtil.dp2px.
        ShadowDrawable.setShadowDrawable(myViewHolder.llContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16.0F), Color.parseColor("#26000000"), ScreenUtil.dp2px(5.0F), ScreenUtil.dp2px(0.0F), ScreenUtil.dp2px(0.0F));

        GlideUtil.loadCircleHeadImage(context,"https://image.media-host.example"+bean.getFromUserInfo().getHeadImgUrl(),myViewHolder.ivHead);

        myViewHolder.tvName.setText(bean.getFromUserInfo().getUserName());
        // Keeps the last two digits of a four-digit year: 2018 becomes "18级". Values shorter than
        // four characters, such as an unset 0, show no grade.
        String year = String.valueOf(bean.getFromUserInfo().getEnrollmentYear());
        myViewHolder.tvGradeName.setText(year.length() >= 4 ? year.substring(2,4)+"级" : "");
        myViewHolder.tvSchoolName.setText(bean.getFromUserInfo().getSchool().getFullName());
        myViewHolder.tvContent.setText(bean.getContent());
        Date date = TimeUtil.StringToDate(bean.getPubTime());
        myViewHolder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date,true));
        // Both branches set the visibility, because recycled holders would otherwise keep the
        // alert state of an earlier entry.
        if(bean.getType() == 3){
            myViewHolder.tvReplyAlert.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tvReplyAlert.setVisibility(View.GONE);
        }
        // getImageList must be non-null here. An empty list hides the whole photo area.
        if(bean.getImageList().size() > 0){
            myViewHolder.rlPhotoContent.setVisibility(View.VISIBLE);
            // Only the first image is shown. It is center-cropped first and then given 16-pixel
            // rounded corners, so the rounding applies to the cropped bitmap.
            Glide.with(context).load("https://image.media-host.example" + bean.getImageList().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16))).into(myViewHolder.ivPhoto);

        }else {
            myViewHolder.rlPhotoContent.setVisibility(View.GONE);
        }
        // The badge shows the total image count, not the number of hidden images: three images
        // give "+3". A single image shows no badge.
        if(bean.getImageList().size() > 1){
            myViewHolder.rlPhotoCount.setVisibility(View.VISIBLE);
            myViewHolder.tvPhotoCount.setText("+"+bean.getImageList().size());
        }else {
            myViewHolder.rlPhotoCount.setVisibility(View.GONE);
        }
        // Only the final index gets the action bar. With five entries, only i == 4 shows it.
        if(i == dataList.size()-1){
            myViewHolder.llFunction.setVisibility(View.VISIBLE);
            myViewHolder.tvRight.setText(context.getString(R.string.share));
            if(isMyQuestion) {
                // For the user's own question, a type 3 last entry offers adding a question, and
                // any other type shows a waiting-for-answer label.
                if(bean.getType() == 3){
                    myViewHolder.tvLeft.setText(context.getString(R.string.add_question));
                    if(onItemClickListener != null){
                        myViewHolder.tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onItemClickListener.onAddQuestionClick(myViewHolder.tvLeft,myViewHolder.getLayoutPosition());
                            }
                        });
                    }
                }else {
                    myViewHolder.tvLeft.setText(context.getString(R.string.wait_answer));
                    // Removing the handler keeps a recycled holder from reusing an add-question or
                    // ask handler on a label that should not respond.
                    myViewHolder.tvLeft.setOnClickListener(null);
                }
            }else {
                // On someone else's question, the left button asks that user.
                myViewHolder.tvLeft.setText(context.getString(R.string.ask_him));
                if (onItemClickListener != null) {
                    myViewHolder.tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onAskPeopleClick(myViewHolder.tvLeft,myViewHolder.getLayoutPosition());
                        }
                    });
                }
            }
        }else {
            myViewHolder.llFunction.setVisibility(View.GONE);
        }
        // This handler is attached on every bind, with or without a listener. It opens the home
        // page for the user ID of the entry captured at bind time.
        myViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherHomePageActivity.actionStart(context,bean.getFromUserInfo().getUserID());

            }
        });
        // The card and share handlers exist only when a listener was set before this bind.
        if(onItemClickListener!=null){
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(myViewHolder.llContent,myViewHolder.getLayoutPosition());
                }
            });
            // tvRight sits inside the action bar, so share taps can happen only on the last card.
            myViewHolder.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with the other callbacks, the position comes from getLayoutPosition at
                    // click time.
                    onItemClickListener.onShareClick(myViewHolder.tvRight,myViewHolder.getLayoutPosition());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.rlPhotoCount)
        RelativeLayout rlPhotoCount;
        @BindView(R.id.tvPhotoCount)
        TextView tvPhotoCount;
        @BindView(R.id.rlPhotoContent)
        RelativeLayout rlPhotoContent;
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Null until setOnItemClickListener is called. Rows bound before then get no card, share,
     * add-question or ask handlers.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped view and its adapter position. onAddQuestionClick fires only for the
     * user's own question whose last entry is type 3. onAskPeopleClick fires only on other users'
     * questions. Both fire from the last card.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onAddQuestionClick(View view,int position);
        void onAskPeopleClick(View view,int position);
        void onShareClick(View view,int position);
    }

}
