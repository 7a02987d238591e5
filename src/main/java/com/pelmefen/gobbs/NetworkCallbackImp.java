package com.pelmefen.gobbs;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;
import com.pelmefen.gobbs.event.NetworkEvent;
import com.pelmefen.lib_base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the network for the whole process: logs when a network comes or goes, and tells the
 * user when the connection is lost. When a network comes back after a loss, NetworkEvent tells
 * the screens to load their data again. The system calls back on its own thread, so the toast is
 * posted to the main thread (the screens take the event on the main thread).
 */
public class NetworkCallbackImp extends ConnectivityManager.NetworkCallback {

    private final Application mApplication;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mLost;

    public NetworkCallbackImp(Application application) {
        mApplication = application;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Logger.d("网络已连接");
        if (mLost) {
            mLost = false;
            EventBus.getDefault().post(new NetworkEvent());
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        Logger.d("网络已断开");
        mLost = true;
        mMainHandler.post(() -> ToastUtils.INSTANCE.showToast(mApplication, "网络连接已断开"));
    }
}
