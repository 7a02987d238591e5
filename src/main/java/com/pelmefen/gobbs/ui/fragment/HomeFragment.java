/*
 * Shows a map-based home screen: a rotating banner, the user's single location fix with a shaded
 * circle, markers for nearby news posts and moments, the user's own avatar marker, and a scrolling
 * barrage overlay. onCreateView binds the views and runs init, which wires the map, and loadData,
 * which only fetches the banner. Everything that needs a position waits for the first successful
 * fix in onLocationChanged. That fix uploads the location, requests the user's own moment, the
 * news list and the moment list, and schedules barrage polling every 5 seconds. nowLatLng, the two
 * data lists backing the marker popups, and dmDataList are shared by the network callbacks, the
 * click handlers and the EventBus handlers; onDestroy stops polling and releases the map, the
 * location client and the EventBus registration.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.bean.MarkerBean;
import com.pelmefen.gobbs.bean.request.GetBannerRequest;
import com.pelmefen.gobbs.bean.request.GetDMRequest;
import com.pelmefen.gobbs.bean.request.GetNowRequest;
import com.pelmefen.gobbs.bean.request.HomeGetNewsRequest;
import com.pelmefen.gobbs.bean.request.SendDMRequest;
import com.pelmefen.gobbs.bean.request.SetUserLocateRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetBannerResponse;
import com.pelmefen.gobbs.bean.response.GetDMResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.bean.response.GetNowResponse;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.GetUserNowResponse;
import com.pelmefen.gobbs.bean.response.SendDMResponse;
import com.pelmefen.gobbs.event.CreateNowSuccessRefreshHomeEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNowEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshHomeNewsEvent;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.ui.activity.CreateNowActivity;
import com.pelmefen.gobbs.ui.activity.NeighborActivity;
import com.pelmefen.gobbs.ui.adapter.BannerDetailAdapter;
import com.pelmefen.gobbs.ui.popup.DMListPopView;
import com.pelmefen.gobbs.ui.popup.NewsCardViewPopView;
import com.pelmefen.gobbs.ui.popup.NowCardViewPopView;
import com.pelmefen.gobbs.ui.popup.SendDMPopView;
import com.pelmefen.gobbs.utils.BitmapUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.HorizontalTextview;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.pelmefen.gobbs.widget.danmu.DanmuControl;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the map's own location source, so the map calls activate and deactivate, and as the
 * listener that receives each fix from the location client.
 */
public class HomeFragment extends BaseFragment implements LocationSource, AMapLocationListener {

    /**
     * Avatar marker for the current user, added only when the server reports that the user has no
     * moment of their own; it is destroyed again once the user creates a moment.
     */
    private Marker userNowMarker;
    /**
     * Stays null until the first successful fix; once set it marks that the one-time setup has
     * run, so later fixes only update the area name.
     */
    private Marker locationMarker;
    /**
     * Last successful fix; null before the first one. getNewsNet and getNowListNet read its fields
     * without a check, so they depend on a fix having happened.
     */
    private LatLng nowLatLng;
    /**
     * Starts at 15 and follows every finished camera move, so the recentre button keeps whatever
     * zoom the user last chose.
     */
    private float zoomLevel = 15;
    /**
     * Replaced as a whole by getNewsNet; the whole list, not only the tapped item, is handed to
     * the news card popup.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> newsList = new ArrayList<>();
    /**
     * Holds the news markers, so the next news refresh can destroy them before drawing new ones.
     */
    private List<Marker> newsMarkerList = new ArrayList<>();
    /**
     * Can become null when the server returns a null data list; the create-moment handler
     * recreates it in that case.
     */
    private List<GetNowResponse.ResultBean.DataListBean> nowList = new ArrayList<>();
    private List<Marker> nowMarkerList = new ArrayList<>();
    /**
     * Reassigned from the banner response before initBanner builds its adapter over it.
     */
    private List<GetBannerResponse.ResultBean> bannerList = new ArrayList<>();
    private DanmuControl danmuControl;
    /**
     * True until the first barrage poll succeeds. That poll loads a ten-minute window and replaces
     * dmDataList; every later poll merges into it instead.
     */
    private boolean isFirstGetDM = true;
    /**
     * Barrage groups keyed by their pubTime text. It is filled by polling and by local sends and
     * is shown by the barrage list popup.
     */
    private List<GetDMResponse.ResultBean> dmDataList = new ArrayList<>();
    /**
     * Most recently opened barrage list popup; null until the list button is first tapped. It is
     * refreshed after each successful send or poll.
     */
    private DMListPopView dmListPopView;
    /**
     * Bound to the looper of the thread that creates the fragment; it only schedules the polling
     * runnable.
     */
    private Handler mHandler = new Handler();
    /**
     * Time cursor sent with each barrage poll. It is computed locally on the first poll and then
     * taken from the message field of each successful response.
     */
    private String getDMTime;

