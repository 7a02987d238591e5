/*
 * Lists questions on a square feed as shadowed cards. Each card shows the asker, grade, school,
 * question text, publish time and a preview of the first answer. onBindViewHolder tolerates a
 * missing asker or school, and falls back to a prompt text when there are no answers. The avatar
 * opens the asker's home page, but only for questions that are not anonymous. Card and reply taps
 * go to an optional OnItemClickListener with the holder's current position, and they are wired
 * only when that listener is already set at bind time.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.Date;
import java.util.List;

public class SquareQaAdapter extends RecyclerView.Adapter<SquareQaAdapter.MyViewHolder>{

    private Context context;
    private List<QADto> dataList;

    /**
     * Each bind reads this, so setting it after rows are bound affects only rows bound later.
     */
    private OnItemClickListener onItemClickListener;

    public SquareQaAdapter(Context context, List<QADto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<QADto> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        QADto bean = dataList.get(position);

        ShadowDrawable.setShadowDrawable(holder.llContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16),
                Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        RelativeUserDto fromUserInfo = bean.getFromUserInfo();
        if (fromUserInfo != null){
            GlideUtil.loadCircleHeadImage(context, "https://images.app.example" + fromUserInfo.getHeadImgUrl(), holder.ivHead);
            holder.tvName.setText(fromUserInfo.getUserName());

            // Shows the last two digits of the enrollment year followed by "级", so 2019 becomes
            // "19级". A year shorter than four characters, such as an unset 0, shows no grade.
            String year = String.valueOf(fromUserInfo.getEnrollmentYear());
            holder.tvGradeName.setText(year.length() >= 4 ? year.substring(2,4) + "级" : "");
            // A missing school clears the text instead of leaving the previous row's school in
            // place.
            if (fromUserInfo.getSchool() != null) {
                holder.tvSchoolName.setText(fromUserInfo.getSchool().getFullName());
            } else {
                holder.tvSchoolName.setText("");
            }
        }
        holder.tvQuestion.setText(bean.getContent());

        Date date = TimeUtil.StringToDate(bean.getPubTime());
        holder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));

        // Only the first answer is previewed. A null or empty answer list shows the
        // write_something string instead.
        List<QADto> answerDataList = bean.getAnswerList().getDataList();
        if (answerDataList != null && answerDataList.size() > 0){
            holder.tvReplyContent.setText(answerDataList.get(0).getContent());
        }else {
            holder.tvReplyContent.setText(context.getString(R.string.write_something));
        }

        // The tap listener is set even for anonymous questions, but for those it does nothing, so
        // this tap never opens an anonymous asker's page.
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bean.isIsAnonymous()) {
                    OtherHomePageActivity.actionStart(context, bean.getFromUserInfo().getUserID());
                }
            }
        });

        // Without a listener at bind time, this bind attaches neither tap handler.
        if (onItemClickListener != null){
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows the item even if rows were
                    // inserted or removed after binding.
                    onItemClickListener.onItemClick(holder.llContent, holder.getAdapterPosition());
                }
            });

            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reply tap passes the reply preview view, not the tapped reply button, as
                    // the view argument.
                    onItemClickListener.onReplyClick(holder.tvReplyContent, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There are zero rows when no list has been given.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.tvReply)
        TextView tvReply;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvReplyContent)
        TextView tvReplyContent;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive the adapter position at tap time. onItemClick gets the card layout,
     * and onReplyClick gets the first-answer text view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onReplyClick(View view, int position);
    }
}
