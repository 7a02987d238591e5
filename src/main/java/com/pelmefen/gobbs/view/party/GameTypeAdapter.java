/*
 * RecyclerView adapter for a list of selectable tag chips where at most one is highlighted.
 * setDataList loads the tags and updateChooseText picks which position is drawn in the theme
 * colour. When a chip is tapped, its position and text go to the ChooseTagListener. The highlight
 * itself changes only when the caller answers with updateChooseText, which rebinds every row.
 * setTagListener must be called before any chip is tapped.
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

public class GameTypeAdapter extends RecyclerView.Adapter<GameTypeAdapter.TypeContentHolder> {
    private List<TagDto> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * -1 never matches a bound position, so no chip is highlighted until updateChooseText is
     * called.
     */
    private int choosePosition = -1;
    private int chooseColor;
    private int normalColor;
    private boolean isDisable = false;
    private ChooseTagListener listener;

    public GameTypeAdapter(Context context) {
        mContext = context;
        chooseColor = ContextCompat.getColor(context, R.color.theme_color);
        normalColor = ContextCompat.getColor(context, R.color.sift_color);
    }

    public void setDataList(List<TagDto> dtos) {
        mDataList.clear();
        mDataList.addAll(dtos);
        notifyDataSetChanged();
    }

    /**
     * Only sets the flag; chips are disabled as each row is next bound, because nothing here
     * triggers a rebind.
     */
    public void setViewDisable() {
        isDisable = true;
    }

    @NonNull
    @Override
    public TypeContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_content, parent, false);
        return new TypeContentHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TypeContentHolder holder, int position) {
        // The position is read here and captured by the click lambda below, so the reported index
        // is the one that was current when the row was bound.
        int adapterPosition = holder.getBindingAdapterPosition();
        TagDto tag = mDataList.get(adapterPosition);
        holder.tvSiftContent.setText(tag.getValue());
        if (isDisable) {
            holder.tvSiftContent.setEnabled(false);
        }
        // Example: after updateChooseText(2), row 2 gets the theme-stroked background and theme
        // text colour, and every other row gets the sift background and colour.
        if (choosePosition == position) {
            holder.tvSiftContent.setBackgroundResource(R.drawable.bg_radius5_white_stroke_theme);
            holder.tvSiftContent.setTextColor(chooseColor);
        }else {
            holder.tvSiftContent.setBackgroundResource(R.drawable.bg_radius5_white_stroke_sift);
            holder.tvSiftContent.setTextColor(normalColor);
        }
        // The click only reports the chosen tag; the highlight moves only when the listener calls
        // updateChooseText.
        holder.tvSiftContent.setOnClickListener(v -> {
            listener.chooseTag(adapterPosition,tag.getValue());
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Rebinds all rows so the old highlight is cleared and the new one drawn; passing -1 clears
     * the selection.
     */
    public void updateChooseText(int position){
        choosePosition = position;
        notifyDataSetChanged();
    }

    public void setTagListener(ChooseTagListener chooseTagListener){
        this.listener = chooseTagListener;
    }

    public interface ChooseTagListener{
        void chooseTag(int position,String content);
    }

    static class TypeContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sift_content)
        TextView tvSiftContent;

        public TypeContentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
