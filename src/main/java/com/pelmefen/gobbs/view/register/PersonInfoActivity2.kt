/*
 * Collects the registration profile (real name, school, campus, college or department, enrollment
 * year and an optional numeric code) for a phone number and channel passed in by intent extras.
 * Choosing a school opens a search screen with request code 200, and its result stores the school
 * id, name and campus list, then fetches that school's departments. The response fills three
 * index-aligned lists that drive a two-level picker, whose chosen indexes are kept for later. A
 * year-only date picker sets the enrollment year. "Next" validates the form, fills a UserDto and
 * SchoolDto and hands both to EditInfoActivity2.
 */
package com.pelmefen.gobbs.view.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ActivityPersonInfoBinding
import com.pelmefen.gobbs.model.dto.SchoolDto
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.lib_base.ARouterHelper
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.utils.InputUtil
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.pelmefen.lib_base.view.OnePickerDialog
import com.pelmefen.lib_net.HttpManager
import com.pelmefen.lib_net.bean.CollegeDto
import com.pelmefen.lib_net.bean.DepartmentList
import com.orhanobut.logger.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class PersonInfoActivity2 : BaseBindingActivity<ActivityPersonInfoBinding>(ActivityPersonInfoBinding::inflate), View.OnClickListener {

    /**
     * Built once in initTimePicker, so it is non-null by the time the date field can be tapped.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Raw department tree from the server, aligned by index with mCollegeList and secondList;
     * entry i in each describes the same first-level college.
     */
    private val allCollegeList = mutableListOf<CollegeDto>()
    private val mCollegeList = mutableListOf<String>()
    /**
     * Second-level titles per college; an empty inner list means that college has no
     * sub-departments.
     */
    private val secondList = mutableListOf<MutableList<String>>()
    /**
     * Indexes last chosen in the college picker, read by check() to look up the department id in
     * allCollegeList.
     */
    private var firstPosition = 0
    private var secondPosition = 0
    private var schoolID: String? = ""
    private var schoolName: String? = ""
    /**
     * Campus names for the selected school, replaced on each search result and shown by the campus
     * picker.
     */
    private var schoolAreaList: MutableList<String> = mutableListOf()
    /**
     * Enrollment year; 0 means none picked, since the picker only yields years from 1949 onward.
     */
    private var chooseTime = 0

    private var mUserDto: UserDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置沉浸式状态栏
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        // All five fields route through onClick below; the debounce wrapper keeps rapid taps from
        // opening a screen or picker twice.
        binding.tvSelectSchool.setDebounceClickListener(this)
        binding.tvSelectSchoolArea.setDebounceClickListener(this)
        binding.tvSelectCollege.setDebounceClickListener(this)
        binding.tvSelectDate.setDebounceClickListener(this)
        binding.tvNext.setDebounceClickListener(this)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        //接收注册信息
        val phone = intent.getStringExtra("user_phone")
        val channel = intent.getStringExtra("user_channel")
        // A fresh UserDto is started here and filled step by step; check() adds the rest before
        // passing it on.
        mUserDto = UserDto()
        mUserDto?.mobilePhone = phone
        mUserDto?.channel = channel
        //初始化日期选择器
        initTimePicker()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_select_school -> {
                // Request code 200 must match the check in onActivityResult, where the chosen
                // school is read back.
                ARouterHelper.startActivity(this, "/search/search_activity", "page_type", 1, 200)
            }
            R.id.tv_select_school_area -> {
                // Campus and college both depend on the chosen school, so they are refused until
                // its name is shown.
                if (TextUtils.isEmpty(binding.tvSelectSchool.text.toString())) {
                    ToastUtils.showToast(this, getString(R.string.select_school))
                    return
                }
                // The selected position indexes schoolAreaList, the same list the dialog displays.
                OnePickerDialog(this).setDataList(schoolAreaList).setItemSelectedListener(object : BaseClickListener {
                    override fun onClick(position: Int) {
                        binding.tvSelectSchoolArea.text = schoolAreaList[position]
                    }
                }).show()
            }
            R.id.tv_select_college -> {
                if (TextUtils.isEmpty(binding.tvSelectSchool.text.toString())) {
                    ToastUtils.showToast(this, getString(R.string.select_school))
                    return
                }
                InputUtil.hideKeyBoard(this)
                //条件选择器
                val pvOptions = OptionsPickerBuilder(this) { options1, option2, _, _ ->
                    val second = secondList[options1]
                    if (second.isNotEmpty()) {
                        binding.tvSelectCollege.text = "${mCollegeList[options1]}-${second[option2]}"
                    } else {
                        binding.tvSelectCollege.text = mCollegeList[options1]
                    }
                    firstPosition = options1
                    secondPosition = option2
                }.build<Any>()
                // The list stays empty until getCollegeList succeeds, so tapping earlier simply
                // shows nothing.
                if (allCollegeList.size > 0) {
                    pvOptions.setPicker(mCollegeList, secondList)
                    pvOptions.show()
                }
            }
            R.id.tv_select_date -> {
                pvTime?.show(view)
            }
            R.id.tv_next -> {
                check()
            }
            else -> {
            }
        }
    }

    //日期选择器
    private fun initTimePicker() {
        val calendar = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Years from 1949 up to the current date are selectable; the picker opens on today.
        startDate.set(1949, Calendar.JANUARY, 1)
        val endDate = Calendar.getInstance()
        pvTime = TimePickerBuilder(this) { date, _ ->
            val cal = Calendar.getInstance()
            cal.time = date
            chooseTime = cal[Calendar.YEAR]
            binding.tvSelectDate.text = "$chooseTime 年"
        }.setDate(calendar).setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.view_pickerview_custom_time) { v ->
                val tvSure = v.findViewById<TextView>(R.id.tvSure)
                val tvCancel = v.findViewById<TextView>(R.id.tvCancel)
                // The custom layout replaces the default buttons, so confirming must call
                // returnData() to fire the select callback above before dismissing.
                tvSure.setOnClickListener {
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }
                tvCancel.setOnClickListener {
                    pvTime?.dismiss()
                }
            }
            .setContentTextSize(20).setType(booleanArrayOf(true, false, false, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false)
            .setDividerColor(getColor(R.color.bg_gray))
            .build()
    }

    //检查输入信息
    private fun check() {
        val name = binding.etUserName.text.toString().trim()
        // This local shadows the field and reads the displayed name, which is what goes into
        // SchoolDto.
        val schoolName = binding.tvSelectSchool.text.toString().trim()
        val schoolAreaName = binding.tvSelectSchoolArea.text.toString().trim()
        val college = binding.tvSelectCollege.text.toString().trim()
        val code = binding.etSchoolCode.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.input_user_name))
            return
        }
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtils.showToast(this, getString(R.string.select_school))
            return
        }
        if (TextUtils.isEmpty(schoolAreaName)) {
            ToastUtils.showToast(this, getString(R.string.select_school_area))
            return
        }
        if (TextUtils.isEmpty(college)) {
            ToastUtils.showToast(this, getString(R.string.select_college))
            return
        }
        // The year is checked through chooseTime, not the text, since 0 reliably marks "not
        // chosen".
        if (chooseTime == 0) {
            ToastUtils.showToast(this, getString(R.string.input_school_start))
            return
        }
        mUserDto?.realName = name
        mUserDto?.nickName = name
        val schoolDto = SchoolDto()
        schoolDto.schoolID = schoolID
        schoolDto.fullName = schoolName
        schoolDto.shortName = schoolName
        schoolDto.schoolImgUrl = null
        schoolDto.areaName = schoolAreaName
        mUserDto?.enrollmentYear = chooseTime
        //从科目中取数，有则取二级，无则取一级
        val departmentList = allCollegeList[firstPosition].departmentList
        if (departmentList != null && departmentList.isNotEmpty()) {
            mUserDto?.department = departmentList[secondPosition].id
        } else {
            mUserDto?.department = allCollegeList[firstPosition].id
        }
        // The code field is optional; num is only set when something was typed.
        if (code.isNotEmpty()) {
            mUserDto?.num = code.toLong()
        }

        EditInfoActivity2.actionStart(this, mUserDto, schoolDto)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the school search (request 200) are handled; a result with no extras
        // is ignored.
        if (requestCode == 200 && data != null) {
            val bundle = data.extras ?: return
            schoolID = bundle.getString("school_id")
            val parentID = bundle.getString("school_parent_id")
            schoolName = bundle.getString("school_name")
            schoolAreaList = bundle.getStringArrayList("school_area")!!
            //清空上一步选的
            binding.tvSelectSchool.text = schoolName
            // Campus and college picks belonged to the previous school, so they are cleared along
            // with the picker data.
            binding.tvSelectCollege.text = ""
            binding.tvSelectSchoolArea.text = ""
            allCollegeList.clear()
            mCollegeList.clear()
            secondList.clear()
            //获取该学校科目列表
            if (parentID != null) {
                // Departments are requested by the parent id; without it the college picker stays
                // empty.
                getCollegeList(parentID)
            }
        }
    }

    private fun getCollegeList(parentID: String) {
        HttpManager.getDepartmentList(parentID, object : Callback<DepartmentList> {
            override fun onResponse(call: Call<DepartmentList>, response: Response<DepartmentList>) {
                Logger.d(response)
                // The check is on the code inside the response body, not the HTTP status; any
                // other code shows the body's message.
                if (response.body()?.code == 200) {
                    val list = response.body()?.result
                    if (list != null) {
                        // Cleared again because an earlier request's response may already have
                        // filled the lists.
                        allCollegeList.clear()
                        mCollegeList.clear()
                        secondList.clear()
                        allCollegeList.addAll(list)
                        // For each college its title goes into mCollegeList and its sub-department
                        // titles into a new inner list, keeping all three lists index-aligned.
                        for (i in list.indices) {
                            mCollegeList.add(list[i].title)
                            val dataList = list[i].departmentList
                            val tempList = mutableListOf<String>()
                            for (i1 in dataList.indices) {
                                tempList.add(dataList[i1].title)
                            }
                            secondList.add(tempList)
                        }
                    }
                } else {
                    response.body()?.message?.let { ToastUtils.showToast(this@PersonInfoActivity2, it) }
                }
            }

            override fun onFailure(call: Call<DepartmentList>, t: Throwable) {
                // Network failures are logged and shown only when the exception carries a message.
                t.message?.let {
                    Logger.e(it)
                    ToastUtils.showToast(this@PersonInfoActivity2, it)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, phone: String?, channel: String?) {
            val intent = Intent(context, PersonInfoActivity2::class.java)
            // These extra keys must match the ones read in onCreate.
            intent.putExtra("user_phone", phone)
            intent.putExtra("user_channel", channel)
            context.startActivity(intent)
        }
    }
}
