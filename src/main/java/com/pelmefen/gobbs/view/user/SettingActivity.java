/*
 * Settings screen whose rows all route through clickView to open the about page, the address
 * dialog or the blacklist dialog, clear the cache, delete the account or log out. Deletion and
 * logout both post SetUser with a type code. Deletion waits for code 200 before clearing the local
 * session, while logout clears it right after sending. logoutAndDelete ends the session, wipes
 * search history, closes all activities and opens login.
 */
package com.pelmefen.gobbs.view.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.UserReq;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.ActivityManagerUtil;
import com.pelmefen.gobbs.utils.ProjectSPUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.register.LoginActivity;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.utils.MyDataCleanManager;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 系统设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    MaterialToolbar toolBar;
    /**
     * Created on the first blacklist tap and reused on later taps.
     */
    private BlackListDialogFragment mBlackListFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        // The toolbar's back arrow just closes the screen.
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler serves six rows, told apart by view id.
     */
    @OnClick({R.id.tv_address, R.id.tv_black, R.id.tv_clean_cache, R.id.tv_about_us, R.id.tv_exit, R.id.tv_delete})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_about_us://关于我们
                AboutUsActivity.actionStart(SettingActivity.this);
                break;
            case R.id.tv_address:
                AddressDialogFragment.Companion.showDialogFragment(this.getSupportFragmentManager());
                break;
            case R.id.tv_black:
                if (mBlackListFragment == null) {
                    mBlackListFragment = new BlackListDialogFragment();
                }
                mBlackListFragment.show(this.getSupportFragmentManager(), AddressDialogFragment.class.getSimpleName());
                break;
            case R.id.tv_clean_cache://清除缓存
                try {
                    // The dialog shows the current cache size, and the cache is cleared only if
                    // the user confirms. If reading the size throws, the error is logged and no
                    // dialog appears.
                    MsgDialog.showDialog(SettingActivity.this, "清空文件缓存：" + MyDataCleanManager.getTotalCacheSize(SettingActivity.this), v -> {
                        MyDataCleanManager.clearAllCache(SettingActivity.this);
                        Toast.makeText(SettingActivity.this, getString(R.string.clean_cache_success), Toast.LENGTH_SHORT).show();
                    });
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
                break;
            case R.id.tv_delete://删除账号
                MsgDialog.showDialog(SettingActivity.this, getString(R.string.delete_account_sure), v -> {
                    // The request is sent; logout runs once the server has accepted the deletion.
                    updateUserInfo(true);
                });
                break;
            case R.id.tv_exit://退出账号
                MsgDialog.showDialog(SettingActivity.this, getString(R.string.exit_account_sure), v -> {
                    // The request goes out before the local logout because updateUserInfo reads
                    // the user id synchronously while still logged in. Its response is not
                    // awaited, and logout shows no error if it fails.
                    updateUserInfo(false);
                    logoutAndDelete();
                });
                break;
        }
    }

    /**
     * Order matters here: all other activities are closed first, login is started from this
     * still-live activity, and this activity finishes last.
     */
    private void logoutAndDelete() {
        UserCenter.getInstance().logout();
        ProjectSPUtil.clearSearchHistory(SettingActivity.this);
        ActivityManagerUtil.closeAllActivity();
        LoginActivity.actionStart(SettingActivity.this);
        finish();
    }

    /**
     * SetType=9删除用户
     * SetType=14退出登录
     */
    private void updateUserInfo(boolean isDelete) {
        UserReq userReq = new UserReq();
        userReq.setUserID(UserCenter.getInstance().getUserID());
        if (isDelete) {
            userReq.setSetType(9);
        } else {
            userReq.setSetType(14);
        }
        // Both outcomes are reported only for deletion; for logout the local session has already
        // been cleared, so the response changes nothing.
        OkHttpUtils.postString().url("https://api.service.example/Service/SetUser")
                .content(new Gson().toJson(userReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        if (isDelete) {
                            ToastUtils.INSTANCE.showToast(SettingActivity.this, "注销账号失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        UserDetail userDetail = gson.fromJson(response, UserDetail.class);
                        // Only code 200 on a delete request clears the session; any other code
                        // leaves the user logged in with a failure toast.
                        if (userDetail.getCode() == 200) {
                            if (isDelete) {
                                ToastUtils.INSTANCE.showToast(SettingActivity.this, getString(R.string.delete_account_success));
                                logoutAndDelete();
                            }
                        } else if (isDelete) {
                            ToastUtils.INSTANCE.showToast(SettingActivity.this, "注销账号失败");
                        }
                    }
                });
    }
}
