/*
 * Lists the current user's relations in a pull-to-refresh list, ten rows per page, and lets the
 * user change a relation by tapping a row. The "type" argument decides which relation list is
 * requested. getUserRelationShipNet builds a paged request from pageNum, then either replaces or
 * extends dataList, which the adapter shows and onClick indexes into. A successful relation change
 * posts RefreshRelationEvent over EventBus, and every registered instance, this one included,
 * answers by going back to page 1 and reloading. Registration lasts from onCreate to onDestroy.
 */
package com.pelmefen.gobbs.view.impress

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.LayoutRefreshBinding
import com.pelmefen.gobbs.event.RefreshRelationEvent
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.req.FriendRelationReq
import com.pelmefen.gobbs.model.req.UserRelationReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.UserList
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.find.RecommendFriendAdapter
import com.pelmefen.gobbs.view.widget.MsgDialog
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.BaseClickListener
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendTypeFragment : BaseBindingFragment<LayoutRefreshBinding>(LayoutRefreshBinding::inflate),
    OnRefreshListener, OnLoadMoreListener, BaseClickListener {

    /**
     * Created in onViewCreated with the type and this fragment as click listener, so row taps
     * arrive in onClick.
     */
    private var mAdapter: RecommendFriendAdapter? = null

    private var mType = 0

    /**
     * Next page to request, counted from 1. It only moves forward after a code-200 response that
     * carries a list, and refresh or a relation event puts it back to 1.
     */
    private var pageNum = 1

    /**
     * The same list the adapter is given, so a clicked position indexes the row on screen. Page 1
     * replaces it with the response list; later pages append to it.
     */
    private var dataList: MutableList<UserDto> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.rlvData.layoutManager = LinearLayoutManager(context)
        // If the arguments or the key are missing, the type falls back to 0, which the request
        // maps to relation type 0.
        mType = arguments?.getInt("type", 0) ?: 0
        mAdapter = RecommendFriendAdapter(mType,this@FriendTypeFragment)
        binding.rlvData.adapter = mAdapter
        getUserRelationShipNet()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getUserRelationShipNet()
        // The indicator closes after a fixed 500 ms delay, not when the request returns; loading
        // more does the same.
        refreshLayout.finishRefresh(500)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is left unchanged here because it already points at the next page: each
        // successful load moves it forward.
        getUserRelationShipNet()
        refreshLayout.finishLoadMore(500)
    }

    override fun onClick(position: Int) {
        val dto = dataList[position]
        // Maps the row's current relation to the operation to send: 0 and 2 give 1, 1 and 3 give
        // 2, and anything else gives 0.
        val relationType = when(dto.relationType){
            0 -> 1
            1 -> 2
            2 -> 1
            3 -> 2
            else -> 0
        }
        //主动取消关注 需要给出提醒
        if(relationType == 2){
            // Operation 2 waits for confirmation in the dialog; the request runs only from the
            // dialog's callback.
            MsgDialog.showDialog(
                activity, getString(R.string.cancel_focus_title)
            )
            {
                setUserRelationTypeNet(relationType,dto.userID)
            }
        }else{
            setUserRelationTypeNet(relationType,dto.userID)
        }
    }

    //获取好友 我的 关注 粉丝 通用
    private fun getUserRelationShipNet() {
        Logger.d("mType=$mType")
        val req = FriendRelationReq()
        req.objectType = 1
        req.myUserID = UserCenter.getInstance().getUserID()
        req.userID = UserCenter.getInstance().getUserID()
        // Only types 10 and 11 map to a specific relation (1 and 3); every other type, including
        // the default 0, asks for 0.
        req.relationType = when (mType) {
            10 -> //好友
                1
            11 -> //粉丝
                3
            else -> 0
        }
        // Offset from the page number: pageNum 3 gives skip 20 with count 10, so rows 21 to 30.
        req.skip = (pageNum - 1) * 10
        req.count = 10
        OkHttpUtils.postString()
            .url("https://api.app.example/Api/GetUserRelationList")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, UserList::class.java)
                    // Only code 200 touches the list; any other code leaves dataList and pageNum
                    // as they were.
                    if (result?.code == 200) {
                        if (result != null) {
                            result.result?.let {
                                if (this@FriendTypeFragment.pageNum == 1) {
                                    // An empty first page shows the empty text instead of the list
                                    // and keeps pageNum at 1. dataList is not replaced, so the
                                    // adapter is handed the previous contents below.
                                    if (it.isEmpty()) {
                                        binding.rlvData.visibility = View.GONE
                                        binding.tvEmpty.visibility = View.VISIBLE
                                    } else {
                                        pageNum++
                                        dataList = it
                                        binding.rlvData.visibility = View.VISIBLE
                                        binding.tvEmpty.visibility = View.GONE
                                    }
                            } else {
                                    // Later pages move pageNum forward even when the returned list
                                    // is empty, so the next load asks for the following offset.
                                    pageNum++
                                    dataList.addAll(it)
                                }

                            }

                        }
                        // Runs for every code-200 response, including one whose result is null,
                        // and resubmits whatever dataList now holds.
                        mAdapter?.submitList(dataList)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Sends one relation change for personID on behalf of the current user. Success is broadcast
     * rather than applied to the row, so the list only changes through the reload in onEvent.
     */
    private fun setUserRelationTypeNet(type : Int, personID : String){
        val req = UserRelationReq()
        req.userID = UserCenter.getInstance().getUserID()
        req.personID = personID
        req.operatType = type
        req.objectType = 1
        req.level = 1

        OkHttpUtils.postString()
            .url("https://api.app.example/Api/SetUserRelation")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { Logger.e(it)}
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    if(result.code == 200){
                        // Every registered instance of this fragment receives this event, so all
                        // open relation lists reload, not only this one.
                        EventBus.getDefault().post(RefreshRelationEvent())
                    }
                }
            })
    }


    /**
     * Delivered on the main thread. Resetting pageNum makes the reload replace the list instead of
     * appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshRelationEvent) {
        pageNum = 1
        getUserRelationShipNet()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids registering the same instance twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        };
    }
}
