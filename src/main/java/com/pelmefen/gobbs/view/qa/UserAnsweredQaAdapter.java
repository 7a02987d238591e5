/*
 * Binds questions into a RecyclerView, each card showing the question, its first answer and that
 * answer's time. The list is kept by reference. setDataList swaps it and redraws every row. A card
 * click reports the row's current layout position to the listener from setOnItemClickListener.
 * That listener is read at bind time, so rows already bound get it only when bound again.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.Date;
import java.util.List;

public class UserAnsweredQaAdapter extends RecyclerView.Adapter<UserAnsweredQaAdapter.MyViewHolder> {
    private Context context;
    private List<QADto> dataList;

    public UserAnsweredQaAdapter(Context context, List<QADto> data) {
        this.context = context;
        this.dataList = data;
    }

    public void setDataList(List<QADto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_topic,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        QADto bean=dataList.get(position);
        holder.tvQuestion.setText(bean.getContent());
        //取回答中的第一条
        List<QADto> list=bean.getAnswerList().getDataList();
        if(list!=null&&list.size()>0) {
            holder.tvAnswer.setText(list.get(0).getContent());
            Date date = TimeUtil.StringToDate(list.get(0).getPubTime());
            holder.tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
        } else {
            holder.tvAnswer.setText("");
            holder.tvTime.setText("");
        }
        // White card with 16 dp corners and a 5 dp blur with no offset, so the card sits 5 dp
        // inside each edge. Each bind also puts the row on a software layer.
        ShadowDrawable.setShadowDrawable(holder.llContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        if (onItemClickListener != null) {
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                // The layout position is read at click time, so a row that has moved since binding
                // still reports where it is now.
                @Override
                public void onClick(View v) { onItemClickListener.onItemClick(holder.llContent, holder.getLayoutPosition()); }
            } );
        }
    }

    @Override
    public int getItemCount() { return dataList==null?0:dataList.size(); }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_user_box)
        LinearLayout llContent;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.tvTime)
        TextView tvTime;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }
}
