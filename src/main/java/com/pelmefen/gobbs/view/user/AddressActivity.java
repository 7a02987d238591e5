/*
 * Lets the user edit a delivery name, phone and address, prefilled from the user record cached in
 * UserCenter, and sends the whole record back to the server. init wires the toolbar arrow to close
 * the screen and the confirm text to check the three fields. Only when all three are filled does
 * saveAddress run. saveAddress adds device details and the entered values to the record, posts it
 * as JSON, and on a 200 reply stores the returned record, posts AddressEvent and closes. The
 * mName, mPhone and mAddress fields carry the text from the click handler into saveAddress.
 */
package com.pelmefen.gobbs.view.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.event.AddressEvent;
import com.pelmefen.gobbs.utils.UserCenter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.address_bar)
    MaterialToolbar toolbar;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Set from the EditTexts on each confirm click; saveAddress reads these fields rather than the
     * views, so they must be filled before it runs.
     */
    private String mName;
    private String mPhone;
    private String mAddress;

    /**
     * Starts the screen with no extras, since all its data comes from UserCenter.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void init() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mName = etName.getText().toString();
                mPhone = etPhone.getText().toString();
                mAddress = etAddress.getText().toString();
                // The checks run in the order name, phone, address and stop at the first empty
                // field, so one click shows at most one toast. TextUtils.isEmpty only tests for
                // null or zero length, so text of spaces alone passes.
                if (TextUtils.isEmpty(mName)) {
                    Toast.makeText(AddressActivity.this, getString(R.string.name_can_not_be_null), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mPhone)) {
                    Toast.makeText(AddressActivity.this, getString(R.string.phone_can_not_be_null), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mAddress)) {
                    Toast.makeText(AddressActivity.this, getString(R.string.address_can_not_be_null), Toast.LENGTH_SHORT).show();
                } else {
                    saveAddress();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        GetUserInfoResponse.ResultBean userInfo = UserCenter.getInstance().getUserInfo();
        // With no cached record the fields keep whatever the layout gives them.
        if (userInfo != null) {
            etName.setText(userInfo.getReceiveName());
            etPhone.setText(userInfo.getReceivePhone());
            etAddress.setText(userInfo.getReceiveAddress());
        }
    }

    private void saveAddress() {
        GetUserInfoResponse.ResultBean userInfo = UserCenter.getInstance().getUserInfo();
        // Without a cached record nothing is sent and no message appears, so the click has no
        // visible effect.
        if (userInfo == null) {
            return;
        }
        // The record is filled in before sending, and the body carries the full user record, not
        // only the three address fields.
        userInfo.setDeviceModel(DeviceUtils.getModel());
        userInfo.setDevicePlatform("Android");
        userInfo.setDeviceVersion(DeviceUtils.getSDKVersionName());
        userInfo.setLastIP(NetworkUtils.getIPAddress(true));
        userInfo.setReceiveAddress(mAddress);
        userInfo.setReceiveName(mName);
        userInfo.setReceivePhone(mPhone);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/SetUserInfo")
                .content(new Gson().toJson(userInfo))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the user sees no message and the screen
                        // stays open.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetUserInfoResponse getUserInfoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        // Only code 200 replaces the cached user info and raises AddressEvent for
                        // listeners. Any other code skips both steps and keeps the screen open.
                        if (getUserInfoResponse.getCode() == 200) {
                            UserCenter.getInstance().saveUserInfo(getUserInfoResponse.getResult());
                            EventBus.getDefault().post(new AddressEvent());
                            finish();
                        }
                    }
                });
    }
}
