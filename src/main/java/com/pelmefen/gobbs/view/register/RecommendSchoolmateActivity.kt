/*
 * Shows a list of users fetched with the current user's school, enrollment year and department,
 * lets the user pick some of them, then sends the picked IDs and opens the main screen. `dataList`
 * holds the rows, and each row keeps its own `isChoose` flag. Every change to those flags (the row
 * checkbox, the select-all toggle, a fresh fetch) is followed by `calChoose`. `calChoose` rebuilds
 * `idList`, sets `isAllChoose` and restyles both buttons, so skipping it leaves the IDs sent and
 * the labels stale.
 */
package com.pelmefen.gobbs.view.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.ActivityRecommendSchoolmateBinding
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.req.GradeFriendListReq
import com.pelmefen.gobbs.model.result.UserList
import com.pelmefen.gobbs.utils.ActivityManagerUtil
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.MainActivity
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.pelmefen.lib_net.HttpManager
import com.pelmefen.lib_net.bean.BooleanResult
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType
import retrofit2.Callback
import retrofit2.Response

class RecommendSchoolmateActivity : BaseBindingActivity<ActivityRecommendSchoolmateBinding>(ActivityRecommendSchoolmateBinding::inflate) {
    /**
     * Written only by `calChoose`. It is true when every row is chosen, and also for an empty list
     * because 0 equals size 0. It decides whether the toggle clears or selects all rows.
     */
    private var isAllChoose = false
    private var schoolmateAdapter:RecommendSchoolmatesAdapter?= null
    /**
     * Replaced as a whole on a successful fetch; selection is changed by mutating its items in
     * place.
     */
    private var dataList:List<com.pelmefen.gobbs.model.dto.UserDto> = ArrayList()
    /**
     * IDs of the chosen rows, cleared and refilled by each `calChoose` call; `setRecommendFriend`
     * sends it as is.
     */
    private val idList:MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.rvData.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        schoolmateAdapter = RecommendSchoolmatesAdapter(object :BaseClickListener{
            override fun onClick(position: Int) {
                // Flips only the row at the tapped position; a position outside the list changes
                // nothing.
                for (i in dataList.indices){
                    if (i == position){
                        dataList[i].isChoose = !dataList[i].isChoose
                    }
                }
                // The same list instance is resubmitted, which `ListAdapter` treats as no change,
                // so `notifyDataSetChanged` is what actually redraws the flipped checkbox.
                schoolmateAdapter?.submitList(dataList)
                schoolmateAdapter?.notifyDataSetChanged()
                calChoose()
            }
        })
        binding.rvData.adapter = schoolmateAdapter
        binding.tvCancelChoose.setDebounceClickListener {
            // When all rows are chosen, this clears them all. When some or none are chosen, it
            // selects them all.
            if (isAllChoose){
                for ( item in dataList){
                    item.isChoose = false
                }
            }else{
                for ( item in dataList){
                    item.isChoose = true
                }
            }
            schoolmateAdapter?.submitList(dataList)
            schoolmateAdapter?.notifyDataSetChanged()
            calChoose()
        }
        binding.tvChoose.setDebounceClickListener {
            // The request is started before navigating away, and its callback only logs.
            setRecommendFriend()
            // 关闭认证页面
            ActivityManagerUtil.closeActivityByName("com.pelmefen.gobbs.view.register.LoginActivity")
            ActivityManagerUtil.closeActivityByName("com.pelmefen.gobbs.view.register.AuthListActivity2")
            MainActivity.actionStart(this)
            finish()
        }
        getListNet()
    }

    private fun getListNet() {
        // Without stored user info no request is made and the list stays empty.
        val user = UserCenter.getInstance().getUserInfo() ?: return
        val req = GradeFriendListReq()
        // Always asks for the first page; no later page is requested here.
        req.skip = 0
        req.userID = UserCenter.getInstance().getUserID()
        req.enrollmentYear = user.enrollmentYear
        req.department = user.department
        req.schoolID =user.school?.schoolID

        OkHttpUtils.postString().url("https://api.app.example/Api/GetGradeFriendList").content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // Failures are only logged; the screen keeps whatever it showed.
                    e.message?.let { Logger.e(it) }
                }
                override fun onResponse(response: String, id: Int) {
                    Logger.json(response)
                    val bean = Gson().fromJson(response, UserList::class.java)
                    // Responses with any other code are ignored, leaving the previous list and
                    // selection.
                    if (bean.code == 200) {
                        dataList = bean.result
                        //默认全选
                        for (item in dataList){
                            // Every fetched row starts chosen.
                            item.isChoose = true
                        }
                        if (dataList.isEmpty()){
                            binding.tvEmpty.visibility = View.VISIBLE
                            binding.rvData.visibility = View.GONE
                        }else{
                            binding.tvEmpty.visibility = View.GONE
                            binding.rvData.visibility = View.VISIBLE
                            schoolmateAdapter?.submitList(dataList)
                            schoolmateAdapter?.notifyDataSetChanged()
                        }
                        // Also runs for an empty result, so the confirm button shows a count of 0
                        // in its inactive style.
                        calChoose()
                    }
                }
            })
    }

    /**
     * Counts chosen rows and collects their IDs in one pass, then styles the buttons. Example: 5
     * rows with 3 chosen gives `isAllChoose` false, the toggle reads `all_select` in the theme
     * color, and the confirm button gets the theme background with count 3.
     */
    private fun calChoose(){
        var chooseNum = 0
        idList.clear()
        for (item in dataList){
            if (item.isChoose){
                chooseNum += 1
                idList.add(item.userID)
            }
        }

        if (chooseNum == dataList.size){
            isAllChoose = true
            binding.tvCancelChoose.text = getString(R.string.cancel_select)
            binding.tvCancelChoose.setTextColor(getColor(R.color.black9))
        }else{
            isAllChoose = false
            binding.tvCancelChoose.text = getString(R.string.all_select)
            binding.tvCancelChoose.setTextColor(getColor(R.color.theme_color))
        }
        // Zero chosen gives the grey look; any other count gives the theme background with white
        // text.
        if (chooseNum == 0){
            binding.tvChoose.background = getDrawable(R.drawable.bg_radius16_shcool)
            binding.tvChoose.setTextColor(getColor(R.color.black9))
        }else{
            binding.tvChoose.background = getDrawable(R.drawable.bg_radius16_theme_color)
            binding.tvChoose.setTextColor(Color.WHITE)
        }
        // The chosen count is embedded in the confirm button label.
        binding.tvChoose.text = "已选（$chooseNum 个）走么GO"
    }

    private fun setRecommendFriend(){
        val id = UserCenter.getInstance().getUserID()
        // Sends all chosen IDs with relation type 1 for the current user; the result is only
        // logged.
        HttpManager.setMultiUserRelation(idList, 1, id, object : Callback<BooleanResult> {
            override fun onResponse(call: retrofit2.Call<BooleanResult>, response: Response<BooleanResult>) {
                Logger.d(response)
            }

            override fun onFailure(call: retrofit2.Call<BooleanResult>, t: Throwable) {
                t.message?.let { Logger.e(it) }
            }
        })
    }

    companion object{
        /**
         * Lets Java callers use `RecommendSchoolmateActivity.actionStart(context)` without
         * `Companion`.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            val starter = Intent(context, RecommendSchoolmateActivity::class.java)
            context.startActivity(starter)
        }
    }
}
