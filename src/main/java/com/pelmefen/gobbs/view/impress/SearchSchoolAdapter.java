package com.pelmefen.gobbs.view.impress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.databinding.ItemTextBinding;
import com.pelmefen.gobbs.model.dto.SchoolDto;

import java.util.List;

/**
 * School search results, one full school name per row. Holds the caller's list by reference.
 */
public class SearchSchoolAdapter extends RecyclerView.Adapter<SearchSchoolAdapter.SchoolHolder> {
    private Context context;
    private List<SchoolDto> dataList;
    private OnItemClickListener onItemClickListener;

    public SearchSchoolAdapter(Context context, List<SchoolDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<SchoolDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SchoolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SchoolHolder(ItemTextBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolHolder holder, int position) {
        holder.binding.tvText.setText(dataList.get(position).getFullName());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class SchoolHolder extends RecyclerView.ViewHolder {
        private final ItemTextBinding binding;

        private SchoolHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
