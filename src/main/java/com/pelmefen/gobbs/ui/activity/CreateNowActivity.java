/*
 * Lets the user post a short-lived entry tied to a map location. The map asks this activity, as
 * its location source, for one high-accuracy fix. onLocationChanged stores the fix's coordinates
 * and address text and draws the user's avatar marker. An address picked on another screen arrives
 * as an AddNowChooseAddressEvent and overwrites the same lat, lng, remark and describe fields. A
 * popup sets the end-time type, and tapping create turns those shared fields into a
 * CreateNowRequest posted as JSON. A 200 reply posts two EventBus events and closes the screen.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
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
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.MarkerBean;
import com.pelmefen.gobbs.bean.request.CreateNowRequest;
import com.pelmefen.gobbs.bean.response.GetUserNowResponse;
import com.pelmefen.gobbs.event.AddNowChooseAddressEvent;
import com.pelmefen.gobbs.event.CreateNowSuccessEvent;
import com.pelmefen.gobbs.event.CreateNowSuccessRefreshHomeEvent;
import com.pelmefen.gobbs.ui.popup.CreateNowTimePopView;
import com.pelmefen.gobbs.utils.BitmapUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the map's location source, receives fixes from the location client, and handles marker
 * taps itself.
 */
public class CreateNowActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMarkerClickListener {

	@BindView(R.id.mapView)
	MapView mapView;
	@BindView(R.id.ivFinish)
	ImageView ivFinish;
	@BindView(R.id.tvLocateName)
	TextView tvLocateName;
	@BindView(R.id.tvChooseTime)
	TextView tvChooseTime;
	@BindView(R.id.tvCreate)
	TextView tvCreate;
	@BindView(R.id.etContent)
	EditText etContent;

	private AMap aMap;
	private UiSettings mUiSettings;
	/**
	 * Zoom used once, when the camera first centers on a successful fix.
	 */
	private float zoomLevel = 15f;

	private LocationSource.OnLocationChangedListener mListener;
	private AMapLocationClient mLocationClient;
	private AMapLocationClientOption mLocationOption;
	/**
	 * Last successful fix; it stays null until one arrives, and createNet sends nothing while it
	 * is null.
	 */
	private AMapLocation nowMapLocation;

	/**
	 * Coordinates put in the request: set from the fix, then replaced by any address chosen later,
	 * so the last of the two wins.
	 */
	private double lat, lng;
	private Marker locationMarker;
	/**
	 * Pins added by addLocatePin; onEvent destroys and clears them before adding a new one, so
	 * after each event the list holds exactly one.
	 */
	private List<Marker> markerList = new ArrayList<>();

