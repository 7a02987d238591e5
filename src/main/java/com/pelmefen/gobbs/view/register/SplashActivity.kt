/*
 * Starts the app: it keeps the link from a matching view intent, then after a short delay sends
 * the user to login or asks the server for a splash banner. Meanwhile a background thread reads
 * status text and icon arrays from resources and stores them in BaseApplication. The banner reply
 * decides between ADActivity2, which gets the first banner, and MainActivity. urlContent is set in
 * onCreate before the delayed callback reads it, and every onward route passes it along.
 */
package com.pelmefen.gobbs.view.register

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseApplication
import com.pelmefen.gobbs.databinding.ActivitySplashBinding
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.MainActivity
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_net.HttpManager
import com.pelmefen.lib_net.bean.BannerList
import com.orhanobut.logger.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    private var urlContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already 1 while the base class's onCreate
        // runs.
        BaseApplication.APP_STATUS = 1
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, null) //沉浸式状态栏
        val intent:Intent?=getIntent()
        if (intent != null) {
            // Only an ACTION_VIEW intent whose data scheme matches the checked value fills
            // urlContent. Otherwise it stays "" and the next screen gets an empty link.
            if (Intent.ACTION_VIEW == intent.action) {
                Logger.d(intent.dataString)
                val data: Uri? = intent.getData()
                val scheme = data?.scheme
                if (scheme == "zoumo"){
                    // dataString may be null, and the elvis operator keeps urlContent a non-null
                    // String.
                    urlContent = intent.dataString?:""
                }
            }
        }
        // Runs on the main thread 500 ms later. An empty userID or incomplete user info leads to
        // login. For example, a saved ID with incomplete info still goes to LoginActivity.
        binding.root.postDelayed({
            if (TextUtils.isEmpty(UserCenter.getInstance().userID)||!UserCenter.getInstance().userIsInfoComplete){
                LoginActivity.actionStart(this) //跳转登录
                finish()
            }else{
                getBanner()
            }
        },500)
        // Runs alongside the 500 ms delay and nothing waits for it, so saveMomentStatus can finish
        // after navigation has already started.
        Thread {
            parseArray()
        }.start()
    }
    /**
     * Each typed array is copied into an IntArray and recycled before the next one is obtained. An
     * entry that is not a resource becomes 0, the default passed to getResourceId.
     */
    private fun parseArray() {
        val res = resources
        val texts = res.getStringArray(R.array.status_text)
        val imageUnChecked = res.obtainTypedArray(R.array.status_image_uncheck)
        val iconArrayUnCheck = IntArray(imageUnChecked.length())
        for (i in iconArrayUnCheck.indices) {
            iconArrayUnCheck[i] = imageUnChecked.getResourceId(i, 0)
        }
        imageUnChecked.recycle()
        val imageChecked = res.obtainTypedArray(R.array.status_image_checked)
        val iconArrayChecked = IntArray(imageChecked.length())
        for (i in iconArrayChecked.indices) {
            iconArrayChecked[i] = imageChecked.getResourceId(i, 0)
        }
        imageChecked.recycle()
        val image = res.obtainTypedArray(R.array.status_image)
        val iconArrayImages = IntArray(image.length())
        for (i in iconArrayImages.indices) {
            iconArrayImages[i] = image.getResourceId(i, 0)
        }
        image.recycle()
        BaseApplication.saveMomentStatus(texts, iconArrayUnCheck, iconArrayChecked, iconArrayImages)
    }
    private fun getBanner() {
        // Asks for the splash banner list with a count of 10, but only element 0 of the result is
        // used.
        HttpManager.getBannerList(getString(R.string.splash), 10, object : Callback<BannerList> {
            override fun onResponse(call: Call<BannerList>, response: Response<BannerList>) {
                Logger.json(response.body().toString())
                // A non-null body with code 200 picks the next screen; any other response goes to MainActivity.
                if (response.body() != null && response.body()!!.code == 200) {
                    val bannerList = response.body()!!.result
                    // A successful but empty list leads to the same MainActivity route as an
                    // error.
                    if (bannerList.isEmpty()) {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        intent.putExtra("browsable", urlContent)
                        startActivity(intent)
                        finish()
                    } else {
                        ADActivity2.actionStart(this@SplashActivity,
                            bannerList[0].type,
                            bannerList[0].title,
                            bannerList[0].returnUrl,
                            bannerList[0].imageUrl,urlContent
                        )
                        finish()
                    }
                } else {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    intent.putExtra("browsable", urlContent)
                    startActivity(intent)
                    finish()
                }
            }

            // A network failure is logged and still moves on to MainActivity, so the splash screen
            // finishes in this case as well.
            override fun onFailure(call: Call<BannerList>, t: Throwable) {
                t.message?.let { Logger.e(it) }
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                intent.putExtra("browsable", urlContent)
                startActivity(intent)
                finish()
            }
        })
    }
}
