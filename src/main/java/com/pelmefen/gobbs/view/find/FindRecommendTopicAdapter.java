/*
 * Shows a list of topics as rows, choosing between a plain topic row and a trailing "more" row.
 * parentPosition, fixed at construction, decides the layout: at 0 every row is a topic row and the
 * first three get rank icons; otherwise the last position becomes the "more" row. Tapping a topic
 * name passes its id and name to TopicDetailActivity.actionStart, and tapping the "more" row calls
 * MoreTopicActivity.actionStart. setDataList swaps the backing list and redraws every row.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.TopicDto;

import java.util.List;

public class FindRecommendTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TopicDto> dataList;

    private OnItemClickListener onItemClickListener;

    /**
     * Set once in the constructor and read in getItemViewType and onBindViewHolder; 0 turns on
     * rank icons and drops the trailing "more" row.
     */
    private int parentPosition;

    private final static int TYPE_ONE = 1;
    private final static int TYPE_TWO = 2;

    public FindRecommendTopicAdapter(Context context, List<TopicDto> dataList, int parentPosition) {
        this.context = context;
        this.dataList = dataList;
        this.parentPosition = parentPosition;
    }

    /**
     * A null list shows nothing, because getItemCount then returns 0.
     */
    public void setDataList(List<TopicDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than TYPE_ONE gets the "more" layout and a MyViewHolder2.
        if (viewType == TYPE_ONE) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_topic_recommend_item, parent, false);
            holder = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_topic_recommend_more, parent, false);
            holder = new MyViewHolder2(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // dataList.get runs for every row, so the "more" row still takes a slot in the list,
        // though its item is not shown.
        final TopicDto bean = dataList.get(i);

        if (holder instanceof MyViewHolder) {

            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tvName.setText(bean.getName());

            // Rank icons show only when parentPosition is 0, on positions 0, 1 and 2. The
            // INVISIBLE branches matter because holders are recycled: a holder that showed a medal
            // at position 0 may be rebound at position 5 and must hide it, while still keeping its
            // layout space.
            if (parentPosition == 0) {
                if (i == 0) {
                    myViewHolder.ivRank.setVisibility(View.VISIBLE);
                    myViewHolder.ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_rank_first));
                } else if (i == 1) {
                    myViewHolder.ivRank.setVisibility(View.VISIBLE);
                    myViewHolder.ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_rank_second));
                } else if (i == 2) {
                    myViewHolder.ivRank.setVisibility(View.VISIBLE);
                    myViewHolder.ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_rank_third));
                } else {
                    myViewHolder.ivRank.setVisibility(View.INVISIBLE);
                }
            } else {
                myViewHolder.ivRank.setVisibility(View.INVISIBLE);
            }

            // bean is final so the click handler captures the topic shown at bind time.
            myViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicDetailActivity.actionStart(context, bean.getTopicID(), bean.getName());
                }
            });

        } else {
            MyViewHolder2 myViewHolder2 = (MyViewHolder2) holder;
            myViewHolder2.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "more" row ignores its own item and always passes 0.
                    MoreTopicActivity.actionStart(context, 0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Example with 5 items and parentPosition 2: positions 0 to 3 are TYPE_ONE and position 4 is
     * TYPE_TWO. With parentPosition 0, no row is TYPE_TWO.
     */
    @Override
    public int getItemViewType(int position) {
        if (parentPosition == 0) {
            return TYPE_ONE;
        } else {
            if (position + 1 == dataList.size()) {
                return TYPE_TWO;
            } else {
                return TYPE_ONE;
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivRank)
        ImageView ivRank;
        @BindView(R.id.tvName)
        TextView tvName;

        private MyViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }

    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        private MyViewHolder2(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
