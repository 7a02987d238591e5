/*
 * Shows a full-screen ad image with a skip countdown, then opens MainActivity. actionStart packs a
 * type, title, url, image path and a pass-through string into extras, and onCreate reads them
 * back, starts the countdown and wires the clicks. A Timer ticks on its own thread and posts each
 * decrement to the UI thread. When the count reaches zero, or the skip label is tapped, nextIntent
 * launches MainActivity and finishes. cancelTask is called from both nextIntent and onDestroy, so
 * it must cope with fields that were already cleared.
 */
package com.pelmefen.gobbs.view.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmefen.gobbs.base.BaseWebActivity
import com.pelmefen.gobbs.databinding.ActivityAdBinding
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.MainActivity
import com.pelmefen.gobbs.view.store.StoreDetailActivity
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.setDebounceClickListener
import java.util.Timer
import java.util.TimerTask

class ADActivity2 : BaseBindingActivity<ActivityAdBinding>(ActivityAdBinding::inflate) {

    /**
     * Picks what a tap on the ad opens: 1 a web page with the title, 2 a routed news detail with
     * url as its id, 3 a store detail, and 4 a web page with the user ID appended; any other
     * value, including the default 0, makes the tap do nothing.
     */
    private var type: Int = 0
    private var pageTitle: String? = null
    private var url: String? = null
    private var imageUrl: String? = null
    /**
     * Not used on this screen; it is only forwarded to MainActivity under the same extra key it
     * arrived with.
     */
    private var urlContent: String? = null

    private var timerTask: TimerTask? = null

    private var timer: Timer? = null

    /**
     * Seconds left; the first tick fires after 100 ms, so the label goes 5, 4, 3, 2, 1, 0 and the
     * jump happens about 4.1 s after start.
     */
    private var countTime = 5

    companion object {
        fun actionStart(context: Context, type: Int, title: String?, url: String?, imageUrl: String?, urlContent: String?) {
            val intent = Intent(context, ADActivity2::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("image_url", imageUrl)
            intent.putExtra("browsable", urlContent)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)
        type = intent.getIntExtra("type", 0)
        pageTitle = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        imageUrl = intent.getStringExtra("image_url")
        urlContent = intent.getStringExtra("browsable")
        startCounter()
        binding.apply {
            GlideUtil.loadImage(this@ADActivity2,"https://image.forum.example"+imageUrl,ivAd)
            ivAd.setDebounceClickListener {
                if (type == 1) {
                    BaseWebActivity.actionStart(this@ADActivity2, pageTitle, url)
                } else if (type == 2) {
                    ARouter.getInstance().build("/new/detail").withString("news_id", url).navigation()
                } else if (type == 3) {
                    StoreDetailActivity.actionStart(this@ADActivity2, url)
                } else if (type == 4) {
                    // Adds the current user ID as a userId query parameter, e.g. url "a/b" and ID
                    // 7 give "a/b?userId=7"; the page title is left empty.
                    val urlName = url.toString() + "?userId=" + UserCenter.getInstance().userID
                    BaseWebActivity.actionStart(this@ADActivity2, "", urlName)
                }
            }
            tvTime.setDebounceClickListener {
                nextIntent()
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCounter() {
        binding.apply {
            tvTime.text = "跳过 $countTime 秒"
            timerTask = object : TimerTask() {
                override fun run() {
                    // The Timer runs on a background thread, so the count and the label are
                    // changed only inside runOnUiThread, on the same thread as the skip click.
                    runOnUiThread {
                        countTime -= 1
                        tvTime.text = "跳过${countTime} 秒"
                        if (countTime <= 0) {
                            nextIntent()
                        }
                    }
                }
            }
            timer = Timer()
            // Waits 100 ms before the first run, then repeats every 1000 ms until cancelTask.
            timer!!.schedule(timerTask, 100, 1000)
        }
    }

    /**
     * 取消timerTask和timer
     */
    private fun cancelTask() {
        try {
            if (timerTask != null) {
                // Cancelling the task stops further runs, and cancelling the Timer ends its
                // thread; nulling both makes the later call from onDestroy skip the work.
                timerTask!!.cancel()
                timerTask = null
            }
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 倒计时结束或点击跳过时进入主页
     */
    private fun nextIntent() {
        val intent = Intent(this@ADActivity2, MainActivity::class.java)
        intent.putExtra("browsable", urlContent)
        startActivity(intent)
        finish()
        cancelTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTask()
    }

}
