/*
 * Shows photos in a RecyclerView, loading each PhotoItemBean URL into an ImageView through
 * GlideUtil. setDataList swaps the backing list and redraws, and an optional click listener
 * receives the tapped image view and its position.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.PhotoItemBean;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

public class LocationDetailPhotoAdapter extends RecyclerView.Adapter<LocationDetailPhotoAdapter.MyViewHolder> {

    private Context context;
    private List<PhotoItemBean> dataList;
    private OnItemClickListener onItemClickListener;

    public LocationDetailPhotoAdapter(Context context, List<PhotoItemBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<PhotoItemBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_detail_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        PhotoItemBean bean = dataList.get(position);

        // The URL is passed exactly as stored in the bean, with no host prefix added.
        GlideUtil.loadImage(context, bean.getUrl(), holder.ivPhoto);

        // The listener is checked at bind time, so it must be set before rows are bound; rows
        // bound earlier stay without a click handler.
        if (onItemClickListener != null) {
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time rather than using the bind-time
                    // position, so the reported index follows later moves of the row.
                    onItemClickListener.onItemClick(holder.ivPhoto, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;

        private MyViewHolder(View v) {
            super(v);

            ButterKnife.bind(this,v);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
