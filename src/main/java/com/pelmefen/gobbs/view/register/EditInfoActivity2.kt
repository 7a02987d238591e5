/*
 * Collects a new user's avatar, birthday and gender, then finishes registration by posting a
 * filled-in UserDto to the backend. Callers start it through actionStart, which puts the user and
 * school objects into the intent; onCreate reads them back and attaches the school to the user
 * before it builds the date picker. Tapping the photo asks for storage and camera permission,
 * opens a single-image cropping gallery, compresses the result and uploads it, keeping the
 * returned path in headUrl. The confirm text checks the choices and shows a dialog, and only its
 * confirm fills the remaining fields and sends them; on success the flow moves to
 * AuthListActivity2 and closes PersonInfoActivity2 and this screen.
 */
package com.pelmefen.gobbs.view.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ActivityEditInfoBinding
import com.pelmefen.gobbs.model.dto.SchoolDto
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.result.ImageUrlList
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.utils.ActivityManagerUtil
import com.pelmefen.gobbs.utils.DeviceIdUtil
import com.pelmefen.gobbs.utils.GlideEngine
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.TimeUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.widget.MsgDialog
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.ConstellationUtil
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class EditInfoActivity2 :
    BaseBindingActivity<ActivityEditInfoBinding>(ActivityEditInfoBinding::inflate) {

    /**
     * Holds the picked birth date with a 1-based month (Calendar month plus one); birthYear stays
     * 0 until a date is picked, and the submit check reads that 0 as no birthday.
     */
    private var birthYear = 0
    private var birthMonth = 0
    private var birthDay = 0
    /**
     * Display text from ConstellationUtil.constellation; setRequestData turns it into a code with
     * getConstellationCode before sending.
     */
    private var constellation: String? = null
    /**
     * 0 means no gender chosen yet, 1 comes from rb_male and 2 from rb_female; the value is sent
     * as gender and also picks the default avatar path.
     */
    private var chooseMale = 0
    /**
     * Path returned by the upload server, not a local file; it stays empty until an upload
     * succeeds.
     */
    private var headUrl: String? = null
    /**
     * Last gallery result, passed back to the selector as selectionData and read again in
     * uploadFile to show the local image.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    private var pvTime: TimePickerView? = null
    private var mUserDto: UserDto? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        with(binding) {
            toolBar.setNavigationOnClickListener {
                finish()
            }
            // Only the two known button ids change chooseMale; any other id leaves the previous
            // value.
            rgGroup.setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.rb_male -> {
                        chooseMale = 1
                    }
                    R.id.rb_female -> {
                        chooseMale = 2
                    }
                }
            }
            ivPhoto.setDebounceClickListener {
                //选择图片
                getPermission()
            }

            tvEditBirth.setDebounceClickListener {
                //选择生日
                pvTime?.show()
            }
            // Checks run in a fixed order: avatar (skipped when DeviceIdUtil.isEMUI is true), then
            // birthday, then gender. The first missing item shows its toast and stops. When the
            // avatar check is skipped, setRequestData later fills in a default avatar path.
            tvShowAuth.setDebounceClickListener {
                if (!DeviceIdUtil.isEMUI()) {
                    if (TextUtils.isEmpty(headUrl)) {
                        //判断是否选了头像
                        ToastUtils.showToast(this@EditInfoActivity2,
                            getString(R.string.upload_head_photo))
                        return@setDebounceClickListener
                    }
                }

                if (birthYear == 0) {
                    ToastUtils.showToast(this@EditInfoActivity2, getString(R.string.choose_birthday))
                    return@setDebounceClickListener
                }
                if (chooseMale == 0) {
                    ToastUtils.showToast(this@EditInfoActivity2, getString(R.string.choose_sex))
                    return@setDebounceClickListener
                }
                showConfirmDialog()
            }
        }

        // The school object is stored inside the user, so the single JSON body posted by
        // setUserInfo carries both.
        if (intent != null) {
            mUserDto = intent.getSerializableExtra("user_info") as UserDto
            val schoolDto: SchoolDto = intent.getSerializableExtra("school_info") as SchoolDto
            mUserDto?.school = schoolDto
        }
        // Building the picker here fixes its date range to the moment the screen opens.
        initTimePicker()
    }

    private fun showConfirmDialog() {
        MsgDialog.showDialog(this, getString(R.string.register_dialog_content)) { setRequestData() }
    }

    /**
     * The latest selectable date is 18 years before today, and the picker opens on it; the
     * earliest is 1 January 1949. For example, on 10 March 2024 the range runs from 1949-01-01 to
     * 2006-03-10. Only the year, month and day wheels are shown.
     */
    private fun initTimePicker() {
        val mCalendar = Calendar.getInstance()
        val year = mCalendar[Calendar.YEAR]
        val month = mCalendar[Calendar.MONTH]
        val day = mCalendar[Calendar.DAY_OF_MONTH]
        val selectedDate = Calendar.getInstance()
        // The month here comes straight from Calendar, so it stays 0-based, as Calendar.set
        // expects.
        selectedDate[year - 18, month] = day
        val startDate = Calendar.getInstance()
        startDate[1949, Calendar.JANUARY] = 1
        val endDate = Calendar.getInstance()
        endDate[year - 18, month] = day
        // Runs when a date is confirmed: it converts the month to 1-based, stores the three parts
        // and the constellation, then shows year-month-day followed by a wide space and the
        // constellation. Picking 5 July 2000 shows 2000-7-5 before the constellation text.
        pvTime = TimePickerBuilder(this) { date, _ ->
            val mCalendar1 = Calendar.getInstance()
            mCalendar1.time = date
            val year1 = mCalendar1[Calendar.YEAR]
            val month1 = mCalendar1[Calendar.MONTH] + 1
            val day1 = mCalendar1[Calendar.DAY_OF_MONTH]
            birthYear = year1
            birthMonth = month1
            birthDay = day1
            constellation = ConstellationUtil.constellation(date)
            binding.tvEditBirth.text = "${year1}-${month1}-${day1}　${constellation}"
        }.setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.view_pickerview_custom_time) { v ->
                val tvSure = v.findViewById<TextView>(R.id.tvSure)
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                // The custom layout replaces the picker's own buttons. returnData must run before
                // dismiss, or the selection callback above never fires; cancel only dismisses, so
                // the stored date is unchanged.
                tvSure.setOnClickListener {
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }
                tvCancel.setOnClickListener { pvTime?.dismiss() }
            }.setContentTextSize(20)
            .setType(booleanArrayOf(true,
                true,
                true,
                false,
                false,
                false))
            .setLabel("年",
                "月",
                "日",
                "时",
                "分",
                "秒")
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(getColor(R.color.bg_gray))
            .build()
    }

    /**
     * Called only from the dialog's confirm. It fills the rest of mUserDto from the screen state,
     * UserCenter and device information, then calls setUserInfo to send it.
     */
    private fun setRequestData() {
        val now = Calendar.getInstance()
        // Age counts full years: one less while this year's birthday is still to come.
        val nowMonth = now[Calendar.MONTH] + 1
        // Example: today 2024-03-10 and born 2000-07-05 gives 24, then 23 because July is after
        // March; born 2000-03-10 stays 24 because the day is not greater.
        var age = now[Calendar.YEAR] - birthYear
        if (birthMonth > nowMonth || (birthMonth == nowMonth && birthDay > now[Calendar.DAY_OF_MONTH])) age--
        mUserDto?.age = age
        mUserDto?.constellation = ConstellationUtil.getConstellationCode(constellation)
        mUserDto?.gender = chooseMale
        // Because of the submit checks, an empty headUrl can only reach this point when the avatar
        // check was skipped. The path is chosen by gender and written back into headUrl, so a
        // second submit reuses it.
        if (TextUtils.isEmpty(headUrl)) {
            headUrl =
                if (chooseMale == 1) "/RandomIcon/1/1.png" else "/RandomIcon/2/1.png"
        }
        mUserDto?.headImgUrl = headUrl
        mUserDto?.userID = UserCenter.getInstance().userID
        mUserDto?.yunXinID = UserCenter.getInstance().yxid
        mUserDto?.yunXinToken = UserCenter.getInstance().yxToken
        mUserDto?.mobilePhone = UserCenter.getInstance().userPhone
        mUserDto?.roleID = 0
        mUserDto?.introduction = getString(R.string.person_introduce)
        mUserDto?.deviceModel = Build.BRAND
        mUserDto?.devicePlatform = "Android"
        mUserDto?.deviceVersion = DeviceUtils.getSDKVersionName()
        mUserDto?.lastIP = NetworkUtils.getIPAddress(true)
        mUserDto?.lastLogInTime = TimeUtil.dateToString(TimeUtils.getNowDate())
        mUserDto?.registerTime = TimeUtil.dateToString(TimeUtils.getNowDate())
        mUserDto?.isRelationVisible = true
        mUserDto?.deviceNumber = DeviceIdUtil.getDeviceId(this)
        mUserDto?.status = 2
        setUserInfo()
    }

    /**
     * Sends mUserDto as a Gson JSON string body. A network error shows the exception message, if
     * there is one.
     */
    private fun setUserInfo() {
        OkHttpUtils.postString()
            .url("https://api.backend.example/App/SetUserInfo")
            .content(Gson().toJson(mUserDto))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                        ToastUtils.showToast(this@EditInfoActivity2, it)
                    }

                }

                override fun onResponse(response: String, id: Int) {
                    Logger.json(response)
                    val userDetail =
                        Gson().fromJson(response, UserDetail::class.java)
                    // Code 200 always moves on, but only a result that carries a userID is saved
                    // to UserCenter; any other code shows the server message and keeps the user on
                    // this screen.
                    if (userDetail.code == 200) {
                        if (userDetail.result != null) {
                            if (userDetail.result!!.userID != null) {
                                UserCenter.getInstance().saveUserInfo(userDetail.result)
                            }
                        }
                        AuthListActivity2.actionStart(this@EditInfoActivity2)
                        // Closes the earlier registration screen by its full class name, so the
                        // string has to follow any rename of that class; finish then removes this
                        // screen so back does not return into registration.
                        ActivityManagerUtil.closeActivityByName("com.pelmefen.gobbs.view.register.PersonInfoActivity2")
                        finish()
                    } else {
                        userDetail.message?.let {
                            ToastUtils.showToast(this@EditInfoActivity2,
                                it)
                        }
                    }
                }
            })
    }

    /**
     * Asks for storage and camera together under request code 100, and both callbacks ignore any
     * other code. onSucceed checks again that both permissions are really granted before opening
     * the gallery, so a partial grant opens nothing.
     */
    private fun getPermission() {
        AndPermission.with(this)
            .requestCode(100)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .callback(object : PermissionListener {
                override fun onSucceed(requestCode: Int, grantPermissions: List<String>) {
                    if (requestCode == 100) {
                        if (AndPermission.hasPermission(this@EditInfoActivity2,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        ) {
                            startChoosePhoto()
                        }

                    }
                }

                // Always shows the failure hint; a second toast points to the settings when a
                // denied permission can no longer be asked for.
                override fun onFailed(requestCode: Int, deniedPermissions: List<String>) {
                    if (requestCode == 100) {
                        ToastUtils.showToast(this@EditInfoActivity2,
                            getString(R.string.permission_fail_hint))
                        if (AndPermission.hasAlwaysDeniedPermission(this@EditInfoActivity2,
                                deniedPermissions)
                        ) {
                            ToastUtils.showToast(this@EditInfoActivity2,
                                getString(R.string.permission_go_setting))
                        }
                    }
                }
            }).start()
    }

    /**
     * Opens the gallery for exactly one image, with a camera option and a square crop under a
     * circular dimmed layer. The library's own compression is off because Luban compresses the
     * file in onActivityResult. The result comes back with PictureConfig.CHOOSE_REQUEST.
     */
    private fun startChoosePhoto() {
        PictureSelector
            .create(this@EditInfoActivity2)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .isEnableCrop(true)
            .isCompress(false)
            .synOrAsy(true)
            .isGif(false)
            .freeStyleCropMode(1)
            .withAspectRatio(1, 1)
            .circleDimmedLayer(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .selectionData(selectList)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Only a successful gallery result is handled. The cropped path is preferred when the image
     * was cut, otherwise the real path is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data)
            val path: String = if (selectList[0].isCut) selectList[0].cutPath else selectList[0].realPath
            // Luban's ignoreBy is in kilobytes, so files under 600 KB skip compression; the filter
            // keeps empty paths and names ending in .gif out of compression. onSuccess hands the
            // resulting file to uploadFile, and a compression error only shows a toast.
            Luban.with(this@EditInfoActivity2)
                .load(path)
                .ignoreBy(600)
                .filter { s -> !TextUtils.isEmpty(s) && !s.lowercase(Locale.getDefault()).endsWith(".gif") }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File) {
                        uploadFile(file)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showToast(this@EditInfoActivity2,
                            getString(R.string.image_parse_fail))
                    }
                }).launch()
        }
    }

    /**
     * Sends the image as a multipart file under the form field request.
     */
    private fun uploadFile(file: File) {
        OkHttpUtils.post()
            .addFile("request", file.name, file)
            .url("https://api.backend.example/App/UploadPicture")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                        ToastUtils.showToast(this@EditInfoActivity2, it)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.json(response)
                    val imageUrlList =
                        Gson().fromJson(response, ImageUrlList::class.java)
                    // On code 200 with a non-empty list, the local image (cut path, else path) is
                    // shown as a circle and the first returned URL becomes headUrl. Both change
                    // together, so a failed upload keeps the previous avatar and headUrl.
                    if (imageUrlList.code == 200) {
                        if (imageUrlList.result != null && imageUrlList.result!!.size > 0) {
                            GlideUtil.loadCircleHeadImage(this@EditInfoActivity2,
                                if (selectList[0].isCut) selectList[0].cutPath else selectList[0].path,
                                binding.ivPhoto)
                            headUrl = imageUrlList.result!![0]
                        }
                    } else {
                        // Any code other than 200 shows the server's message.
                        ToastUtils.showToast(this@EditInfoActivity2, imageUrlList.message)
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, userDto: UserDto?, schoolDto: SchoolDto?) {
            val intent = Intent(context, EditInfoActivity2::class.java)
            intent.putExtra("user_info", userDto)
            intent.putExtra("school_info", schoolDto)
            context.startActivity(intent)
        }
    }
}