	private CreateNowTimePopView nowTimePopView;
	/**
	 * End-time option read by createNet: 0, 1, 2 and 3 give 15, 30, 60 and 120 minutes; it starts
	 * at 0 to match the label set in init.
	 */
	private int chooseEndTimeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The MapView must get savedInstanceState in onCreate, and every later lifecycle call
		// forwarded below, for the map to work; this relies on views being bound during
		// super.onCreate.
		mapView.onCreate(savedInstanceState);
	}

	@Override
	protected int bindLayout() {
		return R.layout.activity_create_now;
	}

	@Override
	protected void init() {
		// The returned value is not used here.
		UserCenter.getInstance().getLatLng();

		StatusBarUtil.setTranslucentForImageView(this, 0, null);
		StatusBarUtil.setLightMode(this);

		aMap = mapView.getMap();
		// Registering the source before enabling the location layer below lets the map call
		// activate, which starts the location client.
		aMap.setLocationSource(this);// 设置定位监听
		mUiSettings = aMap.getUiSettings();
		setMapStyleFile();
		// 启用定位图层
		aMap.setMyLocationEnabled(true);

		//点击marker回调
		aMap.setOnMarkerClickListener(this);

		// 隐藏自带缩放控件
		mUiSettings.setZoomControlsEnabled(false);

		// Matches the default chooseEndTimeType of 0, the 15-minute option.
		tvChooseTime.setText("现在-开始后15分钟");
	}

	public static void actionStart(Context context) {
		Intent intent = new Intent(context, CreateNowActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void loadData() {

	}

	@OnClick({R.id.ivFinish, R.id.tvLocateName, R.id.tvChooseTime, R.id.tvCreate})
	public void clickView(View view) {
		switch (view.getId()) {
			case R.id.ivFinish:
				finish();
				break;
			case R.id.tvLocateName:
				// The chosen address comes back as an AddNowChooseAddressEvent handled in onEvent,
				// not as an activity result.
				PublishAddAddressActivity.actionStart(this, 1);
				break;
			case R.id.tvChooseTime:
				// Built once and reused, so the popup keeps its last selection between openings.
				if (nowTimePopView == null) {
					nowTimePopView = new CreateNowTimePopView(this);
					nowTimePopView.setSureListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Label and end type change only on confirm; dismissing the popup any
							// other way leaves the previous choice in effect.
							tvChooseTime.setText(nowTimePopView.getChooseStart() + "-" +
										nowTimePopView.getChooseEnd() + "后结束");
							chooseEndTimeType = nowTimePopView.getChooseEndTimeType();

							nowTimePopView.dismiss();
						}
					});
				}
				new XPopup.Builder(this)
							.dismissOnBackPressed(true)
							.dismissOnTouchOutside(true)
							.hasShadowBg(false)
							.asCustom(nowTimePopView).show();
				break;
			case R.id.tvCreate:
				// Trimming makes whitespace-only input count as empty.
				String content = etContent.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					Toast.makeText(this, getString(R.string.describe_what_you_do), Toast.LENGTH_SHORT).show();
					return;
				}

				createNet(content);
				break;
		}
	}

	/**
	 * 为地图设置个性化样式方法。
	 */
	private void setMapStyleFile() {
		// Reads both style assets whole into byte arrays; if an open or read fails, the exception
		// is only printed, and the style options are still applied with whatever was read,
		// possibly null.
		InputStream input1 = null;
		InputStream input2 = null;
		byte[] bytes1 = null;
		byte[] bytes2 = null;
		try {
			input1 = getAssets().open("style.data");
			// Buffer sized by available() and filled by a single read call.
			bytes1 = new byte[input1.available()];
			input1.read(bytes1);

			input2 = getAssets().open("style_extra.data");
			bytes2 = new byte[input2.available()];
			input2.read(bytes2);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (input1 != null) {
					input1.close();
				}
				if (input2 != null) {
					input2.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		CustomMapStyleOptions options = new CustomMapStyleOptions();
		options.setStyleData(bytes1);
		options.setStyleExtraData(bytes2);
		aMap.setCustomMapStyle(options);
	}

	private void createNet(String content) {
		// Does nothing until a fix has arrived; a chosen address alone sets lat and lng but not
		// these two fields.
		if (nowMapLocation == null || nowLatLng == null) {
			return;
		}

		long nowMills = TimeUtils.getNowMills();
		Date nowDate = TimeUtils.getNowDate();
		long endTimeMills = 0;
		// End = now plus the chosen span, e.g. type 2 gives nowMills + 60*60*1000 = nowMills +
		// 3,600,000 ms; the largest product, 2*60*60*1000 = 7,200,000, fits in an int.
		switch (chooseEndTimeType) {
			case 0:
				endTimeMills = nowMills + 15 * 60 * 1000;
				break;
			case 1:
				endTimeMills = nowMills + 30 * 60 * 1000;
				break;
			case 2:
				endTimeMills = nowMills + 60 * 60 * 1000;
				break;
			case 3:
				endTimeMills = nowMills + 2 * 60 * 60 * 1000;
				break;
		}

		CreateNowRequest createNowRequest = new CreateNowRequest();
		createNowRequest.setMomentID("");
		createNowRequest.setContent(content);
		createNowRequest.setMapImgUrl("");
		createNowRequest.setUserID(UserCenter.getInstance().getUserID());
		createNowRequest.setStartTime(TimeUtil.dateToString(nowDate));
		createNowRequest.setEndTime(TimeUtil.dateToString(TimeUtils.millis2Date(endTimeMills)));

		CreateNowRequest.LocationBean locationBean = new CreateNowRequest.LocationBean();
		// lat, lng, describe and remark come from whichever was later, the fix or the picked
		// address.
		locationBean.setLocatAdress(new CreateNowRequest.LocationBean.LocatAdressBean(lat, lng));
		locationBean.setDescribe(describe);
		locationBean.setRemark(remark);
		locationBean.setVisibleType(1);
		createNowRequest.setLocation(locationBean);

		OkHttpUtils.postString()
					.url("https://api.app.example/api/SetMoment")
					.content(new Gson().toJson(createNowRequest))
					.mediaType(MediaType.parse("application/json; charset=utf-8"))
					.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Logger.e(e.getMessage());
			}

			@Override
			public void onResponse(String response, int id) {
				Logger.d(response);

				// Only code 200 counts as success; any other code is logged and the user stays on
				// this screen.
				GetUserNowResponse getUserNowResponse = new Gson().fromJson(response, GetUserNowResponse.class);
				if (getUserNowResponse.getCode() == 200) {
					// The first event signals success; the second carries the server's result so
					// the home screen can refresh.
					EventBus.getDefault().post(new CreateNowSuccessEvent());
					EventBus.getDefault().post(new CreateNowSuccessRefreshHomeEvent(getUserNowResponse.getResult()));
					finish();

				} else {
					Logger.d(getUserNowResponse.getMessage());
				}
			}
		});
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// A null mListener means deactivate has run, so fixes that arrive afterwards are ignored.
		if (mListener != null && aMapLocation != null) {
			Logger.e("定位成功");
			// An error code of 0 marks a successful fix; anything else shows a retry toast.
			if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
				nowMapLocation = aMapLocation;
				tvLocateName.setText(TextUtils.isEmpty(nowMapLocation.getAoiName()) ? "" : nowMapLocation.getAoiName());
				nowLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
				lat = nowLatLng.latitude;
				lng = nowLatLng.longitude;
				Logger.e(nowLatLng.toString());

				// The area name feeds both the label and remark, using an empty string when the
				// fix has none.
				remark = TextUtils.isEmpty(nowMapLocation.getAoiName()) ? "" : nowMapLocation.getAoiName();
				// Parts are joined with no separator, e.g. city + district + street + number.
				describe = nowMapLocation.getCity() + nowMapLocation.getDistrict() + nowMapLocation.getStreet() + nowMapLocation.getStreetNum();

				// Only the first successful fix adds the marker and moves the camera; later fixes
				// update fields only.
				if (locationMarker == null) {
					locationMarker = aMap.addMarker(new MarkerOptions().position(nowLatLng)
								.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_locate_mark)));// 添加一个自定义图标的标记
					aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, zoomLevel));

					MarkerBean myMarkerBean = new MarkerBean();
					myMarkerBean.setMyLocate(true);
					// Adds a second marker showing the avatar, tagged with a MarkerBean flagged as
					// the user's own location.
					addMyMarkers(nowLatLng, myMarkerBean);
				}
			} else {
				Logger.e("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
				Toast.makeText(CreateNowActivity.this, getString(R.string.location_fail_retry), Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void addMyMarkers(LatLng latLng, MarkerBean markerBean) {
		// The view is never attached to the screen; it is drawn to a bitmap once the avatar has
		// loaded.
		View view = View.inflate(this, R.layout.view_map_now_marker, null);
		ImageView ivHead = view.findViewById(R.id.ivHead);

		RequestOptions options = new RequestOptions()
					.centerCrop()
					.circleCrop()
					.placeholder(R.mipmap.ic_default_head)
					.error(R.mipmap.ic_default_head)
					.fallback(R.mipmap.ic_default_head)
					.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(this)
					.load("https://image.app.example" + UserCenter.getInstance().getUserInfo().getHeadImgUrl())
					.apply(options)
					.into(new SimpleTarget<Drawable>() {
						@Override
						public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
							ivHead.setImageDrawable(resource);

							// Render only after the avatar is set, so it appears in the marker
							// icon.
							Bitmap bitmap = BitmapUtil.convertViewToBitmap(view);
							MarkerOptions mOptions = new MarkerOptions()
										.position(latLng) // 经纬度
										.draggable(false) // 是否可拖拽
										.icon(BitmapDescriptorFactory.fromBitmap(bitmap)); // 图标
							aMap.addMarker(mOptions).setObject(markerBean);
							bitmap.recycle();
						}
					});
	}

	/**
	 * Draws a draggable pin labelled with the address text and records it in markerList so the
	 * next address event can remove it.
	 */
	private void addLocatePin(LatLng latLng, String content) {
		View view = View.inflate(this, R.layout.view_add_locate_marker, null);
		TextView tvLocate = view.findViewById(R.id.tvLocate);
		tvLocate.setText(content);
		Bitmap bitmap = BitmapUtil.convertViewToBitmap(view);

		MarkerOptions mOptions = new MarkerOptions()
					.position(latLng) // 经纬度
					.draggable(true) // 是否可拖拽
					.icon(BitmapDescriptorFactory.fromBitmap(bitmap)); // 图标
		Marker marker = aMap.addMarker(mOptions);
		markerList.add(marker);
		bitmap.recycle();
	}

	@Override
	public void activate(OnLocationChangedListener onLocationChangedListener) {
		mListener = onLocationChangedListener;
		// The client is created once per activation; calling activate again while a client exists
		// only swaps the listener.
		if (mLocationClient == null) {
			mLocationClient = new AMapLocationClient(this);
			mLocationOption = new AMapLocationClientOption();
			//设置定位监听
			mLocationClient.setLocationListener(this);
			//单次、高精度定位模式
			mLocationOption.setOnceLocation(true);
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			mLocationOption.setInterval(2000);
			//设置定位参数
			mLocationClient.setLocationOption(mLocationOption);
			// 启动定位
			mLocationClient.startLocation();
		}
	}

	@Override
	public void deactivate() {
		// Clearing the listener makes onLocationChanged ignore late fixes; the client is destroyed
		// and nulled so the next activate builds a new one.
		mListener = null;
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
		}
		mLocationClient = null;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves the tap to the map's default marker handling.
		return false;
	}

	private LatLng nowLatLng;
	private String remark;
	private String describe;

	/**
	 * Runs on the main thread because it changes views and map markers.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddNowChooseAddressEvent event) {
        remark = event.getRemark();
		describe = event.getDescribe();
        lat = event.getLat();
		lng = event.getLng();

        tvLocateName.setText(remark);

		// Only pins from earlier address choices are removed; the avatar and fix markers were
		// never added to this list and stay.
		for (Marker marker : markerList) {
			marker.destroy();
		}
		markerList.clear();

        addLocatePin(new LatLng(lat, lng), remark);
    }

	@Override
	protected void onResume() {
		super.onResume();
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
		// Saved map state comes back through mapView.onCreate when the activity is recreated.
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity执行onDestroy时执行mMapView.ondestroy()，实现地图生命周期管理
		mapView.onDestroy();
	}
}
