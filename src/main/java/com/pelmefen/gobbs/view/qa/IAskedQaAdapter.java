/*
 * Lists questions as shadowed cards in a RecyclerView. Each card shows the asker's avatar, name,
 * enrollment grade, school, question text, publish time and, if the type flag allows, the answer
 * count. The data comes from the constructor or from setDataList. Each bind reads the item at the
 * given position and fills the views that the holder found by id when it was created. A card tap
 * is passed to an optional OnItemClickListener with the card view and its position at the time of
 * the tap.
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
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.Date;
import java.util.List;

public class IAskedQaAdapter extends RecyclerView.Adapter<IAskedQaAdapter.MyViewHolder> {

    private Context context;
    private List<QADto> dataList;
    private OnItemClickListener onItemClickListener;
    private int type = 0;// type 是否展示回答数 0：不展示 其他：展示

    public IAskedQaAdapter(Context context, List<QADto> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    /**
     * The new list is used directly, not copied. notifyDataSetChanged makes all visible rows bind
     * again from it.
     */
    public void setDataList(List<QADto> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_question_box, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        QADto bean = dataList.get(i);
        // Because holders are recycled, the card style is applied on every bind. All sizes pass
        // through dp2px.
        ShadowDrawable.setShadowDrawable(myViewHolder.llContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16),
                Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        // The relative avatar path from the item is joined to a fixed image host.
        GlideUtil.loadCircleHeadImage(context, "https://image.app-host.example" + bean.getFromUserInfo().getHeadImgUrl(), myViewHolder.ivHead);
        myViewHolder.tvName.setText(bean.getFromUserInfo().getUserName());
        // 2019 becomes "19级". An enrollment year under four digits, such as an unset zero, shows
        // no grade.
        String enrollmentYear = String.valueOf(bean.getFromUserInfo().getEnrollmentYear());
        myViewHolder.tvGradeName.setText(enrollmentYear.length() >= 4 ? enrollmentYear.substring(2, 4) + "级" : "");
        myViewHolder.tvSchoolName.setText(bean.getFromUserInfo().getSchool().getFullName());
        myViewHolder.tvContent.setText(bean.getContent());
        Date gmt = TimeUtil.StringToDate(bean.getPubTime());
        myViewHolder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(gmt, true));

        // A type of 0 makes the count INVISIBLE, which keeps the layout from shifting. Any other
        // value shows the total, for example 7 becomes "7个回答".
        if (type == 0) {
            myViewHolder.tvNums.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.tvNums.setVisibility(View.VISIBLE);
            myViewHolder.tvNums.setText(bean.getAnswerList().getTotalCount() + "个回答");
        }

        // The click handler is attached only when a listener exists at bind time.
        // getLayoutPosition is called inside the click, so it gives the row's position when
        // tapped.
        if (onItemClickListener != null) {
            myViewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(myViewHolder.llContent, myViewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvNums)
        TextView tvNums;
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

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
