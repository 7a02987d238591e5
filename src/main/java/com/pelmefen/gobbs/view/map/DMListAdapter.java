/*
 * Renders a two-level list. Each outer row is one BarrageList.ResultBean: its publish time
 * formatted by TimeUtil, over an inner RecyclerView of that bean's BarrageDto entries. Every outer
 * bind creates a fresh LinearLayoutManager and a fresh BarrageAdapter, so a recycled row shows
 * only the group it is bound to. The inner adapter is a non-static inner class, so it reuses the
 * outer context for inflation and image loading. setDataList swaps the outer list and redraws all
 * rows.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmefen.gobbs.databinding.ItemDmListBinding;
import com.pelmefen.gobbs.databinding.ItemDmSecondListBinding;
import com.pelmefen.gobbs.model.dto.BarrageDto;
import com.pelmefen.gobbs.model.result.BarrageList;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;

import java.util.List;

/**
 * Barrage history: one row per pubTime group, with the group's barrages (sender and text) listed
 * under its time.
 */
public class DMListAdapter extends RecyclerView.Adapter<DMListAdapter.DMHolder> {
    private Context context;
    private List<BarrageList.ResultBean> dataList;

    public DMListAdapter(Context context, List<BarrageList.ResultBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<BarrageList.ResultBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DMHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DMHolder(ItemDmListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DMHolder holder, int position) {
        BarrageList.ResultBean bean = dataList.get(position);
        // pubTime is first parsed to a Date by StringToDate and only then formatted, so it must be
        // in the form that method reads.
        holder.binding.tvTime.setText(TimeUtil.getTimeStringAutoShort2(TimeUtil.StringToDate(bean.getPubTime()), true));
        holder.binding.rvSecond.setLayoutManager(new LinearLayoutManager(context));
        // A null barrage list here shows an empty inner list, since the inner getItemCount counts
        // null as zero.
        holder.binding.rvSecond.setAdapter(new BarrageAdapter(bean.getBarrageList()));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class DMHolder extends RecyclerView.ViewHolder {
        private final ItemDmListBinding binding;

        private DMHolder(ItemDmListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The barrages of one group.
     */
    private class BarrageAdapter extends RecyclerView.Adapter<BarrageHolder> {
        /**
         * Kept by reference from the bean, so the inner rows show whatever that list holds when
         * they are bound.
         */
        private final List<BarrageDto> barrageList;

        private BarrageAdapter(List<BarrageDto> barrageList) {
            this.barrageList = barrageList;
        }

        @NonNull
        @Override
        public BarrageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BarrageHolder(ItemDmSecondListBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BarrageHolder holder, int position) {
            BarrageDto barrage = barrageList.get(position);
            // With no user info only the content text is set; the head image and name are not
            // written.
            if (barrage.getUserInfo() != null) {
                // The head image path is appended straight to the fixed host with no separator, so
                // it must start with a slash to form a valid URL.
                GlideUtil.loadCircleHeadImage(context, "https://image.app.example" + barrage.getUserInfo().getHeadImgUrl(), holder.binding.ivHead);
                holder.binding.tvName.setText(barrage.getUserInfo().getUserName());
            }
            holder.binding.tvContent.setText(barrage.getContent());
        }

        @Override
        public int getItemCount() {
            return barrageList == null ? 0 : barrageList.size();
        }
    }

    static class BarrageHolder extends RecyclerView.ViewHolder {
        private final ItemDmSecondListBinding binding;

        private BarrageHolder(ItemDmSecondListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
