/*
 * Drives the map home tab: it gets a location fix, asks the server which area the position belongs
 * to, and loads the markers of the chosen tab around that point into a clustering overlay, with
 * school outlines drawn on top. Tabs are built at run time from server labels, and a tab's id,
 * taken from the label's sort value, picks the loader in getTypeData. A successful fix checks the
 * first tab, and that change runs getAreaData, getAreaInfo, getTypeData and one loader in turn; a
 * finished camera move runs a similar chain through getAreaInfoByMove around the map centre. After
 * the first successful fix a Handler polls for nearby barrages every five seconds, flying them
 * over the map and merging them into time-keyed groups for a list popup. Shared fields such as
 * nowLatLng, mAreaID, mType and paramLatLng carry state between these asynchronous callbacks.
 */
package com.pelmefen.gobbs.view.map;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapPara;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.base.BaseWebActivity;
import com.pelmefen.gobbs.event.LocationClickEvent;
import com.pelmefen.gobbs.event.NetworkEvent;
import com.pelmefen.gobbs.event.PublishMomentEvent;
import com.pelmefen.gobbs.model.dto.BarrageDto;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.AreaReq;
import com.pelmefen.gobbs.model.req.DMReq;
import com.pelmefen.gobbs.model.req.MapGameListReq;
import com.pelmefen.gobbs.model.req.MapUserListReq;
import com.pelmefen.gobbs.model.req.MatchStatusReq;
import com.pelmefen.gobbs.model.req.NewsListReq;
import com.pelmefen.gobbs.model.req.SendDMReq;
import com.pelmefen.gobbs.model.req.StoreListReq;
import com.pelmefen.gobbs.model.req.UserLocateReq;
import com.pelmefen.gobbs.model.result.Area;
import com.pelmefen.gobbs.model.result.BarrageDetail;
import com.pelmefen.gobbs.model.result.BarrageList;
import com.pelmefen.gobbs.model.result.GameList;
import com.pelmefen.gobbs.model.result.HomeResult;
import com.pelmefen.gobbs.model.result.LabelDto;
import com.pelmefen.gobbs.model.result.LabelResult;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.model.result.PlaceList;
import com.pelmefen.gobbs.model.result.UserList;
import com.pelmefen.gobbs.utils.DeviceIdUtil;
import com.pelmefen.gobbs.utils.ImageLoaderUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.BannerDetailAdapter;
import com.pelmefen.gobbs.view.map.marker.ClusterClickListener;
import com.pelmefen.gobbs.view.map.marker.ClusterOverlay;
import com.pelmefen.gobbs.view.map.marker.RegionItem;
import com.pelmefen.gobbs.view.store.CardActivity;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.gobbs.view.widget.danmu.DanmuControl;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.pelmefen.lib_base.view.SendDialog;
import com.pelmefen.lib_net.HttpManager;
import com.pelmefen.lib_net.bean.BannerDto;
import com.pelmefen.lib_net.bean.BannerList;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import master.flame.danmaku.controller.IDanmakuView;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the map's location source, the location client's listener, the camera listener, the
 * tab group listener, the cluster click listener and the match checkbox listener, so each map and
 * widget callback lands in this fragment.
 */
