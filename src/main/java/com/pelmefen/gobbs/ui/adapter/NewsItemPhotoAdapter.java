/*
 * Shows one photo tile per list entry and opens the full-screen photo viewer when a tile is
 * tapped. Only the size of the Integer list is read: every tile loads the same fixed image
 * address, and a tap passes a one-item list holding that address. setDataList swaps the list by
 * reference and redraws all rows.
 */
package com.pelmefen.gobbs.ui.adapter;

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
import com.pelmefen.gobbs.view.find.ShowPhotoActivity;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsItemPhotoAdapter extends RecyclerView.Adapter<NewsItemPhotoAdapter.MyViewHolder> {
    private Context context;
    private List<Integer> dataList;

    public void setDataList(List<Integer> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public NewsItemPhotoAdapter(Context context, List<Integer> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_item_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        GlideUtil.loadImage(context, "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=69389503,399072485&fm=26&gp=0.jpg", myViewHolder.ivPhoto);

        myViewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh list is built on each tap, and the viewer is told to start at index 0,
                // its only entry.
                List<String> list = new ArrayList<>();
                list.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=69389503,399072485&fm=26&gp=0.jpg");
                ShowPhotoActivity.actionStart(context, list, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can exist before data is set.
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
