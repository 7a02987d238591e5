/*
 * Fills place search rows with a cover image loaded from a fixed host plus the place's image path,
 * the name joined to its distance, and a description. The list comes through the constructor or
 * setDataList. A BaseClickListener set with setBaseClickListener receives the tapped row's
 * position.
 */
package com.pelmefen.gobbs.view.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.lib_base.base.BaseClickListener;

import java.util.List;

public class MapStoreAdapter extends RecyclerView.Adapter<MapStoreAdapter.MyViewHolder> {

    private Context context;
    private List<PlaceDto> dataList;

    /**
     * Holds a BaseClickListener; the nested OnItemClickListener interface is not the type used
     * here.
     */
    private BaseClickListener onItemClickListener;

    public MapStoreAdapter(Context context, List<PlaceDto> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<PlaceDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_place, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        PlaceDto bean = dataList.get(i);

        GlideUtil.loadImage(context, "https://image.app.example" + bean.getPlaceImgUrl(), holder.ivCover);

        // getCoordinates() is dereferenced without a null check, so each place must carry
        // coordinates. The text is the name, a dot, then the distance string.
        holder.tvName.setText(bean.getPlaceName() + "・" + DistanceUtil.getDistance(bean.getCoordinates().getLatitude(), bean.getCoordinates().getLongitude()));
        holder.tvDescribe.setText(bean.getDescribe());

        // Only rows bound after setBaseClickListener get the handler, and the whole row
        // area is the tap target.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition at tap time reports where the row is now, which may differ
                    // from i after the list changes.
                    onItemClickListener.onClick(holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;

        private MyViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }

    public void setBaseClickListener(BaseClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
