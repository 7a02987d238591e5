/*
 * Screen where the user types a verification code from an external site, has it checked by a
 * backend, and hands the code back to the screen that opened it. onCreate reads the skip flag and
 * wires the toolbar, guide images and buttons, then calls loadData to build the fade animations
 * and the highlighted hint text. Tapping submit stores the typed text in validaCode and calls
 * getResult. A successful check may also call updateUserStatus, then returns the code and closes.
 * validaCode and isSkip are shared by the click handlers and both network callbacks.
 */
package com.pelmefen.gobbs.view.register

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AlphaAnimation
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmefen.gobbs.R
import com.google.gson.Gson
import com.pelmefen.gobbs.base.BaseWebActivity
import com.pelmefen.gobbs.databinding.ActivityAuthWebsiteBinding
import com.pelmefen.gobbs.model.UserReq
import com.pelmefen.lib_net.bean.BooleanResult
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.widget.MsgDialog
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType
import java.net.URLEncoder

/**
 * ARouter opens this screen by this path, so callers elsewhere must use the same path string.
 */
@Route(path = "/user/website_activity")
class AuthWebsiteActivity2 :
        BaseBindingActivity<ActivityAuthWebsiteBinding>(ActivityAuthWebsiteBinding::inflate) {

    /**
     * Both animations are assigned in loadData, which runs at the end of onCreate. The click
     * listeners read them only when a tap happens, so they are set by then.
     */
    lateinit var hideAnimation: AlphaAnimation
    lateinit var showAnimation: AlphaAnimation

    /**
     * Overwritten on every submit tap. Both requests and the returned result read this value, not
     * the text field.
     */
    private var validaCode: String? = null

    /**
     * Controls three things: the back navigation, the submit label, and whether the user status
     * update is sent.
     */
    private var isSkip: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)

        // A missing extra counts as false, which gives the normal flow with a back-confirmation
        // dialog.
        val skipVerify = intent.getBooleanExtra("is_skip_verify", false)
        isSkip = skipVerify
        binding.run {
            if (isSkip) {
                // With no navigation icon there is no toolbar path to the exit dialog in skip
                // mode.
                toolBar.navigationIcon = null
                tvAuthWebsite.text = getString(R.string.finish)
            } else {
                toolBar.setNavigationOnClickListener { showDialog() }
            }
            // The two views take turns: tapping one fades it out and the other in over 500 ms.
            // Visibility switches at once, alongside the fades.
            ivGuide.setDebounceClickListener {
                ivGuide.startAnimation(hideAnimation)
                ivGuidePreview.startAnimation(showAnimation)
                ivGuide.visibility = View.GONE
                ivGuidePreview.visibility = View.VISIBLE
            }
            ivGuidePreview.setDebounceClickListener {
                ivGuide.startAnimation(showAnimation)
                ivGuidePreview.startAnimation(hideAnimation)
                ivGuide.visibility = View.VISIBLE
                ivGuidePreview.visibility = View.GONE
            }
            tvCodeWay.setDebounceClickListener {
                BaseWebActivity.actionStart(
                    this@AuthWebsiteActivity2,
                    getString(R.string.verify_website),
                    "https://my.chsi.com.cn/archive/index.jsp"
                )
            }
            tvAuthWebsite.setDebounceClickListener {
                validaCode = etWebsiteCode.text.toString()
                // Only an empty field is rejected; a code of spaces still goes to the server.
                if (TextUtils.isEmpty(validaCode)){
                    ToastUtils.showToast(this@AuthWebsiteActivity2, getString(R.string.code_can_not_be_null))
                    return@setDebounceClickListener
                }
                getResult()
            }
        }

        loadData()
    }

    /**
     * The last argument is the callback MsgDialog runs from the dialog; here it closes the screen
     * without setting a result.
     */
    private fun showDialog() {
        MsgDialog.showDialog(this, getString(R.string.hint),
            getString(R.string.auth_dialog_title),
            getString(R.string.auth_dialog_left_button),
            getString(R.string.auth_dialog_right_button),
            {
                finish()
            }).show()
    }

    fun loadData() {
        hideAnimation = AlphaAnimation(1f, 0f)
        hideAnimation.duration = 500
        showAnimation = AlphaAnimation(0f, 1f)
        showAnimation.duration = 500

        val description = getString(R.string.get_website_code_description)
        val str = SpannableString(description)

        // Highlight the site address up to the closing full-width parenthesis
        str.setSpan(
            ForegroundColorSpan(Color.parseColor("#3CABFF")),
            description.indexOf("my.chsi.com.cn"),
            description.indexOf("）"),
            0
        )
        binding.tvCodeWay.text = str
    }

    /**
     * The code goes as a URL-encoded query parameter on a POST with no body. The reply is read as
     * a BooleanResult.
     */
    private fun getResult() {
        OkHttpUtils
            .post()
            .url("https://api.backend.example/App/CheckDiploma?validaCode=" + URLEncoder.encode(validaCode.toString(), "UTF-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                        ToastUtils.showToast(this@AuthWebsiteActivity2, it)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val booleanResult = Gson().fromJson(response, BooleanResult::class.java)
                    // Success needs both code 200 and isResult true. For example, code 200 with
                    // isResult false shows the server message and keeps the screen open for
                    // another try.
                    if (booleanResult.code == 200) {
                        if (booleanResult.isResult) {
                            // This starts a separate async request and does not wait; finish()
                            // runs right after, so its toast and save happen after this screen has
                            // closed.
                            if (isSkip) updateUserStatus()
                            val intent = Intent().apply {
                                putExtra("diploma_code", validaCode)
                            }
                            // The caller gets result code 200, not RESULT_OK, and reads the code
                            // from the "diploma_code" extra.
                            setResult(200, intent)
                            finish()
                        } else {
                            ToastUtils.showToast(this@AuthWebsiteActivity2, booleanResult.message)
                        }
                    } else {
                        ToastUtils.showToast(this@AuthWebsiteActivity2, booleanResult.message)
                    }
                }
            })
    }

    /**
     * Sends the code and the current user's ID as a JSON body, with the fixed status and setType
     * values set here.
     */
    private fun updateUserStatus() {
        val userReq = UserReq()
        userReq.status = 3
        userReq.userID = UserCenter.getInstance().userID
        userReq.setType = 2
        userReq.diplomaCode = validaCode
        OkHttpUtils.postString()
            .url("https://api.backend.example/App/SetUser")
            .content(Gson().toJson(userReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                // An error with a null message is neither logged nor shown.
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                        ToastUtils.showToast(this@AuthWebsiteActivity2, it)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.json(response)
                    val userDetail = Gson().fromJson(response, UserDetail::class.java)

                    // The returned user is saved locally only when both result and its userID are
                    // present.
                    if (userDetail.code == 200) {
                        ToastUtils.showToast(this@AuthWebsiteActivity2, getString(R.string.code_verify_success))
                        userDetail.result?.let {
                            if (it.userID != null) {
                                UserCenter.getInstance().saveUserInfo(it)
                            }
                        }
                    } else {
                        // A failure reply with no message leaves the user with no feedback.
                        userDetail.message?.let {
                            ToastUtils.showToast(this@AuthWebsiteActivity2, it)
                        }
                    }
                }
            })
    }
}
