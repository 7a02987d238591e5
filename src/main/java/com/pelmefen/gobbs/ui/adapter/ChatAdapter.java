/*
 * Backs a RecyclerView with one item_chat row for each Integer in the list. onBindViewHolder
 * leaves every row exactly as inflated, so the Integer values are never read and rows differ only
 * by position. getItemCount treats a null list as empty.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {
    private Context context;
    private List<Integer> dataList;

    private OnItemClickListener onItemClickListener;

    public ChatAdapter(Context context, List<Integer> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row. Passing null
     * shows zero rows.
     */
    public void setDataList(List<Integer> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attach=false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
