/*
 * Collects a name, a map point and a visibility choice for a new place, checks that all three are
 * present, then posts them as JSON to a web service. The point and the visibility reach this
 * screen only through EventBus events, handled on the main thread, which fill the fields that
 * createNet reads. The two text views open the neighbour-address screen and the visibility screen.
 * The address screen opens only after location permission is granted. The toolbar's right button
 * runs the checks and the request, and a successful reply goes out as two EventBus events before
 * the screen finishes.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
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
import com.pelmefen.gobbs.bean.request.CreateCustomerLocate;
import com.pelmefen.gobbs.bean.response.GetFriendRelationshipResponse;
import com.pelmefen.gobbs.event.AddressVisibleEvent;
import com.pelmefen.gobbs.event.ChooseNeighborAddressEvent;
import com.pelmefen.gobbs.event.CreateEvclusiveLocateSuccessEvent;
import com.pelmefen.gobbs.event.CreateEvclusiveLocateSuccessRefreshAddAddressEvent;
import com.pelmefen.gobbs.model.dto.AddressDto;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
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
    @BindView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @BindView(R.id.tvVisible)
    TextView tvVisible;
    @BindView(R.id.etName)
    EditText etName;
    /**
     * Point picked for the place; null until a ChooseNeighborAddressEvent arrives, and createNet
     * refuses to send while it is null.
     */
    private PoiItem choosePoiItem;
    //决定可见人员集合时的临时变量
    private List<GetFriendRelationshipResponse.ResultBean> chooseList;
    /**
     * Visibility taken from AddressVisibleEvent; -1 means none chosen yet and blocks createNet, 1
     * to 3 pick the label text, and 3 also makes createNet send the user IDs from chooseList.
     */
    private int chooseType = -1;

    /**
     * Starts the screen with a plain intent and no extras, since every input comes from the user
     * or from events.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CreateExclusiveLocateActivity.class));
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_create_exclusive_locate;
    }

    @Override
    protected void init() {
        toolbar.setTitle(getString(R.string.create_exclusive_location));
        toolbar.setRightText(getString(R.string.create));
        // Tapping the toolbar's right text is the only trigger for the create request.
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createNet();
            }
        });
    }

    /**
     * Checks name, point and visibility in that order, shows a toast and returns at the first one
     * missing, and otherwise builds the request body and posts it. For example, with a name typed
     * and a point picked but no visibility chosen, chooseType is still -1, so the third toast
     * appears and no request is made.
     */
    private void createNet() {
        //基准检测
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, getString(R.string.add_location_name), Toast.LENGTH_SHORT).show();
            return;
        }
        if (choosePoiItem == null) {
            Toast.makeText(this, getString(R.string.choose_detail_address), Toast.LENGTH_SHORT).show();
            return;
        }
        if (chooseType==-1) {
            Toast.makeText(this, getString(R.string.choose_address_visibility), Toast.LENGTH_SHORT).show();
            return;
        }

        CreateCustomerLocate createCustomerLocate = new CreateCustomerLocate();
        createCustomerLocate.setPlaceType(3);
        createCustomerLocate.setPlaceName(etName.getText().toString());
        // Longitude comes first and latitude second, both read from the chosen point.
        createCustomerLocate.setCoordinates(new CreateCustomerLocate.CoordinatesBean(choosePoiItem.getLatLonPoint().getLongitude(), choosePoiItem.getLatLonPoint().getLatitude()));
        // City, administrative area and snippet are joined with no separator, so city "A", area
        // "B" and snippet "C" give "ABC".
        createCustomerLocate.setAddress(choosePoiItem.getCityName() + choosePoiItem.getAdName() + choosePoiItem.getSnippet());
        createCustomerLocate.setDescribe("");
        createCustomerLocate.setStatus(2);
        createCustomerLocate.setVisibleType(chooseType);
        // Creation time is the current moment as formatted by TimeUtil.dateToString.
        createCustomerLocate.setCreateTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        createCustomerLocate.setCreateUserID(UserCenter.getInstance().getUserID());
        createCustomerLocate.setCreateType(1);
        // 3: 部分可见，需要附带可见人员列表
        if (chooseType == 3) {
            // Only the user IDs are sent, in the order of chooseList, and a repeated entry is sent
            // twice.
            List<String> ids = new ArrayList<>();
            for (GetFriendRelationshipResponse.ResultBean chooseBean :
                    chooseList) {
                ids.add(chooseBean.getUserID());
            }
            createCustomerLocate.setVisibleList(ids);
        }

        // The body is the Gson JSON of the request object, sent with a UTF-8 JSON media type; the
        // reply text is parsed as an AddressDto in onResponse.
        OkHttpUtils.postString().url("https://api.placeapp.example/PlaceApp/SetCustomPlace")
                .content(new Gson().toJson(createCustomerLocate))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure is logged and shown to the user. The screen stays open, so
                // "create" can be tapped again.
                Logger.json(e.getMessage());
                Toast.makeText(CreateExclusiveLocateActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                AddressDto addressDto = new Gson().fromJson(response, AddressDto.class);
                // Only code 200 counts as success, and only a non-null result posts the events and
                // closes the screen. Another code shows the server message; a null result leaves
                // the screen open without a message.
                if (addressDto.getCode() == 200) {
                    //成功了要传值给前一个界面
                    if(addressDto.getResult()!=null){
                        // The first event carries the new place to its listeners and the second
                        // carries no data; both are posted before finish so they go out while this
                        // screen still exists.
                        EventBus.getDefault().post(new CreateEvclusiveLocateSuccessEvent(addressDto.getResult()));
                        EventBus.getDefault().post(new CreateEvclusiveLocateSuccessRefreshAddAddressEvent());
                        Toast.makeText(CreateExclusiveLocateActivity.this, getString(R.string.create_success), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Logger.d(addressDto.getMessage());
                    Toast.makeText(CreateExclusiveLocateActivity.this, addressDto.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Both text views share this handler, and the view ID picks the action.
     */
    @OnClick({R.id.tvDetailAddress, R.id.tvVisible})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvDetailAddress:
                getPermission();
                break;
            case R.id.tvVisible:
                // Opens the visibility screen with argument 0; this screen reads the choice only
                // from an AddressVisibleEvent.
                VisibleActivity.actionStart(this,0);
                break;
        }
    }

    /**
     * 定位权限的检测获取
     */
    private void getPermission() {
        // Asks for coarse and fine location under request code 100 and reports to listener, which
        // opens the address screen only when both are held.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(listener)
                .start();
    }

    // 回调监听。
    PermissionListener listener = new PermissionListener() {
        // Both permissions are checked again instead of trusting grantedPermissions, so the
        // address screen opens only when both are granted.
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (AndPermission.hasPermission(CreateExclusiveLocateActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION)) {
                //定位权限获取成功
                ChooseNeighborAddressActivity.actionStart(CreateExclusiveLocateActivity.this);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            //权限请求失败的回调
            Toast.makeText(CreateExclusiveLocateActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            // The settings hint is added only when a denied permission was refused for good,
            // because asking again would show no prompt.
            if (AndPermission.hasAlwaysDeniedPermission(CreateExclusiveLocateActivity.this, deniedPermissions)) {
                Toast.makeText(CreateExclusiveLocateActivity.this, getString(R.string.permission_go_setting), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The chosen point replaces any earlier one, and its title becomes the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseNeighborAddressEvent chooseNeighborAddressEvent) {
        choosePoiItem = chooseNeighborAddressEvent.getPoiItem();
        tvDetailAddress.setText(choosePoiItem.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressVisibleEvent addressVisibleEvent) {
        // Type and list are stored before the label is set. A type other than 1, 2 or 3 is still
        // stored and leaves the label unchanged, and it passes createNet's check unless it is -1.
        chooseType = addressVisibleEvent.getChooseType();
        chooseList = addressVisibleEvent.getChooseList();
        //可见范围的设置
        switch (addressVisibleEvent.getChooseType()) {
            case 1:
                //公开
                tvVisible.setText(getString(R.string.open));
                break;
            case 2:
                //保密
                tvVisible.setText(getString(R.string.protect));
                break;
            case 3:
                //部分
                tvVisible.setText(getString(R.string.partly));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only calls the base class; nothing extra is released here.
        super.onDestroy();
    }
}
