/*
 * Shows followed questions in a RecyclerView as cards with the asker's avatar, name, grade,
 * school, question text, answer count and a preview of the first answer. Unlike the other question
 * lists, it always shows the count. It also has three tap targets: the avatar opens the asker's
 * home page directly, and taps on the card or the reply button go to the listener's two callbacks.
 * The list comes from the constructor or from setDataList, and each bind reads the item at the
 * given position.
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
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.List;

public class IFocusedQaAdapter extends RecyclerView.Adapter<IFocusedQaAdapter.MyViewHolder>{

    private Context context;
    private List<QADto> dataList;
    private OnItemClickListener onItemClickListener;

    public IFocusedQaAdapter(Context context, List<QADto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<QADto> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_my_box_follow, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        // bean is final so that the avatar click handler below can still read it when a tap
        // happens later.
        final QADto bean = dataList.get(i);
        ShadowDrawable.setShadowDrawable(holder.llContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16),
                Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        GlideUtil.loadCircleHeadImage(context, "https://image.app-host.example" + bean.getFromUserInfo().getHeadImgUrl(), holder.ivHead);
        holder.tvName.setText(bean.getFromUserInfo().getUserName());
        // Keeps the third and fourth digits of the year, so 2019 shows "19级". Years shorter than
        // four digits, such as an unset zero, show no grade.
        String enrollmentYear = String.valueOf(bean.getFromUserInfo().getEnrollmentYear());
        holder.tvGradeName.setText(enrollmentYear.length() >= 4 ? enrollmentYear.substring(2, 4) + "级" : "");
        holder.tvSchoolName.setText(bean.getFromUserInfo().getSchool().getFullName());
        holder.tvContent.setText(bean.getContent());
        // The count is always shown and always comes from getTotalCount. For example, a total of 5
        // shows "5个回答".
        holder.tvNums.setText(bean.getAnswerList().getTotalCount() + "个回答");

        // If there is at least one answer, the first one is previewed. An empty answer list shows
        // the write_something string instead.
        if (bean.getAnswerList().getDataList().size() > 0) {
            holder.tvReplyContent.setText(bean.getAnswerList().getDataList().get(0).getContent());
        } else {
            holder.tvReplyContent.setText(context.getString(R.string.write_something));
        }

        // This handler is set on every bind, whether or not a listener exists. It opens the home
        // page of the user who asked, using that user's ID.
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherHomePageActivity.actionStart(context, bean.getFromUserInfo().getUserID());
            }
        });

        // Both handlers are attached only when a listener is set. The reply tap passes
        // tvReplyContent, not the tapped tvReply, together with the position read at click time.
        if (onItemClickListener != null) {
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.llContent, holder.getLayoutPosition());
                }
            });
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onReplyClick(holder.tvReplyContent, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports no rows.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvNums)
        TextView tvNums;
        @BindView(R.id.tvReplyContent)
        TextView tvReplyContent;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implementers handle two kinds of tap: one on the whole card and one on the reply button. For
     * a reply tap, the view passed in is the reply preview text.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onReplyClick(View view, int position);

    }
}
