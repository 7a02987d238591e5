/*
 * Shows a map of the user's school with place markers around the map centre, and a detail popup
 * for the tapped marker. loadData fetches the school outline, draws it and loads places around its
 * first point. After that, each time the camera settles, places are reloaded around the new
 * centre, using the type chosen in the radio group. Each place response replaces the markers in
 * markerList, and each marker carries its ResultBean so that clicks, the popup and restyling can
 * read it back. The map starts the location client through activate, and the first successful fix
 * places an own-location marker with a shaded circle.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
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
import com.amap.api.maps.model.AMapPara;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetPlaceListRequest;
import com.pelmefen.gobbs.bean.request.GetSchoolRequest;
import com.pelmefen.gobbs.bean.response.GetPlaceResponse;
import com.pelmefen.gobbs.bean.response.GetSchoolResponse;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.utils.BitmapUtil;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.map.CardActivity;
import com.pelmefen.gobbs.view.map.StoreDetailActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * As LocationSource, the map hands this class a listener through activate and deactivate. As
 * AMapLocationListener, it receives the fixes that the client produces. The marker and camera
 * listeners drive selection and reloading.
 */
public class NeighborActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {
    @BindView(R.id.rg_location)
    RadioGroup rgLocation;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.tvPlaceName)
    TextView tvPlaceName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPlaceCreate)
    TextView tvPlaceCreate;
    @BindView(R.id.iv_has_ticket)
    ImageView ivHasTicket;
    @BindView(R.id.ivAddressCover)
    ImageView ivAddressCover;
    @BindView(R.id.ivAddressDismiss)
    ImageView ivAddressDismiss;
    @BindView(R.id.rlAddressDetailPopView)
    ConstraintLayout rlAddressDetailPopView;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged handles a fix only while it is
     * set, so fixes that arrive after deactivate are ignored.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    /**
     * The last place marker tapped; the popup and the dismiss button act on it. It keeps its value
     * after the popup is dismissed.
     */
    private Marker nowChooseMarker;
    /**
     * The own-location marker, created on the first successful fix; onMarkerClick ignores taps on
     * it.
     */
    private Marker locationMarker;

    private UiSettings mUiSettings;
    private LatLng nowLatLng;
    /**
     * Starts at 17 and is overwritten with the zoom of each settled camera, so recentring after a
     * reload, or from the locate button, keeps the zoom the user last chose.
     */
    private float zoomLevel = 17;
    /**
     * Place markers from the latest response, cleared before each new set is drawn. A marker is
     * added only once its image has loaded, so for a while the list can be shorter than the result
     * list.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * The point of the latest getPlaceNet call, compared with mCenterlat when the response
     * arrives.
     */
    private LatLng mlatLng;
    /**
     * The map centre at the last settled camera; null until the first onCameraChangeFinish.
     */
    private LatLng mCenterlat;
    /**
     * The first vertex of the school outline, which is the point of the first place query.
     */
    private SchoolDto.LocationBean schoolLng;
    private int mType = 3;//1 门店，2 动态，3地点


    /**
     * Starts this screen with no extras; it reads all it needs from UserCenter and the network.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, NeighborActivity.class));
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_neighbor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the saved state forwarded in onCreate, like the lifecycle calls further
        // down, before the map it holds is used.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        aMap = mapView.getMap();
        // The source is set before the my-location layer is enabled, so that enabling it has this
        // class to call activate on, which starts the location client.
        aMap.setLocationSource(this);

        mUiSettings = aMap.getUiSettings();
        aMap.setOnCameraChangeListener(this);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.setOnMarkerClickListener(this);
        mUiSettings.setZoomControlsEnabled(false);

        rgLocation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_store gives 1, rb_action gives 2 and rb_place gives 3; any other id leaves
                // mType as it was.
                switch (checkedId) {
                    case R.id.rb_store:
                        mType = 1;
                        break;
                    case R.id.rb_action:
                        mType = 2;
                        break;
                    case R.id.rb_place:
                        mType = 3;
                        break;
                }

                updateFlag();
                // mCenterlat is set only in onCameraChangeFinish. Before the camera has settled
                // once, a tab switch only changes the type, and that first settling loads it.
                if (mCenterlat != null) {
                    getPlaceNet(mCenterlat.latitude, mCenterlat.longitude);
                }
            }
        });
    }

    /**
     * Only types 1 and 3 have a flag icon; for type 2 the flag keeps whatever icon it last showed.
     */
    private void updateFlag() {
        if (mType == 1){
            ivFlag.setImageResource(R.drawable.ic_store_normal);
        }else if (mType == 3){
            ivFlag.setImageResource(R.drawable.ic_place_normal);
        }
    }


    @Override
    protected void loadData() {
        // Sets the icon for the default type 3 before any tab has been changed.
        updateFlag();
        // The school query starts the chain: its response draws the outline and makes the first
        // place query.
        getSchoolNet();
    }

    private void getSchoolNet() {
        GetSchoolRequest request = new GetSchoolRequest(UserCenter.getInstance().getUserID(), UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // Posted as a JSON body with the user ID and school ID. A failure is only logged, so the
        // outline is then not drawn and no first place query is made from here.
        OkHttpUtils.postString()
                .url("https://api.service.example/Service/GetSchool")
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
                        GetSchoolResponse getSchoolsResponse = new Gson().fromJson(response, GetSchoolResponse.class);
                        // Only code 200 with at least one ring is used. The first ring is drawn as
                        // the outline, and its first point becomes schoolLng, where the first
                        // place query is centred.
                        if (getSchoolsResponse.getCode() == 200) {
                            List<List<SchoolDto.LocationBean>> lists = getSchoolsResponse.getResult().getLocation();
                            if (lists.size() > 0) {
                                List<SchoolDto.LocationBean> locationBeans = lists.get(0);
                                drawSchoolCircle(locationBeans);
                                schoolLng = locationBeans.get(0);
                                getPlaceNet(schoolLng.getLatitude(), schoolLng.getLongitude());
                            }
                        }
                    }
                });
    }

    /**
     * Joins the points in list order into one closed polygon with a 5-pixel theme-coloured edge,
     * bevelled corners and a transparent fill, so only the border shows over the map. It is added
     * each time the school response arrives and is not removed in this class.
     */
    private void drawSchoolCircle(List<SchoolDto.LocationBean> locationBeans) {
        PolygonOptions options = new PolygonOptions();
        for (SchoolDto.LocationBean locationBean : locationBeans) {
            options.add(new LatLng(locationBean.getLatitude(), locationBean.getLongitude()));
        }
        options.strokeWidth(5.0f)
                .lineJoinType(AMapPara.LineJoinType.LineJoinBevel)
                .strokeColor(getResources().getColor(R.color.theme_color))
                .fillColor(getResources().getColor(R.color.transparent));

        aMap.addPolygon(options);
    }

    private void getPlaceNet(double latitude, double longitude) {
        // Stored before the request so that the response can recentre on it. A later call
        // overwrites it, so a slow response recentres on the newest queried point.
        mlatLng = new LatLng(latitude, longitude);

        GetPlaceListRequest request = new GetPlaceListRequest();
        // The type is read at call time, so a tab switch while a request is pending does not
        // change that request.
        request.setPlaceType(mType);
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        GetPlaceListRequest.CoordinatesBean coordinatesBean = new GetPlaceListRequest.CoordinatesBean();
        coordinatesBean.setLatitude(latitude);
        coordinatesBean.setLongitude(longitude);
        request.setCoordinates(coordinatesBean);

        // The request carries the place type, the school ID and the centre coordinates. On
        // failure, only the log sees the error and the current markers stay.
        OkHttpUtils.postString()
                .url("https://api.service.example/Service/GetPlaceList")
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
                        // The screen may be gone by the time the answer comes; Glide refuses to
                        // load into a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        Logger.d(response);
                        GetPlaceResponse getPlaceResponse = new Gson().fromJson(response, GetPlaceResponse.class);
                        if (getPlaceResponse.getCode() == 200) {

                            // The place markers of the last response are removed before the new
                            // results are drawn; the school outline, the own-location marker and
                            // its circle stay.
                            for (Marker marker : markerList) {
                                marker.remove();
                            }
                            markerList.clear();
                            // Recentres on the point that was queried, read from mlatLng when the
                            // response arrives rather than from the request, unless the camera
                            // settled there already: animating again would settle it anew and
                            // request the same places without end.
                            if (mCenterlat == null || mlatLng.latitude != mCenterlat.latitude || mlatLng.longitude != mCenterlat.longitude) {
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mlatLng, zoomLevel));
                            }
                            // A null or empty result leaves the map with no place markers, since
                            // the old ones were already removed.
                            if (getPlaceResponse.getResult() != null && getPlaceResponse.getResult().size() > 0) {
                                for (GetPlaceResponse.ResultBean resultBean : getPlaceResponse.getResult()) {
                                    addMarkers(resultBean);
                                }
                            }
                        }
                    }
                });
    }

    private void addMarkers(GetPlaceResponse.ResultBean resultBean) {
        // Each marker gets its own freshly inflated copy of the marker layout, because that layout
        // is drawn to a bitmap when its image arrives, and the loads can finish in any order.
        View view = View.inflate(this, R.layout.view_map_neighbor_marker, null);
        ImageView ivHead = view.findViewById(R.id.ivHead);
        // The head image is cropped to a circle; the default head serves as the placeholder, the
        // error image and the image for a null model.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // mType 3 shows the creator's head image, and mType 1 shows the place image, falling back
        // to the creator's head when the place has none. For any other type, or with no creator
        // to fall back on, the url stays empty.
        String url = "";
        if (mType == 3) {
            if (resultBean.getCreateUser() != null) {
                url = "https://image.service.example" + resultBean.getCreateUser().getHeadImgUrl();
            }
        } else if (mType == 1) {
            if (TextUtils.isEmpty(resultBean.getPlaceImgUrl())) {
                if (resultBean.getCreateUser() != null) {
                    url = "https://image.service.example" + resultBean.getCreateUser().getHeadImgUrl();
                }
            } else {
                url = "https://image.service.example" + resultBean.getPlaceImgUrl();
            }

        }
        // A map marker takes a bitmap, not a live view, so the inflated layout is filled with the
        // image and then drawn to a bitmap. The marker is added once the image has loaded, or with
        // the default head when the load fails, as it does for an empty url.
        Glide.with(this).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivHead.setImageDrawable(resource);
                Bitmap bitmap_b = BitmapUtil.convertViewToBitmap(view);
                // The marker is placed at the place's coordinates when the image arrives, not when
                // the loop in getPlaceNet runs.
                LatLng latLngBJ = new LatLng(resultBean.getCoordinates().getLatitude(), resultBean.getCoordinates().getLongitude());
                MarkerOptions markerOption_b = new MarkerOptions()
                        .position(latLngBJ)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap_b));

                Marker marker = aMap.addMarker(markerOption_b);
                //传递地点信息，方便点击去详情页
                marker.setObject(resultBean);
                markerList.add(marker);
                bitmap_b.recycle();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // errorDrawable is the default head set in options, so a failed load still yields
                // a marker; onResourceReady does not use the transition.
                onResourceReady(errorDrawable, null);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.iv_card, R.id.tvExclusiveLocate, R.id.ivMyLocate, R.id.tv_search, R.id.rlAddressDetailPopView, R.id.ivAddressDismiss})
    public void clickView(View view) {
        // Each listed view id routes here, and the switch picks the action by id.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_card:
                startActivity(new Intent(this, CardActivity.class));
                break;
            case R.id.tvExclusiveLocate:
                MyExclusiveLocateActivity.actionStart(this, false);
                break;
            case R.id.ivMyLocate:
                // nowLatLng is set only after a successful fix; before one, the tap does nothing.
                if (nowLatLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, zoomLevel));
                }
                break;
            case R.id.tv_search:
                MapSearchActivity.actionStart(this);
                break;
            case R.id.rlAddressDetailPopView:
                if (nowChooseMarker != null) {
                    // The object set in addMarkers is cast back. Type 1 opens the store detail by
                    // place ID. Type 3 copies coordinates, description, ID, type and visibility
                    // into a LocationDto, with the place name as the remark. Type 2 opens nothing.
                    GetPlaceResponse.ResultBean resultBean = (GetPlaceResponse.ResultBean) nowChooseMarker.getObject();
                    if (mType == 1) {
                        StoreDetailActivity.actionStart(this, resultBean.getPlaceID());
                    } else if (mType == 3) {
                        LocationDto locationDto = new LocationDto();
                        LocationDto.LocatAdressBean locatAdressBean = new LocationDto.LocatAdressBean();
                        locatAdressBean.setLatitude(resultBean.getCoordinates().getLatitude());
                        locatAdressBean.setLongitude(resultBean.getCoordinates().getLongitude());
                        locationDto.setLocatAdress(locatAdressBean);
                        locationDto.setDescribe(resultBean.getDescribe());
                        locationDto.setRemark(resultBean.getPlaceName());
                        locationDto.setPlaceID(resultBean.getPlaceID());
                        locationDto.setType(resultBean.getPlaceType());
                        locationDto.setVisibleList(resultBean.getVisibleList());
                        locationDto.setVisibleType(resultBean.getVisibleType());
                        LocationDetailActivity.actionStart(this, locationDto);
                    }
                }
                break;
            case R.id.ivAddressDismiss:
                // Hiding the popup also restores the chosen marker to its unselected size and
                // background.
                rlAddressDetailPopView.setVisibility(View.GONE);
                if (nowChooseMarker != null) {
                    setMarkerChoose(false, nowChooseMarker);
                }
                break;
        }
    }


    // 点击Marker回调
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Taps on the own-location marker do nothing; any other marker is a place marker from
        // markerList.
        if (marker != locationMarker) {
            nowChooseMarker = marker;
            showPopView(nowChooseMarker);
            //修改被选中marker样式
            for (Marker mMarker : markerList) {
                setMarkerChoose(false, mMarker);
            }
            setMarkerChoose(true, marker);
        }
        // Returning true tells the map the click is handled, so it does not run its default marker
        // reaction.
        return true;
    }

    private void showPopView(Marker clickMarker) {
        // Fills the popup from the marker's ResultBean: the cover from the place image path, the
        // name, a creator line, and the address followed by the distance DistanceUtil gives for
        // the place coordinates.
        GetPlaceResponse.ResultBean resultBean = (GetPlaceResponse.ResultBean) clickMarker.getObject();
        rlAddressDetailPopView.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(this, "https://image.service.example" + resultBean.getPlaceImgUrl(), ivAddressCover);
        tvPlaceName.setText(resultBean.getPlaceName());
        String creatTime = "";
        if (!TextUtils.isEmpty(resultBean.getCreateTime())) {
            // Keeps the text before the first T and turns dashes into slashes, so
            // yyyy-MM-ddTHH:mm:ss shows as yyyy/MM/dd. With no time, the line shows only the
            // creator and the suffix.
            creatTime = resultBean.getCreateTime().substring(0, resultBean.getCreateTime().indexOf("T")).replaceAll("-", "/");
        }
        // Ticketed places show their description in place of the "creator + date" line; a place
        // whose creator is missing shows the date alone.
        if (resultBean.isHasTicket()) {
            tvPlaceCreate.setText(resultBean.getDescribe());
            ivHasTicket.setVisibility(View.VISIBLE);
        } else {
            tvPlaceCreate.setText((resultBean.getCreateUser() != null ? resultBean.getCreateUser().getUserName() + " " : "") + creatTime + "创建");
            ivHasTicket.setVisibility(View.GONE);
        }
        tvAddress.setText(resultBean.getAddress() + " " + DistanceUtil.getDistance(resultBean.getCoordinates().getLatitude(), resultBean.getCoordinates().getLongitude()));
    }

    /**
     * Redraws one marker's icon as selected or unselected. It inflates the marker layout, sets the
     * frame and head sizes from dimension resources, picks the matching background and loads the
     * head image again. A marker without a ResultBean, such as the own-location marker, is left
     * alone.
     */
    private void setMarkerChoose(boolean isSelect, Marker marker) {
        GetPlaceResponse.ResultBean resultBean = (GetPlaceResponse.ResultBean) marker.getObject();
        if (resultBean == null) {
            return;
        }
        View view = View.inflate(this, R.layout.view_map_neighbor_marker, null);
        FrameLayout frameLayout = view.findViewById(R.id.rlContent);
        final ImageView ivHead = view.findViewById(R.id.ivHead);
        // Selected markers use the larger frame (y110 by x94), the larger head (x70), a top margin
        // of y12 and the chosen background. Unselected ones use y86 by x74, x55 and y9.
        if (isSelect) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            relativeParams.height = (int) this.getResources().getDimension(R.dimen.y110);
            relativeParams.width = (int) this.getResources().getDimension(R.dimen.x94);
            frameLayout.setLayoutParams(relativeParams);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) this.getResources().getDimension(R.dimen.x70), (int) this.getResources().getDimension(R.dimen.x70));
            params.setMargins(0, (int) this.getResources().getDimension(R.dimen.y12), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ivHead.setLayoutParams(params);
            frameLayout.setBackground(getResources().getDrawable(R.mipmap.ic_neighbor_marker_choose));
        } else {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            relativeParams.height = (int) this.getResources().getDimension(R.dimen.y86);
            relativeParams.width = (int) this.getResources().getDimension(R.dimen.x74);
            frameLayout.setLayoutParams(relativeParams);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) this.getResources().getDimension(R.dimen.x55), (int) this.getResources().getDimension(R.dimen.x55));
            params.setMargins(0, (int) this.getResources().getDimension(R.dimen.y9), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ivHead.setLayoutParams(params);

            frameLayout.setBackground(getResources().getDrawable(R.mipmap.ic_neighbor_marker));
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .fallback(R.mipmap.ic_default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        String url = "";
        // Picks the URL as addMarkers does, except that type 1 uses the place image path without
        // falling back to the creator's head.
        if (mType == 3) {
            if (resultBean.getCreateUser() != null) {
                url = "https://image.service.example" + resultBean.getCreateUser().getHeadImgUrl();
            }
        } else if (mType == 1) {
            url = "https://image.service.example" + resultBean.getPlaceImgUrl();

        }
        // Only onResourceReady updates the icon; no onLoadFailed is overridden here, so a failed
        // load leaves the marker's icon as it was.
        Glide.with(this).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivHead.setImageDrawable(resource);
                Bitmap bitmap_b = BitmapUtil.convertViewToBitmap(view);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap_b));
                bitmap_b.recycle();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to follow the activity lifecycle, so resume, pause, save and destroy are
        // each forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The location client exists only between activate and deactivate; if the map did not
        // deactivate first, the client is released here.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location, or a fix arriving with no listener set, is ignored. A failure is logged
        // with its error code and info and shown as a short toast.
        if (mListener != null && amapLocation != null) {
            Logger.e("定位成功");
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                nowLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                Logger.e(nowLatLng.toString());
                Logger.d(nowLatLng.latitude + "-----------center-----------" + nowLatLng.longitude);
                // Only the first successful fix draws the marker, jumps the camera to it at the
                // current zoom and adds a borderless shaded circle of radius 300 around it. Later
                // fixes only update nowLatLng.
                if (locationMarker == null) {

                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .position(nowLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_locate_mark))
                            .anchor(0.5f, 0.5f));

                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, zoomLevel));
                    CircleOptions options = new CircleOptions();
                    options.center(nowLatLng);
                    //取消边线以及边线的颜色
                    options.strokeWidth(0);
                    //设置背景颜色
                    options.fillColor(Color.parseColor("#b3d3e0f0"));
                    //设置可视范围
                    options.radius(300);

                    aMap.addCircle(options);
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Logger.e(errText);
                Toast.makeText(this, getString(R.string.location_fail_retry), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built once and kept until deactivate; a second activate while it exists
        // only replaces the listener.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stopping, destroying and nulling the client makes the next activate build a new one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * Left empty: only the settled position is used, so a move still in progress triggers nothing.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Trace: the user pans and the camera settles at (30.0, 120.0). mCenterlat becomes that
        // point, and getPlaceNet sets mlatLng to the same point. When the response arrives the two
        // are equal, so no animation runs and no further settle follows.
        zoomLevel = cameraPosition.zoom;
        mCenterlat = cameraPosition.target;
        // Every time the camera settles, places are reloaded around the new centre; the response
        // in getPlaceNet leaves the camera alone while it still rests on that centre.
        getPlaceNet(mCenterlat.latitude, mCenterlat.longitude);
        Logger.d(mCenterlat.latitude + "-----------center-----------" + mCenterlat.longitude);
    }


}
