/*
 * Base for the app's activities. onCreate first checks the static app status, then builds the
 * screen in a fixed order: layout, portrait lock, transparent status bar, view binding, EventBus
 * registration, then the subclass's init and loadData. A show/hide pair manages one loading
 * dialog, and hiding goes through a handler message. A question-code popup is shown after 500 ms,
 * either when MainActivity is created with BaseApplication.questionCode set or when a
 * ShowBindQuestionEvent arrives, and only by the activity then in front. onDestroy marks the
 * activity inactive, dismisses the dialog and unregisters from EventBus.
 */
package com.pelmefen.gobbs.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pelmefen.gobbs.event.ShowBindQuestionEvent;
import com.pelmefen.gobbs.utils.ActivityManagerUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.view.qa.BindQuestionPopView;
import com.pelmefen.gobbs.view.widget.LoadingDialog;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    protected LoadingDialog loadingDialog;
    private boolean isActive = true;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // APP_STATUS reads 0 (APP_STATUS_KILLED) until assigned. Any value other than
        // APP_STATUS_NORMAL restarts the app and finishes this instance before setContentView, so
        // the subclass's init and loadData never run.
        if (BaseApplication.APP_STATUS != BaseApplication.APP_STATUS_NORMAL) {
            SystemUtils.reInitApp();
            finish();
            return;
        }
        setContentView(bindLayout());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initStatusBar();
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
        loadData();

        mHandler = new Handler();

        if(getComponentName().getClassName().equals("com.pelmefen.gobbs.view.MainActivity") && !TextUtils.isEmpty(BaseApplication.questionCode)) {
            showBindCodePopView(BaseApplication.questionCode);
        }

    }

    private void initStatusBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect. LAYOUT_FULLSCREEN draws content under the transparent
        // bar, and LIGHT_STATUS_BAR makes its icons dark.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Activity是否正在显示.
     *
     * @return 正在显示返回true 否则返回false
     */
    public boolean isActivityShowing() {
        // isActive turns false only in onDestroy.
        return !isFinishing() && isActive;
    }

    /**
     * Do something before display a view.
     */
    protected abstract void loadData();

    protected abstract int bindLayout();

    protected abstract void init();

    /**
     * Creates the dialog on the first call and reuses it afterwards. A call while it is already
     * showing does nothing, and exceptions are swallowed.
     */
    protected void showLoading() {
        try {
            if (isFinishing()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.show(this);
            } else if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception ignored) {

        }
    }

    protected void hideLoading() {
        // Dismissal is queued on mLoadHandler, so it runs after messages already pending rather
        // than inline.
        mLoadHandler.sendEmptyMessage(0);
    }

    /**
     * Uses the looper of the thread that constructs the activity. Message 0 dismisses the dialog
     * only if it is showing and the activity is not finishing.
     */
    Handler mLoadHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (BaseActivity.this == null) {
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    };

    private void showBindCodePopView(String questionCode){
        // When the 500 ms delay ends, the popup appears only if this activity is neither the
        // splash nor the ad screen and is still ActivityManagerUtil's current activity. Every
        // registered activity receives the event, but only the front one shows the popup. The
        // popup cannot be dragged, backed out of or closed by an outside touch.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!getComponentName().getClassName().equals("com.pelmefen.gobbs.view.register.SplashActivity") && !getComponentName().getClassName().equals("com.pelmefen.gobbs.view.register.ADActivity2") && ActivityManagerUtil.currentActivity() == BaseActivity.this){
                    BindQuestionPopView bindQuestionPopView = new BindQuestionPopView(BaseActivity.this, questionCode);
                    new XPopup.Builder(BaseActivity.this)
                            .enableDrag(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(bindQuestionPopView)
                            .show();
                }

            }
        },500);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowBindQuestionEvent showBindQuestionEvent) {
        showBindCodePopView(showBindQuestionEvent.getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so that flows it launched get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
