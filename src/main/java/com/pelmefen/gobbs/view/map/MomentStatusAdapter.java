/*
 * A tap does not change the pick. Clicks only report the position through BaseClickListener. The
 * caller moves the check by calling updateItem, which redraws every row, so the previous pick
 * returns to its unchecked icon. setDataList replaces all three arrays at once and keeps
 * checkedPosition as it was.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.databinding.ItemStatusBinding;
import com.pelmefen.lib_base.base.BaseClickListener;

/**
 * The grid of moment statuses: text and icon per status, the picked one drawn with its checked
 * icon. The three arrays are read by the same position.
 */
public class MomentStatusAdapter extends RecyclerView.Adapter<MomentStatusAdapter.StatusHolder> {
    private Context context;
    private String[] textArray;
    private int[] imageUncheck;
    private int[] imageChecked;
    /**
     * -1 equals no position, so nothing shows its checked icon until updateItem is given a valid
     * index.
     */
    private int checkedPosition = -1;
    private BaseClickListener baseClickListener;

    public MomentStatusAdapter(Context context) {
        this.context = context;
    }

    /**
     * The icon arrays must be at least as long as textArray. The row count comes from textArray
     * alone, and binding reads all three at the same index, so a shorter one throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setDataList(String[] textArray, int[] imageUncheck, int[] imageChecked) {
        this.textArray = textArray;
        this.imageUncheck = imageUncheck;
        this.imageChecked = imageChecked;
        notifyDataSetChanged();
    }

    /**
     * Marks the status at position as picked; -1 clears the pick.
     */
    public void updateItem(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    public void setBaseClickListener(BaseClickListener baseClickListener) {
        this.baseClickListener = baseClickListener;
    }

    @NonNull
    @Override
    public StatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusHolder(ItemStatusBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StatusHolder holder, int position) {
        holder.binding.tvStatusText.setText(textArray[position]);
        // Example: with checkedPosition 2, row 2 gets imageChecked[2] and row 0 gets
        // imageUncheck[0].
        holder.binding.ivStatus.setImageResource(position == checkedPosition ? imageChecked[position] : imageUncheck[position]);
        if (baseClickListener != null) {
            holder.binding.cdStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, so it stays correct after moves. Only rows
                    // bound after the listener was set carry this handler.
                    baseClickListener.onClick(holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return textArray == null ? 0 : textArray.length;
    }

    static class StatusHolder extends RecyclerView.ViewHolder {
        private final ItemStatusBinding binding;

        private StatusHolder(ItemStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
