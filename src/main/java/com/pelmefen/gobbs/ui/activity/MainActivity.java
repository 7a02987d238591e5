/*
 * MainActivity is the app's main screen: a RadioGroup tab bar switches among five tab fragments
 * inside R.id.fmContent, and the screen also logs into the NIM instant-messaging service, prompts
 * about location access, and keeps unread and notification badges current. init() clears tab
 * fragments restored by the system, adds the home fragment, and creates each other tab the first
 * time it is selected. hideOthersFragment does all switching, and fragmentList tracks which
 * fragments have already been added. loadData() runs the IM login, then the permission and
 * location prompts. A custom-notification observer is registered in init() and removed in
 * onDestroy(); it sets the find red dot and forwards updates to the find or chat fragment. A
 * separate path fetches version info, downloads an APK to external storage and starts its
 * installation.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.NotificationQAEvent;
import com.pelmefen.gobbs.model.VersionResponse;
import com.pelmefen.gobbs.model.result.Notification;
import com.pelmefen.gobbs.ui.fragment.ChatFragment;
import com.pelmefen.gobbs.ui.fragment.FindFragment;
import com.pelmefen.gobbs.ui.fragment.HomeFragment;
import com.pelmefen.gobbs.ui.fragment.ImpressFragment;
import com.pelmefen.gobbs.ui.fragment.MineFragment;
import com.pelmefen.gobbs.utils.ActivityManagerUtil;
import com.pelmefen.gobbs.utils.InstallUtils;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.PermissionFragment;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.netease.nim.uikit.UnreadMsgEvent;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    /**
     * Tab bar whose checked id selects the visible fragment; the shadow, the initial check and the
     * listener are all set up in init().
     */
    @BindView(R.id.rgTab)
    RadioGroup rgTab;

    private FragmentManager fragmentManager;
    /**
     * Holds only the tab fragments already added to fmContent, in creation order.
     * hideOthersFragment hides every entry except its target, so each new fragment must be
     * appended here before its first hideOthersFragment call.
     */
    private List<Fragment> fragmentList;// fragment集合
    /**
     * Overwritten on every hideOthersFragment call, so it only ever refers to the most recent
     * transaction.
     */
    private FragmentTransaction transition;// 定义fragment的事务

    /**
     * Each tab field stays null until that tab is first selected, except home, which init()
     * creates. The notification observer checks find and chat for null before using them.
     */
    private HomeFragment homeFragment;//首页
    private ChatFragment chatFragment;//聊天
    private FindFragment findFragment;//发现
    private ImpressFragment impressFragment;//印象
    private MineFragment mineFragment;//我的

    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;

    /**
     * Red dot on the find tab: the notification observer shows it for every custom notification,
     * and setViewFlagGone hides it.
     */
    @BindView(R.id.find_flag)
    View viewFlag;

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    /**
     * Checked in order by checkPermission, which stops at the first one that is not granted.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Public so that code outside this activity can clear the find red dot.
     */
    public void setViewFlagGone() {
        Logger.d("更新首页发现小红点：setViewFlagGone");
        viewFlag.setVisibility(View.GONE);
    }

    @Override
    protected void init() {
        // Paired with registerNimBroadcastMessage(false) in onDestroy so the observer does not
        // outlive the activity.
        registerNimBroadcastMessage(true);

        ShadowDrawable.setShadowDrawable(rgTab, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(50), Color.parseColor("#26000000"), ScreenUtil.dp2px(5),
                ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        // Home is the first tab shown, so the status bar starts in the same translucent,
        // light-mode style that the rbHome case applies.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        fragmentManager = getSupportFragmentManager();
        fragmentList = new ArrayList<Fragment>();
        // 移除系统恢复的旧 tab fragment，避免与新建的重叠
        FragmentTransaction restoredTransaction = fragmentManager.beginTransaction();
        // Restored fragments are matched by class, not by field, because they are new instances
        // the fields and fragmentList do not know about; other fragments, such as dialogs, are
        // left in place.
        for (Fragment fg : fragmentManager.getFragments()) {
            if (fg instanceof HomeFragment || fg instanceof ChatFragment || fg instanceof FindFragment
                    || fg instanceof ImpressFragment || fg instanceof MineFragment) {
                restoredTransaction.remove(fg);
            }
        }
        // commitNow finishes the removal synchronously, before the new home fragment is added
        // below. The state-loss variant avoids an exception if the state has already been saved.
        restoredTransaction.commitNowAllowingStateLoss();

        // Checked before the listener is attached, so no callback fires here; home is added
        // directly below instead.
        rgTab.check(R.id.rbHome);

        homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        // With isAdd true, the fragment is added to fmContent; the list holds only home at this
        // point, so home is shown and nothing is hidden.
        hideOthersFragment(homeFragment, true);

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Every case sets the status bar style, then either creates and adds its fragment
                // (first visit) or only shows it. For example, the first Chat tap creates
                // chatFragment, making the list [home, chat]; the transaction adds chat, shows it
                // and hides home. Later Chat taps only show chat and hide the others.
                switch (checkedId) {

                    // No null check is needed here, because init() always creates homeFragment
                    // before the listener is attached.
                    case R.id.rbHome:
                        StatusBarUtil.setTranslucentForImageView(MainActivity.this, 0, null);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        hideOthersFragment(homeFragment, false);
                        break;

                    case R.id.rbChat:
                        StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.white), 0);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        if (null == chatFragment) {
                            chatFragment = new ChatFragment();
                            fragmentList.add(chatFragment);
                            hideOthersFragment(chatFragment, true);
                        } else {
                            hideOthersFragment(chatFragment, false);
                        }
                        break;

                    case R.id.rbFind:
                        StatusBarUtil.setTranslucentForImageView(MainActivity.this, 0, null);
                        // Find is the only tab that switches the status bar to dark mode.
                        StatusBarUtil.setDarkMode(MainActivity.this);
                        if (null == findFragment) {
                            findFragment = new FindFragment();
                            fragmentList.add(findFragment);
                            hideOthersFragment(findFragment, true);
                        } else {
                            hideOthersFragment(findFragment, false);
                        }
                        break;

                    case R.id.rbImpress:
                        StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.white), 0);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        if (null == impressFragment) {
                            impressFragment = new ImpressFragment();
                            fragmentList.add(impressFragment);
                            hideOthersFragment(impressFragment, true);
                        } else {
                            hideOthersFragment(impressFragment, false);
                        }
                        break;

                    case R.id.rbMine:
                        StatusBarUtil.setTranslucentForImageView(MainActivity.this, 0, null);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        if (null == mineFragment) {
                            mineFragment = new MineFragment();
                            fragmentList.add(mineFragment);
                            hideOthersFragment(mineFragment, true);
                        } else {
                            hideOthersFragment(mineFragment, false);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The login is asynchronous, so both prompts run without waiting for it. Both may open a
        // PermissionFragment under the same "dialog" tag.
        loginYX();
        checkPermission();
        checkLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, asking ActivityManagerUtil to close the activity whose class name
        // is given as a string.
        ActivityManagerUtil.closeActivityByName("com.jm.gobbs.ui.activity.LoginActivity");
    }

    @Override
    protected void onDestroy() {
        registerNimBroadcastMessage(false);
        super.onDestroy();
    }

    /**
     * The same action string as Settings.ACTION_APPLICATION_DETAILS_SETTINGS, used to open this
     * app's details page.
     */
    private static String ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    private static String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * This does not request runtime permissions; it sends the user to the app's settings page. The
     * break ensures at most one dialog, even when both location permissions are missing.
     */
    private void checkPermission() {
        PackageManager packageManager = getPackageManager();
        for (String permission : this.permissions) {
            boolean val = packageManager.checkPermission(permission, "com.pelmefen.gobbs")
                    == PackageManager.PERMISSION_GRANTED;

            if (!val) {
                final PermissionFragment permissionFragment = new PermissionFragment();
                permissionFragment.show(getSupportFragmentManager(), "dialog");
                permissionFragment.setOnGrantListener(v -> {
                    Intent intent = new Intent();
                    // NEW_TASK launches the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(ACTION);
                    // The "package" URI carrying getPackageName() selects this app's entry on the
                    // details screen.
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    permissionFragment.dismiss();
                });
                break;
            }
        }

    }

    /**
     * Reads the secure LOCATION_MODE setting; when location is off, shows the dialog with custom
     * title and content arguments, and its grant button opens the location source settings. If the
     * setting cannot be read, the exception is only printed and no dialog appears.
     */
    private void checkLocation() {
        try {
            int locationMode = Settings.Secure.getInt(
                    this.getContentResolver(), Settings.Secure.LOCATION_MODE);
            Logger.d("locationMode====" + locationMode);
            if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                Bundle bundle = new Bundle();
                bundle.putString("dialog_title", getString(R.string.location_hint));
                bundle.putString("dialog_content", getString(R.string.location_step));
                final PermissionFragment permissionFragment = new PermissionFragment();
                permissionFragment.setArguments(bundle);
                permissionFragment.show(getSupportFragmentManager(), "dialog");
                permissionFragment.setOnGrantListener(v -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    permissionFragment.dismiss();
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Download percentage, written by the read loop in downloadApk.
     */
    private int progress;

    /**
     * Posts to the version endpoint and parses the body with Gson into VersionResponse. The
     * upgrade dialog only appears when the code is 200 and the version comparison succeeds;
     * request errors are only logged.
     */
    private void getLastVersion() {
        OkHttpUtils.post().url("https://api.example/Api/GetVersion?system=android").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                Gson gson = new Gson();
                VersionResponse bean = gson.fromJson(response, VersionResponse.class);
                if (bean.getCode() == 200) {
                    //有可更新版本
                    if (bean.getResult().getVersion().compareTo("") > 0) {
                        showHintDialog();
                    }
                }
            }
        });
    }

    /**
     * "No" only closes the dialog; "download" closes it first and then starts downloadApk.
     */
    private void showHintDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.version_can_upgrade))
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.download), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadApk();
                    }
                }).create().show();
    }

    /**
     * All the file work happens in parseNetworkResponse, so the onResponse and onError callbacks
     * are left empty. Toast and install calls are posted with runOnUiThread.
     */
    private void downloadApk() {
        OkHttpUtils.postFile().url("").build().execute(new Callback<Object>() {
            @Override
            public void onResponse(Object response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public Response parseNetworkResponse(Response response, int id) throws Exception {
                InputStream in = response.body().byteStream();
                long total = response.body().contentLength();
                // This fixed path is also used by the install call below and by onActivityResult,
                // so all three must change together.
                String fileName = Environment.getExternalStorageDirectory()
                        + File.separator + "zoume.apk";
                File file = new File(fileName);
                // If the file already exists it is reused; FileOutputStream then truncates it, so
                // stale bytes from an earlier download do not remain.
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                long sum = 0;
                byte[] buf = new byte[1024];
                int len = 0;
                // Reads in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = in.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // Multiplying before dividing keeps integer precision: with total 2048, after
                    // the first 1024-byte chunk sum is 1024, giving 102400 / 2048 = 50.
                    progress = (int) (sum * 100 / total);
                    // 下载中
                    Log.d("MainActivity", "onResponse: " + progress + "%");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                in.close();
                fos.close();
                // Runs only after both streams are closed, so the installer sees the complete
                // file.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                        // 下载完成
                        InstallUtils.installApk(MainActivity.this, Environment.
                                getExternalStorageDirectory() + File.separator + "zoume.apk");
                    }
                });
                // Returned unchanged as the value passed to onResponse, which ignores it.
                return response;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 2019, installation of the APK at the same fixed path is started
            // again.
            case 2019:
                InstallUtils.installApk(this, Environment.
                        getExternalStorageDirectory() + File.separator + "zoume.apk");
                break;
            default:
                break;
        }
    }

    /**
     * Builds LoginInfo from the account and token stored in UserCenter and logs in asynchronously.
     * On failure, codes 302 and 404 show the yx_account_password_invalidate message, any other
     * code shows yx_init_fail, and an exception shows yx_login_fail.
     */
    private void loginYX() {

        // 创建一个登录帐号信息。
        LoginInfo loginInfo = new LoginInfo(UserCenter.getInstance().getYXID(),
                UserCenter.getInstance().getYXToken());

        // 定义异步请求回调接口。
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // 登录成功，有可能是第一次登录，也可能是之前登录过，需要保存登录信息
                        Logger.d("success!!!");
                        // Hands the account returned by the login to NimUIKit, so the UI kit acts
                        // as that user.
                        NimUIKit.setAccount(param.getAccount());
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == 302 || code == 404) {
                            Toast.makeText(MainActivity.this, getString(R.string.yx_account_password_invalidate),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MainActivity.this, getString(R.string.yx_init_fail),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(MainActivity.this, getString(R.string.yx_login_fail),
                                Toast.LENGTH_SHORT).show();
                    }
                };
        // 调用 AuthService 接口登录。
        NIMClient.getService(AuthService.class)
                .login(loginInfo)
                .setCallback(callback);
    }

    /**
     * Uses one transaction to optionally add the target to fmContent, then show it and hide every
     * other entry in fragmentList. If the target is not in the list, show() is never called for
     * it, so callers append it first. The commit is asynchronous and allows state loss.
     */
    private void hideOthersFragment(Fragment fragment, boolean isAdd) {
        transition = fragmentManager.beginTransaction();// 开始事务
        if (isAdd) {
            transition.add(R.id.fmContent, fragment);
        }
        for (Fragment fg : fragmentList) {
            // 全部隐藏后，将自己显示
            if (fragment.equals(fg)) {
                transition.show(fg);
            } else {
                transition.hide(fg);
            }
        }
        transition.commitAllowingStateLoss();// 提交事务
    }


    /**
     * Starts at 0, so the first back press always counts as more than two seconds after the
     * previous one.
     */
    private long mExitTime;// 上次点击back键的时间值

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Implements press-back-twice-to-exit. For example, a press at 10000 ms compares against
        // 0, so the time is stored and a toast shown; a press at 11500 ms is 1500 ms later, so
        // onBackPressed runs; a press at 14000 ms is more than 2000 ms later, so the cycle
        // restarts. Both branches return true, consuming the key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                Toast.makeText(MainActivity.this, getString(R.string.press_again_backup),
                        Toast.LENGTH_SHORT).show();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread. A positive count shows the number on the badge, while zero or
     * a negative count hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadMsgEvent event) {
        if (event.getCount() > 0) {
            tvUnreadCount.setVisibility(View.VISIBLE);
            tvUnreadCount.setText(String.valueOf(event.getCount()));
        } else {
            tvUnreadCount.setVisibility(View.GONE);
        }
    }

    /**
     * Non-null only while registered, so the unregister branch is skipped when there is nothing to
     * remove.
     */
    private Observer<CustomNotification> customNotificationObserver;

    /**
     * With false, removes any registered observer and clears the field. With true, creates a new
     * observer and registers it.
     */
    private void registerNimBroadcastMessage(boolean register) {
        if (!register) {
            if (customNotificationObserver != null) {
                NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
                customNotificationObserver = null;
            }
            return;
        }
        customNotificationObserver = new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification customNotification) {
                Gson gson = new Gson();
                // The notification content is JSON that Gson maps onto Notification.
                Notification response = gson.fromJson(customNotification.getContent(), Notification.class);
                Logger.d("收到通知：getBehaviorType" + response.getBehaviorType());
                // Set before the type check, so every notification type shows the find red dot.
                viewFlag.setVisibility(View.VISIBLE);
                // Types 130 and 131 reset the find question flag to 0 and post
                // NotificationQAEvent; 140 updates the chat system count; any other type updates
                // the find bell count. A tab never opened has a null fragment, so only the dot
                // and, for 130 and 131, the event are updated.
                if (response.getBehaviorType() == 130 ||
                        response.getBehaviorType() == 131) {
                    if (findFragment != null) {
                        findFragment.updateQuestionFlag(0);
                    }
                    EventBus.getDefault().post(new NotificationQAEvent());
                } else if (response.getBehaviorType() == 140) {
                    if (chatFragment != null) {
                        chatFragment.updateSystemCount();
                    }
                } else {
                    if (findFragment != null) {
                        findFragment.updateBellCount();
                    }
                }
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

}
