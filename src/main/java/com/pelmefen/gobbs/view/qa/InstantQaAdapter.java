/*
 * Shows a list of instant question-and-answer entries as cards, each either an open question or a
 * received answer. onBindViewHolder picks the look of a card by whether the entry's answer is
 * null. Question cards show the question text under an asker header or an anonymous variant, and
 * answer cards show the answerer. Taps on a card or its delete icon are not handled here. They are
 * posted on the default EventBus with the holder's current position and the same
 * question-or-answer flag.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.event.FinishQuestionEvent;
import com.pelmefen.gobbs.event.QuestionBoxClickEvent;
import com.pelmefen.gobbs.model.result.InstantQAList;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InstantQaAdapter extends RecyclerView.Adapter<InstantQaAdapter.MyViewHolder> {
    /**
     * setDataList replaces this list as a whole, and a null list makes getItemCount report zero
     * rows.
     */
    private List<InstantQAList.ResultDTO.DataListDTO> dataList;
    private Context context;

    public InstantQaAdapter(Context context, List<InstantQAList.ResultDTO.DataListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<InstantQAList.ResultDTO.DataListDTO> dataList) {
        this.dataList = dataList;
        // The whole list is redrawn, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_box, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        InstantQAList.ResultDTO.DataListDTO dataListDTO = dataList.get(position);
        // An entry with no answer is treated as an unanswered question. Each of the three paths
        // sets the background, title, avatar visibility, action text and content, since a recycled
        // holder keeps whatever the previous row left there.
        if (dataListDTO.getAnswer() == null) {
            holder.tvGo.setText(context.getString(R.string.to_answer));
            holder.tvContent.setText(dataListDTO.getQuestion().getContent());
            if (dataListDTO.getQuestion().isIsAnonymous()) {
                holder.clBox.setBackground(context.getResources().getDrawable(R.drawable.bg_anonymilty_question));
                holder.tvTitle.setText("匿名的提问:");
                // Anonymous questions hide the avatar and load no image; the two visible paths
                // below restore it.
                holder.ivHead.setVisibility(View.GONE);
            } else {
                holder.ivHead.setVisibility(View.VISIBLE);
                holder.clBox.setBackground(context.getResources().getDrawable(R.drawable.bg_question));
                holder.tvTitle.setText(dataListDTO.getQuestion().getFromUserInfo().getUserName() + "的提问");
                // The stored head image path is joined onto a fixed image host prefix and loaded
                // as a circle.
                GlideUtil.loadCircleHeadImage(context, "https://image.example" + dataListDTO.getQuestion().getFromUserInfo().getHeadImgUrl(), holder.ivHead);
            }
        } else {
            holder.ivHead.setVisibility(View.VISIBLE);
            holder.clBox.setBackground(context.getResources().getDrawable(R.drawable.bg_answer));
            holder.tvTitle.setText(dataListDTO.getAnswer().getFromUserInfo().getUserName() + "的回答");
            holder.tvGo.setText(context.getString(R.string.go_to_check));
            holder.tvContent.setText(dataListDTO.getAnswer().getContent());
            GlideUtil.loadCircleHeadImage(context, "https://image.example" + dataListDTO.getAnswer().getFromUserInfo().getHeadImgUrl(), holder.ivHead);
        }
        // A new listener is set on every bind and replaces the one from the holder's previous row,
        // so a tap reports only the entry now shown.
        holder.clBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it follows the
                // item after rows move. The boolean is true for an unanswered question.
                EventBus.getDefault().post(new QuestionBoxClickEvent(holder.getAdapterPosition(), dataListDTO.getAnswer() == null));
            }
        });
        holder.ivDeleteQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon posts the same position and flag as the card tap, but as a
                // finish event.
                EventBus.getDefault().post(new FinishQuestionEvent(holder.getAdapterPosition(), dataListDTO.getAnswer() == null));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_box)
        ConstraintLayout clBox;
        @BindView(R.id.tvGo)
        TextView tvGo;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.iv_delete_question)
        ImageView ivDeleteQuestion;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
