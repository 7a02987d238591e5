/*
 * Small helpers for click throttling, foreground and task checks, restarting at the splash screen,
 * locating a cache directory and finding the home launcher. Both throttle methods share one static
 * timestamp, so a pass through either resets the window for the other. The remaining methods keep
 * no state and query ActivityManager, PackageManager or a Context.
 */
package com.pelmefen.gobbs.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.view.register.SplashActivity;

import java.io.IOException;
import java.util.List;

public class SystemUtils {

    private static final int DELAY = 2000;
    /**
     * Time of the last accepted click; starting at 0 lets the first call pass.
     */
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        // Only an accepted call moves lastClickTime; e.g. accepted at 10000 ms, a call at 11500 ms
        // is rejected (1500 is not over 2000) and one at 12001 ms passes.
        if (currentTime - lastClickTime > DELAY) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    public static boolean isNotFastClick(int delay) {
        long currentTime = System.currentTimeMillis();
        // Same check with a caller-chosen window; the gap must strictly exceed delay, so an equal
        // gap is rejected.
        if (currentTime - lastClickTime > delay) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * 判断应用是否在后台运行
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Matches the process named after the package; only IMPORTANCE_BACKGROUND counts as
            // background, and any other importance or no match gives false.
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i("后台", appProcess.processName);
                    return true;
                } else {
                    Log.i("前台", appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 判断应用是否在后台运行
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            // Looks only at the top activity of the most recent task; another package there means
            // the app is not in front, and an empty list yields false.
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static void reInitApp(){
        Intent intent = new Intent(BaseApplication.getAppContext(), SplashActivity.class);
        // NEW_TASK is required to start an activity from the application context, and with
        // CLEAR_TASK the existing task is wiped so the splash screen becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }

    public static String getAppCacheDir(Context context) {
        String cacheDir = null;
        try {
            if (context.getExternalCacheDir() != null) {
                cacheDir = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(cacheDir)) {
            // Fallback when the external cache dir is missing or its canonical path fails: the
            // external storage root plus the package name, taken from the application context.
            cacheDir = Environment.getExternalStorageDirectory() + "/" + BaseApplication.getAppContext().getPackageName();
        }
        return cacheDir;
    }

    /**
     * 根据Pid得到进程名
     */
    private String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 得到当前手机的桌面应用
     */
    public static String getLauncherPackageName() {
        Context context = BaseApplication.getAppContext();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        // With several launchers and no default, the system chooser resolves instead, and its
        // package is "android", so null is returned in that case rather than a name.
        if (res.activityInfo == null) {
            return null;
        }
        if (res.activityInfo.packageName.equals("android")) {
            return null;
        } else {
            return res.activityInfo.packageName;
        }
    }
}
