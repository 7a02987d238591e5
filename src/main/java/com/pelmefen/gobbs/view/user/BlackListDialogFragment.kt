/*
 * A full-screen dialog that lists the current UserCenter user's blacklist and lets them take a
 * user off it. onCreateView builds the toolbar, list and refresh handlers, then loads page 1.
 * Pull-to-refresh resets to page 1 and load-more asks for the next page; both go through
 * getUserRelationShipNet, whose callback fills the shared dataList and switches between the list
 * and the empty view. Tapping a row calls setUserRelationTypeNet. On success, that method removes
 * the row and also removes the user from the NIM SDK blacklist, then posts RefreshRelationEvent on
 * EventBus.
 */
package com.pelmefen.gobbs.view.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.LayoutToolbarRefreshBinding
import com.pelmefen.gobbs.event.RefreshRelationEvent
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.req.FriendRelationReq
import com.pelmefen.gobbs.model.req.UserRelationReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.UserList
import com.pelmefen.gobbs.utils.UserCenter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus

/**
 * 黑名单
 */
open class BlackListDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so every method that touches views must run after that.
     */
    private lateinit var binding: LayoutToolbarRefreshBinding
    /**
     * Rows shown by the adapter. A page-1 response replaces this reference with the server's list,
     * later pages append to it, and a successful removal deletes from it. Its size is the skip for
     * the next page.
     */
    private var dataList: MutableList<UserDto> = mutableListOf()
    private var blackListAdapter: BlackListAdapter? = null
    /**
     * The next page to request. It stays 1 until a page-1 response has at least one row, so an
     * empty first result keeps both refresh and load-more asking from skip 0.
     */
    private var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must take effect before the dialog is created, so it is called at the start of
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.dialogFullscreenWhite)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutToolbarRefreshBinding.inflate(inflater)
        // init wires up the adapter before loadData sends the request, so the response has an
        // adapter to hand its rows to.
        init()
        loadData()

        return binding.root
    }

    protected fun init() {
        binding.toolBar.title = getString(R.string.black_list)
        binding.toolBar.setNavigationOnClickListener { dismiss() }

        binding.rlvData.layoutManager = LinearLayoutManager(activity)
        blackListAdapter = BlackListAdapter(activity, dataList)
        binding.rlvData.adapter = blackListAdapter
        // finishRefresh(500) runs right after the request is sent, not when the response arrives.
        // The indicator ends after half a second either way.
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            getUserRelationShipNet()
            it.finishRefresh(500)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            getUserRelationShipNet()
            it.finishLoadMore(500)
        }
        // The row's ids are read at tap time. The success callback finds the row again by userID,
        // because the list can change before the response arrives.
        blackListAdapter?.setOnItemClickListener { view, positon ->
            setUserRelationTypeNet(dataList[positon].userID, dataList[positon].yunXinID)
        }
    }

    protected fun loadData() {
        getUserRelationShipNet()
    }


    /**
     * 网络请求 获取黑名单列表
     */
    private fun getUserRelationShipNet() {
        // myUserID and userID are both the current user's id.
        val friendRelationReq = FriendRelationReq().apply {
            objectType = 1
            myUserID = UserCenter.getInstance().userID
            userID = UserCenter.getInstance().userID
            relationType = 4
            // Pages hold 10 entries; a later page skips the rows loaded so far, which stay right
            // after a row was removed.
            skip = if (pageNum == 1) 0 else dataList.size
            count = 10
        }

        OkHttpUtils.postString()
            .url("https://api.service.example/Service/GetUserRelationList")
            .content(Gson().toJson(friendRelationReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                    // A failure on page 1 shows the empty view and hides the list; a failed
                    // load-more keeps the rows already shown.
                    if (pageNum == 1) {
                        binding.tvEmpty.visibility = View.VISIBLE
                        binding.rlvData.visibility = View.GONE
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val list = Gson().fromJson(response, UserList::class.java)
                    // A code other than 200 leaves the list and views untouched. A null result
                    // keeps the data, but dataList is still passed to the adapter again.
                    if (list.code == 200) {
                        list.result?.let {
                            if (pageNum == 1) {
                                if (it.isEmpty()) {
                                    binding.tvEmpty.visibility = View.VISIBLE
                                    binding.rlvData.visibility = View.GONE
                                } else {
                                    binding.tvEmpty.visibility = View.GONE
                                    binding.rlvData.visibility = View.VISIBLE
                                    pageNum++
                                    dataList = it
                                }
                            } else {
                                // Later pages advance pageNum even when they come back empty.
                                // Because skip is taken from dataList.size, an empty page just
                                // repeats the same offset on the next load.
                                pageNum++
                                dataList.addAll(it)
                            }
                        }

                        // Passes the current reference. After page 1 this is the server's list,
                        // not the one given to the adapter's constructor.
                        blackListAdapter?.setDataList(dataList)
                    }
                }
            })
    }

    /**
     * 设置用户关系 - 删除黑名单
     */
    private fun setUserRelationTypeNet(userID: String, yxID: String) {
        val userRelationReq = UserRelationReq().apply {
            this.userID = UserCenter.getInstance().userID
            personID = userID
            operatType = 4
            objectType = 1
            level = 1
        }
        OkHttpUtils.postString()
            .url("https://api.service.example/Service/SetUserRelation")
            .content(Gson().toJson(userRelationReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val emptyResult = Gson().fromJson(response, EmptyResult::class.java)
                    if (emptyResult.code == 200) {
                        // Example: rows A, B and C are shown and B's removal succeeds, so index is
                        // 1, B is deleted and the adapter animates row 1 away. If B is already
                        // gone, index stays -1 and nothing is removed.
                        var index = -1
                        for (i in 0 until dataList.size) {
                            if (dataList[i].userID == userID) {
                                index = i
                                break
                            }
                        }
                        if (index >= 0) {
                            dataList.removeAt(index)
                            blackListAdapter?.notifyItemRemoved(index)
                        }

                        // The empty view is checked again after each removal, so removing the last
                        // row shows it.
                        if (dataList.size == 0) {
                            binding.tvEmpty.visibility = View.VISIBLE
                            binding.rlvData.visibility = View.GONE
                        } else {
                            binding.tvEmpty.visibility = View.GONE
                            binding.rlvData.visibility = View.VISIBLE
                        }

                        // Uses the yunXinID captured at tap time, and only after the server
                        // returned 200.
                        NIMClient.getService(FriendService::class.java).removeFromBlackList(yxID)

                        // Posted after each successful removal so that RefreshRelationEvent
                        // subscribers can reload. The event carries no data.
                        EventBus.getDefault().post(RefreshRelationEvent())
                    }
                }
            })
    }

    protected fun bindLayout(): Int = R.layout.layout_toolbar_refresh

}
