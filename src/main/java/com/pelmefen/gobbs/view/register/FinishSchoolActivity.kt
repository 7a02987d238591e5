/*
 * Lets a user whose stored profile already has a school choose a college and, optionally, one of
 * its departments, then submits that choice. On start it shows the stored school's name and area
 * and requests the colleges under the school's parent ID. The reply fills three lists kept
 * index-aligned: the college objects, their titles, and each college's department titles. The
 * picker reads the two title lists and records the chosen indices, which the finish button turns
 * into a department ID, or the college ID when that college has no departments.
 */
package com.pelmefen.gobbs.view.register

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentFinishSchoolBinding
import com.pelmefen.gobbs.model.UserReq
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.pelmefen.lib_net.HttpManager
import com.pelmefen.lib_net.bean.CollegeDto
import com.pelmefen.lib_net.bean.DepartmentList
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.MediaType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Route(path = "/user/finish_school_activity")
class FinishSchoolActivity : BaseBindingActivity<FragmentFinishSchoolBinding>(FragmentFinishSchoolBinding::inflate) {
    /**
     * Entry i here, in mCollegeList and in secondList all describe the same college, so one picker
     * index serves all three.
     */
    private val allCollegeList = mutableListOf<CollegeDto>()
    private val mCollegeList = mutableListOf<String>()
    private val secondList = mutableListOf<MutableList<String>>()
    /**
     * Both indices start at 0, so finishing without opening the picker submits the first college's
     * first department, or the first college itself if it has none.
     */
    private var firstPosition = 0
    private var secondPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)

        // The navigation button does not close the screen; it only shows a toast.
        binding.toolBar.setNavigationOnClickListener {
            ToastUtils.showToast(this, getString(R.string.finish_school_info))
        }

        init()
    }

    protected fun init() {
        val userDto = UserCenter.getInstance().userInfo
        // Without a stored school no college list is requested, so the picker never opens and
        // finishing returns early.
        if (userDto.school != null) {
            userDto.school?.let {
                val parentSchoolId = it.parentID
                getCollegeList(parentSchoolId)

                binding.tvSelectSchool.text = it.fullName
                binding.tvSelectSchoolArea.text = it.areaName
            }
        }

        binding.tvSelectCollege.setDebounceClickListener {
            // options1 indexes the college and option2 its department; options3 and v are not
            // used.
            val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                val departmentNames = secondList[options1]
                // A college with no departments has an empty inner list, so only its title is
                // shown instead of indexing into that empty list.
                if (departmentNames.isNotEmpty()) {
                    binding.tvSelectCollege.text = mCollegeList[options1] + "-" + departmentNames[option2]
                } else {
                    binding.tvSelectCollege.text = mCollegeList[options1]
                }
                firstPosition=options1
                secondPosition=option2
            }.build<Any>()

            // Taps before the college list has loaded do nothing.
            if (allCollegeList.size > 0) {
                pvOptions.setPicker(mCollegeList, secondList)//二级选择器
                pvOptions.show()
            }

        }

        binding.tvFinish.setDebounceClickListener {
            val userReq = UserReq()
            userReq.setType = 8
            userReq.userID = UserCenter.getInstance().userID

            // This check comes before any lookup so that allCollegeList[firstPosition] is never
            // read from an empty list.
            if (allCollegeList.isEmpty()) return@setDebounceClickListener
            val departmentList = allCollegeList[firstPosition].departmentList
            // For example, firstPosition 2 with departments [A, B] and secondPosition 1 sends B's
            // id; if college 2 has no departments, its own id is sent.
            if (!departmentList.isNullOrEmpty()) {
                userReq.department = departmentList[secondPosition].id
            } else {
                userReq.department = allCollegeList[firstPosition].id
            }

            // The activity closes only once the server returns code 200; a failed request says so
            // and leaves the screen open. Stored user info changes only if the reply has a userID.
            updateUserSchool(userReq)
        }
    }

    private fun updateUserSchool(userReq: UserReq) {
        OkHttpUtils.postString().url("https://api.service.example/App/SetUser")
                .content(Gson().toJson(userReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: okhttp3.Call?, e: Exception?, id: Int) {
                        e?.message?.let {
                            Logger.e(it)
                        }
                        ToastUtils.showToast(this@FinishSchoolActivity, getString(R.string.error_service))
                    }

                    override fun onResponse(response: String, id: Int) {
                        Logger.d(response)
                        val detail = Gson().fromJson(response, UserDetail::class.java)
                        // A reply with any other code is only logged; no message is shown and the
                        // screen stays open.
                        if (detail.code == 200) {
                            val result = detail.result
                            if (result != null && result.userID != null) {
                                UserCenter.getInstance().saveUserInfo(result)
                            }
                            finish()
                        }
                    }

                })
    }

    private fun getCollegeList(parentSchoolId: String) {
        // An empty parent ID skips the request, leaving all three lists empty.
        if (TextUtils.isEmpty(parentSchoolId)) return

        HttpManager.getDepartmentList(parentSchoolId, object : Callback<DepartmentList> {
            override fun onResponse(call: Call<DepartmentList>, response: Response<DepartmentList>) {
                Logger.d(response)
                if ((response?.body() != null) && response.body()?.code == 200) {
                    val collegeList = response.body()?.result
                    if (collegeList != null) {
                        // All lists are cleared together before refilling, so a repeated load
                        // neither duplicates entries nor breaks their index alignment.
                        allCollegeList.clear()
                        mCollegeList.clear()
                        secondList.clear()

                        allCollegeList.addAll(collegeList)

                        for (position in 0 until collegeList.size) {
                            mCollegeList.add(collegeList[position].title)
                            val departments = collegeList[position].departmentList
                            val second = mutableListOf<String>()
                            // Each college gets its own inner list, even an empty one, so
                            // secondList keeps one entry per college.
                            for (item in 0 until departments.size) {
                                second.add(departments[item].title)
                            }

                            secondList.add(second)
                        }
                    }
                }
            }

            // A failed load is only logged; the lists stay as they were, so the picker stays
            // inactive if nothing was loaded before.
            override fun onFailure(call: Call<DepartmentList>, t: Throwable) {
                t?.message?.let {
                    Logger.e(it)
                }
            }

        })
    }
}
