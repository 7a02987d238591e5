package com.pelmefen.gobbs.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities through lifecycle callbacks registered once by
 * BaseApplication.
 */
public class ActivityManagerUtil {

    /**
     * Live activities, oldest first.
     */
    private static final List<Activity> sActivities = new ArrayList<>();
    /**
     * The activity resumed last. It stays current while paused, so a screen's onStart still sees
     * the screen that opened it.
     */
    private static WeakReference<Activity> sCurrentActivity;

    private static final Application.ActivityLifecycleCallbacks sCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sActivities.remove(activity);
            if (sCurrentActivity != null && sCurrentActivity.get() == activity) {
                sCurrentActivity = null;
            }
        }
    };

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return sCallbacks;
    }

    /**
     * The activity resumed last, or, before any has resumed (or after it is destroyed), the newest
     * live one. Null when none is alive.
     */
    public static Activity currentActivity() {
        Activity current = sCurrentActivity == null ? null : sCurrentActivity.get();
        if (current != null) {
            return current;
        }
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /**
     * Finishes every live activity whose class has this fully qualified name.
     */
    public static void closeActivityByName(String className) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }

    public static void closeAllActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }
}
