/*
 * Screen that shows one saved location on a fixed map with its name and description, and can hand
 * the coordinates to an installed map app for navigation. actionStart passes the LocationDto as a
 * Serializable extra, and init reads it back under the same key. The map is then centred on a
 * marker with gestures turned off. The guide button builds a geo: URI from the same coordinates.
 * Each activity lifecycle callback is forwarded to the MapView.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.lib_base.utils.InstallUtils;

public class LocationDetailActivity extends BaseActivity {

    @BindView(R.id.map_detail)
    MapView mapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    private AMap aMap;
    private LocationDto mLocationDto;


    /**
     * This is the only shown way to pass the location, and init needs it under the "address_bean"
     * key; starting the screen without it leaves mLocationDto null.
     */
    public static void actionStart(Context context, LocationDto location) {
        Intent intent = new Intent(context, LocationDetailActivity.class);
        intent.putExtra("address_bean", location);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView is given the saved state so it can restore itself; the other overrides below
        // pass on resume, pause, save and destroy to it in the same way.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_map_detail;
    }

    @Override
    protected void init() {
        // The cast relies on actionStart having stored a LocationDto; a missing extra gives null
        // and the next line throws.
        mLocationDto = (LocationDto) getIntent().getSerializableExtra("address_bean");
        tvLocationName.setText(mLocationDto.getRemark());
        tvLocationDetail.setText(mLocationDto.getDescribe());
        initMap();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_guide})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_guide:
                // Checks for three map-app packages; if none is installed, a short toast is shown
                // and no intent is sent.
                boolean gaode = InstallUtils.isAvailible(this, "com.autonavi.minimap");
                boolean baidu = InstallUtils.isAvailible(this, "com.baidu.BaiduMap");
                boolean tencent = InstallUtils.isAvailible(this, "com.tencent.map");
                if (!gaode && !baidu && !tencent) {
                    Toast.makeText(this, "未安装地图软件", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: latitude 31.2, longitude 121.5 and remark "A B" give
                // "geo:31.2,121.5?q=A%20B"; Uri.encode escapes the remark so spaces or ? cannot
                // break the query.
                Uri uri = Uri.parse("geo:" + mLocationDto.getLocatAdress().getLatitude() + "," + mLocationDto.getLocatAdress().getLongitude() + "?q=" + Uri.encode(mLocationDto.getRemark()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initMap() {
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        // With all gestures and zoom controls off, the map is a fixed preview that the user cannot
        // pan or zoom.
        settings.setAllGesturesEnabled(false);
        LatLng latLng = new LatLng(mLocationDto.getLocatAdress().getLatitude(), mLocationDto.getLocatAdress().getLongitude());
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_green)));
        // Zoom 17 centres tightly on the marker placed at the same coordinates.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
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
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
