/*
 * Loads a list of users for the signed-in user and the user id passed in the fragment arguments,
 * ten per request, from a JSON endpoint, and shows it in a recycler list under a toolbar.
 * onViewCreated reads the id, sets up the toolbar and list, and sends the first request. The
 * response callback updates the toolbar title, the shared dataList and pageNum, then hands the
 * list to the adapter. A RefreshHomeEvent on the default EventBus resets pageNum to 1 and sends
 * the request again; onCreate registers for these events and onDestroy unregisters.
 */
package com.pelmefen.gobbs.view.impress

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.LayoutToolbarRefreshBinding
import com.pelmefen.gobbs.event.RefreshHomeEvent
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.req.CommonFriendReq
import com.pelmefen.gobbs.model.result.CommonFriendList
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.find.RecommendFriendAdapter
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.BaseClickListener
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCommonFriendFragment :
    BaseBindingFragment<LayoutToolbarRefreshBinding>(LayoutToolbarRefreshBinding::inflate),
    BaseClickListener {
    private var userID: String? = null
    private var mAdapter: RecommendFriendAdapter? = null
    private var dataList: MutableList<UserDto> = ArrayList()
    /**
     * One-based page counter. It advances only after a successful page is applied, so the next
     * request's skip moves forward by ten.
     */
    private var pageNum = 1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key gives an empty string, while missing arguments leave userID null.
        userID = arguments?.getString("user_id", "")
        // Pull-to-refresh and load-more are both turned off, so requests start only from
        // onViewCreated and onEvent.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.toolBar.navigationIcon = null
        binding.toolBar.setTitleTextAppearance(context, R.style.ToolbarTitleText)
        binding.rlvData.layoutManager = LinearLayoutManager(context)
        mAdapter = RecommendFriendAdapter(2, this)
        binding.rlvData.adapter = mAdapter

        getListNet()
    }

    private fun getListNet() {
        val req = CommonFriendReq()
        // Turns the one-based page into an offset: page 1 gives skip 0, and page 3 gives skip 20.
        req.skip = (pageNum - 1) * 10
        req.count = 10
        req.userID = UserCenter.getInstance().userID
        req.personID = userID
        OkHttpUtils.postString()
            .url("https://api.sample-app.example/SampleApp/GetMutualFriendList")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { Logger.d(it) }
                    context?.let {
                        Toast.makeText(it, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val data = Gson().fromJson(response, CommonFriendList::class.java)
                    // Any other code leaves the title, the list and pageNum unchanged, and shows
                    // no message.
                    if (data.code == 200) {
                        binding.toolBar.title =
                            data.result?.totalCount.toString() + "个共同好友"
                        data.result?.dataList?.let {
                            // The first page replaces dataList. An empty first page shows the
                            // empty view instead and keeps pageNum at 1.
                            if (pageNum == 1) {
                                if (it.isEmpty()) {
                                    binding.tvEmpty.visibility = View.VISIBLE
                                    binding.rlvData.visibility = View.GONE
                                } else {
                                    pageNum++
                                    dataList = it
                                    binding.tvEmpty.visibility = View.GONE
                                    binding.rlvData.visibility = View.VISIBLE
                                }
                            } else {
                                // Later pages are appended to the existing dataList.
                                pageNum++
                                dataList.addAll(it)
                            }
                        }

                        mAdapter?.submitList(dataList)
                        // Redraws every row after the list is handed over.
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomeEvent) {
        // Going back to page 1 makes the next response replace dataList instead of appending to
        // it.
        pageNum = 1
        getListNet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onClick(position: Int) {

    }
}
