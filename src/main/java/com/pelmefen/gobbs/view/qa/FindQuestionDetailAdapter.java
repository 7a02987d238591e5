/*
 * Fills a RecyclerView with answer rows. onCreateViewHolder inflates item_find_question_detail,
 * and MyViewHolder binds its views through ButterKnife. onBindViewHolder then fills each row from
 * the QADto at its position and that answer's fromUserInfo. A tap on the avatar opens the
 * answerer's home page directly, while taps on the row, the ask view and the follow view go to the
 * OnItemClickListener with the holder's layout position. The listener is read only while rows are
 * bound, so it must be set before binding to take effect on those rows.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.Date;
import java.util.List;

/**
 * Shows the answers to one question, one row per QADto in dataList order. The list
 * reference is kept as given, not copied.
 */
public class FindQuestionDetailAdapter extends RecyclerView.Adapter<FindQuestionDetailAdapter.MyViewHolder> {

    /**
     * Used for inflation, image loading, string lookup and starting the home page activity.
     */
    private Context context;
    //数据源
    private List<QADto> dataList;
    /**
     * Null until setOnItemClickListener is called, and while null no row, ask or follow click
     * handlers are attached.
     */
    private FindQuestionDetailAdapter.OnItemClickListener onItemClickListener;

    public FindQuestionDetailAdapter(Context context, List<QADto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<QADto> dataList) {
        this.dataList = dataList;
        // Redraws every row because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public FindQuestionDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_find_question_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final FindQuestionDetailAdapter.MyViewHolder myViewHolder, int position) {
        // Final so the avatar click handler keeps the answer bound at this position.
        final QADto bean = dataList.get(position);

        // The stored head image path is appended to a fixed base address before loading it as a
        // circular avatar.
        GlideUtil.loadCircleHeadImage(context, "https://image.example" + bean.getFromUserInfo().getHeadImgUrl(), myViewHolder.ivHead);
        myViewHolder.tvName.setText(bean.getFromUserInfo().getUserName());//姓名
        // Keeps the third and fourth characters of the enrollment year, so 2019 gives "19级". A
        // year with fewer than four digits, such as an unset zero, shows no grade.
        String enrollmentYear = String.valueOf(bean.getFromUserInfo().getEnrollmentYear());
        myViewHolder.tvGradeName.setText(enrollmentYear.length() >= 4 ? enrollmentYear.substring(2, 4) + "级" : "");//年级
        myViewHolder.tvSchoolName.setText(bean.getFromUserInfo().getSchool().getFullName());//学校
        myViewHolder.tvContent.setText(bean.getContent());//回答内容
        // pubTime arrives as a string and is parsed to a Date before TimeUtil formats it for
        // display.
        Date date = TimeUtil.StringToDate(bean.getPubTime());
        myViewHolder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));//时间

        // Reapplied on every bind with a white fill and a translucent black shadow color, with
        // each size given in dp and converted to pixels.
        ShadowDrawable.setShadowDrawable(myViewHolder.llContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"),
                ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        //回答用户信息
        if (bean.getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
            // When the answerer's id equals the signed-in user's id from UserCenter, llFunction is
            // hidden.
            myViewHolder.llFunction.setVisibility(View.GONE);
        } else {
            // Both branches set visibility, so a recycled holder never keeps the state of its
            // previous row.
            myViewHolder.llFunction.setVisibility(View.VISIBLE);
        }
        //关注
        if (bean.getFromUserInfo().getRelationType() == 1 || bean.getFromUserInfo().getRelationType() == 3) {
            // Relation types 1 and 3 show the focused label and any other value shows the focus
            // label, and both branches set the text for the same recycling reason.
            myViewHolder.tvFollow.setText(context.getString(R.string.focused));
        } else {
            myViewHolder.tvFollow.setText(context.getString(R.string.focus));
        }
        //头像点击
        myViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home page of the user who wrote this answer, using the bean captured
                // at bind time.
                OtherHomePageActivity.actionStart(context, bean.getFromUserInfo().getUserID());
            }
        });

        if (onItemClickListener != null) {
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the callback gets the row's
                    // current place rather than the position passed to onBindViewHolder.
                    onItemClickListener.onItemClick(myViewHolder.llContent, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.tvAskQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onAskQuestionClick(myViewHolder.tvAskQuestion, myViewHolder.getLayoutPosition());
                }
            });
            myViewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onFocusClick(myViewHolder.tvFollow, myViewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setOnItemClickListener(FindQuestionDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //定义接口
    public interface OnItemClickListener {
        /**
         * Position is the holder's layout position; callers index their own list with it.
         */
        void onItemClick(View view, int position);

        void onAskQuestionClick(View view, int position);

        void onFocusClick(View view, int position);
    }

    //自定义内部类
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvAskQuestion)
        TextView tvAskQuestion;
        @BindView(R.id.llFunction)
        LinearLayout llFunction;
        @BindView(R.id.tvFollow)
        TextView tvFollow;

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
