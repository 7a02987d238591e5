package com.pelmefen.lib_base

import android.app.Activity
import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the screens registered under ARouter paths, with at most one extra.
 */
object ARouterHelper {

    /**
     * The application the routes start from; set once in Application.onCreate.
     */
    lateinit var application: Application
        private set

    fun initHelper(application: Application) {
        this.application = application
    }

    fun startActivity(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    fun startActivity(path: String, key: String, value: Boolean) {
        ARouter.getInstance().build(path).withBoolean(key, value).navigation()
    }

    /**
     * Starts the route for a result: [requestCode] comes back to [activity]'s onActivityResult.
     */
    fun startActivity(activity: Activity, path: String, key: String, value: Int, requestCode: Int) {
        ARouter.getInstance().build(path).withInt(key, value).navigation(activity, requestCode)
    }
}
