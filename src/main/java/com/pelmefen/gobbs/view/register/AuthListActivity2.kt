/*
 * Collects a verification result, sends the user's profile to the server, then signs in to the NIM
 * messaging SDK. The steps are chained through callbacks. onActivityResult fills userReq and shows
 * the next button, setUserInfo posts userReq as JSON, and on success getYunXinNet fetches NIM
 * credentials into UserCenter. loginYX reads those credentials back from UserCenter and, once
 * signed in, opens RecommendSchoolmateActivity. Because the back key is consumed, that chain is
 * the way forward from this screen.
 */
package com.pelmefen.gobbs.view.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ActivityAuthListBinding
import com.pelmefen.gobbs.model.UserReq
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.model.result.YXToken
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.demo.Preferences
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType

class AuthListActivity2 : BaseBindingActivity<ActivityAuthListBinding>(ActivityAuthListBinding::inflate) {
    companion object {
        /**
         * Request code matched in onActivityResult to recognise the website verification result.
         */
        const val WEBSITE_CODE = 1
        const val FILES_CODE = 2

        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, AuthListActivity2::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built up across the flow: status, setType and diplomaCode come from the website result, and
     * userID is added just before the post. The whole object is serialized by Gson.
     */
    private var userReq: UserReq = UserReq()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        binding.apply {
            viewWayWebsite.setDebounceClickListener {
                val it = Intent(this@AuthListActivity2, AuthWebsiteActivity2::class.java)
                startActivityForResult(it, WEBSITE_CODE)
            }
            tvNext.setDebounceClickListener {
                setUserInfo()
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 200 counts, not RESULT_OK; any other result, such as backing out
        // of the child screen, leaves userReq and the next button as they were.
        if (resultCode == 200) {
            when (requestCode) {
                WEBSITE_CODE -> {
                    binding.apply {
                        tvNext.visibility = android.view.View.VISIBLE
                        tvWebsiteResult.text = getString(R.string.has_verified)
                        // These are the values sent when verification went through the website
                        // route.
                        userReq.status = 3
                        userReq.setType = 2
                        if (data?.extras != null) {
                            // diploma_code is copied only when the result intent carries extras;
                            // otherwise diplomaCode keeps its earlier value.
                            userReq.diplomaCode = data.extras!!.getString("diploma_code")
                        }
                    }
                }
            }
        }
    }

    private fun setUserInfo() {
        // Filled in right before the post, so the request carries whatever ID UserCenter holds at
        // tap time.
        userReq.userID = UserCenter.getInstance().userID
        OkHttpUtils
            .postString()
            .url("https://api.forum.example/Forum/SetUser")
            .content(Gson().toJson(userReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // Failures with no message are dropped without a log or toast.
                    if (e.message != null) {
                        Logger.e(e.message?: "")
                        ToastUtils.showToast(
                            this@AuthListActivity2,
                            e.message ?: ""
                        )
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val userDetail = Gson().fromJson(response, UserDetail::class.java)
                    // Success is judged by the code inside the JSON body, not by the HTTP status.
                    if (userDetail.code == 200) {
                        val result = userDetail.result;
                        if (result != null) {
                            // The token request is asynchronous, so saveUserInfo on the next lines
                            // runs before its response arrives; both steps happen only when the
                            // result has a userID.
                            result.userID?.let { getYunXinNet(it) }
                            if (result.userID != null) {
                                UserCenter.getInstance().saveUserInfo(result)
                            }
                        }
                    } else {
                        if (userDetail.message != null) {
                            ToastUtils.showToast(
                                this@AuthListActivity2,
                                userDetail.message ?: ""
                            )
                        }
                    }
                }

            })
    }

    private fun getYunXinNet(userID: String) {
        // The user ID travels as a query parameter on a POST with no body.
        val url = "https://api.forum.example/Forum/GetYunXinToken?userID=$userID"
        OkHttpUtils
            .post()
            .url(url)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    if (e.message != null) {
                        Logger.e(e.message ?: "")
                        ToastUtils.showToast(
                            this@AuthListActivity2,
                            e.message ?: ""
                        )
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    val yxToken = Gson().fromJson(response, YXToken::class.java)
                    if (yxToken.code == 200) {
                        // The ID and token are stored first because loginYX reads them back from
                        // UserCenter rather than from this response; the profile is also marked
                        // complete before the login starts.
                        UserCenter.getInstance().saveYXID(yxToken.result.yunXinID)
                        UserCenter.getInstance().saveYXToken(yxToken.result.yunXinToken)
                        UserCenter.getInstance().saveUserIsInfoComplete(true)
                        loginYX()
                    } else {
                        ToastUtils.showToast(this@AuthListActivity2, yxToken.message)
                    }
                }
            })
    }

    /**
     * Signs in to NIM with the stored credentials and opens RecommendSchoolmateActivity on
     * success.
     */
    private fun loginYX() {
        val loginInfo = LoginInfo(
            UserCenter.getInstance().yxid,
            UserCenter.getInstance().yxToken
        )
        NIMClient.getService(AuthService::class.java)
            .login(loginInfo)
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo) {
                    Logger.d(" login success")
                    // The account is set on NimUIKit and saved, with the token, in Preferences so
                    // later sessions can reuse them.
                    NimUIKit.setAccount(param.account)
                    Preferences.saveUserAccount(param.account)
                    Preferences.saveUserToken(param.token)
                    RecommendSchoolmateActivity.actionStart(this@AuthListActivity2)
                }

                override fun onFailed(code: Int) {
                    // Codes 302 and 404 show the invalid-credentials message; every other failure
                    // code shows the generic init-failure message.
                    if (code == 302 || code == 404) {
                        ToastUtils.showToast(this@AuthListActivity2, getString(R.string.yx_account_password_invalidate))


                    } else {

                        ToastUtils.showToast(this@AuthListActivity2, getString(R.string.yx_init_fail))
                    }
                }

                override fun onException(exception: Throwable) {
                    ToastUtils.showToast(this@AuthListActivity2, getString(R.string.yx_login_fail))
                }

            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Returning true for the down event of the back key stops the default finish, so
                // back does not leave this screen; other actions fall through to the default
                // handling.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    //该屏蔽掉返回键
                    return true
                }
                super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }

    }
}
