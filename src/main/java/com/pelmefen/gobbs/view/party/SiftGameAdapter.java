/*
 * Builds the filter sheet as three fixed sections (tag content, member count and date), each a
 * titled grid of chips backed by its own SiftContentAdapter. The chosen key for each section is
 * kept in saveTag, saveMember and saveDate: saveState seeds them, each chip tap overwrites the
 * matching one, and the get methods hand them back. Every bind creates a fresh inner adapter
 * seeded with the saved key, so a section redrawn after scrolling still highlights the last choice
 * by key.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.TagDto;

import java.util.ArrayList;
import java.util.List;

public class SiftGameAdapter extends RecyclerView.Adapter<SiftGameAdapter.SiftHolder> {
    private List<TagDto> rangeList = new ArrayList<>(), tagList = new ArrayList<>();
    private List<TagDto> dateList = new ArrayList<>();
    private Context mContext;
    /**
     * These defaults hold until saveState or a tap replaces them. The date default "0" is the key
     * of the first date entry, so that chip starts highlighted.
     */
    private String saveTag = "", saveMember = "", saveDate = "0";

    public SiftGameAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<TagDto> tagList, List<TagDto> rangeList) {
        this.tagList.clear();
        this.rangeList.clear();
        this.tagList.addAll(tagList);
        this.rangeList.addAll(rangeList);
        // The date options are rebuilt on each call, so repeated calls leave exactly five entries,
        // keyed "0" to "4".
        dateList.clear();
        dateList.add(new TagDto("0", mContext.getString(R.string.date_no_limit)));
        dateList.add(new TagDto("1", mContext.getString(R.string.date_three_day)));
        dateList.add(new TagDto("2", mContext.getString(R.string.date_seven_day)));
        dateList.add(new TagDto("3", mContext.getString(R.string.date_two_week)));
        dateList.add(new TagDto("4", mContext.getString(R.string.date_one_month)));
        notifyDataSetChanged();
    }

    public void saveState(String tag, String member, String date) {
        saveTag = tag;
        saveMember = member;
        saveDate = date;
    }

    @NonNull
    @Override
    public SiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sift, parent, false);
        return new SiftHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SiftHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        // A new layout manager and inner adapter are made on every bind, so no chip state carries
        // over from an earlier use of this holder; four chips fit per grid row.
        holder.rlvContent.setLayoutManager(new GridLayoutManager(mContext, 4));
        SiftContentAdapter contentAdapter = new SiftContentAdapter(mContext);
        holder.rlvContent.setAdapter(contentAdapter);
        switch (adapterPosition) {
            case 0:
                holder.tvTitle.setText(mContext.getString(R.string.game_content));
                contentAdapter.setDataList(tagList, saveTag);
                break;
            case 1:
                holder.tvTitle.setText(mContext.getString(R.string.game_member_count));
                contentAdapter.setDataList(rangeList, saveMember);
                break;
            case 2:
                holder.tvTitle.setText(mContext.getString(R.string.action_date));
                contentAdapter.setDataList(dateList, saveDate);
                break;
        }
        // The tap first moves the highlight inside this section, then stores the key in the field
        // for this section; any position other than 0 or 1 writes the date key.
        contentAdapter.setTagListener((chosenPosition, key) -> {
            contentAdapter.updateChooseText(chosenPosition);
            if (adapterPosition == 0) {
                saveTag = key;
            } else if (adapterPosition == 1) {
                saveMember = key;
            } else {
                saveDate = key;
            }
        });
    }

    public String getTagKey() {
        return saveTag;
    }

    public String getMemberKey() {
        return saveMember;
    }

    public String getDateKey() {
        return saveDate;
    }

    @Override
    public int getItemCount() {
        // Fixed at three, matching the three cases of the switch in onBindViewHolder.
        return 3;
    }

    static class SiftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_title)
        TextView tvTitle;
        @BindView(R.id.rlv_tag_content)
        RecyclerView rlvContent;

        public SiftHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
