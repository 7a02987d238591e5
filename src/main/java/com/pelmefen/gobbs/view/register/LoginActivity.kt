/*
 * Runs a login screen that signs users in either with a phone number and SMS code or with an
 * account and password, and switchAccount flips between the two through controlFlag. A login tap
 * copies the two input fields into member fields and calls getTokenNet. getTokenNet posts to the
 * token endpoint and saves the token, and it passes the JWT subject to getUserInfo. getUserInfo
 * branches on the returned user status: it opens a registration, info or review screen, shows a
 * dialog, or saves the profile, fetches IM credentials through getYunXinNet and loginYX, and
 * requests permissions before MainActivity. Every request is an asynchronous OkHttpUtils callback
 * parsed with Gson, so each later step relies on the fields and UserCenter values that an earlier
 * step saved.
 */
package com.pelmefen.gobbs.view.register

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseApplication
import com.pelmefen.gobbs.base.BaseWebActivity
import com.pelmefen.gobbs.databinding.ActivityLoginBinding
import com.pelmefen.gobbs.model.UserReq
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.req.UserInfoReq
import com.pelmefen.gobbs.model.result.SmsResult
import com.pelmefen.gobbs.model.result.Token
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.model.result.YXToken
import com.pelmefen.gobbs.utils.DeviceIdUtil
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.MainActivity
import com.pelmefen.gobbs.view.widget.MsgDialog
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.ClipboardUtils
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.demo.Preferences
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.orhanobut.logger.Logger
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType

/**
 * The activity is its own click listener and text watcher, so onClick and afterTextChanged receive
 * the events from the views wired in initView.
 */
class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    View.OnClickListener, TextWatcher {

