/*
 * Shows one group of filter tags as selectable chips and reports taps to a listener. After
 * setDataList the adapter is in an initial mode, where the chip whose key equals a given key is
 * highlighted. Once updateChooseText is called it switches to position mode, which highlights only
 * the chip at the chosen position and paints every other chip in the normal style. The listener
 * does not change the highlight itself; the caller does that by calling updateChooseText.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.TagDto;

import java.util.ArrayList;
import java.util.List;

public class SiftContentAdapter extends RecyclerView.Adapter<SiftContentAdapter.TypeContentHolder> {
    private List<TagDto> mDataList = new ArrayList<>();
    private int choosePosition = -1;
    private String mTag;
    /**
     * True after setDataList and false after updateChooseText; it picks which of the two highlight
     * rules onBindViewHolder applies.
     */
    private boolean isInit;
    private Context mContext;
    private int chooseColor, normalColor;
    private ChooseTagListener listener;

    public SiftContentAdapter(Context context) {
        mContext = context;
        // Both colors are read once here, so binding does not look them up for every row.
        chooseColor = ContextCompat.getColor(context, R.color.theme_color);
        normalColor = ContextCompat.getColor(context, R.color.sift_color);
    }

    public void setDataList(List<TagDto> dataList, String yetChoose) {
        isInit = true;
        mTag = yetChoose;
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TypeContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sift_content, parent, false);
        return new TypeContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeContentHolder holder, int position) {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        TagDto dto = mDataList.get(bindingAdapterPosition);
        holder.tvSiftContent.setText(dto.getValue());
        if (isInit) {
            // The item's key must be non-null because equals is called on it; a null mTag matches
            // no chip.
            if (dto.getKey().equals(mTag)) {
                holder.tvSiftContent.setBackgroundResource(R.drawable.bg_radius5_white_stroke_theme);
                holder.tvSiftContent.setTextColor(chooseColor);
            }
        } else {
            if (choosePosition == position) {
                holder.tvSiftContent.setBackgroundResource(R.drawable.bg_radius5_white_stroke_theme);
                holder.tvSiftContent.setTextColor(chooseColor);
            } else {
                holder.tvSiftContent.setBackgroundResource(R.drawable.bg_radius5_white_stroke_sift);
                holder.tvSiftContent.setTextColor(normalColor);
            }
        }
        // The listener must be set through setTagListener before any chip is tapped, and the
        // position reported is the one read when the row was bound.
        holder.tvSiftContent.setOnClickListener(v -> {
            listener.chooseTag(bindingAdapterPosition, dto.getKey());
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void updateChooseText(int position) {
        isInit = false;
        this.choosePosition = position;
        notifyDataSetChanged();
    }

    static class TypeContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_content)
        TextView tvSiftContent;

        public TypeContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setTagListener(ChooseTagListener listener) {
        this.listener = listener;
    }

    public interface ChooseTagListener {
        void chooseTag(int position, String key);
    }
}
