/*
 * Shows a post's images one per cell, loading each through GlideUtil after prefixing its relative
 * path with the image host. Tapping a cell's card opens the photo viewer with all the images,
 * positioned on the tapped one. setDataList swaps the list and rebinds every cell.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailPhotoAdapter extends RecyclerView.Adapter<NewsDetailPhotoAdapter.MyViewHolder> {

    private Context context;
    private List<ImageDto> dataList;

    /**
     * Redraws every cell, which also refreshes the position captured by each click listener.
     */
    public void setDataList(List<ImageDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public NewsDetailPhotoAdapter(Context context, List<ImageDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_detail_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position is within getItemCount, and the list entry must be non-null.
        final ImageDto imageListBean = dataList.get(position);
        GlideUtil.loadImage(context, "https://image.example" + imageListBean.getUrl(), holder.imageView);
        // The URL list is built from dataList at tap time, while the start index is the position
        // captured at bind. Example: tapping the third cell opens the viewer on index 2 of all the
        // images.
        holder.cdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> showPhotoList = new ArrayList<>();
                for (ImageDto imageListBean : dataList) {
                    showPhotoList.add("https://image.example" + imageListBean.getUrl());
                }
                ShowPhotoActivity.actionStart(context, showPhotoList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is supplied.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.cdView)
        CardView cdView;

        /**
         * Binding in the constructor ensures both fields are set before onBindViewHolder uses
         * them; a missing id throws here.
         */
        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