    @BindView(R.id.bannerDetail)
    Banner bannerDetail;
    @BindView(R.id.tvLocateName)
    TextView tvLocateName;
    /**
     * Overlay on which DanmuControl draws the barrage items.
     */
    @BindView(R.id.dmView)
    IDanmakuView dmView;
    /**
     * Banner container; hidden on any banner failure, on an empty result, or when the close button
     * is tapped.
     */
    @BindView(R.id.rlAd)
    RelativeLayout rlAd;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Taken from mapView in init; all markers and the circle are added to it.
     */
    private AMap aMap;
    /**
     * Listener the map passes to activate; a null value makes onLocationChanged ignore incoming
     * fixes.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and reset to null by deactivate, so refreshLocation does nothing
     * outside that window.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    private UiSettings mUiSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are inflated and bound before anything else, because mapView is a bound field used
        // just after.
        View view = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, view);
        // MapView must receive onCreate with the saved state before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        init();
        // Only the banner is fetched here; the map data needs a location fix, which arrives later
        // through onLocationChanged.
        loadData();
        return view;
    }

    /**
     * Registers for EventBus (undone in onDestroy), creates the barrage controller on dmView, and
     * configures the map: custom location source, indoor map, location layer enabled, zoom buttons
     * hidden, plus marker-click and camera listeners.
     */
    @Override
    protected void init() {
        //注册EventBus
        EventBus.getDefault().register(this);
        danmuControl = new DanmuControl(getContext(), dmView);
        aMap = mapView.getMap();
        // 设置定位监听
        aMap.setLocationSource(this);
        //显示室内地图
        aMap.showIndoorMap(true);
        // Kept so the zoom buttons can be turned off just below; zooming is left to gestures.
        mUiSettings = aMap.getUiSettings();
        // 显示定位层并可触发定位
        aMap.setMyLocationEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        // Dispatches on the object attached to each marker. News and moment markers open card
        // popups over the whole current list. The avatar marker carries a MarkerBean and starts
        // the location-permission request that leads to the create-moment screen.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getObject() instanceof GetNewsResponse.ResultBean.DataListBean) {
                    NewsCardViewPopView newsCardViewPopView;
                    newsCardViewPopView = new NewsCardViewPopView(getContext(), newsList);
                    XPopup.Builder builder = new XPopup.Builder(getContext()).dismissOnTouchOutside(true);
                    builder.asCustom(newsCardViewPopView).show();

                } else if (marker.getObject() instanceof GetNowResponse.ResultBean.DataListBean) {
                    NowCardViewPopView nowCardViewPopView;
                    nowCardViewPopView = new NowCardViewPopView(getContext(), getActivity(), nowList);
                    XPopup.Builder builder = new XPopup.Builder(getContext()).dismissOnTouchOutside(true);
                    builder.asCustom(nowCardViewPopView).show();
                } else if (marker.getObject() instanceof MarkerBean) {
                    getLocatePermission();
                }
                // Returning true consumes every marker click, including the location marker, which
                // has no attached object and matches no branch.
                return true;
            }
        });

        // Only the end of a camera move matters here; intermediate changes are ignored.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Remembers the zoom after pinch or animation, so the ivMyLocate recentre reuses
                // it.
                zoomLevel = cameraPosition.zoom;
            }
        });
    }

    /**
     * Called only when the banner response is non-empty. It builds the adapter over bannerList,
     * adds a circle indicator and starts auto-scrolling.
     */
    private void initBanner() {
        bannerDetail.setIndicator(new CircleIndicator(getContext()));
        BannerDetailAdapter bannerDetailAdapter = new BannerDetailAdapter(getContext(), bannerList);
        bannerDetail.setAdapter(bannerDetailAdapter);
        // Each banner page stays for 5000 ms before the next one.
        bannerDetail.setLoopTime(5000);
        // 指示器居中
        bannerDetail.setIndicatorGravity(1);
        bannerDetail.start();
    }

    /**
     * Public hook for the permission-granted case. Because the client is set to a single fix, each
     * call yields one more fix, and after the first one that fix only refreshes the area name.
     */
    public void refreshLocation() {
        if (null != mLocationClient) {
            Logger.d("收到权限成功的通知，刷新定位");
            mLocationClient.startLocation();
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void loadData() {
        getBannerNet();
    }

    /**
     * Posts a JSON request for up to 10 banners of a fixed group. On a network error, a non-200
     * code, or a null or empty result, the ad area is hidden; otherwise the banner is started.
     */
    private void getBannerNet() {
        GetBannerRequest getBannerRequest = new GetBannerRequest();
        getBannerRequest.setGroup("地图");
        getBannerRequest.setCount(10);
        OkHttpUtils.postString()
                .url("https://api.service.example/App/GetBannerList")
                .content(new Gson().toJson(getBannerRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        rlAd.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // Parsed through Gson; the code check below decides between showing and
                        // hiding the banner.
                        GetBannerResponse getBannerResponse = new Gson().fromJson(response, GetBannerResponse.class);
                        if (getBannerResponse.getCode() == 200) {
                            bannerList = getBannerResponse.getResult();
                            if (bannerList != null) {
                                if (!bannerList.isEmpty() && bannerList.size() > 0) {
                                    initBanner();
                                } else {
                                    rlAd.setVisibility(View.GONE);
                                }
                            } else {
                                rlAd.setVisibility(View.GONE);
                            }
                        } else {
                            Logger.d(getBannerResponse.getMessage());
                            rlAd.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 添加个人Marker
     */
    private void addMyMarker(LatLng latLng, MarkerBean markerBean) {
        // The old avatar marker is removed first. The replacement is only assigned once the head
        // image has loaded, so no avatar marker is visible in between.
        if (userNowMarker != null) {
            userNowMarker.destroy();
        }
        // Inflated without a parent; it is never attached to the screen, only rendered into a
        // bitmap later to become the marker icon.
        View markerView = View.inflate(getContext(), R.layout.view_customer_marker, null);
        ImageView ivHead = markerView.findViewById(R.id.ivHead);
        RelativeLayout rlContent = markerView.findViewById(R.id.rlContent);
        // Gender value 2 selects the female background; any other value, including unset, selects
        // the male one.
        if (UserCenter.getInstance().getUserInfo().getGender() == 2) {
            ivHead.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_map_head_bg_femal));
        } else {
            ivHead.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_map_head_bg_male));
        }
        // Styles the content container through ShadowDrawable before rasterising, so the styling
        // becomes part of the marker bitmap.
        ShadowDrawable.setShadowDrawable(rlContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(38), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        // Circle-cropped head image, with the default head as placeholder, error and fallback
        // image, and every cache level enabled.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The head URL is the image host prefix joined to the relative path stored in the user
        // info. The marker is created only when Glide delivers a resource to onResourceReady.
        Glide.with(getContext())
                .load("https://image.service.example" + UserCenter.getInstance().getUserInfo().getHeadImgUrl())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivHead.setImageDrawable(resource);
                        // Renders the inflated view, now holding the avatar, to a bitmap that
                        // becomes the marker icon.
                        Bitmap bitmap = BitmapUtil.convertViewToBitmap(markerView);
                        MarkerOptions markerOption = new MarkerOptions().position(latLng)
                                .draggable(true).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        userNowMarker = aMap.addMarker(markerOption);
                        userNowMarker.setObject(markerBean);
                        // Anchor (0.2, 1) places the geographic point at 20% of the icon's width
                        // along its bottom edge, matching the moment markers.
                        userNowMarker.setAnchor(0.2f, 1f);
                        //回收bitmap
                        bitmap.recycle();
                    }
                });
    }

    /**
     * 添加新闻Marker
     */
    private void addNewsMarkers(LatLng latLng, GetNewsResponse.ResultBean.DataListBean dataListBean) {
        // Uses the same layout as moment markers but hides the text, so a news marker shows only
        // the author's avatar. It keeps the default anchor and stays draggable.
        View markerView = View.inflate(getContext(), R.layout.view_map_marker, null);
        ImageView ivHead = markerView.findViewById(R.id.ivHead);
        HorizontalTextview tvContent = markerView.findViewById(R.id.tvContent);
        tvContent.setVisibility(View.GONE);
        // Same rule as for the user's own marker: 2 gives the female background, anything else the
        // male one.
        if (dataListBean.getUserInfo().getGender() == 2) {
            ivHead.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_map_head_bg_femal));
        } else {
            ivHead.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_map_head_bg_male));
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load("https://image.service.example" + dataListBean.getUserInfo().getHeadImgUrl())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivHead.setImageDrawable(resource);
                        Bitmap bitmap = BitmapUtil.convertViewToBitmap(markerView);
                        MarkerOptions markerOption = new MarkerOptions().position(latLng)
                                .draggable(true).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        // Created inside the image callback, so markers appear in the order their
                        // images finish loading, not in list order.
                        Marker marker = aMap.addMarker(markerOption);
                        marker.setObject(dataListBean);
                        // Recorded so the next getNewsNet response can destroy it.
                        newsMarkerList.add(marker);
                        //回收bitmap
                        bitmap.recycle();
                    }
                });
    }

    /**
     * 添加此刻Marker
     */
    private void addNowMarkers(LatLng latLng, GetNowResponse.ResultBean.DataListBean bean) {
        // Builds a moment marker: avatar plus the moment text in a styled text strip, rasterised
        // once the avatar has loaded.
        View markerView = View.inflate(getContext(), R.layout.view_map_marker, null);
        ImageView ivHead = markerView.findViewById(R.id.ivHead);
        HorizontalTextview tvContent = markerView.findViewById(R.id.tvContent);
        // The moment's text is drawn into the marker itself, so changing it later needs a new
        // marker.
        tvContent.setText(bean.getContent());
        tvContent.setVisibility(View.VISIBLE);
        ShadowDrawable.setShadowDrawable(tvContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(38), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        if (bean.getUserInfo().getGender() == 2) {
            ivHead.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_map_head_bg_femal));
        } else {
            ivHead.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_map_head_bg_male));
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load("https://image.service.example" + bean.getUserInfo().getHeadImgUrl())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivHead.setImageDrawable(resource);
                        Bitmap bitmap = BitmapUtil.convertViewToBitmap(markerView);
                        MarkerOptions markerOption = new MarkerOptions().position(latLng)
                                .draggable(true).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        Marker marker = aMap.addMarker(markerOption);
                        // Same (0.2, 1) anchor as the avatar marker, so a moment marker replacing
                        // the avatar sits at the same relative spot.
                        marker.setAnchor(0.2f, 1f);
                        marker.setObject(bean);
                        // Overrides the draggable(true) set in the options, so moment markers
                        // cannot be dragged, unlike news markers.
                        marker.setDraggable(false);
                        // Recorded so a later moment refresh or the create-moment handler can
                        // destroy it.
                        nowMarkerList.add(marker);
                        //回收bitmap
                        bitmap.recycle();
                    }
                });
    }


    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored after deactivate has cleared mListener. mListener is only checked,
        // never called; the position is drawn with locationMarker instead of the map's own
        // location layer.
        if (mListener != null && amapLocation != null) {
            Logger.d("定位成功");
            // Only error code 0 is treated as a usable fix; anything else goes to the failure
            // branch.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                nowLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Saved in UserCenter because sendDMNet and getDMNet read the position from there,
                // not from nowLatLng.
                UserCenter.getInstance().saveLatLng(nowLatLng);
                Logger.d(nowLatLng.toString());
                // Runs once per fragment. Later fixes from refreshLocation skip the camera move,
                // circle, uploads and polling start.
                if (null == locationMarker) {
                    locationMarker = aMap.addMarker(new MarkerOptions().position(nowLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_locate_mark))
                            .anchor(0.5f, 0.5f));
                    // Jumps without animation to the fix at the current zoom, which is 15 unless
                    // the user has zoomed already.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, zoomLevel));
                    // Draws a 300 m radius shaded disc with no outline around the first fix; it is
                    // never moved afterwards.
                    CircleOptions circleOptions = new CircleOptions();
                    circleOptions.center(nowLatLng);
                    circleOptions.strokeWidth(0);
                    circleOptions.fillColor(Color.parseColor("#b3d3e0f0"));
                    circleOptions.radius(300);
                    aMap.addCircle(circleOptions);
                    // These four requests run concurrently and their responses can arrive in any
                    // order. Each relies on nowLatLng, which is set just above.
                    setUserLocate(nowLatLng.latitude, nowLatLng.longitude);
                    getUserNowNet();
                    getNewsNet();
                    getNowListNet();
                    // Polling starts only here, after UserCenter holds a real position, because
                    // getDMNet reads it without a null check.
                    mHandler.postDelayed(runnable, 5000);//5秒后开始轮询弹幕
                }
                // Updated on every successful fix; an empty or missing area name clears the label.
                tvLocateName.setText(TextUtils.isEmpty(amapLocation.getAoiName()) ? "" : amapLocation.getAoiName());
            } else {
                // On failure UserCenter gets (0,0) while nowLatLng keeps any earlier value.
                // setUserLocate rejects zero coordinates, but sendDMNet checks only for null.
                UserCenter.getInstance().saveLatLng(new LatLng(0, 0));
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Logger.e(errText);
                Toast.makeText(getContext(), getString(R.string.location_fail_retry), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 上传用户位置
     */
    private void setUserLocate(double latitude, double longitude) {
        // The guards test nowLatLng, but the request sends the parameters; the only caller passes
        // nowLatLng's own fields, so both agree.
        if (nowLatLng == null) {
            return;
        }
        // Either coordinate being exactly 0 skips the upload, which is the value stored after a
        // failed fix.
        if (nowLatLng.latitude == 0 || nowLatLng.longitude == 0) {
            return;
        }
        SetUserLocateRequest setUserLocateRequest = new SetUserLocateRequest();
        setUserLocateRequest.setUserID(UserCenter.getInstance().getUserID());
        SetUserLocateRequest.CoordinatesBean coordinatesBean = new SetUserLocateRequest.CoordinatesBean();
        coordinatesBean.setLatitude(latitude);
        coordinatesBean.setLongitude(longitude);
        setUserLocateRequest.setCoordinates(coordinatesBean);
        // Fire-and-forget: network errors and non-200 codes are only logged, and nothing is
        // retried.
        OkHttpUtils.postString()
                .url("https://api.service.example/App/SetUserMap")
                .content(new Gson().toJson(setUserLocateRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() != 200) {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取新闻列表
     */
    private void getNewsNet() {
        // Requests news near nowLatLng for the user's school, with a fixed type value of 6. It
        // needs nowLatLng and the user's school to be non-null because both are dereferenced
        // directly.
        HomeGetNewsRequest request = new HomeGetNewsRequest();
        request.setType(6);
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        HomeGetNewsRequest.LocationBean locationBean = new HomeGetNewsRequest.LocationBean();
        HomeGetNewsRequest.LocationBean.LocatAdressBean adress = new HomeGetNewsRequest.LocationBean.LocatAdressBean();
        adress.setLatitude(nowLatLng.latitude);
        adress.setLongitude(nowLatLng.longitude);
        locationBean.setLocatAdress(adress);
        request.setLocation(locationBean);
        OkHttpUtils.postString()
                .url("https://api.service.example/App/GetNewsList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetNewsResponse getNewsResponse = new Gson().fromJson(response, GetNewsResponse.class);
                        if (getNewsResponse.getCode() == 200) {
                            // The list is replaced before the markers are redrawn, so the popup
                            // shows exactly the latest response.
                            newsList = getNewsResponse.getResult().getDataList();
                            // Old news markers are destroyed before the new ones are added; a null
                            // or empty response therefore leaves no news markers.
                            for (Marker marker : newsMarkerList) {
                                marker.destroy();
                            }
                            if (newsList != null) {
                                if (newsList.size() > 0) {
                                    for (GetNewsResponse.ResultBean.DataListBean bean : newsList) {
                                        // Every news item must carry a location, since its address
                                        // is read without a check.
                                        LocationDto.LocatAdressBean adress = bean.getLocation().getLocatAdress();
                                        LatLng latLng = new LatLng(adress.getLatitude(), adress.getLongitude());
                                        addNewsMarkers(latLng, bean);
                                    }
                                }
                            }
                        } else {
                            Logger.d(getNewsResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取个人的此刻，没有则添加个人头像marker
     */
    private void getUserNowNet() {
        // Sends the user ID as a query parameter with no body. Only a 200 response whose result is
        // null triggers the avatar marker.
        String url = "https://api.service.example/App/GetUserMoment?userID=" + UserCenter.getInstance().getUserID();
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetUserNowResponse getUserNowResponse = new Gson().fromJson(response, GetUserNowResponse.class);
                        if (getUserNowResponse.getCode() == 200) {
                            // A null result means the user has no current moment, so the avatar
                            // marker stands in for one; tapping it leads to creating a moment.
                            if (getUserNowResponse.getResult() == null) {//没有数据显示个人头像marker
                                MarkerBean markerBean = new MarkerBean();
                                markerBean.setMyLocate(true);
                                // nowLatLng is already set here, because this request is only
                                // issued from the first successful fix.
                                addMyMarker(nowLatLng, markerBean);
                            }
                        } else {
                            Logger.d(getUserNowResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取此刻列表
     */
    private void getNowListNet() {
        // Fetches moments around nowLatLng, which must be non-null. It runs after the first fix
        // and again on every focus-success event.
        GetNowRequest getNowRequest = new GetNowRequest();
        getNowRequest.setCurrentUserID(UserCenter.getInstance().getUserID());
        GetNowRequest.CoordinatesBean coordinatesBean = new GetNowRequest.CoordinatesBean();
        coordinatesBean.setLatitude(nowLatLng.latitude);
        coordinatesBean.setLongitude(nowLatLng.longitude);
        getNowRequest.setCoordinates(coordinatesBean);
        OkHttpUtils.postString()
                .url("https://api.service.example/App/GetMapMomentList")
                .content(new Gson().toJson(getNowRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetNowResponse getNowResponse = new Gson().fromJson(response, GetNowResponse.class);
                        if (getNowResponse.getCode() == 200) {
                            // May set nowList to null, which the create-moment handler guards
                            // against before prepending.
                            nowList = getNowResponse.getResult().getDataList();
                            // Existing moment markers are destroyed first, so a moment removed on
                            // the server disappears after the next refresh.
                            for (Marker marker : nowMarkerList) {
                                marker.destroy();
                            }
                            if (nowList != null) {
                                if (nowList.size() > 0) {
                                    for (GetNowResponse.ResultBean.DataListBean bean : nowList) {
                                        GetNowResponse.ResultBean.DataListBean.LocationBean.LocatAdressBean adress = bean.getLocation().getLocatAdress();
                                        LatLng latLng = new LatLng(adress.getLatitude(), adress.getLongitude());
                                        addNowMarkers(latLng, bean);
                                    }
                                }
                            }
                        } else {
                            Logger.d(getNowResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 发送弹幕
     */
    private void sendDMNet(String content) {
        // The position comes from UserCenter. Only a missing value is rejected here; the (0,0)
        // stored after a failed fix passes this check.
        if (UserCenter.getInstance().getLatLng() == null) {
            Toast.makeText(getContext(), getString(R.string.location_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        SendDMRequest sendDMRequest = new SendDMRequest();
        sendDMRequest.setUserID(UserCenter.getInstance().getUserID());
        sendDMRequest.setContent(content);
        // Posts the barrage with status 1, the current time formatted by TimeUtil, and the stored
        // position.
        sendDMRequest.setStatus(1);
        sendDMRequest.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        SendDMRequest.LocationBean locationBean = new SendDMRequest.LocationBean();
        locationBean.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        locationBean.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        sendDMRequest.setLocation(locationBean);
        OkHttpUtils.postString()
                .url("https://api.service.example/App/SetBarrage")
                .content(new Gson().toJson(sendDMRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        SendDMResponse sendDMResponse = new Gson().fromJson(response, SendDMResponse.class);
                        if (sendDMResponse.getCode() == 200) {
                            // Shows the sent item right away using the sender info the server
                            // returns; the final argument is 0 where polling passes the item's
                            // index within its group.
                            danmuControl.addDanmu("https://image.service.example" + sendDMResponse.getResult().getUserInfo().getHeadImgUrl(),
                                    sendDMResponse.getResult().getUserInfo().getUserName(), content, sendDMResponse.getResult().getUserInfo().getGender(), 0);
                            boolean isContain = false;
                            // Local items are filed under the current time as HH:mm. For example,
                            // a send at 14:07 joins any existing group whose pubTime text is
                            // exactly "14:07"; otherwise a new "14:07" group is appended at the
                            // end.
                            SimpleDateFormat dfs = new SimpleDateFormat("HH:mm");
                            String dmTime = dfs.format(TimeUtils.getNowDate());
                            Logger.e(dmTime);
                            // The loop does not stop at the first match, so every group with an
                            // equal pubTime receives the item.
                            for (GetDMResponse.ResultBean dmBean : dmDataList) {
                                if (dmBean.getPubTime().equals(dmTime)) {
                                    isContain = true;
                                    List<GetDMResponse.ResultBean.BarrageListBean> barrageList = dmBean.getBarrageList();
                                    GetDMResponse.ResultBean.BarrageListBean barrageListBean = new GetDMResponse.ResultBean.BarrageListBean();
                                    GetDMResponse.ResultBean.BarrageListBean.UserInfoBean userInfoBean = new GetDMResponse.ResultBean.BarrageListBean.UserInfoBean();
                                    userInfoBean.setUserID(UserCenter.getInstance().getUserID());
                                    // The stored entry uses the user's nickname from UserCenter,
                                    // while the barrage shown above uses the userName returned by
                                    // the server.
                                    userInfoBean.setUserName(UserCenter.getInstance().getUserInfo().getNickName());
                                    userInfoBean.setHeadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
                                    userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());
                                    barrageListBean.setUserInfo(userInfoBean);
                                    barrageListBean.setContent(content);
                                    barrageList.add(barrageListBean);
                                    dmBean.setBarrageList(barrageList);
                                }
                            }
                            // No group matched, so the item starts a new group.
                            if (!isContain) {
                                GetDMResponse.ResultBean resultBean = new GetDMResponse.ResultBean();
                                resultBean.setPubTime(dmTime);
                                List<GetDMResponse.ResultBean.BarrageListBean> barrageList = new ArrayList<>();
                                GetDMResponse.ResultBean.BarrageListBean barrageListBean = new GetDMResponse.ResultBean.BarrageListBean();
                                GetDMResponse.ResultBean.BarrageListBean.UserInfoBean userInfoBean = new GetDMResponse.ResultBean.BarrageListBean.UserInfoBean();
                                userInfoBean.setUserID(UserCenter.getInstance().getUserID());
                                userInfoBean.setUserName(UserCenter.getInstance().getUserInfo().getNickName());
                                userInfoBean.setHeadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
                                userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());
                                barrageListBean.setUserInfo(userInfoBean);
                                barrageListBean.setContent(content);
                                barrageList.add(barrageListBean);
                                resultBean.setBarrageList(barrageList);
                                dmDataList.add(resultBean);
                            }
                            // Pushes the updated groups to the list popup if one has ever been
                            // opened.
                            if (dmListPopView != null) {
                                dmListPopView.setDmDataList(dmDataList);
                            }
                        } else {
                            Logger.d(sendDMResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取弹幕列表
     */
    private void getDMNet() {
        // Builds the poll request from the time cursor and the position stored in UserCenter.
        // Polling runs only after a successful fix has stored that position.
        GetDMRequest getDMRequest = new GetDMRequest();
        if (isFirstGetDM) {
            // 10 * 60 * 1000 = 600000 ms, so the first poll asks for barrages from the last ten
            // minutes, formatted by TimeUtil.
            String minuteTime = TimeUtil.dateToString(TimeUtils.millis2Date(TimeUtils.getNowMills() - 10 * 60 * 1000));
            getDMTime = minuteTime;
        }
        getDMRequest.setPubTime(getDMTime);
        GetDMRequest.LocationBean locationBean = new GetDMRequest.LocationBean();
        locationBean.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        locationBean.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        getDMRequest.setLocation(locationBean);
        OkHttpUtils.postString()
                .url("https://api.service.example/App/GetBarrageList")
                .content(new Gson().toJson(getDMRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GetDMResponse getDMResponse = new Gson().fromJson(response, GetDMResponse.class);
                        if (getDMResponse.getCode() == 200) {
                            // On success the message field carries the cursor for the next poll;
                            // error responses leave the previous cursor in place.
                            getDMTime = getDMResponse.getMessage();
                            if (isFirstGetDM) {
                                // The first successful poll adopts the server's groups as
                                // dmDataList and shows every item, including the user's own.
                                dmDataList = getDMResponse.getResult();
                                for (int i = 0; i < getDMResponse.getResult().size(); i++) {
                                    GetDMResponse.ResultBean resultBean = getDMResponse.getResult().get(i);
                                    // The index j of each item within its group is passed to
                                    // addDanmu along with its avatar, name, text and gender.
                                    for (int j = 0; j < resultBean.getBarrageList().size(); j++) {
                                        GetDMResponse.ResultBean.BarrageListBean barrageListBean = resultBean.getBarrageList().get(j);
                                        danmuControl.addDanmu("https://image.service.example" + barrageListBean.getUserInfo().getHeadImgUrl(), barrageListBean.getUserInfo().getUserName(), barrageListBean.getContent(), barrageListBean.getUserInfo().getGender(), j);
                                    }
                                }
                            } else {
                                for (int i = 0; i < getDMResponse.getResult().size(); i++) {
                                    GetDMResponse.ResultBean resultBean = getDMResponse.getResult().get(i);
                                    for (int j = 0; j < resultBean.getBarrageList().size(); j++) {
                                        GetDMResponse.ResultBean.BarrageListBean barrageListBean = resultBean.getBarrageList().get(j);
                                        // Later polls skip the user's own items, because sendDMNet
                                        // already showed and recorded them locally.
                                        if (!barrageListBean.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                                            danmuControl.addDanmu("https://image.service.example" + barrageListBean.getUserInfo().getHeadImgUrl(), barrageListBean.getUserInfo().getUserName(), barrageListBean.getContent(), barrageListBean.getUserInfo().getGender(), j);
                                            boolean isContain = false;
                                            // Merges into the local group with the same pubTime,
                                            // or starts a new local group for it when no local
                                            // group matches.
                                            for (GetDMResponse.ResultBean serverTime : dmDataList) {
                                                if (serverTime.getPubTime().equals(resultBean.getPubTime())) {
                                                    isContain = true;
                                                    serverTime.getBarrageList().add(barrageListBean);
                                                }
                                            }
                                            if (!isContain) {
                                                GetDMResponse.ResultBean newGroup = new GetDMResponse.ResultBean();
                                                newGroup.setPubTime(resultBean.getPubTime());
                                                List<GetDMResponse.ResultBean.BarrageListBean> newList = new ArrayList<>();
                                                newList.add(barrageListBean);
                                                newGroup.setBarrageList(newList);
                                                dmDataList.add(newGroup);
                                            }
                                        }
                                    }
                                }
                            }
                            // Keeps an opened list popup in step with the merged groups.
                            if (dmListPopView != null) {
                                dmListPopView.setDmDataList(dmDataList);
                            }
                            // Cleared only after a successful response, so a failed first poll
                            // recomputes the ten-minute window on the next tick.
                            isFirstGetDM = false;
                        } else {
                            Logger.d(getDMResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Handles five buttons: recentre, barrage list, neighbours, banner close and barrage send.
     */
    @OnClick({R.id.ivSendDM, R.id.ivAdClose, R.id.ivNeighbor, R.id.ivDMList, R.id.ivMyLocate})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivMyLocate:
                // Recentring does nothing before the first fix; afterwards it animates back to the
                // fix at the last zoom level.
                if (nowLatLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, zoomLevel));
                }
                break;
            case R.id.ivDMList:
                // A new popup is created on each tap and replaces the stored reference, and it is
                // handed the current dmDataList.
                dmListPopView = new DMListPopView(getContext(), dmDataList);
                dmListPopView.setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends only non-empty text, but dismisses the nested send dialog either
                        // way.
                        if (!TextUtils.isEmpty(dmListPopView.getDMContent())) {
                            sendDMNet(dmListPopView.getDMContent());
                        }
                        if (dmListPopView.getSendDMPopView() != null) {
                            dmListPopView.getSendDMPopView().dismiss();
                        }
                    }
                });
                // Slides in from the right without opening the keyboard or shading the status bar.
                new XPopup.Builder(getContext())
                        .hasStatusBarShadow(false)
                        .autoOpenSoftInput(false)
                        .popupAnimation(PopupAnimation.TranslateFromRight)
                        .asCustom(dmListPopView)
                        .show();
                break;
            case R.id.ivNeighbor:
                NeighborActivity.actionStart(this.getContext());
                break;
            case R.id.ivAdClose:
                rlAd.setVisibility(View.GONE);
                break;
            case R.id.ivSendDM:
                // The send dialog closes only after a non-empty send; tapping send with empty text
                // leaves it open.
                SendDMPopView sendDMPopView = new SendDMPopView(getContext());
                sendDMPopView.setOnSendClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(sendDMPopView.getContent())) {
                            sendDMNet(sendDMPopView.getContent());
                            sendDMPopView.dismiss();
                        }
                    }
                });
                // Opens the keyboard straight away, since the dialog exists only to type a
                // barrage.
                new XPopup.Builder(getContext())
                        .autoOpenSoftInput(true)
                        .asCustom(sendDMPopView)
                        .show();
                break;
        }
    }

    /**
     * Asks for both coarse and fine location under request code 100, with the result reported to
     * listener.
     */
    private void getLocatePermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .callback(listener)
                .start();
    }

    /**
     * Reached only through the avatar marker. On success it rechecks both permissions before
     * opening the create-moment screen; on failure it shows a hint, plus a second prompt to open
     * settings when the denial is permanent.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // The recheck means a partial grant does not open the create-moment screen.
            if (AndPermission.hasPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                CreateNowActivity.actionStart(getContext());
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            if (AndPermission.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                Toast.makeText(getContext(), getString(R.string.permission_go_setting), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is always replaced, but a client is built only when none exists; after
        // deactivate has cleared it, the next activate builds a fresh one.
        mListener = listener;
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(getContext());
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //单次定位
            mLocationOption.setOnceLocation(true);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // With once-location set, each startLocation yields a single fix; repeated fixes come
            // only from refreshLocation.
            mLocationOption.setInterval(5000);//可选，设置定位间隔
            // 20000 ms, so a network-based location request is given up after 20 seconds.
            mLocationOption.setHttpTimeOut(20000);//可选，设置网络请求超时时间
            // Allows a cached position to be returned as the fix.
            mLocationOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //开始定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener first makes any late fix a no-op in onLocationChanged. The client is
        // stopped, destroyed and nulled so activate can build a new one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 同步MapView生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
        // MapView has to receive the host's resume and pause to start and stop its rendering.
        mapView.onResume();
    }

    /**
     * 同步MapView生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 保存MapView状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map restore its state when onCreate receives this bundle.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Delivered on the main thread because the handler changes markers and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNowSuccessRefreshHomeEvent event) {
        // The avatar marker goes first because the user now has a moment, which is drawn as a
        // moment marker instead.
        if (userNowMarker != null) {
            userNowMarker.destroy();
        }
        GetUserInfoResponse.ResultBean resultBean = UserCenter.getInstance().getUserInfo();
        // Rebuilds a moment list item locally from the event's content and location plus the
        // cached user info, so the map updates without refetching.
        GetNowResponse.ResultBean.DataListBean dataListBean = new GetNowResponse.ResultBean.DataListBean();
        dataListBean.setPlaying(false);
        dataListBean.setContent(event.getResultBean().getContent());
        GetNowResponse.ResultBean.DataListBean.LocationBean locationBean = new GetNowResponse.ResultBean.DataListBean.LocationBean();
        GetNowResponse.ResultBean.DataListBean.LocationBean.LocatAdressBean adressBean = new GetNowResponse.ResultBean.DataListBean.LocationBean.LocatAdressBean();
        adressBean.setLatitude(event.getResultBean().getLocation().getLocatAdress().getLatitude());
        adressBean.setLongitude(event.getResultBean().getLocation().getLocatAdress().getLongitude());
        locationBean.setLocatAdress(adressBean);
        locationBean.setRemark(event.getResultBean().getLocation().getRemark());
        locationBean.setDescribe(event.getResultBean().getLocation().getDescribe());
        dataListBean.setLocation(locationBean);
        GetNowResponse.ResultBean.DataListBean.UserInfoBean userInfoBean = new GetNowResponse.ResultBean.DataListBean.UserInfoBean();
        userInfoBean.setGender(resultBean.getGender());
        userInfoBean.setMotto(resultBean.getMotto());
        userInfoBean.setVoiceUrl(resultBean.getVoiceUrl());
        userInfoBean.setImg1Url(resultBean.getImg1Url());
        userInfoBean.setImg2Url(resultBean.getImg2Url());
        userInfoBean.setImg3Url(resultBean.getImg3Url());
        userInfoBean.setImg4Url(resultBean.getImg4Url());
        userInfoBean.setHeadImgUrl(resultBean.getHeadImgUrl());
        userInfoBean.setNickName(resultBean.getNickName());
        userInfoBean.setEnrollmentYear(resultBean.getEnrollmentYear());
        GetNowResponse.ResultBean.DataListBean.UserInfoBean.SchoolBean schoolBean = new GetNowResponse.ResultBean.DataListBean.UserInfoBean.SchoolBean();
        // The cached user info must have a school, since its names are copied without a check.
        schoolBean.setFullName(resultBean.getSchool().getFullName());
        schoolBean.setShortName(resultBean.getSchool().getShortName());
        userInfoBean.setSchool(schoolBean);
        userInfoBean.setUserID(resultBean.getUserID());
        dataListBean.setUserInfo(userInfoBean);
        // nowList can be null after a refresh that returned no data list.
        if (nowList == null) {
            nowList = new ArrayList<>();
        }
        // Prepended, so the new moment comes first; for example, three moments become four with
        // the new one at index 0.
        nowList.add(0, dataListBean);
        // Every moment marker is destroyed and redrawn from nowList, including the newly prepended
        // one.
        for (Marker marker : nowMarkerList) {
            marker.destroy();
        }
        if (nowList != null) {
            if (nowList.size() > 0) {
                for (GetNowResponse.ResultBean.DataListBean bean : nowList) {
                    GetNowResponse.ResultBean.DataListBean.LocationBean.LocatAdressBean adress = bean.getLocation().getLocatAdress();
                    LatLng latLng = new LatLng(adress.getLatitude(), adress.getLongitude());
                    addNowMarkers(latLng, bean);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusSuccessRefreshHomeNowEvent event) {
        // Refetches the moment list from the server, replacing the list and its markers.
        getNowListNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsRefreshHomeNewsEvent event) {
        // Refetches the news list so a newly published post shows up as a marker.
        getNewsNet();
    }

    /**
     * Reposts itself after each call, so a poll request is sent every 5 seconds whether or not the
     * previous one has answered; only onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getDMNet();
            mHandler.postDelayed(this, 5000);//延时5秒再次执行自己，也就是每隔5秒执行一次上面的任务  
        }
    };

    @Override
    public void onDestroy() {
        // Stops polling, then releases the map and the location client (whose reference is not
        // cleared), and finally unregisters from EventBus, matching the registration in init.
        super.onDestroy();
        //停止弹幕轮询
        mHandler.removeCallbacks(runnable);
        mapView.onDestroy();
        // The client exists only if activate has run and deactivate has not cleared it since.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
