/*
 * Sets up the whole process and holds shared static state. onCreate initialises routing, crash
 * reporting, logging, the activity tracker, sharing, the HTTP client, the messaging SDK, a
 * foreground/background listener and a network callback, while a static block sets the default
 * refresh header and footer. Each move between foreground and background starts a chain:
 * getUserInfo looks up the stored user, a valid answer feeds updateLogTime, and that call's valid
 * answer is saved to UserCenter. Returning to the foreground also scans the clipboard for a
 * question code and passes it to BaseActivity through EventBus and the static questionCode. Static
 * fields also keep tab texts, icon arrays and an area ID.
 */
package com.pelmefen.gobbs.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.huawei.hms.support.common.ActivityMgr;
import com.pelmefen.gobbs.NetworkCallbackImp;
import com.pelmefen.gobbs.NimSDKOptionConfig;
import com.pelmefen.gobbs.SessionHelper;
import com.pelmefen.gobbs.event.ShowBindQuestionEvent;
import com.pelmefen.gobbs.model.UserReq;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.UserInfoReq;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.service.PushMessageHandler;
import com.pelmefen.gobbs.utils.ActivityManagerUtil;
import com.pelmefen.gobbs.utils.ClipboardUtils;
import com.pelmefen.gobbs.utils.ForegroundCallbacks;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.lib_base.ARouterHelper;
import com.pelmefen.lib_base.utils.DynamicTimeFormat;
import com.pelmefen.lib_share.ShareManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.demo.DemoCache;
import com.netease.nim.uikit.demo.NIMInitManager;
import com.netease.nim.uikit.demo.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends Application {

    /**
     * Filled by the clipboard scan with the "zoume_" prefix removed. BaseActivity reads it when
     * MainActivity is created.
     */
    public static String questionCode;
    public static final int APP_STATUS_KILLED = 0;
    public static final int APP_STATUS_NORMAL = 1;

    /**
     * An int field starting at 0, which equals APP_STATUS_KILLED until assigned. BaseActivity
     * restarts the app for any value other than APP_STATUS_NORMAL.
     */
    public static int APP_STATUS;

    private static Context context;
    private static BaseApplication instance;
    private Handler mHandler;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load during initialisation.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Created on the main thread, so the delayed clipboard check runs there.
        mHandler = new Handler();
        ARouterHelper.INSTANCE.initHelper(this);
        ARouter.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Registered early so that ActivityManagerUtil sees every activity created afterwards,
        // which BaseActivity's currentActivity check uses.
        initActivityManager();
        ShareManager.initSDK(this);
        // Must run before any OkHttpUtils request, including the ones the foreground listener
        // starts.
        initOkHttp();
        initYX();
        registerAppStatusListener();
        registerNetwork();
    }

    private void registerNetwork(){
        NetworkCallbackImp networkCallback = new NetworkCallbackImp(this);
        // Built with no added criteria, so the callback gets changes matching the builder's
        // defaults.
        NetworkRequest request = new NetworkRequest.Builder().build();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and in that case no callback is registered.
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return context;
    }

    //设置全局默认配置（优先级最低，会被其他设置覆盖）
    static {
        // Runs once when the class loads, before onCreate and before any layout is inflated. Each
        // new refresh layout gets its own header, which shows the last refresh time through
        // DynamicTimeFormat.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                ClassicsFooter footer = new ClassicsFooter(context);
                // The height is in pixels, as View.setMinimumHeight takes. 600 ms is how long the
                // footer shows its finished state.
                footer.setMinimumHeight(60);
                footer.setFinishDuration(600);
                return footer;
            }
        });
    }

    private void initActivityManager() {
        registerActivityLifecycleCallbacks(ActivityManagerUtil.getActivityLifecycleCallbacks());
    }

    private void initOkHttp() {
        // Connect and read timeouts are each 15000 ms, that is 15 s. Requests sent through
        // OkHttpUtils use this client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    private void registerAppStatusListener(){
        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                Logger.d("回到前台");
                // true makes the follow-up updateLogTime send the detailed type-13 record; going
                // to the background passes false.
                getUserInfo(true);
                // The clipboard is read only when a user ID is stored, 500 ms after coming to the
                // foreground, on mHandler.
                if(!TextUtils.isEmpty(UserCenter.getInstance().getUserID())){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String ClipboardContent = ClipboardUtils.getText().toString();
                            // A clip such as "zoume_AB12" gives questionCode "AB12". contains
                            // matches the prefix anywhere, and replace removes every occurrence,
                            // not only a leading one. The posted event reaches each registered
                            // BaseActivity.
                            if(!TextUtils.isEmpty(ClipboardContent) && ClipboardContent.contains("zoume_")){
                                questionCode = ClipboardContent.replace("zoume_", "");

                                EventBus.getDefault().post(new ShowBindQuestionEvent(questionCode));
                            }
                        }
                    },500);
                }
            }

            @Override
            public void onBecameBackground() {
                Logger.d("退到后台");
                getUserInfo(false);
            }
        });
    }

    /**
     * The stored user ID fills both constructor arguments, even when empty. An answer counts only
     * if it parses, has code 200 and carries a user ID, and that returned ID, not the stored one,
     * goes to updateLogTime. Errors are only logged.
     */
    private void getUserInfo(boolean isLogin){
        UserInfoReq req = new UserInfoReq(UserCenter.getInstance().getUserID(), UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/GetUserInfo")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }
                    @Override
                    public void onResponse(String resp, int id) {
                        Logger.json(resp);
                        UserDetail userDetail = parseUserDetail(resp);
                        if(null != userDetail && 200 == userDetail.getCode()){
                            UserDto userDto = userDetail.getResult();
                            if(null != userDto && null != userDto.getUserID()){
                                updateLogTime(isLogin, userDto.getUserID());
                            }
                        }
                    }
                });
    }

    /** The answer as a UserDetail; null for an empty body or a page that is not JSON. */
    private static UserDetail parseUserDetail(String resp) {
        try {
            // Only JsonParseException is caught, so other runtime errors reach the calling
            // callback.
            return new com.google.gson.Gson().fromJson(resp, UserDetail.class);
        } catch (com.google.gson.JsonParseException e) {
            Logger.e(e.getMessage());
            return null;
        }
    }

    /**
     * When isLogin is true, sends set type 13 with device details; otherwise sends 14 with only
     * the user ID. A valid answer (code 200 with a user ID) replaces the user cached in
     * UserCenter.
     */
    private void updateLogTime(boolean isLogin, String userID){
        UserReq req = new UserReq();
        req.setUserID(userID);
        if(isLogin){
            req.setSetType(13);
            // true asks for an IPv4 address. The device number is sent empty, and the model field
            // carries the brand.
            req.setLastIP(NetworkUtils.getIPAddress(true));
            req.setDeviceModel(Build.BRAND);
            req.setDeviceNumber("");
            req.setDevicePlatform("Android");
            req.setDeviceVersion(DeviceUtils.getSDKVersionName());
            // The login time is the current wall-clock time as formatted by TimeUtil.
            req.setLastLogInTime(TimeUtil.stampToDate(System.currentTimeMillis()));
        }else{
            req.setSetType(14);
        }
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/SetUser")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }
                    @Override
                    public void onResponse(String resp, int id) {
                        Logger.json(resp);
                        UserDetail userDetail = parseUserDetail(resp);
                        if(null != userDetail && 200 == userDetail.getCode()){
                            UserDto userDto = userDetail.getResult();
                            if(null != userDto && null != userDto.getUserID()){
                                UserCenter.getInstance().saveUserInfo(userDto);
                            }
                        }
                    }
                });
    }

    private void initYX() {
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        DemoCache.setContext(this);
        SDKOptions options = NimSDKOptionConfig.getSDKOptions(this);
        // Runs in every process the app starts. Only the setup below is limited to the main
        // process.
        NIMClient.init(this, getLoginInfo(), options);
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            // 华为推送初始化
            ActivityMgr.INST.init(this);
            // 初始化UIKit模块
            initUIKit();
            // 初始化消息提醒配置
            NIMInitManager.getInstance().init(true);
            // 开启本地推送配置
            NIMClient.toggleNotification(true);
            // 注册混合推送回调
            NIMPushClient.registerMixPushMessageHandler(new PushMessageHandler());
        }
    }

    private void initUIKit() {
        // 初始化，使用 uikit 默认的用户信息提供者
        NimUIKit.init(this, buildUIKitOptions());
        SessionHelper.init();
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = SystemUtils.getAppCacheDir(this) + "/app";
        // 设置程序启动时是否异步初始化
        options.initAsync = true;
        options.shouldHandleReceipt = false; // 若需要已读回执功能,此处需设为true
        return options;
    }

    // LoginInfo（用户登录信息，若用户已经登录过，会实现自动登录）
    public static LoginInfo getLoginInfo() {
        // Both values must be non-empty to build a LoginInfo; otherwise the method returns null.
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // Only the cached copy is lowercased; the LoginInfo keeps the account's original case.
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * Filled by saveMomentStatus and setAreaID. Each stays null until set and then lasts as long
     * as the process.
     */
    private static int[] mImageCheckedArray;
    private static int[] mImageUncheckArray;
    private static int[] mImageNormalArray;
    private static String[] mTextArray;
    private static String mAreaID;

    /**
     * Stores the caller's array references, so later changes to those arrays show through the
     * getters, which return the same arrays.
     */
    public static void saveMomentStatus(String[] title, int[] messageUncheck, int[] messageChecked, int[] messageNormal) {
        mTextArray = title;
        mImageUncheckArray = messageUncheck;
        mImageCheckedArray = messageChecked;
        mImageNormalArray = messageNormal;
    }

    public static void setAreaID(String areaID) {
        mAreaID = areaID;
    }

    public static String getAreaID() {
        return mAreaID;
    }

    public static int[] getCheckedImageArray() {
        return mImageCheckedArray;
    }

    public static int[] getUncheckImageArray() {
        return mImageUncheckArray;
    }

    public static int[] getNormalImageArray() {
        return mImageNormalArray;
    }

    public static String[] getTextArray() {
        return mTextArray;
    }
}
