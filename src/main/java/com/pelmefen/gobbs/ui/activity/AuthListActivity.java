/*
 * Collects the extra details a user needs to finish their profile, then submits them and logs the
 * user in to the NIM chat SDK. The "user_info" request passed in the Intent is filled in from two
 * places: ID image URLs returned by AuthenticationActivity through onActivityResult, and a device
 * number added after the phone-state permission is granted. Tapping tv_auth_list starts a chain of
 * callbacks: permission, setUserInfo, getYunXinNet, then loginYX, where each step starts only when
 * the one before it succeeds. UserCenter carries data from step to step. Each step saves what it
 * got there, and the next step reads it back.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.SetUserInfoRequest;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.GetYXTokenResponse;
import com.pelmefen.gobbs.utils.DeviceIdUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.AuthWebsiteActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class AuthListActivity extends BaseActivity {
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult to tell
     * which screen has returned.
     */
    public static final int WEBSITE_CODE = 1;
    public static final int FILES_CODE = 2;
    /**
     * The profile request that is filled in on this screen and sent as the JSON body in
     * setUserInfo.
     */
    SetUserInfoRequest userInfo;
    @BindView(R.id.auth_list_toolbar)
    MaterialToolbar materialToolbar;
    @BindView(R.id.tv_website_result)
    TextView tvWebsiteResult;
    @BindView(R.id.tv_files_result)
    TextView tvFileResult;
    @BindView(R.id.tv_auth_list)
    TextView tvAuthList;      //验证完成
    @BindView(R.id.cl_files)
    ConstraintLayout clFiles; //视图验证

    @Override
    protected void init() {
        // The toolbar's back arrow simply closes the screen; any data collected so far is not
        // sent.
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_auth_list;
    }

    @Override
    protected void loadData() {
        // Every later step calls setters on userInfo or serializes it, so all of them depend on
        // the caller putting this extra in the Intent.
        userInfo = (SetUserInfoRequest) getIntent().getSerializableExtra("user_info");
    }

    /**
     * All three bound views come here. The website and files rows open sub-screens for a result,
     * and tv_auth_list starts the submit chain.
     */
    @OnClick({R.id.view_way_website, R.id.tv_auth_list, R.id.cl_files})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.view_way_website:
                startActivityForResult(new Intent(AuthListActivity.this, AuthWebsiteActivity.class), WEBSITE_CODE);
                break;
            case R.id.cl_files:
                startActivityForResult(new Intent(AuthListActivity.this, AuthenticationActivity.class), FILES_CODE);
                break;
            case R.id.tv_auth_list:
                getPhonePermission();
                break;
        }
    }

    private void getPhonePermission() {
        // The result comes back through listener. Both outcomes lead to setUserInfo, so the
        // profile is submitted whether or not the permission is granted.
        AndPermission.with(this).permission(Manifest.permission.READ_PHONE_STATE).callback(listener).start();
    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int i, @NonNull List<String> list) {
            if (AndPermission.hasPermission(AuthListActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                if (ActivityCompat.checkSelfPermission(AuthListActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // The device number is set before setUserInfo runs, so it goes into the JSON
                    // that is posted.
                    userInfo.setDeviceNumber(DeviceIdUtil.getDeviceId(AuthListActivity.this));
                    setUserInfo();
                }
            }
        }

        @Override
        public void onFailed(int i, @NonNull List<String> list) {
            // On denial the profile is still posted, with whatever device number userInfo already
            // held.
            setUserInfo();
        }
    };

    private void setUserInfo() {
        // Posts userInfo serialized by Gson as a UTF-8 JSON string. A network error is only
        // logged, and the chain stops there.
        OkHttpUtils.postString().url("https://api.app.example/Api/SetUserInfo")
                .content(new Gson().toJson(userInfo))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                GetUserInfoResponse responseBean = new Gson().fromJson(response, GetUserInfoResponse.class);
                // Only code 200 goes on. Any other code logs the server message, and nothing more
                // is saved or requested.
                if (responseBean.getCode() == 200) {
                    UserCenter.getInstance().saveUserIsInfoComplete(true);
                    UserCenter.getInstance().saveUserInfo(responseBean.getResult());
                    // The user ID is read back from UserCenter right after saveUserInfo, so the
                    // save must come before this call.
                    getYunXinNet(UserCenter.getInstance().getUserID());
                } else {
                    Logger.d(responseBean.getMessage());
                }
            }
        });
    }

    /**
     * 获取云信token
     */
    private void getYunXinNet(String accID) {
        // Every path through the callback below that starts with a server reply or an error calls
        // hideLoading.
        showLoading();
        String url = "https://api.app.example/Api/GetYunXinToken?userID=" + accID;
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                hideLoading();
                Toast.makeText(AuthListActivity.this, getString(R.string.yx_login_fail), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                GetYXTokenResponse responseBean = new Gson().fromJson(response, GetYXTokenResponse.class);
                if (responseBean.getCode() == 200) {
                    // The NIM ID and token are saved before loginYX runs, because loginYX reads
                    // them back from UserCenter and does not receive them as arguments.
                    UserCenter.getInstance().saveYXID(responseBean.getResult().getYunXinID());
                    UserCenter.getInstance().saveYXToken(responseBean.getResult().getYunXinToken());
                    loginYX();
                } else {
                    Logger.d(responseBean.getMessage());
                }
            }
        });
    }

    private void loginYX() {
        // Built from the values that getYunXinNet has just stored.
        LoginInfo loginInfo = new LoginInfo(UserCenter.getInstance().getYXID(), UserCenter.getInstance().getYXToken());
        // 开始登录。
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Logger.e("success!!!");
                // The account returned by the SDK is passed on to NimUIKit before the next screen
                // opens.
                NimUIKit.setAccount(param.getAccount());
                RecommendSchoolmateActivity.actionStart(AuthListActivity.this);
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 show the account/password-invalid message. Every other code
                // shows the generic init-failure text.
                if (code == 302 || code == 404) {
                    Toast.makeText(AuthListActivity.this, getString(R.string.yx_account_password_invalidate), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(AuthListActivity.this, getString(R.string.yx_init_fail), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onException(Throwable e) {
                Toast.makeText(AuthListActivity.this, getString(R.string.yx_login_fail), Toast.LENGTH_LONG).show();
            }
        };
        // The login runs asynchronously, and its result arrives only through callback.
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 marks a completed check and reveals tv_auth_list. For example,
        // AuthenticationActivity returns 200 together with the front and back image URLs.
        if (resultCode == 200) {
            tvAuthList.setVisibility(View.VISIBLE);
            switch (requestCode) {
                case FILES_CODE:
                    tvFileResult.setText(getString(R.string.has_verified));
                    // These URLs are copied into userInfo, so they are sent the next time
                    // setUserInfo runs.
                    String front = data.getStringExtra("front_url");
                    String back = data.getStringExtra("back_url");
                    userInfo.setIdImgAUrl(front);
                    userInfo.setIdImgBUrl(back);
                    break;
                case WEBSITE_CODE:
                    tvWebsiteResult.setText(getString(R.string.has_verified));
                    break;
            }
        } else if (resultCode == 300) {
            // Result code 300 from either sub-screen makes the files row visible.
            clFiles.setVisibility(View.VISIBLE);
        }
    }
}
