/*
 * Runs the settings screen: it titles the toolbar and routes taps on six rows to address,
 * blacklist, about, cache clearing, logout or account deletion. Cache clearing, logout and
 * deletion each ask for confirmation in a MsgDialog and do their work in that dialog's listener.
 * Logout is purely local. Deletion first posts the user record to the server and leaves the screen
 * only if the reply reports success. Both exit paths clear search history, close the managed
 * activities, open LoginActivity and finish this screen.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.ui.popup.MsgDialog;
import com.pelmefen.gobbs.utils.ActivityManagerUtil;
import com.pelmefen.gobbs.utils.MyDataCleanManager;
import com.pelmefen.gobbs.utils.ProjectSPUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.AboutUsActivity;
import com.pelmefen.gobbs.view.user.AddressActivity;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {


    /**
     * No extras are put on the intent, so this screen needs nothing passed in to start.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Filled in by SettingActivity_ViewBinding from R.id.toolBar; init dereferences it, so binding
     * must already have happened.
     */
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.setting));
        toolBar.showDivider();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Nothing is fetched up front; every row acts only when tapped.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Each id here needs a matching case below; SettingActivity_ViewBinding wires the same six ids
     * to this method through debouncing listeners.
     */
    @OnClick({R.id.tv_black, R.id.tv_clean_cache, R.id.tv_about_us, R.id.tv_exit, R.id.tv_address, R.id.tv_delete})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                AddressActivity.actionStart(this);
                break;

            case R.id.tv_black:
                BlackListActivity.actionStart(this);
                break;

            //清空文件缓存
            case R.id.tv_clean_cache:
                try {
                    // The size is read before the dialog opens so the message can show how much
                    // will be freed; if the lookup throws, the catch below runs and no dialog
                    // appears.
                    String totalCacheSize = MyDataCleanManager.getTotalCacheSize(this);
                    MsgDialog.showDialog(this, getString(R.string.hint), "清空文件缓存：" + totalCacheSize, getString(R.string.cancel), getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The success toast follows the clear call directly, with no check of
                            // a result.
                            MyDataCleanManager.clearAllCache(SettingActivity.this);
                            Toast.makeText(SettingActivity.this, getString(R.string.clean_cache_success), Toast.LENGTH_SHORT).show();
                        }
                    });

                } catch (Exception e) {
                    // A failed size lookup is only logged; the user gets no feedback and nothing
                    // is cleared.
                    Logger.e(e.getMessage());
                }
                break;

            //注销账号
            case R.id.tv_delete:
                // Deleting the account sends the request. Once the server accepts it, local search
                // history is cleared and every activity closed, so the login screen is the only one left.
                MsgDialog.showDialog(this, getString(R.string.hint), getString(R.string.delete_account_sure), getString(R.string.cancel), getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This only queues the request. The remaining steps run when its
                        // response reports success.
                        deleteAccount();
                    }
                });
                break;

            //退出账号
            case R.id.tv_exit:
                // Logout makes no server call; once confirmed, it runs entirely on the device.
                MsgDialog.showDialog(this, getString(R.string.hint), getString(R.string.exit_account_sure), getString(R.string.cancel), getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Steps run in order: local logout, search history cleared, managed
                        // activities closed, then LoginActivity started and this activity
                        // finished.
                        UserCenter.getInstance().logout();
                        ProjectSPUtil.clearSearchHistory(SettingActivity.this);
                        ActivityManagerUtil.closeAllActivity();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        finish();
                    }
                });
                break;

            case R.id.tv_about_us:
                AboutUsActivity.actionStart(this);
                break;
        }
    }

    /**
     * Posts the current user record back as JSON with status set to 5 and the device fields filled
     * in. Errors and rejections show a failure toast. Only when the response code is 200 does the
     * success toast show and the app return to the login screen.
     */
    private void deleteAccount() {
        // The setters below act on the object getUserInfo returns, and that object is serialized
        // whole as the request body.
        GetUserInfoResponse.ResultBean userInfo = UserCenter.getInstance().getUserInfo();
        userInfo.setStatus(5);
        userInfo.setDeviceModel(DeviceUtils.getModel());
        userInfo.setDevicePlatform("Android");
        userInfo.setDeviceVersion(DeviceUtils.getSDKVersionName());
        // The true argument asks NetworkUtils for an IPv4 address.
        userInfo.setLastIP(NetworkUtils.getIPAddress(true));
        // The record is posted as a JSON string with an explicit UTF-8 media type; the result
        // arrives in one of the two callbacks below.
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/SetUserInfo")
                .content(new Gson().toJson(userInfo))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures land here: the message is logged and the same failure
                        // toast as a rejection is shown.
                        Logger.e(e.getMessage());
                        Toast.makeText(SettingActivity.this, "注销账号失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // The reply is parsed only to read its code: 200 counts as success and any
                        // other value as failure.
                        GetUserInfoResponse userInfoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        if (userInfoResponse.getCode() == 200) {
                            Toast.makeText(SettingActivity.this, getString(R.string.delete_account_success), Toast.LENGTH_SHORT).show();
                            ProjectSPUtil.clearSearchHistory(SettingActivity.this);
                            ActivityManagerUtil.closeAllActivity();
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            Toast.makeText(SettingActivity.this, "注销账号失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
