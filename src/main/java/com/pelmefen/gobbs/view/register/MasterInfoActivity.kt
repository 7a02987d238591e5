/*
 * Collects a new user's name, avatar, school, campus and college or department, posts them to the
 * server, then opens the main screen. Tapping the photo asks for camera and storage permission,
 * opens a gallery picker with a crop step, compresses the image with Luban and uploads it; the
 * returned URL is kept in headUrl. Choosing a school opens a search screen under request code 200.
 * Its result fills schoolID, schoolName and the campus list, then fetches departments to rebuild
 * the two-level lists the college picker shows. Submit checks the four text fields, then builds a
 * UserDto from the form and from firstPosition and secondPosition, which index into
 * allCollegeList.
 */
package com.pelmefen.gobbs.view.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ActivityMaterInfoBinding
import com.pelmefen.gobbs.model.dto.SchoolDto
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.result.ImageUrlList
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.utils.GlideEngine
import com.pelmefen.gobbs.utils.GlideUtil
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.MainActivity
import com.pelmefen.lib_base.ARouterHelper
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.pelmefen.lib_base.view.OnePickerDialog
import com.pelmefen.lib_net.HttpManager
import com.pelmefen.lib_net.bean.CollegeDto
import com.pelmefen.lib_net.bean.DepartmentList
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
import retrofit2.Response
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

/**
 * One onClick handles every registered view and dispatches on the view id.
 */
