package com.pelmefen.gobbs.ui.adapter;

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
import com.pelmefen.gobbs.bean.response.MapSearchResponse;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;

import java.util.List;

/**
 * Rows for places from a map search: cover image, name with distance, and description. Taps report
 * the current position.
 */
public class MapStoreAdapter extends RecyclerView.Adapter<MapStoreAdapter.MyViewHolder> {

    private Context context;
    private List<MapSearchResponse.ResultBean.PlaceListBean> dataList;

    private OnItemClickListener onItemClickListener;

    public MapStoreAdapter(Context context, List<MapSearchResponse.ResultBean.PlaceListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setDataList(List<MapSearchResponse.ResultBean.PlaceListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_place, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        MapSearchResponse.ResultBean.PlaceListBean bean = dataList.get(i);

        // The stored image path is relative and gets the image host prepended.
        GlideUtil.loadImage(context, "https://image.app.example" + bean.getPlaceImgUrl(), holder.ivCover);

        // Distance comes from the place's coordinates, which must be non-null here; this adapter
        // does not check them.
        holder.tvName.setText(bean.getPlaceName() + "・" + DistanceUtil.getDistance(bean.getCoordinates().getLatitude(), bean.getCoordinates().getLongitude()));
        holder.tvDescribe.setText(bean.getDescribe());

        // Only rows bound after setOnItemClickListener get the handler, and the whole rlContent
        // area is the tap target.
        if (onItemClickListener != null) {
            holder.rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time, not captured at bind, so it follows later
                    // inserts and moves.
                    onItemClickListener.onItemClick(holder.rlContent, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
