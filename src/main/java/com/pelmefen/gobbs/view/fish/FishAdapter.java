package com.pelmefen.gobbs.view.fish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.databinding.ItemFishBinding;
import com.pelmefen.lib_base.base.BaseClickListener;

import java.util.List;

/**
 * The preset fishing texts. The checked row is the text in the input box; the first text starts
 * checked, as the screen starts with it.
 */
public class FishAdapter extends RecyclerView.Adapter<FishAdapter.FishHolder> {
    private Context context;
    private List<String> dataList;
    private int checkedPosition = 0;
    private BaseClickListener baseClickListener;

    public FishAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void updateCheckStatus(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    public void setBaseClickListener(BaseClickListener baseClickListener) {
        this.baseClickListener = baseClickListener;
    }

    @NonNull
    @Override
    public FishHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FishHolder(ItemFishBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FishHolder holder, int position) {
        holder.binding.tvHint.setText(dataList.get(position));
        holder.binding.cbText.setChecked(position == checkedPosition);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseClickListener != null) {
                    baseClickListener.onClick(holder.getLayoutPosition());
                }
            }
        };
        holder.binding.getRoot().setOnClickListener(listener);
        holder.binding.cbText.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class FishHolder extends RecyclerView.ViewHolder {
        private final ItemFishBinding binding;

        private FishHolder(ItemFishBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