class MasterInfoActivity : BaseBindingActivity<ActivityMaterInfoBinding>(ActivityMaterInfoBinding::inflate),
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, MasterInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the picker's last result and is passed back as selectionData so the picker preselects
     * it; element 0 is the image that gets compressed and previewed.
     */
    private var selectList:List<LocalMedia> = ArrayList()
    /**
     * Stays null until an upload returns a URL, and is sent as headImgUrl either way.
     */
    private var headUrl: String? = null

    /**
     * These indices start at 0, are set only by the college picker callback and are read by
     * intoMain into allCollegeList; choosing another school does not reset them.
     */
    private var firstPosition = 0 //一级学院
    private var secondPosition = 0 //二级院系
    /**
     * These three lists run in parallel: mCollegeList[i] is the title of allCollegeList[i], and
     * secondList[i] holds that college's department titles, which may be empty.
     */
    private val allCollegeList: MutableList<CollegeDto> = mutableListOf()      //学院
    private val mCollegeList: MutableList<String> = mutableListOf()            //一级类列表（群主）
    private val secondList: MutableList<MutableList<String>> =
        mutableListOf()    //二级类列表（群主）
    /**
     * Replaced as a whole by the school search result; the campus picker reads it by position.
     */
    private var schoolAreaList:ArrayList<String> = arrayListOf() // 多校区

    /**
     * Both stay "" until the search screen returns; intoMain reads the school name from the text
     * view through a local of the same name.
     */
    private var schoolID = ""
    private var schoolName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)

        // Debounced listeners keep quick repeated taps from firing the same action twice, for
        // example sending two uploads or two submits.
        binding.ivPhoto.setDebounceClickListener(this)
        binding.tvSelectSchool.setDebounceClickListener(this)
        binding.tvSelectSchoolArea.setDebounceClickListener(this)
        binding.tvSelectCollege.setDebounceClickListener(this)
        binding.tvSubmit.setDebounceClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_photo -> {
                getPermission()
            }

            R.id.tv_select_school -> {
                // Opens the search screen with page_type 1 and request code 200, which
                // onActivityResult handles.
                ARouterHelper.startActivity(
                    this, "/search/search_activity",
                    "page_type", 1, 200
                )
            }

            R.id.tv_select_school_area -> {
                // The campus list comes only from the school search result, so without a school
                // there is nothing to show.
                if (TextUtils.isEmpty(binding.tvSelectSchool.text.toString())){
                    ToastUtils.showToast(this, "请先选择学校")
                    return
                }

                OnePickerDialog(this)
                    .setDataList(schoolAreaList)
                    .setItemSelectedListener(object : BaseClickListener {
                        override fun onClick(position: Int) {
                            binding.tvSelectSchoolArea.text = schoolAreaList[position]
                        }
                    })
                    .show()
            }

            R.id.tv_select_college -> {
                // options1 picks the college and options2 the department. For example, options1 =
                // 2 with secondList[2] empty shows only mCollegeList[2], while options2 is still
                // stored as secondPosition.
                val pvOptions = OptionsPickerBuilder(
                    this
                ) { options1: Int, options2: Int, options3: Int, view: View? ->
                    val departmentNames = secondList[options1]
                    if (departmentNames.isNotEmpty()) {
                        binding.tvSelectCollege.text = mCollegeList[options1] + "-" + departmentNames[options2]
                    } else {
                        binding.tvSelectCollege.text = mCollegeList[options1]
                    }
                    firstPosition = options1
                    secondPosition = options2
                }.build()

                // The picker opens only after getCollegeList has filled the lists; before that,
                // the tap does nothing.
                if (allCollegeList.size > 0) {
                    pvOptions.setPicker(mCollegeList, secondList)
                    pvOptions.show()
                }

            }
            R.id.tv_submit -> {
                intoMain()
            }
            else -> {}
        }
    }

    /**
     * Checks the fields in the order name, school, campus, college. The first empty one shows its
     * toast and stops, so nothing is sent.
     */
    private fun intoMain() {
        val userDto = UserDto()
        val userName = binding.etUserName.text.toString().trim()
        val schoolName = binding.tvSelectSchool.text.toString().trim()
        val schoolArea = binding.tvSelectSchoolArea.text.toString().trim()
        val college = binding.tvSelectCollege.text.toString().trim()

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(this, getString(R.string.input_user_name))
            return
        }
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtils.showToast(this, getString(R.string.select_school))
            return
        }
        if (TextUtils.isEmpty(schoolArea)) {
            ToastUtils.showToast(this, getString(R.string.select_school_area))
            return
        }
        if (TextUtils.isEmpty(college)) {
            ToastUtils.showToast(this, getString(R.string.select_college))
            return
        }

        // The id comes from the stored session in UserCenter, not from this form.
        userDto.userID = UserCenter.getInstance().userID
        userDto.realName = userName
        userDto.nickName = userName
        userDto.headImgUrl = headUrl
        // Every profile sent from this screen gets the fixed status 3.
        userDto.status = 3

        val schoolDto = SchoolDto()
        schoolDto.schoolID = schoolID
        schoolDto.fullName = schoolName
        // The short name is the same text as the full name.
        schoolDto.shortName = schoolName
        schoolDto.schoolImgUrl = null
        //所选的校区名字
        schoolDto.areaName = binding.tvSelectSchoolArea.text.toString()

        userDto.school = schoolDto

        // If the chosen college has departments, the department id at secondPosition is sent;
        // otherwise the college's own id is. For example, firstPosition = 1, with three
        // departments and secondPosition = 2, sends departmentList[2].id.
        val departmentList = allCollegeList[firstPosition].departmentList
        if (departmentList != null && departmentList.isNotEmpty()) {
            userDto.department = departmentList[secondPosition].id
        } else {
            userDto.department = allCollegeList[firstPosition].id
        }

        // MainActivity starts only once the reply has code 200; a failed request says so and
        // leaves the user here. User info is saved only if the reply also has a non-null userID.
        updateUserSchool(userDto)
    }

    /**
     * Sends the UserDto as a JSON body. The OkHttpUtils callbacks below handle the reply.
     */
    private fun updateUserSchool(userDto: UserDto) {
        OkHttpUtils.postString()
            .url("https://api.app.example/api/SetUserInfo")
            .content(Gson().toJson(userDto))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                // A network failure logs the message, shows a service-error toast and leaves the
                // form as it is.
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                    ToastUtils.showToast(this@MasterInfoActivity, getString(R.string.error_service))
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    // A parsed reply whose code is not 200 shows nothing and keeps the user on
                    // this screen.
                    val back: UserDetail = Gson().fromJson(response, UserDetail::class.java)
                    if (back.code == 200) {
                        if (back.result != null) {
                            if (back.result.userID != null) {
                                //保存用户信息
                                UserCenter.getInstance().saveUserInfo(back.result)
                            }
                        }
                        MainActivity.actionStart(this@MasterInfoActivity)
                    }
                }
            })
    }

    /**
     * Asks for storage and camera together under request code 100.
     */
    private fun getPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(object : PermissionListener {
                    override fun onSucceed(requestCode: Int, grantPermissions: List<String>) {
                        // onSucceed checks both permissions again, so the picker opens only when
                        // both are held.
                        if (requestCode == 100 && AndPermission.hasPermission(this@MasterInfoActivity,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)) {
                            startChoosePhoto()
                        }
                    }

                    override fun onFailed(requestCode: Int, deniedPermissions: List<String>) {
                        if (requestCode == 100) {
                            ToastUtils.showToast(this@MasterInfoActivity, getString(R.string.permission_fail_hint))
                            // When a denial is permanent, a second toast sends the user to the
                            // system settings.
                            if (AndPermission.hasAlwaysDeniedPermission(this@MasterInfoActivity, deniedPermissions)) {
                                ToastUtils.showToast(this@MasterInfoActivity, getString(R.string.permission_go_setting))
                            }
                        }
                    }
                })
                .start()
    }

    //开始选择图片
    private fun startChoosePhoto() {
        // Single choice with a 1:1 circular crop. The result comes back under request code CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
            .isPreviewImage(true)// 是否可预览图片
            .isCamera(true)
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .isEnableCrop(true)// 是否裁剪
            .isCompress(false)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩
            .isGif(false)// 是否显示gif图片
            .freeStyleCropMode(1)// 裁剪框移动和放大缩小
            .withAspectRatio(1, 1)// 裁剪比例
            .circleDimmedLayer(true)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框
            .showCropGrid(true)// 是否显示裁剪矩形网格
            .minimumCompressSize(100)// 小于多少kb的图片不压缩
            .selectionData(selectList)
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The school search answers with its own result code (300), not RESULT_OK.
        if (resultCode == RESULT_OK || requestCode == 200) {// 图片选择结果回调
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // The new picker result replaces selectList, which uploadFile also reads for
                    // the preview.
                    selectList = PictureSelector.obtainMultipleResult(data)
                    Luban.with(this)
                            .load(if (selectList[0].isCut) selectList[0].cutPath else selectList[0].realPath)
                            .ignoreBy(600)
                            .filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase(Locale.getDefault()).endsWith(".gif")) }
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {

                                }

                                override fun onSuccess(file: File) {
                                    // Only the compressed file is uploaded; a compression error
                                    // shows a toast and uploads nothing.
                                    uploadFile(file)
                                }

                                override fun onError(e: Throwable) {
                                    ToastUtils.showToast(this@MasterInfoActivity,
                                            getString(R.string.image_parse_fail))
                                }
                            }).launch()
                }

                // This is the school search result, reached through the request-code test above.
                200 -> {
                    if (data != null) {
                        val bundle = data.extras
                        schoolID = bundle?.getString("school_id").toString()
                        val schoolParentID = bundle?.getString("school_parent_id")
                        schoolName = bundle?.getString("school_name").toString()
                        schoolAreaList = bundle?.getStringArrayList("school_area")!!
                        binding.tvSelectSchool.text = schoolName         //显示
                        // Clearing the college and campus fields and all three lists makes the
                        // user choose them again for the new school. getCollegeList then refills
                        // the lists asynchronously.
                        binding.tvSelectCollege.text = ""
                        binding.tvSelectSchoolArea.text = ""
                        allCollegeList.clear()
                        mCollegeList.clear()
                        secondList.clear()
                        getCollegeList(schoolParentID)
                    }
                }
            }
        }
    }

    /**
     * Sends the file as multipart field "request". An upload error only logs, so headUrl keeps
     * whatever it held before.
     */
    private fun uploadFile(file: File) {
        OkHttpUtils.post()
                .addFile("request", file.name, file)
                .url("https://api.app.example/api/UploadPicture")
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        e.message?.let { Logger.e(it) }
                    }

                    override fun onResponse(response: String, id: Int) {
                        Logger.d(response)

                        val backMsg: ImageUrlList = Gson().fromJson(response, ImageUrlList::class.java)
                        if (backMsg.code == 200) {
                            if (backMsg.result != null && backMsg.result.size > 0) {
                                // The preview loads the local cropped or original path, not the
                                // returned URL; headUrl takes the first URL in the reply.
                                GlideUtil.loadCircleHeadImage(this@MasterInfoActivity, if (selectList[0].isCut) selectList[0].cutPath else selectList[0].path, binding.ivPhoto)

                                headUrl = backMsg.result[0]
                            }
                        }
                    }
                })
    }

    /**
     * With a null parent id, no request is made and the college lists stay empty, so the college
     * picker will not open.
     */
    private fun getCollegeList(schoolParentID: String?) {
        schoolParentID?.let {
            HttpManager.getDepartmentList(schoolParentID, object : retrofit2.Callback<DepartmentList> {
                override fun onResponse(call: retrofit2.Call<DepartmentList>, response: Response<DepartmentList>) {
                    Logger.d(response)
                    val body = response.body()
                    if (body != null && body.code == 200) {
                        val collegeList: List<CollegeDto> = body.result
                        // The lists are cleared when a school is chosen, so an empty or failed
                        // reply leaves them empty.
                        if (collegeList.isNotEmpty()) {
                            allCollegeList.clear()
                            mCollegeList.clear()
                            secondList.clear()
                            allCollegeList.addAll(collegeList)
                            // Builds the parallel lists. For example, college "A" with departments
                            // "d1" and "d2" gives mCollegeList ["A"] and secondList [["d1","d2"]],
                            // and a college with no departments adds an empty list.
                            for (i in collegeList.indices) {
                                mCollegeList.add(collegeList[i].title)
                                val child = collegeList[i].departmentList
                                val list: MutableList<String> = ArrayList()
                                for (j in child.indices) {
                                    list.add(child[j].title)
                                }
                                secondList.add(list)
                            }
                        }
                    }
                }

                // A failed fetch only logs; the lists stay as cleared.
                override fun onFailure(call: retrofit2.Call<DepartmentList>, t: Throwable) {
                    t.message?.let { Logger.e(it) }
                }
            })
        }
    }

    /**
     * The back key's down event is consumed, so back cannot leave this screen before submitting.
     * Its up event and all other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截返回
            return if (event.action == KeyEvent.ACTION_DOWN) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
