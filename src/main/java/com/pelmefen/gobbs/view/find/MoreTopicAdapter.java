/*
 * Lists topics by name and hot value, and can mark the first three rows with first, second and
 * third rank icons. The icons follow list position, not any value in the item, so they match a
 * ranking only if the list arrives in rank order. Row taps go to a single OnItemClickListener.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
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
import com.pelmefen.gobbs.model.dto.TopicDto;

import java.util.List;

public class MoreTopicAdapter extends RecyclerView.Adapter<MoreTopicAdapter.MyViewHolder> {
    private List<TopicDto> dataList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Ranks are shown by default. setShowRankNum does not notify the adapter, so it takes effect
     * on rows bound afterwards.
     */
    private boolean isShowRankNum = true;

    public MoreTopicAdapter(Context context, List<TopicDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<TopicDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setShowRankNum(boolean isShowRankNum){
        this.isShowRankNum = isShowRankNum;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        myViewHolder.tvName.setText(dataList.get(i).getName());
        // Concatenating with an empty string turns the hot value into text before setText.
        myViewHolder.tvValue.setText(dataList.get(i).getHotValue() + "");

        // Positions 0, 1 and 2 get the first, second and third icons. Later rows, and every row
        // when ranks are off, use INVISIBLE, so the icon keeps its space and names stay aligned.
        if(isShowRankNum){
            if(i == 0){
                myViewHolder.ivRank.setVisibility(View.VISIBLE);
                myViewHolder.ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_rank_first));
            }else if(i == 1){
                myViewHolder.ivRank.setVisibility(View.VISIBLE);
                myViewHolder.ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_rank_second));
            }else if(i == 2){
                myViewHolder.ivRank.setVisibility(View.VISIBLE);
                myViewHolder.ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_rank_third));
            }else {
                myViewHolder.ivRank.setVisibility(View.INVISIBLE);
            }
        }else {
            myViewHolder.ivRank.setVisibility(View.INVISIBLE);
        }

        // Rows are clickable only if the listener was set before they were bound. The position is
        // read at tap time.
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
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivRank)
        ImageView ivRank;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.tvValue)
        TextView tvValue;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
