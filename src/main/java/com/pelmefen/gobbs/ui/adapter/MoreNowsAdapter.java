/*
 * Shows a list of user moments, each row giving the moment's time, its place text and a small map
 * with a marker at the moment's coordinates. onCreateViewHolder starts each row's map once and
 * records it in mapViews. onBindViewHolder fills the text, turns off the map's controls and hands
 * the map to addElementOnMap, which clears it, adds a marker whose info window is built by
 * setMapData, and centres the camera. The host calls onDestroy to destroy every recorded map.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.GetUserMomentListResp;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class MoreNowsAdapter extends RecyclerView.Adapter<MoreNowsAdapter.MyViewHolder> {
    private List<GetUserMomentListResp.ResultDTO.DataListDTO> dataList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Every map view created by onCreateViewHolder, kept so onDestroy can reach maps of rows that
     * are off screen too.
     */
    private List<TextureMapView> mapViews = new ArrayList<>();
    /**
     * Used only for the layout inflater that builds marker info windows.
     */
    private Activity mActivity;

    public MoreNowsAdapter(Context context, List<GetUserMomentListResp.ResultDTO.DataListDTO> dataList,Activity activity) {
        this.context = context;
        this.dataList = dataList;
        this.mActivity = activity;
    }

    public void setDataList(List<GetUserMomentListResp.ResultDTO.DataListDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_nows, parent, false));
        // The map's lifecycle starts once per holder, not once per bind, with no saved state to
        // restore.
        holder.mapView.onCreate(null);
        mapViews.add(holder.mapView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GetUserMomentListResp.ResultDTO.DataListDTO dto = dataList.get(position);
        // A value shaped like yyyy-MM-ddTHH:mm:ss plus any fraction becomes yyyy-MM-dd HH:mm:ss. A
        // string shorter than 19 characters makes substring throw.
        String time = dto.getCreateTime().replace("T", " ").substring(0, 19);
        holder.tvMomentTime.setText(time);
        // Remark and description are joined with no separator.
        holder.tvMomentAddress.setText(dto.getLocation().getRemark() + dto.getLocation().getDescribe());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time so it stays correct after inserts or
                    // removals since the bind. It is NO_POSITION (-1) if the row is pending
                    // removal.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

        UiSettings uiSettings = holder.mapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // With gestures and zoom buttons off, the row map is a fixed preview.
        uiSettings.setAllGesturesEnabled(false);

        double latitude = dto.getLocation().getLocatAdress().getLatitude();
        double longitude = dto.getLocation().getLocatAdress().getLongitude();
        addElementOnMap(holder.mapView.getMap(),latitude,longitude);
    }

    /**
     * Redraws a reused map for the current row; clearing first drops the previous row's marker, so
     * a recycled holder shows only its own point. Any exception from the map calls is printed and
     * swallowed, leaving the map as far as it got.
     */
    private void addElementOnMap(AMap aMap, double latitude, double longitude) {
        try {
            aMap.clear();
            // 设置marker点击弹框窗口的布局
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null here keeps the default window frame and asks getInfoContents
                    // for the inner view.
                    return null;
                }

                @Override
                public View getInfoContents(final Marker marker) {
                    View view = mActivity.getLayoutInflater().inflate(R.layout.view_card_map_marker, null);
                    setMapData(view);
                    return view;
                }
            });
            // 加一个点
            LatLng latLng = new LatLng(latitude, longitude);
            Bitmap baseBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_map_marker_empty);
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(baseBmp)));
            // The info window is opened right away, so each row shows its card without a tap.
            marker.showInfoWindow();
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(baseBmp));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the info-window card a white shadowed background through ShadowDrawable and loads a
     * round avatar into its head image.
     */
    private void setMapData(View view) {
        RelativeLayout rlContent = view.findViewById(R.id.rlContent);
        ImageView ivHead = view.findViewById(R.id.ivHead);

        ShadowDrawable.setShadowDrawable(rlContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(38),
                Color.parseColor("#26000000"),ScreenUtil.dp2px(5),ScreenUtil.dp2px(0),ScreenUtil.dp2px(0));

        // The default head image stands in while loading, on failure and for a null source.
        // DiskCacheStrategy.ALL caches both the fetched data and the transformed result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=69389503,399072485&fm=26&gp=0.jpg")
                .apply(options).into(ivHead);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_moment_time)
        TextView tvMomentTime;
        @BindView(R.id.tv_moment_address)
        TextView tvMomentAddress;
        @BindView(R.id.mapView)
        TextureMapView mapView;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Destroys every map view the adapter has created, whether or not its row is still on screen.
     */
    public void onDestroy() {
        for (TextureMapView mapView : mapViews) {
            mapView.onDestroy();
        }
    }
}