    /**
     * Seconds left in the resend countdown. countDown decrements before it displays, so the first
     * label shows 59, and the value goes back to 60 once it drops below zero.
     */
    private var second = 60
    /**
     * false means SMS-code mode, which is the initial layout, and true means account/password
     * mode. onClick, getTokenNet and getUserInfo read it to choose messages, request parameters
     * and the status-1 destination.
     */
    private var controlFlag = false
    /**
     * Set in onClick just before getTokenNet runs. After a token arrives it is also saved as the
     * user's phone, and it is passed to PersonInfoActivity2.
     */
    private var mPhone: String? = null
    /**
     * Filled only from clipboard text that contains "go_" and does not contain "zoume_", then
     * handed on to PersonInfoActivity2. It stays null otherwise.
     */
    private var mChannel:String? = null
    private var mCode: String? = null
    /**
     * Set only in password mode, right before getTokenNet sends them as username and password.
     */
    private var mAccount: String? = null
    private var mPassword: String? = null
    /**
     * Loaded once in initView and attached to the input fields only while password mode is shown.
     */
    private var accountDrawable: Drawable? = null
    private var passwordDrawable: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //修改状态栏颜色为白色，状态栏字体设置为深色
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        initView()
    }

    private fun initView() {
        //验证码登录输入框的drawable处理
        accountDrawable = getDrawable(R.drawable.ic_login_account)
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size here, once, before switchAccount can use it.
        accountDrawable?.setBounds(
            0,
            0,
            accountDrawable!!.minimumWidth,
            accountDrawable!!.minimumHeight
        )
        passwordDrawable = getDrawable(R.drawable.ic_login_password)
        passwordDrawable?.setBounds(
            0,
            0,
            passwordDrawable!!.minimumWidth,
            passwordDrawable!!.minimumHeight
        )
        // Inside apply, this is the binding, so the listeners are passed as this@LoginActivity.
        binding.apply {
            etPhone.addTextChangedListener(this@LoginActivity)
            ivControlPassword.setDebounceClickListener(this@LoginActivity)
            tvGetCode.setDebounceClickListener(this@LoginActivity)
            tvLogin.setDebounceClickListener(this@LoginActivity)
            tvUserPolicy.setDebounceClickListener(this@LoginActivity)
            tvUserPrivacy.setDebounceClickListener(this@LoginActivity)
            tvControlLogin.setDebounceClickListener(this@LoginActivity)
            // Reads the clipboard once, one second after setup. For example, "zoume_ABC" puts
            // "ABC" into the invite-code field, and "go_XYZ" stores "XYZ" in mChannel. The
            // "zoume_" check runs first, and replace removes every occurrence of that prefix.
            etInvestCode.postDelayed({
                val str = ClipboardUtils.getText(BaseApplication.getInstance()).toString()
                if (!TextUtils.isEmpty(str)){
                    if (str.contains("zoume_")){
                        str.replace("zoume_","").let {
                            binding.etInvestCode.setText(it)
                        }
                    }else if (str.contains("go_")){
                        str.substring(3).let {
                            mChannel = it
                        }
                    }
                }
            },1000)
        }

    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Dispatches clicks by view id. Each validation failure shows a toast and returns, so no
     * request is sent.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_control_password -> {
                binding.ivControlPassword.setImageResource(R.drawable.ic_eye_hide)
            }
            R.id.tv_get_code -> {
                // The phone is trimmed first, so input made only of spaces counts as empty and no
                // code is requested.
                binding.etPhone.editableText!!.trim().toString().let {
                    if (TextUtils.isEmpty(it)) {
                        return ToastUtils.showToast(this, getString(R.string.input_phone))
                    }
                    getCode(it)
                }

            }
            R.id.tv_login -> {
                //登录前先判断协议是否勾选
                if (!binding.cbAgreePrivacy.isChecked) {
                    return ToastUtils.showToast(this, getString(R.string.read_agree_policy_privacy))
                }
                //判断当前登录方式是账号登录还是手机验证码登录
                val account = binding.etPhone.text.toString().trim()
                val password = binding.etCode.text.toString().trim()
                // Both branches store their inputs before calling getTokenNet, because getTokenNet
                // reads those fields rather than taking arguments.
                if (controlFlag) {
                    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                        return ToastUtils.showToast(
                            this,
                            getString(R.string.account_password_can_not_be_null)
                        )
                    }
                    //账号密码登录
                    mAccount = account
                    mPassword = password
                    getTokenNet()
                } else {
                    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                        return ToastUtils.showToast(
                            this,
                            getString(R.string.phone_code_can_not_be_null)
                        )
                    }
                    //手机验证码登录
                    mPhone = account
                    mCode = password
                    getTokenNet()
                }
            }
            R.id.tv_control_login -> {
                switchAccount()
            }
            R.id.tv_user_policy ->
                BaseWebActivity.actionStart(
                    this, getString(R.string.user_policy),
                    "https://html5.service.example/servicePrivacy.html"
                )
            R.id.tv_user_privacy -> {
                // EMUI devices get a separate privacy page. Every other device gets the common
                // one.
                if (DeviceIdUtil.isEMUI())
                    BaseWebActivity.actionStart(
                        this, getString(R.string.user_privacy),
                        "https://html5.service.example/privacyAndroid.html"
                    )
                else
                    BaseWebActivity.actionStart(
                        this, getString(R.string.user_privacy),
                        "https://html5.service.example/privacy.html"
                    )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Runs after every edit of etPhone. When the whole text equals that exact number and the
     * get-code button is enabled, a code is requested without a tap. The isEnabled check stops
     * repeat requests during a countdown, because a successful getCode disables the button.
     */
    override fun afterTextChanged(s: Editable?) {
        val phone = s.toString()
        if (phone == "13800000000" && binding.tvGetCode.isEnabled){
            getCode(phone)
        }
    }

    /**
     * 获取手机验证码
     */
    private fun getCode(phone: String) {
        // The phone goes into the query string exactly as typed.
        val url = "https://account.service.example/SMS/GETAPPMESSAGECODE?phone=${phone}"
        OkHttpUtils.get().url(url).build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                e.message?.let {
                    Logger.e(it)
                    ToastUtils.showToast(this@LoginActivity, it)
                }
            }

            override fun onResponse(response: String, id: Int) {
                Logger.d(response)
                // Result code 1 disables the button, starts the countdown and confirms the send.
                // Codes 2, 3 and 7 each map to their own message, and any other code shows a
                // generic input error.
                val result = Gson().fromJson(response, SmsResult::class.java)
                when (result.code) {
                    1 -> {
                        binding.tvGetCode.isEnabled = false
                        countDown()
                        ToastUtils.showToast(this@LoginActivity, getString(R.string.send_code_success))
                    }
                    2 -> ToastUtils.showToast(this@LoginActivity, getString(R.string.error_phone))
                    3 -> ToastUtils.showToast(this@LoginActivity,getString(R.string.error_phone_format))
                    7 -> ToastUtils.showToast(this@LoginActivity, getString(R.string.error_code))
                    else -> ToastUtils.showToast(this@LoginActivity, getString(R.string.error_phone_input))
                }
            }
        })
    }

    /**
     * 获取验证码之后需要倒计时60秒
     */
    private fun countDown() {
        //倒计时结束之后，重置second，将获取验证码重新置为可点击，并重置文本
        if (--second < 0) {
            // Reached on the call after the one that showed "0 s". That is the 61st call counting
            // the first one from getCode, so the button re-enables about 60 seconds after the code
            // was sent.
            second = 60
            binding.tvGetCode.apply {
                isEnabled = true
                text = getString(R.string.resend_code)
                setTextColor(getColor(R.color.theme_color))
            }
        } else {
            binding.tvGetCode.apply {
                // Shows the remaining seconds, for example "59 s" on the first call.
                text = "$second s后重新发送"
                setTextColor(getColor(R.color.black9))
            }
            // Reschedules itself on the button's view one second later, so the countdown keeps
            // going only while calls keep being posted.
            binding.tvGetCode.postDelayed({ countDown() }, 1000)
        }
    }

    /**
     * 切换登录方式
     */
    private fun switchAccount() {
        // The if expression returns the new mode, which is assigned to controlFlag. Leaving
        // password mode clears the icons and shows the get-code button and area prefix. Entering
        // it adds the account and password icons and the password-eye button, and hides the code
        // controls.
        controlFlag = if (controlFlag) {
            binding.apply {
                tvControlLogin.text = getString(R.string.login_for_password)
                etPhone.hint = getString(R.string.input_phone)
                etPhone.setCompoundDrawables(null, null, null, null)
                etCode.hint = getString(R.string.input_code)
                etCode.setCompoundDrawables(null, null, null, null)
                ivControlPassword.visibility = View.GONE
                tvGetCode.visibility = View.VISIBLE
                tvPhoneArea.visibility = View.VISIBLE
            }
            false
        } else {
            binding.apply {
                tvControlLogin.text = getString(R.string.login_for_phone)
                etPhone.hint = getString(R.string.input_account)
                etPhone.setCompoundDrawables(accountDrawable, null, null, null)
                etCode.hint = getString(R.string.input_password)
                etCode.setCompoundDrawables(passwordDrawable, null, null, null)
                ivControlPassword.visibility = View.VISIBLE
                tvGetCode.visibility = View.GONE
                tvPhoneArea.visibility = View.GONE
            }
            true
        }
    }

    /**
     * 获取当前用户的token
     */
    private fun getTokenNet() {
        // Form post with client credentials and scope. The grant type is read from controlFlag
        // when the request is built: "password" with username and password, or "sms_code" with
        // phoneNumber and smsCode.
        val url = "https://account.service.example/connect/token"
        OkHttpUtils.post().url(url)
            .addParams("client_id", "YOUR_CLIENT_ID")
            .addParams("client_secret", "YOUR_CLIENT_SECRET")
            .addParams("scope", "userinfo_api")
            .apply {
                if (controlFlag) addParams("grant_type", "password").addParams("username", mAccount).addParams("password", mPassword)
                else addParams("grant_type", "sms_code").addParams("phoneNumber", mPhone).addParams("smsCode", mCode)
            }
            .build().execute(object : StringCallback() {
                // An error message that contains "400" is shown as an SMS-code error. Any other
                // failure is shown as a service error.
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                        if (it.contains("400"))
                            ToastUtils.showToast(this@LoginActivity, getString(R.string.error_sms))
                        else
                            ToastUtils.showToast(this@LoginActivity, getString(R.string.error_service))
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    // The access token and expires_in are saved before the JWT is decoded. The
                    // phone is saved only when mPhone is non-null, so a password login with no
                    // earlier SMS attempt saves no phone.
                    val token = Gson().fromJson(response, Token::class.java)
                    token?.let {
                        UserCenter.getInstance().saveUserToken(it.access_token)
                        UserCenter.getInstance().saveUserTokenTime(it.expires_in)
                        mPhone?.let { phone -> UserCenter.getInstance().saveUserPhone(phone) }
                        try {
                            //解析token获取到用户的ID，保存到本地
                            val jwt = JWT(it.access_token)
                            val userID = jwt.subject
                            if (TextUtils.isEmpty(userID)) {
                                showServiceDialog()
                            } else {
                                UserCenter.getInstance().saveUserID(userID)
                                // The emptiness check above guarantees userID is non-null here.
                                getUserInfo(userID!!)
                            }
                        } catch (e: Exception) {
                            e.message?.let { it1 -> Logger.e(it1) }
                        }
                    }
                }
            })

    }

    /**
     * 根据用户ID去服务器获取用户信息
     * 获取成功之后会判断用户有没有信息，
     * 没有用户信息的话跳转到补充用户信息界面，
     * 有信息的话去获取云信token（有的话）。
     */
    private fun getUserInfo(userID: String) {
        // The user ID fills both fields of the request, which is posted as a JSON body.
        val userInfoReq = UserInfoReq(userID, userID)
        val url = "https://api.service.example/App/GetUserInfo"
        OkHttpUtils.postString().url(url).content(Gson().toJson(userInfoReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                        ToastUtils.showToast(this@LoginActivity, it)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    val result = Gson().fromJson(response, UserDetail::class.java)
                    // Any code other than 200 shows only the server message.
                    if (result.code == 200) {
                        val info = result.result
                        // A 200 response with no result or no userID counts as an unregistered
                        // user and goes to registration.
                        if (info != null && info.userID != null) {
                            when (info.status) {
                                1 -> if (controlFlag) { //状态等于1，用户没有信息，账号密码登录跳转到信息补充界面
                                    MasterInfoActivity.actionStart(this@LoginActivity)
                                } else { //手机号登录，跳转到用户信息界面
                                    PersonInfoActivity2.actionStart(this@LoginActivity, mPhone,mChannel)
                                }
                                2 -> AuthListActivity2.actionStart(this@LoginActivity) //用户状态等于2，正在审核中,跳转到审核页面
                                3 -> { //状态等于3，直接登录
                                    UserCenter.getInstance().saveUserInfo(info)
                                    UserCenter.getInstance().saveYXToken(info.yunXinToken)
                                    UserCenter.getInstance().saveUserIsInfoComplete(true)
                                    // If the profile already has an IM ID, it is only stored here
                                    // and loginYX is not called. Otherwise getYunXinNet fetches
                                    // the ID and token and then logs in.
                                    if (TextUtils.isEmpty(info.yunXinID)) {
                                        getYunXinNet(userID)
                                    } else {
                                        //获取到的用户信息中已经带有云信ID，需要保存到本地
                                        UserCenter.getInstance().saveYXID(info.yunXinID)
                                    }
                                    // Runs right away, without waiting for getYunXinNet's
                                    // asynchronous reply.
                                    getPermission()
                                }
                                4 -> { //用户被封禁了，联系客服
                                    showServiceDialog()
                                }
                                5 -> { //用户已经删除，弹窗询问是否恢复账户
                                    showRestoreDialog(info)
                                }
                                else -> {
                                    //其他状态，联系客服
                                    showServiceDialog()
                                }
                            }
                        } else {
                            //如果服务器没有返回这个人的信息，那就是没有注册，走注册流程
                            PersonInfoActivity2.actionStart(this@LoginActivity, mPhone,mChannel)
                        }
                    } else {
                        result.message?.let { ToastUtils.showToast(this@LoginActivity, it) }
                    }
                }
            })

    }

    /**
     * The dialog cannot be cancelled, so the user must pick one button. Cancel does nothing.
     * Confirm posts a restore request with setType 15 and status 2 when diplomaCode is empty, or 3
     * otherwise.
     */
    private fun showRestoreDialog(userDto: UserDto) {
        MsgDialog.showDialog(this, getString(R.string.hint),
            getString(R.string.logoff_user_login_title),
            getString(R.string.cancel),
            getString(R.string.sure),
            {
            },
            {
                val userReq = UserReq()
                userReq.status = if (TextUtils.isEmpty(userDto.diplomaCode)) 2 else 3
                userReq.userID = userDto.userID
                userReq.setType = 15
                setUserInfo(userReq)
            })
            .setCancelable(false)
    }

    /**
     * Posts the request as JSON. On code 200 it saves the returned user in the same way as status
     * 3 in getUserInfo, then opens MainActivity directly without the permission step.
     */
    fun setUserInfo(userReq: UserReq) {
        val url = "https://api.service.example/App/SetUser"
        OkHttpUtils.postString().url(url).content(Gson().toJson(userReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                        ToastUtils.showToast(this@LoginActivity, it)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    val result = Gson().fromJson(response, UserDetail::class.java)
                    if (result.code == 200) {
                        result?.let {
                            //恢复成功，保存用户信息，进入主页面
                            it.result?.let { user ->
                                if (user.userID != null)
                                    // Saved only when the returned user has a userID, and the IM
                                    // token only when one is present.
                                    UserCenter.getInstance().saveUserInfo(result.result)
                                if (user.yunXinToken != null)
                                    UserCenter.getInstance().saveYXToken(user.yunXinToken)

                                UserCenter.getInstance().saveUserIsInfoComplete(true)
                                if (TextUtils.isEmpty(user.yunXinID)) {
                                    user.userID?.let { getYunXinNet(it) }
                                } else {
                                    //获取到的用户信息中已经带有云信ID，需要保存到本地
                                    UserCenter.getInstance().saveYXID(user.yunXinID)
                                }
                                ToastUtils.showToast(this@LoginActivity, getString(R.string.restore_account_success))
                                MainActivity.actionStart(this@LoginActivity)
                            }
                        }
                    } else {
                        result.message?.let { ToastUtils.showToast(this@LoginActivity, it) }
                    }
                }
            })
    }

    /**
     *显示客服弹窗
     */
    private fun showServiceDialog() {
        // Shows a single-button dialog that copies the fixed text to the clipboard under the label
        // "Label" when pressed.
        MsgDialog.showDialog(
            this,
            getString(R.string.hint),
            getString(R.string.customer),
            getString(R.string.sure),
            {
                val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Label", "100000000")
                clipboardManager.setPrimaryClip(clipData)
            }
        )
    }

    private fun getYunXinNet(userID: String) {
        // The user ID goes in the query string and the POST body is empty.
        val url = "https://api.service.example/App/GetYunXinToken?userID=$userID"
        OkHttpUtils.post().url(url).build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                e.message?.let {
                    Logger.e(it)
                    ToastUtils.showToast(this@LoginActivity, it)
                }
            }

            override fun onResponse(response: String, id: Int) {
                val result = Gson().fromJson(response, YXToken::class.java)
                if (result.code == 200) {
                    // The ID and token must be saved before loginYX runs, because loginYX reads
                    // them back from UserCenter and not from this result.
                    result.result?.let { it ->
                        UserCenter.getInstance().saveYXID(it.yunXinID)
                        UserCenter.getInstance().saveYXToken(it.yunXinToken)
                        loginYX()
                    }
                } else {
                    ToastUtils.showToast(this@LoginActivity, result.message)
                }
            }
        })
    }

    /**
     * 登陆云信
     */
    private fun loginYX() {
        // Builds the login credentials from the IM ID and token stored in UserCenter. Whatever was
        // saved last is what gets used.
        val info = LoginInfo(UserCenter.getInstance().getYXID(), UserCenter.getInstance().getYXToken())
        val callback = object : RequestCallback<LoginInfo?> {
            // On success the account is passed to NimUIKit, and the account and token are stored
            // in Preferences.
            override fun onSuccess(param: LoginInfo?) {
                Logger.e("login success")
                NimUIKit.setAccount(param?.account)
                Preferences.saveUserAccount(param?.account)
                Preferences.saveUserToken(param?.token)
            }

            override fun onFailed(code: Int) {
                // Codes 302 and 404 are reported as invalid credentials. Every other failure code
                // is reported as an initialization error.
                if (code == 302 || code == 404) { //账号密码错误
                    ToastUtils.showToast(this@LoginActivity, getString(R.string.yx_account_password_invalidate))
                } else { //云信初始化错误
                    ToastUtils.showToast(this@LoginActivity, getString(R.string.yx_init_fail))
                }
            }

            override fun onException(exception: Throwable) {
                ToastUtils.showToast(this@LoginActivity, getString(R.string.yx_login_fail))
            }
        }
        NIMClient.getService(AuthService::class.java).login(info).setCallback(callback)
    }

    /**
     * 申请定位等权限，之后跳转到首页
     */
    private fun getPermission() {
        // Requests the five permissions together under request code 100.
        val permission = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
        )
        AndPermission.with(this)
            .requestCode(100)
            .permission(*permission)
            .callback(object : PermissionListener {
                override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>) {
                    // onSucceed opens MainActivity only when hasPermission confirms all five
                    // permissions are held. onFailed opens it no matter which were denied.
                    if (AndPermission.hasPermission(this@LoginActivity, *permission)) { //全部权限都获取到才跳转
                        MainActivity.actionStart(this@LoginActivity)
                    }
                }

                override fun onFailed(requestCode: Int, deniedPermissions: MutableList<String>) {
                    MainActivity.actionStart(this@LoginActivity)
                }

            })
            .start()
    }

}
