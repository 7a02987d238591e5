/*
 * Shows a list of image addresses as tiles and opens the full-screen photo viewer when a tile is
 * tapped. Each row loads the string at its position. A tap hands the whole list and that index to
 * ShowPhotoActivity, so the viewer receives every image along with the tapped one's index.
 * setDataList swaps the list by reference and redraws all rows.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

public class NewsPhotoListAdapter extends RecyclerView.Adapter<NewsPhotoListAdapter.MyViewHolder> {
    private Context context;
    private List<String> dataList;

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public NewsPhotoListAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_item_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The string is passed to GlideUtil as is, so each entry must be a complete image address.
        GlideUtil.loadImage(context, dataList.get(position), holder.ivPhoto);

        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener keeps the bind-time position; setDataList redraws every row, so
                // replacing the list through it refreshes these indices.
                ShowPhotoActivity.actionStart(context, dataList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no tile is bound before data is set.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
