/*
 * Lists photo paths as RecyclerView rows, loading each through GlideUtil after adding a fixed host
 * prefix. Taps on a row's cover card go to a BaseClickListener with the row's layout position at
 * the time of the tap. Only rows bound after the listener was set get that handler.
 */
package com.pelmefen.gobbs.view.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.lib_base.base.BaseClickListener;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

public class UserMemoPhotoAdapter extends RecyclerView.Adapter<UserMemoPhotoAdapter.MyViewHolder> {

    private Context context;
    /**
     * Relative image paths, kept by reference. A null list counts as zero rows.
     */
    private List<String> dataList;

    private BaseClickListener onItemClickListener;

    public UserMemoPhotoAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list and redraws every row, since the adapter keeps no copy and is not told
     * about in-place changes.
     */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_memo_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        String url = "https://images.app.example";
        GlideUtil.loadImage(context, url + dataList.get(i), myViewHolder.ivPhoto);
        if (onItemClickListener != null) {
            myViewHolder.cdCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time, so it matches the row's current place rather
                    // than the index it was bound at.
                    onItemClickListener.onClick(myViewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * ButterKnife.bind fills both fields from item_user_memo_photo, and creating the holder throws
     * if either id is missing.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;
        @BindView(R.id.cdCover)
        CardView cdCover;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(BaseClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
