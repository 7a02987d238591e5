/*
 * Shows PoiItem search results in RecyclerView rows and forwards a tap on a row's content area to
 * an optional listener. The list is held by reference and replaced whole through setDataList,
 * which redraws every row. Binding reads the listener, so it must be set before rows are bound.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.pelmefen.gobbs.databinding.ItemMyExclusiveLocateBinding;

import java.util.List;

/**
 * Lists map POIs, each row showing the place name and its address. Taps report the row's current
 * position.
 */
public class ChooseNeighborAddressAdapter extends RecyclerView.Adapter<ChooseNeighborAddressAdapter.MyViewHolder> {
    private Context context;
    private List<PoiItem> dataList;
    private OnItemClickListener onItemClickListener;

    /**
     * This leaves dataList null, so no rows are drawn until setDataList supplies a list.
     */
    public ChooseNeighborAddressAdapter(Context context) {
        this.context = context;
    }

    public ChooseNeighborAddressAdapter(Context context, List<PoiItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<PoiItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemMyExclusiveLocateBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PoiItem poiItem = dataList.get(position);
        holder.binding.tvName.setText(poiItem.getTitle());
        holder.binding.tvDetail.setText(poiItem.getSnippet());
        // A listener set after a row was bound reaches that row only when it is bound again.
        if (onItemClickListener != null) {
            holder.binding.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the index passed follows moves
                    // made after binding.
                    onItemClickListener.onItemClick(holder.binding.rlContent, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from being called on it.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemMyExclusiveLocateBinding binding;

        private MyViewHolder(ItemMyExclusiveLocateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