public class HomeFragment extends BaseFragment implements LocationSource, AMapLocationListener,
        AMap.OnCameraChangeListener, RadioGroup.OnCheckedChangeListener, ClusterClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.tvLocateName)
    TextView tvLocateName;
    @BindView(R.id.bannerDetail)
    Banner bannerDetail;
    @BindView(R.id.dmView)
    IDanmakuView dmView;//弹幕控件
    /**
     * Overlay that checkLocation shows when device location services are off; its title, steps and
     * button are filled in there.
     */
    @BindView(R.id.include_permission)
    FrameLayout includePermission;
    @BindView(R.id.tv_grant)
    TextView tvGrant;
    @BindView(R.id.tv_hint_title)
    TextView tvHintTitle;
    @BindView(R.id.tv_grant_step)
    TextView tvGrantStep;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.cb_match)
    CheckBox cbMatch;
    /**
     * Id of the checked tab, which is the sort value of its label; getTypeData maps 1 to all data,
     * 2 to stores, 3 to moments, 4 to news and 5 to games, and any other value clears the map and
     * requests nothing.
     */
    private int mType = 1;
    private AMap aMap;
    /**
     * Device position from the last successful fix, or the stored one after a failed fix; null
     * until then, and getAreaInfo does nothing while it is null.
     */
    private LatLng nowLatLng;
    /**
     * Point the loaders query around; getTypeData sets it before dispatching, so it can be the
     * device position, a school's coordinates or a moved map centre.
     */
    private LatLng paramLatLng;
    /**
     * First tab built from the labels; onLocationChanged checks it, and a NetworkEvent refetches
     * labels only while it is still null.
     */
    private RadioButton mDefaultChecked;
    /**
     * Callback handed in by the map in activate; onLocationChanged passes fixes on only while it
     * is set.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * Clusters the RegionItems of the current tab; created in initLocation, or in the permission
     * failure path without a click listener.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * Reused for every cluster tap; onClick dismisses it before showing it again.
     */
    private MapDialogFragment mMapGameFragment;
    /**
     * Banners received so far; getBanner appends to it, and a NetworkEvent refetches only while it
     * is empty.
     */
    private List<BannerDto> bannerList = new ArrayList<>();

    //弹幕相关
    private DanmuControl danmuControl;//弹幕控制器
    private DMListPopView dmListPopView;
    /**
     * Barrage groups, each with a pubTime and its barrages, shown by the list popup; replaced
     * wholesale by the first poll, then extended by later polls and by own sends.
     */
    private List<BarrageList.ResultBean> dmDataList = new ArrayList<>();
    /**
     * Cursor sent as pubTime in each poll: ten minutes back on the first poll, then the message
     * field of the last successful answer.
     */
    private String getDMTime = "";//获取弹幕的时间
    private boolean isFirstGetDM = true;//首次获取弹幕数据
    private CreateMomentDialogFragment mCreateMomentFragment;//创建动态界面
    private SearchLocationFragment mLocationFragment;

    /**
     * Posts dmRunnable on the thread that created the fragment; onDestroy removes any pending run.
     */
    private Handler mHandler = new Handler();
    private float zoomLevel = 15.0f;//缩放等级
    /**
     * School of the signed-in user, left empty when the profile has none; sent with area and list
     * requests and matched against the area's school list.
     */
    private String mSchoolID = "";
    /**
     * Area id from the last area answer; an answer without an id keeps the old value, and each
     * answer also shares it through BaseApplication.
     */
    private String mAreaID = "";
    /**
     * Area id handled last; getAreaInfo compares the new id with it to tell whether the area
     * changed.
     */
    private String mOldAreaID = "";
    /**
     * AOI name of the last successful fix, sent as the describe field of the news request; may be
     * empty or null.
     */
    private String mDesc;
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Link for the activity image, taken from the first game boss entry of an all-data answer;
     * while it is null, tapping the image does nothing.
     */
    private String mUrl;
    /**
     * Name shown on the location label; it keeps its old value when a fix has no AOI name, and
     * becomes the title of a place picked in search.
     */
    private String mLocationName = "";

    /**
     * Count sent by the store, game, news and moment requests, which ask for the first page only.
     */
    private static final int MAX_COUNT = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before init touches them, and the map view gets onCreate with the saved
        // state before init reads its map; loadData then fires the label and banner requests.
        View root = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, root);
        mapView.onCreate(savedInstanceState);
        init();
        loadData();
        return root;
    }


    @Override
    protected int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(HomeFragment.this)) {
            EventBus.getDefault().register(HomeFragment.this);
        }
        aMap = mapView.getMap();
        aMap.showIndoorMap(false);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //定位自定义
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_blue));
        int strokeColor = Color.parseColor("#b3d3e0f0");
        myLocationStyle.radiusFillColor(strokeColor);
        myLocationStyle.strokeColor(strokeColor);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // The permission callback enables the location layer, which makes the map call activate
        // and start the first fix; checkLocation runs now, whatever the permission result, so the
        // overlay can appear at once.
        getLocatePermission();
        checkLocation();
        //其他
        danmuControl = new DanmuControl(getContext(), dmView);
        rgTab.setOnCheckedChangeListener(this);
        cbMatch.setOnCheckedChangeListener(this);
        // On EMUI devices the activity image is hidden; its background is set either way.
        if (DeviceIdUtil.isEMUI()) {
            ivActivity.setVisibility(View.GONE);
        }
        ivActivity.setBackgroundResource(R.drawable.ic_home_ad);
    }


    @Override
    protected void loadData() {
        // A user with no school keeps mSchoolID empty, so area and list requests send an empty
        // school id.
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            mSchoolID = school.getSchoolID();
        }
        // Labels and banner load alongside the location fix; if the fix arrives before the labels,
        // no code here checks the first tab afterwards, so no tab is checked until one is tapped.
        getLabelStyle();
        getBanner();
    }

    /**
     * 获取定位权限
     */
    private void getLocatePermission() {
        // Request code 100 comes back in the listener's callbacks, which do not read it.
        AndPermission.with(this)
                .requestCode(100)
                .permission(permissions)
                .callback(listener)
                .start();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Runs only when both location permissions are held; setting the source before enabling
        // the layer lets the map call activate on this fragment, and the camera listener starts
        // the reload on each finished move.
        aMap.setLocationSource(this);//设置了定位的监听
        aMap.setOnCameraChangeListener(this);
        // 是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        //聚合标点
        mClusterOverlay = new ClusterOverlay(aMap, getContext());
        mClusterOverlay.setOnClusterClickListener(this);
    }

    /**
     * 检查是否开启定位
     */
    private void checkLocation() {
        // Settings.Secure.getInt throws when the mode cannot be read; the catch then leaves the
        // overlay as it was.
        try {
            // Only LOCATION_MODE_OFF shows the overlay and every other mode hides it; this runs
            // from init only, so turning location on later leaves the overlay up until the view is
            // made again.
            if (Settings.Secure.getInt(getActivity().getContentResolver(), Settings.Secure.LOCATION_MODE) == Settings.Secure.LOCATION_MODE_OFF) {
                includePermission.setVisibility(View.VISIBLE);
                tvHintTitle.setText(getString(R.string.location_hint));
                tvGrantStep.setText(getString(R.string.location_step));
                tvGrant.setOnClickListener(v -> {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                });
            } else {
                includePermission.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's callback before starting a fix, since onLocationChanged forwards each
        // fix to it to place the location dot.
        mListener = onLocationChangedListener;
        activeLocation();
    }

    /**
     * 激活定位
     */
    private void activeLocation() {
        // The client is built once and reused for later starts, such as the one from a
        // NetworkEvent; deactivate destroys it and clears the field, so the next call builds a new
        // one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // Once mode: each startLocation yields a single fix, so new fixes come only from new
            // calls to activeLocation.
            mLocationOption.setOnceLocation(true);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(5000);
            // Timeout, in milliseconds, for the network part of a location request.
            mLocationOption.setHttpTimeOut(20000);
            mLocationOption.setLocationCacheEnable(true);
            //设置定位监听
            mLocationClient.setLocationListener(HomeFragment.this);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
        mLocationClient.startLocation();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes arriving while mListener is null, before activate or after deactivate, are dropped
        // entirely, failed ones included, so no fallback position is taken either.
        if (mListener != null && amapLocation != null) {
            // Error code 0 marks a successful fix; any other code takes the fallback branch.
            if (amapLocation.getErrorCode() == 0) {
                Logger.d("定位成功");
                mListener.onLocationChanged(amapLocation);
                nowLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Checking the first tab fires onCheckedChanged, which runs getAreaInfo and loads
                // that tab's markers. nowLatLng must be set first, because getAreaInfo returns
                // early while it is null. RadioButton.setChecked reports only real changes, so a
                // later fix while that tab is already checked triggers no reload. Before the
                // labels arrive there is no tab to check.
                if (mDefaultChecked != null) {
                    mDefaultChecked.setChecked(true);
                }
                // Saved for later sessions and for the barrage code, which reads the stored
                // position rather than nowLatLng.
                UserCenter.getInstance().saveLatLng(nowLatLng);//保存到本地
                // Centres on the fix at zoom 15 without animation.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, zoomLevel));
                if (!TextUtils.isEmpty(amapLocation.getAoiName())) {
                    mLocationName = amapLocation.getAoiName();
                }
                tvLocateName.setText(mLocationName);
                // Unlike mLocationName, this takes the AOI name even when it is empty.
                mDesc = amapLocation.getAoiName();
                //定位成功，定位获取弹幕
                mHandler.removeCallbacks(dmRunnable);
                mHandler.postDelayed(dmRunnable, 5000);
            } else {
                nowLatLng = UserCenter.getInstance().getLatLng();//默认上一次定位存储的位置
                Logger.e("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                // This path neither checks a tab nor starts polling; if a stored position was
                // found, a later tab change can still load markers around it through getAreaInfo.
                ToastUtils.INSTANCE.showToast(getContext(), getString(R.string.location_fail_retry));
            }
        }
    }


    /**
     * 地图拖动结束回调
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera listener is set only in initLocation, which also makes the overlay, so
        // mClusterOverlay exists here; the area request runs asynchronously, so the recluster at
        // the new scale groups the items the overlay already holds.
        getAreaInfoByMove(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
        mClusterOverlay.assignClusters(aMap.getScalePerPixel());
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * One dialog is reused: an instance still added is dismissed first, since showing a fragment
     * that is already added fails, then it gets the tapped cluster's items.
     */
    @Override
    public void onClick(Marker marker, List<RegionItem> regionItemList) {
        if (mMapGameFragment == null) {
            mMapGameFragment = new MapDialogFragment();
        }
        if (mMapGameFragment.isAdded()) {
            mMapGameFragment.dismiss();
        }
        mMapGameFragment.setRegion(regionItemList);
        mMapGameFragment.show(getActivity().getSupportFragmentManager(), MapDialogFragment.class.getSimpleName());
    }

    @OnClick({R.id.bt_create_moment, R.id.ib_refresh, R.id.ib_search, R.id.ib_location, R.id.bt_card, R.id.bt_send_dm, R.id.ib_dm_list, R.id.tvLocateName, R.id.iv_activity})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.bt_create_moment:
                //创建动态
                if (mCreateMomentFragment == null) {
                    mCreateMomentFragment = new CreateMomentDialogFragment();
                }
                if (mCreateMomentFragment.isAdded()) {
                    mCreateMomentFragment.dismiss();
                }
                mCreateMomentFragment.show(getActivity().getSupportFragmentManager(), CreateMomentDialogFragment.class.getSimpleName());
                break;
            case R.id.ib_refresh:
                //刷新
                getAreaData(rgTab.getCheckedRadioButtonId());
                break;
            case R.id.ib_search:
                //搜索
                MapSearchActivity.actionStart(getContext());
                break;
            case R.id.ib_location:
                //定位
                if (nowLatLng != null) {
                    // Animates back to the last device position at zoom 15; does nothing before
                    // any position is known.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, zoomLevel));
                }
                break;
            case R.id.bt_card:
                //卡片
                CardActivity.actionStart(getActivity());
                break;
            case R.id.bt_send_dm:
                //发送弹幕
                if (getActivity() != null) {
                    // The typed text goes to sendDMNet, which refuses to send while no position is
                    // stored.
                    new SendDialog(getActivity(), "").setSendClickListener(s -> {
                        sendDMNet(s);
                    }).show();
                }
                break;
            case R.id.ib_dm_list:
                //弹幕列表
                dmListPopView = new DMListPopView(getContext(), dmDataList);
                dmListPopView.setSendListener(v -> {
                    // An empty text sends nothing, but the inner send popup is dismissed either
                    // way.
                    if (!TextUtils.isEmpty(dmListPopView.getDMContent())) {
                        sendDMNet(dmListPopView.getDMContent());
                    }
                    if (dmListPopView.getSendDMPopView() != null) {
                        dmListPopView.getSendDMPopView().dismiss();
                    }
                });
                new XPopup.Builder(getContext())
                        .hasStatusBarShadow(false)
                        .autoOpenSoftInput(false)
                        .popupAnimation(PopupAnimation.TranslateFromRight)
                        .asCustom(dmListPopView).show();
                break;
            case R.id.tvLocateName:
                //地点切换搜索
                mLocationFragment = new SearchLocationFragment();
                if (mLocationFragment.isAdded()) {
                    mLocationFragment.dismiss();
                }
                mLocationFragment.searchLocationFragment(mLocationName);
                mLocationFragment.show(getActivity().getSupportFragmentManager(), "SearchLocationFragment");
                break;
            case R.id.iv_activity:
                if (mUrl != null) {
                    BaseWebActivity.actionStart(getContext(), "", mUrl + "?userId=" + UserCenter.getInstance().getUserID());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Called for the newly checked tab, whether checked by a tap or by onLocationChanged;
     * checkedId is that label's sort value.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        getAreaData(checkedId);

    }

    /**
     * 获取区域信息
     *
     * @param checkedId
     */
    private void getAreaData(int checkedId) {
        // mType must be set before getAreaInfo, because its answer reaches getTypeData, which
        // reads mType to pick the loader.
        mType = checkedId;
        getAreaInfo();
    }

    /**
     * 获取类型数据
     *
     * @param latLng
     */
    private void getTypeData(LatLng latLng) {
        //清除该屏幕内的标点
        aMap.clear();
        // Stored before dispatch because every loader builds its request from paramLatLng.
        paramLatLng = latLng;
        // Ids outside 1 to 5 match no case, leaving the map cleared with nothing requested.
        switch (mType) {
            case 1:
                getAllData();
                break;
            case 2:
                getStoreData();
                break;
            case 3:
                getMomentData();
                break;
            case 4:
                getNewsData();
                break;
            case 5:
                getGameData();
                break;
        }
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        // A successful, non-empty answer is appended to bannerList and the banner is shown over
        // the whole list.
        HttpManager.INSTANCE.getBannerList(getString(R.string.map), 10, new Callback<BannerList>() {

            @Override
            public void onResponse(Call<BannerList> call, Response<BannerList> response) {
                Logger.d(response);
                // A banner answered after the map tab was detached has no context to show in; the tab
                // made anew asks for itself.
                if (!isAdded()) {
                    return;
                }
                // Any code other than 200, or an empty result, leaves the banner as it was.
                if (response.body().getCode() == 200)
                    if (response.body().getResult().size() > 0) {
                        bannerList.addAll(response.body().getResult());
                        initBanner();
                    }
            }

            @Override
            public void onFailure(Call<BannerList> call, Throwable t) {
                Logger.e(t.getMessage());
            }
        });
    }

    /**
     * 初始化图片轮播
     */
    private void initBanner() {
        // Shows the banner with a centred circle indicator, turning every 5000 ms over bannerList.
        bannerDetail.setVisibility(View.VISIBLE);
        bannerDetail.setIndicator(new CircleIndicator(getContext()));
        bannerDetail.setAdapter(new BannerDetailAdapter(getContext(), bannerList));
        bannerDetail.setLoopTime(5000);
        bannerDetail.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        bannerDetail.start();
    }

    /**
     * 获取标签样式
     */
    private void getLabelStyle() {
        // Asks the dictionary endpoint for entries of type 2; each entry's value field is itself a
        // JSON string that is parsed into a LabelDto with the title and colours.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("type", 2);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetDictionaryList").content(new Gson().toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // Labels answered after the map tab was detached have no context to make their tabs
                // with; the tab made anew asks for itself.
                if (!isAdded()) {
                    return;
                }
                LabelResult result = new Gson().fromJson(response, LabelResult.class);
                if (result.getCode() == 200) {
                    List<LabelResult.ResultDTO> resultDTO = result.getResult();
                    RadioButton radioButton;
                    LabelDto labelDto;
                    // Each label becomes one tab in answer order with its sort as id, so two
                    // labels with the same sort would give two tabs the same id and load the same
                    // data.
                    for (int i = 0; i < resultDTO.size(); i++) {
                        String value = resultDTO.get(i).getValue();
                        labelDto = new Gson().fromJson(value, LabelDto.class);
                        radioButton = new RadioButton(getContext());
                        radioButton.setId(resultDTO.get(i).getSort());
                        radioButton.setTextSize(14);
                        radioButton.setText(labelDto.getTitle());
                        // Removes the radio circle, leaving the text and the selector set below.
                        radioButton.setButtonDrawable(null);
                        radioButton.setGravity(Gravity.CENTER);
                        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT
                                , RadioGroup.LayoutParams.MATCH_PARENT);
                        // The margin of 15 is in pixels, as LayoutParams margins are.
                        layoutParams.rightMargin = 15;
                        radioButton.setLayoutParams(layoutParams);
                        // Colours come without a leading '#', so it is prefixed; Color.parseColor
                        // throws on a malformed value.
                        int[] colors = new int[]{Color.parseColor("#" + labelDto.getSelectColor()), Color.parseColor("#" + labelDto.getColor()),};//选择器中的颜色
                        // A ColorStateList takes the first state set that matches, and the empty
                        // set matches any state, so the checked entry must come first: a checked
                        // tab shows selectColor, any other tab shows color.
                        int[][] states = new int[2][];
                        states[0] = new int[]{android.R.attr.state_checked};  //选择
                        states[1] = new int[]{};
                        ColorStateList colorStateList = new ColorStateList(states, colors);  //获取状态选择器
                        radioButton.setTextColor(colorStateList);  //设置按钮的颜色为选择器
                        ImageLoaderUtils.addSelector(getContext(), radioButton, labelDto);
                        rgTab.addView(radioButton);
                        // Only the first label becomes the default tab, and it is not checked
                        // here; onLocationChanged checks it on the next successful fix.
                        if (i == 0) {
                            mDefaultChecked = radioButton;

                        }
                    }
                }
            }
        });
    }

    /**
     * 根据移动的位置获取地区
     *
     * @param latLng
     */
    private void getAreaInfoByMove(LatLng latLng) {
        LatlngDto l = new LatlngDto();
        l.setLatitude(latLng.latitude);
        l.setLongitude(latLng.longitude);
        // Same area request as getAreaInfo, but for the given point, so it works without a device
        // position, for example after a place is picked in search.
        AreaReq req = new AreaReq(mSchoolID, l);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetUserArea").content(new Gson().toJson(req)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // An area answered after the map tab was detached has no map to draw on; the tab
                // made anew asks for itself.
                if (!isAdded()) {
                    return;
                }
                Area area = new Gson().fromJson(response, Area.class);
                if (area.getCode() == 200) {
                    Area.ResultDTO result = area.getResult();
                    // A null id keeps the previous area.
                    if (result.getAreaID() != null) {
                        mAreaID = result.getAreaID();
                    }
                    BaseApplication.setAreaID(mAreaID);
                    // Uploads the device position held in nowLatLng, not the moved point.
                    setUserLocate();
                    // Unlike getAreaInfo, markers load around the moved point every time, with no
                    // comparison of areas.
                    getTypeData(latLng);
                    // Recording the area here means a later getAreaInfo in the same area takes its
                    // same-area branch.
                    mOldAreaID = mAreaID;
                    //重新绘制学校区域
                    List<Area.ResultDTO.SchoolListDTO> schoolList = result.getSchoolList();
                    for (int i = 0; i < schoolList.size(); i++) {
                        List<LatlngDto> latlngList = schoolList.get(i).getLocation().get(0);
                        drawSchoolCircle(latlngList);
                    }
                }

            }
        });
    }

    /**
     * 获取地区
     */
    private void getAreaInfo() {
        // Without a device position nothing happens, so tab changes before the first fix, or
        // before a stored fallback, load nothing.
        if (nowLatLng == null) {
            return;
        }
        LatlngDto l = new LatlngDto();
        l.setLatitude(nowLatLng.latitude);
        l.setLongitude(nowLatLng.longitude);
        AreaReq req = new AreaReq(mSchoolID, l);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetUserArea").content(new Gson().toJson(req)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // An area answered after the map tab was detached has no map to draw on; the tab
                // made anew asks for itself.
                if (!isAdded()) {
                    return;
                }
                Area area = new Gson().fromJson(response, Area.class);
                if (area.getCode() == 200) {
                    Area.ResultDTO result = area.getResult();
                    if (result.getAreaID() != null) {
                        mAreaID = result.getAreaID();
                    }
                    BaseApplication.setAreaID(mAreaID);
                    setUserLocate();
                    //地区变化时
                    if (!mAreaID.equals(mOldAreaID)) {
                        mOldAreaID = mAreaID;
                        List<Area.ResultDTO.SchoolListDTO> schoolList = result.getSchoolList();
                        // Defaults to the device position when the matching school has no
                        // coordinates.
                        LatLng latLng = nowLatLng;
                        for (Area.ResultDTO.SchoolListDTO schoolListDTO : schoolList) {
                            // Only the user's own school decides: outside it (isIsWithIn false)
                            // the camera animates to the school and markers load there, inside it
                            // they load around the device; if no school matches mSchoolID, this
                            // branch loads no markers and leaves the map uncleared.
                            if (schoolListDTO.getSchoolID().equals(mSchoolID)) {
                                LatlngDto coordinates = schoolListDTO.getCoordinates();
                                if (coordinates != null) {
                                    latLng = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
                                }
                                if (!result.isIsWithIn()) {
                                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
                                    getTypeData(latLng);
                                } else {
                                    getTypeData(nowLatLng);
                                }
                            }
                        }
                    } else {
                        // Same area as last time: markers reload around the device position.
                        getTypeData(nowLatLng);
                    }
                    // Drawn after getTypeData, whose aMap.clear() removes every overlay.
                    for (Area.ResultDTO.SchoolListDTO schoolListDTO : result.getSchoolList()) {
                        drawSchoolCircle(schoolListDTO.getLocation().get(0));
                    }
                }
            }
        });
    }

    /**
     * 绘制学校区域
     *
     * @param list
     */
    private void drawSchoolCircle(List<LatlngDto> list) {
        // Draws a filled polygon in the theme colours with stroke width 5 and bevelled joins,
        // taking the points in list order; getResources needs an attached fragment, which both
        // area callers check before drawing.
        PolygonOptions area = new PolygonOptions();
        area.strokeWidth(5)
                .strokeColor(getResources().getColor(R.color.theme_color))
                .lineJoinType(AMapPara.LineJoinType.LineJoinBevel)
                .fillColor(getResources().getColor(R.color.alpha_theme_color));
        for (LatlngDto s : list) {
            area.add(new LatLng(s.getLatitude(), s.getLongitude()));
        }
        aMap.addPolygon(area);
    }

    /**
     * 上传定位
     */
    private void setUserLocate() {
        UserLocateReq req = new UserLocateReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        LatlngDto dto = new LatlngDto();
        if (nowLatLng != null) {
            //设置保留几位小数
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            String strLat = df.format(nowLatLng.latitude);
            String strLng = df.format(nowLatLng.longitude);
            double lat = Double.parseDouble(strLat);
            double lng = Double.parseDouble(strLng);
            dto.setLatitude(lat);
            dto.setLongitude(lng);
        } else {
            // Only getAreaInfoByMove can get here without a position, since getAreaInfo returns
            // early while nowLatLng is null.
            dto.setLatitude(0);
            dto.setLongitude(0);
        }
        req.setCoordinates(dto);
        // The area id is whatever the last area answer set, or empty if none has carried one.
        req.setAreaID(mAreaID);
        OkHttpUtils.postString().url("https://api.app.example/v1/SetUserMap").content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The answer is only logged; a failed upload changes nothing on screen.
                Logger.json(response);
            }
        });
    }

    /**
     * 全部数据
     * //利用聚合标点进行分组显示
     */
    private void getAllData() {
        // One request returns stores, users, news, games and game boss entries; all but the boss
        // entries become RegionItems typed 2 to 5, the same numbers as the matching tabs.
        MapUserListReq req = new MapUserListReq();
        req.setType(0);
        req.setGender(0);
        req.setAreaID(mAreaID);
        req.setSchoolID(mSchoolID);
        req.setUserID(UserCenter.getInstance().getUserID());
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(paramLatLng.latitude);
        latlngDto.setLongitude(paramLatLng.longitude);
        req.setCoordinates(latlngDto);
        String content = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetMapHomeList").content(content).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                HomeResult homeResult = new Gson().fromJson(response, HomeResult.class);
                if (homeResult.getCode() == 200) {
                    HomeResult.ResultDTO result = homeResult.getResult();
                    List<PlaceDto> storeList = result.getStoreList();
                    List<UserDto> userList = result.getUserList();
                    // News and games come wrapped in a page object, so their data lists are read
                    // from it.
                    List<NewsDto> newsList = result.getNewsList().getDataList();
                    List<GameDto> gameList = result.getGameList().getDataList();
                    List<HomeResult.ResultDTO.GameBean> gameBossList = result.getGameBossList();
                    List<RegionItem> regionItemList = new ArrayList<>();
                    if (storeList != null && storeList.size() > 0) {
                        for (PlaceDto store : storeList) {
                            LatLng latLng = new LatLng(store.getCoordinates().getLatitude(), store.getCoordinates().getLongitude());
                            RegionItem regionItem = new RegionItem(latLng);
                            regionItem.setPlaceDto(store);
                            regionItem.setType(2);
                            regionItemList.add(regionItem);
                        }
                    }
                    if (userList != null && userList.size() > 0) {
                        for (UserDto user : userList) {
                            LatLng latLng = new LatLng(user.getCoordinates().getLatitude(), user.getCoordinates().getLongitude());
                            RegionItem regionItem = new RegionItem(latLng);
                            regionItem.setMomentDto(user);
                            regionItem.setType(3);
                            regionItemList.add(regionItem);
                        }
                    }
                    if (newsList != null && newsList.size() > 0) {
                        for (NewsDto newsDto : newsList) {
                            LatLng latLng = new LatLng(newsDto.getLocation().getLocatAdress().getLatitude(), newsDto.getLocation().getLocatAdress().getLongitude());
                            RegionItem regionItem = new RegionItem(latLng);
                            regionItem.setNewsDto(newsDto);
                            regionItem.setType(4);
                            regionItemList.add(regionItem);
                        }
                    }
                    if (gameList != null && gameList.size() > 0) {
                        for (GameDto gameDto : gameList) {
                            LatLng latLng = new LatLng(gameDto.getLocation().getLocatAdress().getLatitude(), gameDto.getLocation().getLocatAdress().getLongitude());
                            RegionItem regionItem = new RegionItem(latLng);
                            regionItem.setGameDto(gameDto);
                            regionItem.setType(5);
                            regionItemList.add(regionItem);
                        }
                    }
                    if (gameBossList != null && gameBossList.size() > 0) {
                        // Only the first boss entry's return link is kept, for the activity image.
                        HomeResult.ResultDTO.GameBean gameBean = gameBossList.get(0);
                        mUrl = gameBean.getReturnUrl();
                    }
                    // Unlike the single-tab loaders, the overlay gets the combined list even when
                    // it is empty, then clusters at the current scale.
                    mClusterOverlay.setRegionItem(regionItemList);
                    mClusterOverlay.assignClusters(aMap.getScalePerPixel());
                }
            }
        });
    }

    /**
     * 店铺数据
     */
    private void getStoreData() {
        StoreListReq req = new StoreListReq();
        // Asks for the first 50 places of place type 1 around paramLatLng.
        req.setCount(MAX_COUNT);
        req.setSkip(0);
        req.setPlaceType(1);
        req.setAreaID(mAreaID);
        req.setSchoolID(mSchoolID);
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(paramLatLng.latitude);
        latlngDto.setLongitude(paramLatLng.longitude);
        req.setCoordinates(latlngDto);
        String content = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetMapPlaceList").content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                PlaceList placeList = new Gson().fromJson(response, PlaceList.class);
                if (placeList.getCode() == 200) {
                    List<PlaceDto> result = placeList.getResult();
                    // An empty or failed answer leaves the overlay untouched, although getTypeData
                    // has already cleared the map.
                    if (result != null && result.size() > 0) {
                        List<RegionItem> regionItemList = new ArrayList<>();
                        for (PlaceDto store : result) {
                            LatlngDto coordinates = store.getCoordinates();
                            // Stores without coordinates are skipped rather than placed.
                            if (coordinates != null) {
                                LatLng latLng = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
                                RegionItem regionItem = new RegionItem(latLng);
                                regionItem.setPlaceDto(store);
                                regionItem.setType(2);
                                regionItemList.add(regionItem);
                            }
                        }
                        mClusterOverlay.setRegionItem(regionItemList);
                        mClusterOverlay.assignClusters(aMap.getScalePerPixel());
                    }
                }
            }
        });
    }


    /**
     * 游戏数据
     */
    private void getGameData() {
        MapGameListReq req = new MapGameListReq();
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(paramLatLng.latitude);
        latlngDto.setLongitude(paramLatLng.longitude);
        req.setSkip(0);
        req.setCount(MAX_COUNT);
        req.setAreaID(mAreaID);
        req.setCoordinates(latlngDto);
        // The game request carries the user as current user and no school id.
        req.setCurrentUserID(UserCenter.getInstance().getUserID());
        String content = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetMapPartyList").content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                GameList gameList = new Gson().fromJson(response, GameList.class);
                if (gameList.getCode() == 200) {
                    // Games are read from the result's data list and placed at their location
                    // address.
                    List<GameDto> result = gameList.getResult().getDataList();
                    if (result != null && result.size() > 0) {
                        List<RegionItem> regionItemList = new ArrayList<>();
                        for (GameDto gameDto : result) {
                            LatLng latLng = new LatLng(gameDto.getLocation().getLocatAdress().getLatitude(), gameDto.getLocation().getLocatAdress().getLongitude());
                            RegionItem regionItem = new RegionItem(latLng);
                            regionItem.setGameDto(gameDto);
                            regionItem.setType(5);
                            regionItemList.add(regionItem);
                        }
                        mClusterOverlay.setRegionItem(regionItemList);
                        mClusterOverlay.assignClusters(aMap.getScalePerPixel());
                    }
                }
            }
        });

    }

    /**
     * 资讯数据
     */
    private void getNewsData() {
        NewsListReq req = new NewsListReq();
        req.setType(6);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setSchoolID(mSchoolID);
        req.setCoordinates(new LatlngDto(paramLatLng.latitude, paramLatLng.longitude));
        req.setAreaID(mAreaID);
        // mDesc may be empty or null when the last fix had no AOI name.
        req.setDescribe(mDesc);
        req.setCount(MAX_COUNT);
        String content = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetNewsList").content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                NewsList newsList = new Gson().fromJson(response, NewsList.class);
                if (newsList.getCode() == 200) {
                    List<NewsDto> result = newsList.getResult().getDataList();
                    if (result != null && result.size() > 0) {
                        List<RegionItem> regionItemList = new ArrayList<>();
                        for (NewsDto newsDto : result) {
                            LatLng latLng = new LatLng(newsDto.getLocation().getLocatAdress().getLatitude(), newsDto.getLocation().getLocatAdress().getLongitude());
                            RegionItem regionItem = new RegionItem(latLng);
                            regionItem.setNewsDto(newsDto);
                            regionItem.setType(4);
                            regionItemList.add(regionItem);
                        }
                        mClusterOverlay.setRegionItem(regionItemList);
                        mClusterOverlay.assignClusters(aMap.getScalePerPixel());
                    }
                }
            }
        });

    }

    /**
     * 动态数据
     */
    private void getMomentData() {
        MapUserListReq req = new MapUserListReq();
        req.setType(0);
        req.setCount(MAX_COUNT);
        req.setGender(0);
        req.setSkip(0);
        req.setAreaID(mAreaID);
        req.setUserID(UserCenter.getInstance().getUserID());
        // The user id goes in as both user and current user; type and gender are 0, as in
        // getAllData.
        req.setCurrentUserID(UserCenter.getInstance().getUserID());
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(paramLatLng.latitude);
        latlngDto.setLongitude(paramLatLng.longitude);
        req.setCoordinates(latlngDto);
        String content = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetMapUserList").content(content).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                UserList userList = new Gson().fromJson(response, UserList.class);
                if (userList.getCode() == 200) {
                    List<UserDto> result = userList.getResult();
                    if (result != null && result.size() > 0) {
                        List<RegionItem> regionItemList = new ArrayList<>();
                        for (UserDto userDto : result) {
                            LatLng latLng = new LatLng(userDto.getCoordinates().getLatitude(), userDto.getCoordinates().getLongitude());
                            RegionItem regionItem = new RegionItem(latLng);
                            regionItem.setMomentDto(userDto);
                            regionItem.setType(3);
                            regionItemList.add(regionItem);
                        }
                        mClusterOverlay.setRegionItem(regionItemList);
                        mClusterOverlay.assignClusters(aMap.getScalePerPixel());
                    }
                }
            }
        });

    }


    /**
     * 发弹幕数据
     */
    private void sendDMNet(String contentText) {
        // Uses the stored position rather than nowLatLng, so a send before any fix has been saved
        // is refused with a toast.
        if (UserCenter.getInstance().getLatLng() == null) {
            ToastUtils.INSTANCE.showToast(getContext(), getString(R.string.location_fail));
            return;
        }
        SendDMReq req = new SendDMReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setContent(contentText);
        req.setStatus(1);
        // The publish time is the current time, formatted by TimeUtil.
        req.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        latlngDto.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        req.setLocation(latlngDto);
        String content = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/v1/SetBarrage").content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                BarrageDetail barrageDetail = new Gson().fromJson(response, BarrageDetail.class);
                if (barrageDetail.getCode() == 200) {
                    //弹幕
                    BarrageDto barrageDto = barrageDetail.getResult();
                    UserDto userInfo = barrageDto.getUserInfo();
                    if (userInfo != null) {
                        // The avatar's server path is joined to the image host; the last argument
                        // is 0 for an own send, where polls pass the barrage's index within its
                        // group.
                        danmuControl.addDanmu("https://image.app.example" + userInfo.getHeadImgUrl(), userInfo.getUserName(),
                                barrageDto.getContent(), userInfo.getGender(), 0);
                    }
                    boolean isContainsTime = false;
                    // Own sends are grouped by the current minute: one sent at 14:07:55 joins
                    // every group whose pubTime is "14:07", or a new group appended at the end
                    // when none has it.
                    String dateString = new SimpleDateFormat("HH:mm").format(TimeUtils.getNowDate());
                    for (BarrageList.ResultBean dm : dmDataList) {
                        if (dm.getPubTime().equals(dateString)) {
                            isContainsTime = true;
                            List<BarrageDto> list = dm.getBarrageList();
                            list.add(barrageDto);
                            dm.setBarrageList(list);
                        }
                    }
                    if (!isContainsTime) {
                        BarrageList.ResultBean dm = new BarrageList.ResultBean();
                        dm.setPubTime(dateString);
                        List<BarrageDto> list = new ArrayList<>();
                        list.add(barrageDto);
                        dm.setBarrageList(list);
                        dmDataList.add(dm);
                    }
                    //刷新列表
                    if (dmListPopView != null) {
                        dmListPopView.setDmDataList(dmDataList);
                    }

                }
            }
        });
    }

    /**
     * 获取弹幕
     */
    private void getDMNet() {
        DMReq req = new DMReq();
        LatlngDto latlngDto = new LatlngDto();
        // Reads the stored position; the poll is first scheduled only after onLocationChanged has
        // saved one.
        latlngDto.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        latlngDto.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        req.setLocation(latlngDto);
        //首次获取最近10分钟的弹幕
        if (isFirstGetDM) {
            // Ten minutes back: the current time minus 600,000 ms, formatted by TimeUtil.
            getDMTime = TimeUtil.dateToString(TimeUtils.millis2Date(TimeUtils.getNowMills() - 10 * 60 * 1000));
        }
        req.setPubTime(getDMTime);
        String content = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/v1/GetBarrageList").content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // A poll answered after the map tab was detached (the screen turned or closed) has
                // nowhere to show; the tab made anew polls for itself.
                if (!isAdded()) {
                    return;
                }
                if (isFirstGetDM) {
                    // Sent on the first answer of any code, before parsing, so the welcome barrage
                    // goes out with the first poll's answer.
                    sendDMNet(getString(R.string.dm_welcome));
                }
                BarrageList barrageList = new Gson().fromJson(response, BarrageList.class);
                if (barrageList.getCode() == 200) {
                    // The message field of a successful answer becomes the cursor for the next
                    // poll, whether or not that answer has results.
                    getDMTime = barrageList.getMessage();
                    List<BarrageList.ResultBean> result = barrageList.getResult();
                    if (result != null && result.size() > 0) {
                        if (isFirstGetDM) {
                            // The first answer replaces the list wholesale, and every barrage with
                            // user info is flown with its index in its group as the last argument.
                            dmDataList = result;
                            for (BarrageList.ResultBean dm : result) {
                                for (int x = 0; x < dm.getBarrageList().size(); x++) {
                                    BarrageDto barrageDto = dm.getBarrageList().get(x);
                                    UserDto userInfo = barrageDto.getUserInfo();
                                    if (userInfo != null) {
                                        danmuControl.addDanmu("https://image.app.example" + userInfo.getHeadImgUrl(), userInfo.getUserName(),
                                                barrageDto.getContent(), userInfo.getGender(), x);
                                    }
                                }
                            }
                        } else {
                            // Later answers are flown and merged group by group into dmDataList
                            // instead of replacing it.
                            for (BarrageList.ResultBean dm : result) {
                                for (int x = 0; x < dm.getBarrageList().size(); x++) {
                                    BarrageDto barrageDto = dm.getBarrageList().get(x);
                                    UserDto userInfo = barrageDto.getUserInfo();
                                    // Own barrages are skipped here because sendDMNet already
                                    // shows and records each one when its send succeeds.
                                    // One without user info is listed but not flown, as on the
                                    // first load.
                                    if (userInfo == null || !userInfo.getUserID().equals(UserCenter.getInstance().getUserID())) {
                                        if (userInfo != null) {
                                            danmuControl.addDanmu("https://image.app.example" + userInfo.getHeadImgUrl(), userInfo.getUserName(),
                                                    barrageDto.getContent(), userInfo.getGender(), x);
                                        }

                                        boolean isContainsTime = false;
                                        try {
                                            // Adds this barrage to the local group with the same
                                            // pubTime, or starts a new local group for it when no
                                            // local group has it.
                                            for (BarrageList.ResultBean bean : dmDataList) {
                                                if (bean.getPubTime().equals(dm.getPubTime())) {
                                                    Logger.d("获取弹幕----isContainsTime：true");
                                                    isContainsTime = true;
                                                    bean.getBarrageList().add(barrageDto);
                                                }
                                            }
                                        } catch (ConcurrentModificationException e) {
                                            e.printStackTrace();
                                        }
                                        if (!isContainsTime) {
                                            BarrageList.ResultBean group = new BarrageList.ResultBean();
                                            group.setPubTime(dm.getPubTime());
                                            List<BarrageDto> list = new ArrayList<>();
                                            list.add(barrageDto);
                                            group.setBarrageList(list);
                                            dmDataList.add(group);
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // Cleared only on a 200 answer; until then each poll asks for the last ten
                    // minutes again and sends the welcome again.
                    isFirstGetDM = false;
                    // Pushes the updated groups to the list popup if it has been opened.
                    if (dmListPopView != null) {
                        dmListPopView.setDmDataList(dmDataList);
                    }
                }
            }
        });
    }

    /**
     * Polls, then reposts itself 5000 ms later, so runs are spaced five seconds apart whether or
     * not earlier answers have come back; each new fix and onDestroy remove it.
     */
    Runnable dmRunnable = new Runnable() {
        @Override
        public void run() {
            getDMNet();
            mHandler.postDelayed(this, 5000);
        }
    };


    @Override
    public void deactivate() {
        // Called when the map stops the location layer; fixes arriving afterwards are dropped, and
        // the client is destroyed so the next activate builds a fresh one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view is handed the same save, resume and pause calls as the fragment, keeping
        // its state and rendering in step with it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling stops first so no barrage request starts during teardown; then the map, the
        // overlay and the location client are released and the EventBus registration is dropped.
        mHandler.removeCallbacks(dmRunnable);
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(HomeFragment.this)) {
            EventBus.getDefault().unregister(HomeFragment.this);
        }
    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Location starts only when both permissions are actually held.
            if (AndPermission.hasPermission(getContext(), permissions)) {
                initLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            //初始化标点
            mClusterOverlay = new ClusterOverlay(aMap, getContext());

            ToastUtils.INSTANCE.showToast(getContext(), getString(R.string.permission_fail_hint));
            // A second toast points to the settings when a denied permission is set never to be
            // asked again.
            if (AndPermission.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                ToastUtils.INSTANCE.showToast(getContext(), getString(R.string.permission_go_setting));
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box does nothing; only unchecking asks, and the dialog cannot be dismissed
        // by a tap outside, so one of its two buttons decides.
        if (!isChecked) {
            MsgDialog.showDialog(getActivity(), "", getString(R.string.close_hint),
                    getString(R.string.close_match), getString(R.string.open_match),
                    view -> {
                        // The first button keeps the box unchecked and posts setMatch(true); the
                        // second rechecks it and posts setMatch(false). Rechecking fires this
                        // listener with isChecked true, which shows nothing, and setChecked(false)
                        // on an unchecked box fires nothing.
                        cbMatch.setChecked(false);
                        setMatch(true);
                    }, view -> {
                        cbMatch.setChecked(true);
                        setMatch(false);
                    }).setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 设置是否配对
     *
     * @param isMatch
     */
    private void setMatch(boolean isMatch) {
        // The answer is only logged; the checkbox is not reverted when the request fails.
        MatchStatusReq req = new MatchStatusReq(UserCenter.getInstance().getUserID(), isMatch);
        String content = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/v1/IsMatch").content(content).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
            }
        });
    }

    public String getAreaID() {
        // Empty until an area answer carries an id.
        return mAreaID;
    }

    /**
     * 定位的点击事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationClickEvent event) {
        // Dismisses the search dialog opened last from the label, moves to the picked place at
        // zoom 15 and loads its area and markers; the label and mLocationName take the place's
        // title so the next search starts from it.
        mLocationFragment.dismiss();
        PoiItem poiItem = event.getPoiItem();
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        getAreaInfoByMove(latLng);
        mLocationName = poiItem.getTitle();
        tvLocateName.setText(mLocationName);
    }

    /**
     * 发布动态
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishMomentEvent event) {
        // Reloads around the device only while the moments tab is shown, so a new post appears on
        // the map; other tabs are left as they are.
        if (mType == 3 && nowLatLng != null) {
            getTypeData(nowLatLng);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEvent event) {
        Logger.d("刷新首页数据");
        // Requests a fresh fix and loads the labels and banner if they have not loaded yet.
        activeLocation();
        // The guards keep a second load from adding a duplicate row of tabs or appending the
        // banners twice.
        if (mDefaultChecked == null) {
            getLabelStyle();
        }
        if (bannerList.isEmpty()) {
            getBanner();
        }
    }
}
