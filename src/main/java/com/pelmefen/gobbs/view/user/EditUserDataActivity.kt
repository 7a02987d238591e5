/*
 * Lets the signed-in user edit their profile: nickname, birthday (stored as age plus a
 * constellation code), signature and avatar. The starting values come from the cached UserCenter
 * profile and are copied into the mutable fields sign, headUrl, age and constellation. The
 * birthday picker and signature updates only change those fields and labels. The avatar path runs
 * permission request, gallery pick and crop, Luban compression, then upload, and only headUrl
 * changes. Nothing reaches the server until Save, which sends every field in one SetUser request.
 * On success it refreshes the cache, posts EditUserDataEvent and closes.
 */
package com.pelmefen.gobbs.view.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseApplication
import com.pelmefen.gobbs.databinding.ActivityEditUserDataBinding
import com.pelmefen.gobbs.event.EditUserDataEvent
import com.pelmefen.gobbs.model.UserReq
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.result.ImageUrlList
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.utils.GlideEngine
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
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
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The fields sign, headUrl, age and constellation are the edit state that updateUserInfo sends.
 * Their initial values are replaced in initData, so age and constellation may become null if the
 * cached profile lacks them.
 */
class EditUserDataActivity : BaseBindingActivity<ActivityEditUserDataBinding>(ActivityEditUserDataBinding::inflate) {
    private var pvTime: TimePickerView? = null
    private var userDto: UserDto? = null
    /**
     * Starts empty and holds the last gallery result, so the picker reopens with that image
     * preselected.
     */
    private var selectList: List<LocalMedia> = ArrayList()
    var sign: String? = null
    var headUrl: String? = null
    var age: Int? = 0
    var constellation: Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this,Color.WHITE,0)
        binding.toolBar.setNavigationOnClickListener { finish() }
        // This has to run before initData, which reads every starting value from userDto.
        userDto = UserCenter.getInstance().getUserInfo()
        binding.ivHead.setDebounceClickListener { getPermission() }
        binding.tvBirth.setDebounceClickListener { pvTime?.show() }
        binding.tvSign.setDebounceClickListener {
            UpdateSignDialogFragment.showDialogFragment(supportFragmentManager)
        }
        // A nickname that is blank after trimming blocks saving with a toast; every other field is
        // sent as it currently stands.
        binding.tvSave.setDebounceClickListener {
            val nickName = binding.etNickName.text.toString().trim()
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showToast(this,getString(R.string.please_input_nickname))
                return@setDebounceClickListener
            }
            updateUserInfo(nickName)
        }
        initData()
        // Until this runs pvTime is null, and the birth click's safe call simply does nothing.
        initTimePicker()
    }

    private fun initData() {
        sign = userDto?.introduction
        headUrl = userDto?.headImgUrl
        age = userDto?.age
        constellation = userDto?.constellation

        binding.etNickName.setText(userDto?.nickName)
        // The birth label shows the constellation name looked up from the stored code, and it
        // stays empty when the code is null.
        binding.tvBirth.text = constellation?.let { ConstellationUtil.getConstellationName(it) }
        binding.tvSign.text = userDto?.introduction
        userDto?.school?.let { binding.tvSchoolName.text = it.fullName + it.areaName }
        // Only gender code 1 gives the first label; every other value, null included, gives the
        // second.
        binding.tvSex.text = if (userDto?.gender == 1) "男" else "女"
        GlideUtil.loadCircleHeadImage(this, "https://image.app.example"+headUrl,binding.ivHead)
    }

    /**
     * Builds the full request from the edit state and not only from changed fields, so untouched
     * values are sent back as they were loaded. userID comes from the cached profile.
     */
    fun updateUserInfo(nickName: String) {
        val userReq = UserReq()
        userReq.userID = userDto?.userID
        userReq.setType = 7
        userReq.headImgUrl = headUrl
        userReq.nickName = nickName
        userReq.age = age
        userReq.constellation = constellation
        userReq.introduction = sign
        val json = Gson().toJson(userReq)
        OkHttpUtils.postString()
            .url("https://api.app.example/App/SetUser")
            .content(json)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                // Network failures are logged and shown, and the screen stays open.
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        Logger.e(it)
                        ToastUtils.showToast(this@EditUserDataActivity, it)
                    }
                }

                // A code of 200 with a null result does nothing: no toast, no event, and the
                // screen stays open.
                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val userDetail = Gson().fromJson(response, UserDetail::class.java)
                    if (userDetail.code == 200) {
                        userDetail.result?.let {
                            // The cache is only replaced when the returned user has an ID, yet the
                            // event, toast and finish still happen either way.
                            if (it.userID != null){
                                UserCenter.getInstance().saveUserInfo(it)
                            }
                            EventBus.getDefault().post(EditUserDataEvent())
                            ToastUtils.showToast(this@EditUserDataActivity,getString(R.string.update_success))
                            finish()
                        }
                    }else{
                        // Uses the application context, so the message can still be shown while
                        // the activity is closing.
                        userDetail.message?.let { ToastUtils.showToast(BaseApplication.getAppContext(),it) }
                    }
                }
            })
    }

    /**
     * The picker offers dates from 1 January 1949 up to the same day eighteen years before today,
     * and it opens on that upper bound.
     */
    private fun initTimePicker() {
        val selectDate = Calendar.getInstance()
        val year = selectDate[Calendar.YEAR]
        val month = selectDate[Calendar.MONTH]
        val day = selectDate[Calendar.DAY_OF_MONTH]
        val startDate = Calendar.getInstance()
        // The indexed set is Calendar.set(year, month, day), so this means today's month and day,
        // eighteen years back.
        startDate[year - 18, month] = day
        val startYear = 1949
        val startMonth = Calendar.JANUARY
        val startDay = 1
        val startDate2 = Calendar.getInstance()
        startDate2[startYear, startMonth] = startDay
        val endDate = Calendar.getInstance()
        endDate[year - 18, month] = day
        pvTime = TimePickerBuilder(this
        ) { date: Date?, v: View? ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val birthYear = calendar[Calendar.YEAR]
            val birthMonth = calendar[Calendar.MONTH]
            val birthDay = calendar[Calendar.DAY_OF_MONTH]
            // Age counts full years: one less while this year's birthday is still to come.
            val now = Calendar.getInstance()
            val beforeBirthday = birthMonth > now[Calendar.MONTH] ||
                    (birthMonth == now[Calendar.MONTH] && birthDay > now[Calendar.DAY_OF_MONTH])
            // For a birthday in month 6, day 15, checked in month 3, day 10, the birth month is
            // later, so beforeBirthday is true. A year difference of 24 then gives age 23.
            age = now[Calendar.YEAR] - birthYear - if (beforeBirthday) 1 else 0
            // The label shows the constellation name from the library, and the numeric code
            // derived from that name is what gets sent on Save.
            constellation = ConstellationUtil.getConstellationCode(ConstellationUtil.constellation(date))
            binding.tvBirth.text = ConstellationUtil.constellation(date)
        }
        .setDate(startDate)
            .setRangDate(startDate2, endDate)
            .setLayoutRes(R.layout.view_pickerview_custom_time) { v ->
                val tvSure = v.findViewById<TextView>(R.id.tvSure)
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                tvSure.setOnClickListener {
                    // returnData fires the selection callback above, which updates age,
                    // constellation and the label. Cancel only dismisses, so the edit state stays
                    // as it was.
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }
                tvCancel.setOnClickListener { pvTime!!.dismiss() }
            }
            .setContentTextSize(20)
            //年月日时分秒 的显示与否
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(resources.getColor(R.color.bg_gray))
            .build()
    }

    /**
     * Both storage and camera are requested, because the gallery can also show a camera button.
     */
    private fun getPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(object : PermissionListener {
                    override fun onSucceed(requestCode: Int, grantPermissions: List<String?>) {
                        if (requestCode == 100) {
                            // Both permissions are checked again, so the gallery opens only when
                            // both are actually held.
                            if (AndPermission.hasPermission(this@EditUserDataActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                                startChoosePhoto()
                            }
                        }
                    }

                    override fun onFailed(requestCode: Int, deniedPermissions: List<String>) {
                        if (requestCode == 100) {
                            ToastUtils.showToast(this@EditUserDataActivity,this@EditUserDataActivity.getString(R.string.permission_fail_hint))
                            // A second toast pointing to settings is added only when a denial is
                            // permanent, because asking again would no longer show a prompt.
                            if (AndPermission.hasAlwaysDeniedPermission(this@EditUserDataActivity, deniedPermissions)) {
                                ToastUtils.showToast(this@EditUserDataActivity,this@EditUserDataActivity.getString(R.string.permission_go_setting))
                            }
                        }
                    }
                })
                .start()
    }

    /**
     * One image is picked and cropped square with a circular overlay. The picker does no
     * compression itself, because Luban does that later in compressImage.
     */
    private fun startChoosePhoto() {
        //参数很多，根据需要添加
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) //主题根据项目需要进行修改
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1) //最大图片选择数量
                .minSelectNum(1) //最小选择数量
                .imageSpanCount(4) //每行显示个数
                .selectionMode(PictureConfig.SINGLE) //多选 or 单选
                .isPreviewImage(true) //是否可预览图片
                .isCamera(true) //是否显示拍照按钮
                .isZoomAnim(true) //图片列表点击 缩放效果
                .isEnableCrop(true) // 是否裁剪 true
                .isCompress(false) // 是否压缩 true
                .synOrAsy(true) //同步true或异步false 压缩
                .isGif(false) //  true or false 是否显示gif
                .freeStyleCropMode(1)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(true) //是否显示裁切框
                .showCropGrid(true) //是否显示裁切网格
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .selectionData(selectList) // 当前已选中的图片
                .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CHOOSE_REQUEST is the code passed to forResult in startChoosePhoto.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.isNotEmpty()) {
                // Cropping is enabled, so the cropped file is used when there is one; otherwise
                // the original's real path is used.
                val path = if (selectList[0].isCut) selectList[0].cutPath else selectList[0].realPath
                compressImage(path)
            }
        }
    }

    /**
     * Files under 600 KB are left as they are. The filter drops empty paths and GIFs before
     * compression. A successful result goes directly to uploadFile.
     */
    private fun compressImage(path: String) {
        Luban.with(this)
                .load(path)
                .ignoreBy(600)
                .filter { path: String ->
                    !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File) {
                        uploadFile(file)
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(this@EditUserDataActivity, this@EditUserDataActivity.getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show()
                    }
                })
                .launch() //启动压缩
    }

    private fun uploadFile(file: File) {
        // Sends the file as a multipart part named "request". The returned path only updates
        // headUrl and the preview, and the profile keeps the old avatar until Save.
        OkHttpUtils.post()
                .addFile("request", file.name, file)
                .url("https://api.app.example/App/UploadPicture")
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        e.message?.let { Logger.e(it) }
                        ToastUtils.showToast(this@EditUserDataActivity, getString(R.string.image_upload_fail))
                    }

                    override fun onResponse(response: String, id: Int) {
                        Logger.d(response)
                        val list = Gson().fromJson(response, ImageUrlList::class.java)
                        // Only the first returned path is used. On any other code or an empty
                        // result, the previous avatar stays and a failure message is shown.
                        if (list.code == 200 && list.result != null && list.result.isNotEmpty()) {
                            headUrl = list.result[0]
                            GlideUtil.loadCircleHeadImage(this@EditUserDataActivity, "https://image.app.example"+headUrl,binding.ivHead)
                        } else {
                            ToastUtils.showToast(this@EditUserDataActivity, getString(R.string.image_upload_fail))
                        }
                    }
                })
    }

    /**
     * Changes only the local edit state and the label. The server sees the new text only when Save
     * calls updateUserInfo.
     */
    fun updateSign(introduction: String) {
        sign = introduction
        binding.tvSign.text = introduction
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, EditUserDataActivity::class.java)
            context.startActivity(intent)
        }
    }
}
