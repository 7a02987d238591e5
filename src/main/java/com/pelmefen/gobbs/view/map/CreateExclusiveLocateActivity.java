/*
 * Collects a name, a picked point of interest and a visibility choice for a custom location, then
 * posts them to the server as JSON. The picked address and the visibility arrive later as EventBus
 * events, after the address picker or VisibleActivity has been opened from this screen. The events
 * fill choosePoiItem, chooseType and chooseList. createNet runs from the toolbar's right button,
 * reads those fields, and sends nothing until all three inputs are set. Tapping the address row
 * first asks for location permission. After a successful reply the activity posts two events and
 * closes.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.AddressVisibleEvent;
import com.pelmefen.gobbs.event.ChooseNeighborAddressEvent;
import com.pelmefen.gobbs.event.CreateEvclusiveLocateSuccessEvent;
import com.pelmefen.gobbs.event.CreateEvclusiveLocateSuccessRefreshAddAddressEvent;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.PublishLocationReq;
import com.pelmefen.gobbs.model.result.PlaceDetail;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateExclusiveLocateActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolbar;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @BindView(R.id.tvVisible)
    TextView tvVisible;

    /**
     * -1 means not chosen yet, and createNet stops while it stays -1. The text switch in
     * onEvent(AddressVisibleEvent) knows only 1, 2 and 3.
     */
    private int chooseType = -1;//可见类型
    /**
     * Read only when chooseType is 3, where each user's ID is copied into the request's visible
     * list.
     */
    private List<UserDto> chooseList;//可见用户名单
    /**
     * Null until a ChooseNeighborAddressEvent arrives. It supplies the coordinates, the address
     * text and the row title.
     */
    private PoiItem choosePoiItem;//选择的详细地址

    /**
     * Starts the screen with a bare intent. No extras are needed because every input is picked on
     * the screen itself.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CreateExclusiveLocateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_create_exclusive_locate;
    }

    @Override
    protected void init() {
        toolbar.setTitle(getString(R.string.create_exclusive_location));
        toolbar.setRightText(getString(R.string.create));
        // The create button lives in the toolbar, so this right listener is the only path into
        // createNet.
        toolbar.setRightListener(view -> createNet());
    }

    @Override
    protected void loadData() {

    }

    /**
     * The checks run in order (name, address, visibility), and the first missing input shows its
     * toast and returns. Each tap therefore shows at most one hint.
     */
    private void createNet() {
        //1.位置名称不能空
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, getString(R.string.add_location_name), Toast.LENGTH_SHORT).show();
            return;
        }
        //2.位置不能空
        if (choosePoiItem == null) {
            Toast.makeText(this, getString(R.string.choose_detail_address), Toast.LENGTH_SHORT).show();
            return;
        }
        //3.可见类型不能空
        if (chooseType == -1) {
            Toast.makeText(this, getString(R.string.choose_address_visibility), Toast.LENGTH_SHORT).show();
            return;
        }
        PublishLocationReq req = new PublishLocationReq();
        req.setPlaceType(3);//专属定位
        req.setPlaceName(etName.getText().toString());
        LatlngDto latlngDto = new LatlngDto();
        latlngDto.setLatitude(choosePoiItem.getLatLonPoint().getLatitude());
        latlngDto.setLongitude(choosePoiItem.getLatLonPoint().getLongitude());
        req.setCoordinates(latlngDto);
        // City, area name and snippet are joined with no separator, so parts "A", "B" and "C" give
        // the address "ABC".
        req.setAddress(choosePoiItem.getCityName() + choosePoiItem.getAdName() + choosePoiItem.getSnippet());
        req.setDescribe("");
        req.setStatus(2);
        req.setVisibleType(chooseType);
        // The creation time comes from the device clock, formatted by TimeUtil.
        req.setCreateTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        req.setCreateUserID(UserCenter.getInstance().getUserID());
        req.setCreateType(1);
        // Only visibility type 3 sends a user list. For types 1 and 2 the visible list is left
        // unset on the request.
        if (chooseType == 3) {
            List<String> list = new ArrayList<>();
            for (UserDto d : chooseList) {
                list.add(d.getUserID());
            }
            req.setVisibleList(list);
        }
        // The body is req serialized by Gson and sent as UTF-8 JSON. The call is asynchronous, so
        // createNet returns before either callback below runs.
        OkHttpUtils.postString()
                .url("https://api.backend.example/ZouMe/SetCustomPlace")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are logged and shown. The form stays open for another try.
                        Logger.d(e.getMessage());
                        Toast.makeText(CreateExclusiveLocateActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // The screen closes only when code is 200 and result is non-null. Both
                        // events are posted before finish so listeners get the new place. Another
                        // code shows the server's message, and the form stays filled in.
                        PlaceDetail placeDetail = new Gson().fromJson(response, PlaceDetail.class);
                        if (placeDetail.getCode() == 200) {
                            PlaceDto result = placeDetail.getResult();
                            if (result != null) {
                                EventBus.getDefault().post(new CreateEvclusiveLocateSuccessEvent(result));
                                EventBus.getDefault().post(new CreateEvclusiveLocateSuccessRefreshAddAddressEvent());
                                Toast.makeText(CreateExclusiveLocateActivity.this, getString(R.string.create_success), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            Toast.makeText(CreateExclusiveLocateActivity.this, placeDetail.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * One handler serves both rows and tells them apart by view id. The binding class routes both
     * rows' clicks here.
     */
    @OnClick({R.id.tvDetailAddress, R.id.tvVisible})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvDetailAddress:
                getPermission();
                break;
            case R.id.tvVisible:
                VisibleActivity.actionStart(this, 0);
                break;
        }
    }

    /**
     * Request code 100 is handed back to listener, but neither callback branches on it.
     */
    private void getPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .callback(listener)
                .start();
    }

    /**
     * Kept as a field so every permission request passes the same listener.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Both location permissions are checked again here. The picker opens only when both
            // are held, and otherwise this callback does nothing.
            boolean locationGranted = AndPermission.hasPermission(CreateExclusiveLocateActivity.this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
            if (locationGranted) {
                ChooseNeighborAddressActivity.actionStart(CreateExclusiveLocateActivity.this);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            Toast.makeText(CreateExclusiveLocateActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            // When the user has chosen never to be asked again, the system shows no further
            // prompt, so a second toast points to the settings.
            if (AndPermission.hasAlwaysDeniedPermission(CreateExclusiveLocateActivity.this, deniedPermissions)) {
                Toast.makeText(CreateExclusiveLocateActivity.this, getString(R.string.permission_go_setting), Toast.LENGTH_SHORT).show();
            }
        }
    };

    //邻里位置返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseNeighborAddressEvent event) {
        // Replaces any earlier pick. The row shows only the title, while the whole item is kept
        // for createNet.
        choosePoiItem = event.getPoiItem();
        tvDetailAddress.setText(choosePoiItem.getTitle());
    }

    //返回可见类型返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressVisibleEvent event) {
        // Type and list are stored before the switch. A type outside 1 to 3 is still saved but
        // leaves the row text unchanged.
        chooseType = event.getChooseType();
        chooseList = event.getChooseList();
        switch (event.getChooseType()) {
            case 1:
                tvVisible.setText(getString(R.string.open));
                break;
            case 2:
                tvVisible.setText(getString(R.string.protect));
                break;
            case 3:
                tvVisible.setText(getString(R.string.partly));
                break;
        }
    }
}
