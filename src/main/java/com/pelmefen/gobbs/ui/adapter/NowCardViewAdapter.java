/*
 * Turns each entry of dataList into one card showing a user's avatar, name, enrollment year,
 * school and follow state, a personal note with up to four photos and an optional voice clip, and
 * a small fixed map centred on the post's location with the post text shown in a marker info
 * window. Every card owns its own TextureMapView, started in onCreateViewHolder and kept in
 * mapViews so that the host's onDestroy call can tear them all down. Taps on the audio row, avatar
 * and follow button go, with the card's position at tap time, to the listener from
 * setOnItemClickListener, which must be set before cards bind to take effect.
 */
package com.pelmefen.gobbs.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.bean.response.GetNowResponse;
import com.pelmefen.gobbs.utils.GetAudioTimeUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.AudioWaveView;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NowCardViewAdapter extends RecyclerView.Adapter<NowCardViewAdapter.MyViewHolder> {
    private Context context;
    /**
     * Read directly by position during binding; may be null, in which case getItemCount reports no
     * cards.
     */
    private List<GetNowResponse.ResultBean.DataListBean> dataList;
    private CardStackLayoutManager manager;
    /**
     * One entry per holder ever created, added in onCreateViewHolder and never removed, so every
     * map that was started can be destroyed in onDestroy.
     */
    private List<TextureMapView> mapViews = new ArrayList<>();

    /**
     * Used to inflate the info window content at the moment the map asks for it.
     */
    private Activity mActivity;

    public NowCardViewAdapter(Context context, List<GetNowResponse.ResultBean.DataListBean> dataList, CardStackLayoutManager manager, Activity activity) {
        this.context = context;
        this.dataList = dataList;
        this.manager = manager;
        this.mActivity = activity;
    }

    /**
     * The list is swapped by reference and every card is rebound, which also redraws each map.
     */
    public void setDataList(List<GetNowResponse.ResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<GetNowResponse.ResultBean.DataListBean> getDataList() {
        return dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are inflated with the parent only for layout parameters, leaving the
        // RecyclerView to attach them.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_now_card_view, parent, false));
        // The map view needs its onCreate call before getMap is used in onBindViewHolder; null
        // means no saved state is restored.
        holder.mapView.onCreate(null);
        mapViews.add(holder.mapView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        GetNowResponse.ResultBean.DataListBean dataListBean = dataList.get(position);
        final GetNowResponse.ResultBean.DataListBean.UserInfoBean info = dataListBean.getUserInfo();
        // Image paths from the server are relative, so each one is prefixed with the image host
        // before loading; the same prefix is used for voice and photo paths below.
        GlideUtil.loadCircleHeadImage(context, "https://image.example" + info.getHeadImgUrl(), holder.ivHead);
        holder.tvName.setText(info.getNickName());
        // A year of at least four digits shows its last two, for example 2019 shows as "19级".
        // A shorter year, such as an unset 0, shows nothing.
        String enrollmentYear = String.valueOf(info.getEnrollmentYear());
        holder.tvGradeName.setText(enrollmentYear.length() >= 4 ? enrollmentYear.substring(2, 4) + "级" : "");
        holder.tvSchoolName.setText(info.getSchool().getFullName());

        // Gender 1 gets the male ring around the avatar; any other value, including unset, gets
        // the female one.
        if (info.getGender() == 1) {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_male));
        } else {
            holder.rlHead.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_female));
        }

        /*判断是否是自己发布的内容，不是则如下设置关注按钮*/
        if (info.getUserID().equals(UserCenter.getInstance().getUserID())) {
            holder.tvFocus.setVisibility(View.GONE);
        } else {
            if (info.getRelationType() == 0) {//0当前与对方关系（0没关系）
                holder.tvFocus.setText(context.getString(R.string.focus));
                holder.tvFocus.setVisibility(View.VISIBLE);
            } else if (info.getRelationType() == 1) {//0当前与对方关系（1我关注他）
                holder.tvFocus.setText(context.getString(R.string.focused));
                holder.tvFocus.setVisibility(View.VISIBLE);
            } else if (info.getRelationType() == 2) {//0当前与对方关系（2他关注我）
                holder.tvFocus.setText(context.getString(R.string.focus_other));
                holder.tvFocus.setVisibility(View.VISIBLE);
            } else if (info.getRelationType() == 3) {//0当前与对方关系（3互关）
                holder.tvFocus.setText(context.getString(R.string.focus_all));
                holder.tvFocus.setVisibility(View.VISIBLE);
            } else {
                holder.tvFocus.setVisibility(View.GONE);
            }
        }
        // With an empty motto the whole note block, photos and audio included, is replaced by the
        // empty-note view, even if photo or voice URLs are present.
        if (TextUtils.isEmpty(info.getMotto())) {
            holder.rlEmptyMyselfNote.setVisibility(View.VISIBLE);
            holder.rvPhoto.setVisibility(View.GONE);
            holder.llHaveMyselfNote.setVisibility(View.GONE);
            holder.rvPhoto.setVisibility(View.GONE);
        } else {
            holder.rlEmptyMyselfNote.setVisibility(View.GONE);
            holder.rvPhoto.setVisibility(View.VISIBLE);
            holder.llHaveMyselfNote.setVisibility(View.VISIBLE);
            holder.rvPhoto.setVisibility(View.VISIBLE);
            holder.tvMemoContent.setText(info.getMotto());
            // The audio row's duration text is computed from the full voice URL each time the card
            // binds.
            if (TextUtils.isEmpty(info.getVoiceUrl())) {
                holder.llPlayAudio.setVisibility(View.GONE);
            } else {
                holder.llPlayAudio.setVisibility(View.VISIBLE);
                holder.tvVoiceTime.setText(GetAudioTimeUtil.getAudioTime("https://image.example" + info.getVoiceUrl()) + "s");
            }
            // Only non-empty image fields are kept, in order 1 to 4, so a card with images 1 and 3
            // shows two photos with no gap; four columns fit all of them in one row.
            List<String> photoDatas = new ArrayList<>();
            if (!TextUtils.isEmpty(info.getImg1Url()))
                photoDatas.add("https://image.example" + info.getImg1Url());
            if (!TextUtils.isEmpty(info.getImg2Url()))
                photoDatas.add("https://image.example" + info.getImg2Url());
            if (!TextUtils.isEmpty(info.getImg3Url()))
                photoDatas.add("https://image.example" + info.getImg3Url());
            if (!TextUtils.isEmpty(info.getImg4Url()))
                photoDatas.add("https://image.example" + info.getImg4Url());
            holder.rvPhoto.setLayoutManager(new GridLayoutManager(context, 4));
            // A fresh layout manager and adapter are created on every bind, so a recycled holder
            // never shows the previous card's photos.
            holder.rvPhoto.setAdapter(new NowCardPhotoAdapter(context, photoDatas));
        }

        // Gestures and zoom buttons are off so the map works as a still picture and does not take
        // the card's touches.
        UiSettings settings = holder.mapView.getMap().getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setAllGesturesEnabled(false);//设置所有手势都不可用（禁止地图移动）
        // Called on every bind, because a recycled holder's map still carries the previous card's
        // marker and camera.
        addElementOnMap(holder.mapView.getMap(), dataListBean);

        /*判断当前动态是否正在播放，设置各个动画图标状态*/
        if (dataListBean.isPlaying()) {
            /*正在播放，设置播放暂停动画*/
            holder.ivPlayState.setImageResource(R.mipmap.ic_record_stop);
            holder.ivAudioWave.setVisibility(View.GONE);
            // The play state comes from the bean rather than the holder, so a rebind of the card
            // shows whatever the bean holds at that moment.
            holder.audioWaveView.setVisibility(View.VISIBLE);
        } else {
            /*未播放，设置播放动画*/
            holder.ivPlayState.setImageResource(R.mipmap.ic_record_play);
            holder.ivAudioWave.setVisibility(View.VISIBLE);
            holder.audioWaveView.setVisibility(View.GONE);
        }
        // With no listener set when the card binds, the taps do nothing; setting one later takes
        // effect only for cards bound afterwards.
        if (onItemClickListener != null) {
            holder.llPlayAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so the position stays correct after
                    // items move without the card being rebound.
                    onItemClickListener.onItemPlayClick(holder.llPlayAudio, holder.getLayoutPosition());
                }
            });
            holder.rlHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onUserClick(holder.rlHead, holder.getLayoutPosition());
                }
            });

            holder.tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onFocusChangeClick(holder.tvFocus, holder.getLayoutPosition());
                }
            });
        }
    }

    // 设置动态数据到地图
    private void addElementOnMap(AMap aMap, final GetNowResponse.ResultBean.DataListBean bean) {
        try {
            // Removes the previous card's markers before adding this one's.
            aMap.clear();
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

                @Override
                public View getInfoWindow(Marker arg0) {
                    // Returning null here leaves the map's default window frame and asks
                    // getInfoContents for the inner view.
                    return null;
                }

                // 自定义infowindow窗口,如果要重写 getInfoWindow()则这个方法不会调用，反之亦然
                @Override
                public View getInfoContents(Marker marker) {
                    // Inflated fresh with no parent each time the window is drawn, and filled from
                    // the bean captured for this card.
                    View infoContent = mActivity.getLayoutInflater().inflate(R.layout.view_map_marker_now, null);
                    setMapData(infoContent, bean);
                    return infoContent;
                }
            });

            // Turns off the blue own-location dot so only this post's position shows.
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(false);
            aMap.setMyLocationStyle(myLocationStyle);
            // Any null location or address here throws and lands in the catch, leaving the map
            // cleared with no marker.
            LatLng latLng = new LatLng(bean.getLocation().getLocatAdress().getLatitude(), bean.getLocation().getLocatAdress().getLongitude());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_map_marker_empty);

            MarkerOptions options = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)).setInfoWindowOffset(100, 50);

            // The info window offset 100, 50 is applied to this marker's window relative to its
            // anchor.
            Marker ma = aMap.addMarker(options);

            // Opening the window right away makes the post text visible without a tap, since
            // gestures are off on this map.
            ma.showInfoWindow();
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            ma.setIcon(descriptor);
            // Alpha 0 hides the marker icon itself, so only the info window above the point is
            // seen.
            ma.setAlpha(0);
            // Zoom 18 centred on the marker is a street-level view.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        } catch (Exception e) {
            // Failures are only logged, so the card still shows with whatever map state was
            // reached.
            e.printStackTrace();
        }
    }

    // 设置地图覆盖物数据
    private void setMapData(View view, GetNowResponse.ResultBean.DataListBean dataBean) {
        ImageView ivHead = view.findViewById(R.id.ivHead);
        RelativeLayout rlContent = view.findViewById(R.id.rlContent);
        TextView tvContent = view.findViewById(R.id.tvContent);

        tvContent.setText(dataBean.getContent());
        // White rounded background with a translucent black shadow; every size argument is given
        // in dp and converted to pixels.
        ShadowDrawable.setShadowDrawable(rlContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(38), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        // The default head image is shown while loading, on a failed load and when the URL is
        // null; results are cached on disk in both original and transformed form.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load("https://image.example" + dataBean.getUserInfo().getHeadImgUrl()).apply(options).into(ivHead);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (dataList == null)
            return 0;
        else
            return dataList.size();
    }

    /**
     * Fields are filled by ButterKnife from the bindings class when the constructor runs, so they
     * are usable as soon as the holder exists.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvFocus)
        TextView tvFocus;
        @BindView(R.id.mapView)
        TextureMapView mapView;
        @BindView(R.id.rvPhoto)
        RecyclerView rvPhoto;
        @BindView(R.id.rlEmptyMyselfNote)
        RelativeLayout rlEmptyMyselfNote;
        @BindView(R.id.llHaveMyselfNote)
        LinearLayout llHaveMyselfNote;
        @BindView(R.id.rlHead)
        RelativeLayout rlHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGradeName)
        TextView tvGradeName;
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;

        @BindView(R.id.tvMemoContent)
        TextView tvMemoContent;
        @BindView(R.id.llPlayAudio)
        LinearLayout llPlayAudio;
        @BindView(R.id.tvVoiceTime)
        TextView tvVoiceTime;
        @BindView(R.id.rlPlayAudio)
        RelativeLayout rlPlayAudio;
        @BindView(R.id.ivPlayState)
        ImageView ivPlayState;
        @BindView(R.id.ivAudioWave)
        ImageView ivAudioWave;
        @BindView(R.id.audioWaveView)
        AudioWaveView audioWaveView;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be called by the host when it is destroyed; maps of holders still in use are destroyed
     * as well.
     */
    public void onDestroy() {
        for (TextureMapView mapView : mapViews) {
            mapView.onDestroy();
        }
    }

    /**
     * Each callback receives the tapped view and the card's layout position at the moment of the
     * tap.
     */
    public interface OnItemClickListener {
        void onItemPlayClick(View view, int position);
        void onUserClick(View view, int position);
        void onFocusChangeClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
