/*
 * Drives phone-number login: an SMS code is requested, the phone and code are exchanged for an
 * access token, and the token's JWT subject becomes the user ID used to fetch the profile. After
 * that, the IM account is fetched and logged in, or its stored ID is reused, and then permissions
 * are requested before MainActivity opens. Each step starts inside the previous network callback,
 * so the order is always token, user info, optional IM token and IM login, then permissions. The
 * fields phone and code carry input from the click handler into those callbacks, and second holds
 * the resend countdown state. A first login with no profile goes to PersonInfoActivity instead.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetUserInfoRequest;
import com.pelmefen.gobbs.bean.response.GetCodeResponse;
import com.pelmefen.gobbs.bean.response.GetTokenResponse;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.GetYXTokenResponse;
import com.pelmefen.gobbs.utils.UserCenter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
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

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_invest_code)
    EditText etInvestCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb_agree_privacy)
    CheckBox cbAgreePrivacy;

    /**
     * Seconds left before a code can be resent; countDown decrements before checking, so the label
     * runs 59s down to 0s and the button is re-enabled when the value reaches -1, about 60 seconds
     * after sending.
     */
    private int second = 60;
    /**
     * Last phone number read from the input; getCode, the token request, saveUserPhone and the
     * PersonInfoActivity extra all read it later from inside callbacks, so it must be set before
     * those requests start.
     */
    private String phone;
    /**
     * SMS code captured on the login click and sent as smsCode by getTokenNet.
     */
    private String code;

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // Keeps phone in step with every edit, not only with button clicks.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                // 输入该号码时自动发送验证码
                if (phone.equals("13000000000") && tvGetCode.isEnabled()) {
                    // Runs only while tvGetCode is enabled, so typing the number again during the
                    // countdown does not send a second request.
                    getCode();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.tv_user_policy, R.id.tv_user_privacy})
    public void clickView(View view) {
        // All four clickable views route here; the phone and code cases read the inputs fresh
        // instead of trusting the watcher.
        switch (view.getId()) {
            case R.id.tv_get_code:
                phone = etPhone.getText().toString();
                // An empty phone sends no request and shows no message, unlike the login case.
                if (!TextUtils.isEmpty(phone)) {
                    getCode();
                }
                break;
            case R.id.tv_login:
                phone = etPhone.getText().toString();
                code = etCode.getText().toString();
                // Both fields must be non-empty and the privacy box checked before any token
                // request; each failed rule gets its own toast.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    Toast.makeText(this, getString(R.string.phone_code_can_not_be_null), Toast.LENGTH_LONG).show();
                } else {
                    if (cbAgreePrivacy.isChecked()) {
                        getTokenNet();
                    } else {
                        Toast.makeText(this, getString(R.string.read_agree_policy_privacy), Toast.LENGTH_LONG).show();
                    }

                }

                break;
            case R.id.tv_user_policy:
                // Opens the policy page in the in-app web activity, with its title taken from
                // string resources.
                CommonWebActivity.actionStart(this, getString(R.string.user_policy), "https://www.service.example/servicePrivacy.html");
                break;
            case R.id.tv_user_privacy:
                CommonWebActivity.actionStart(this, getString(R.string.user_privacy), "https://www.service.example/privacy.html");
                break;
        }
    }

    private void getTokenNet() {
        // Exchanges phone and SMS code for an access token with a form-encoded POST using
        // grant_type sms_code; on success it stores the token, its expiry and the phone, then
        // decodes the token to start getUserInfo.
        OkHttpUtils.post()
                .url("https://account.service.example/connect/token")
                .addParams("client_id", "YOUR_CLIENT_ID")
                .addParams("client_secret", "YOUR_CLIENT_SECRET")
                .addParams("scope", "userinfo_api")
                .addParams("grant_type", "sms_code")
                .addParams("phoneNumber", phone)
                .addParams("smsCode", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        // Failures are only logged; no toast is shown and the login flow stops
                        // here.
                        Logger.e(exception.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GetTokenResponse getTokenResponse = new Gson().fromJson(response, GetTokenResponse.class);
                        // Gson returns null for an empty body, which this check catches; the token
                        // fields may still be null if the JSON lacks them.
                        if (getTokenResponse != null) {
                            UserCenter.getInstance().saveUserToken(getTokenResponse.getAccess_token());

                            // 保存 token 过期时间
                            UserCenter.getInstance().saveUserTokenTime(getTokenResponse.getExpires_in());
                            UserCenter.getInstance().saveUserPhone(phone);

                            // 通过 JWT 解析 JWT 的内容
                            try {
                                // The JWT subject becomes the user ID: it is saved and passed to
                                // getUserInfo, so a token that fails to parse ends the flow in the
                                // catch below without a message.
                                JWT jwt = new JWT(getTokenResponse.getAccess_token());
                                String subject = jwt.getSubject();

                                UserCenter.getInstance().saveUserID(subject);

                                getUserInfo(subject);

                            } catch (Exception e) {
                                Logger.e(e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Posts the user ID as JSON, filling both constructor arguments of GetUserInfoRequest, and
     * chooses the next screen or step from the profile result.
     */
    private void getUserInfo(String userID) {
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest(userID, userID);

        OkHttpUtils.postString()
                .url("https://api.service.example/Api/GetUserInfo")
                .content(new Gson().toJson(getUserInfoRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        Logger.e(exception.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GetUserInfoResponse getUserInfoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        // Only code 200 continues; any other code ends the flow without a message.
                        if (getUserInfoResponse.getCode() == 200) {

                            // 第一次登录，完善基本信息
                            if (getUserInfoResponse.getResult() == null) {
                                Intent intent = new Intent(LoginActivity.this, PersonInfoActivity.class);
                                intent.putExtra("phone", phone);
                                startActivity(intent);
                            } else {
                                // An empty YunXin ID means the IM account must be fetched first.
                                // This path saves user info, then continues to permissions after
                                // the IM login succeeds.
                                if (TextUtils.isEmpty(getUserInfoResponse.getResult().getYunXinID())) {
                                    UserCenter.getInstance().saveUserIsInfoComplete(true);
                                    UserCenter.getInstance().saveUserInfo(getUserInfoResponse.getResult());
                                    getYunXinNet(userID);
                                } else {

                                    // IM ID and token that come with the profile are saved
                                    // directly, so this branch skips both the IM token request and
                                    // loginYX and goes straight to getPermission.
                                    UserCenter.getInstance().saveYXID(getUserInfoResponse.getResult().getYunXinID());
                                    UserCenter.getInstance().saveYXToken(getUserInfoResponse.getResult().getYunXinToken());

                                    // This branch marks the profile complete and stores the
                                    // user info before continuing to permissions.
                                    UserCenter.getInstance().saveUserIsInfoComplete(true);
                                    UserCenter.getInstance().saveUserInfo(getUserInfoResponse.getResult());
                                    getPermission();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Requests an IM ID and token for the user, stores them, then logs in; the loading view shown
     * here is hidden in both callbacks so it never stays up.
     */
    private void getYunXinNet(String id) {
        showLoading();

        String url = "https://api.service.example/Api/GetYunXinToken?userID=" + id;


        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        hideLoading();
                        Logger.e(exception.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        GetYXTokenResponse getYXTokenResponse = new Gson().fromJson(response, GetYXTokenResponse.class);
                        // Only code 200 stores the IM credentials; the result object is read
                        // without a null check.
                        if (getYXTokenResponse.getCode() == 200) {
                            UserCenter.getInstance().saveYXID(getYXTokenResponse.getResult().getYunXinID());
                            UserCenter.getInstance().saveYXToken(getYXTokenResponse.getResult().getYunXinToken());
                            loginYX();
                        }
                    }
                });
    }

    /**
     * Logs into the IM service with the ID and token read back from UserCenter, so saveYXID and
     * saveYXToken must run before this call.
     */
    private void loginYX() {
        AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(UserCenter.getInstance().getYXID(), UserCenter.getInstance().getYXToken()));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Logger.e("success!!!");
                // 重新设置云信全局账号
                NimUIKit.setAccount(param.getAccount());
                // Permissions are requested only after the IM login succeeds, so a failed IM login
                // keeps the user on this screen.
                getPermission();
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 get the invalid-account message and every other code gets the
                // init-failure message; neither path reaches MainActivity.
                if (code == 302 || code == 404) {
                    Toast.makeText(LoginActivity.this, getString(R.string.yx_account_password_invalidate), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.yx_init_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(LoginActivity.this, getString(R.string.yx_login_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for location, background location, storage and phone-state permissions under request
     * code 100; results arrive in listener.
     */
    private void getPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_BACKGROUND_LOCATION")
                .callback(listener)
                .start();
    }


    /**
     * Both callbacks can open MainActivity: onSucceed does so only when the five checked
     * permissions are all granted (background location is not among them), while onFailed does so
     * whatever was denied.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (AndPermission.hasPermission(LoginActivity.this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")) {
                MainActivity.actionStart(LoginActivity.this);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            MainActivity.actionStart(LoginActivity.this);
        }
    };


    /**
     * Requests an SMS code for phone via GET; a response code of 1 disables the button, starts the
     * countdown and confirms with a toast.
     */
    private void getCode() {
        showLoading();

        String url = "https://account.service.example/SMS/GETAPPMESSAGECODE?phone=" + phone;

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        hideLoading();
                        Logger.e(exception.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        GetCodeResponse getCodeResponse = new Gson().fromJson(response, GetCodeResponse.class);
                        // Success here is code 1, unlike the 200 checked by the other endpoints.
                        if (getCodeResponse.getCode() == 1) {
                            tvGetCode.setEnabled(false);
                            countDown();
                            Toast.makeText(LoginActivity.this, getString(R.string.send_code_success), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * One-second timer that re-posts itself: each call decrements second, updates the label, and
     * schedules the next call on tvGetCode until the value drops below zero. Example: from 60 the
     * calls show 59s, 58s, … 0s, and the sixty-first call sees -1 and resets.
     */
    private void countDown() {
        --second;
        if (second < 0) {
            // Resetting to 60 here lets the next getCode start a fresh run; the button is
            // re-enabled with the resend label and theme colour.
            second = 60;
            tvGetCode.setEnabled(true);
            tvGetCode.setText(getString(R.string.resend_code));
            tvGetCode.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            tvGetCode.setText(second + "s后重新发送");
            tvGetCode.setTextColor(getResources().getColor(R.color.text_9));
            // postDelayed runs the next tick on the UI thread, so the view updates in countDown
            // stay on that thread.
            tvGetCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown();
                }
            }, 1000);
        }
    }

}
