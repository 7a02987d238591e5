/*
 * Shows the signed-in user's follow, friend and fan counts above a paged list of schoolmates, with
 * follow and unfollow actions on each row. The view is set up first, then two POST requests load
 * the counts and the first page. Pull-to-refresh, load-more, EventBus events and relation changes
 * all go back through those requests. The shared pageNum field picks which ten-row slice the next
 * list request asks for, and it moves forward only when a reply arrives. A successful follow or
 * unfollow posts RefreshRelationEvent; this fragment also receives it and reloads from page one.
 */
package com.pelmefen.gobbs.view.impress

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentSchoolFriendBinding
import com.pelmefen.gobbs.event.NetworkEvent
import com.pelmefen.gobbs.event.RefreshRelationEvent
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.req.UserInfoReq
import com.pelmefen.gobbs.model.req.UserRelationReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.model.result.UserList
import com.pelmefen.gobbs.utils.ScreenUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.find.RecommendFriendAdapter
import com.pelmefen.gobbs.view.widget.MsgDialog
import com.pelmefen.gobbs.view.widget.ShadowDrawable
import com.pelmefen.lib_base.ARouterHelper
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the refresh and load-more listener, the debounced view click listener and the adapter's
 * row click listener.
 */
class SchoolFriendFragment : BaseBindingFragment<FragmentSchoolFriendBinding>(FragmentSchoolFriendBinding::inflate), OnRefreshListener, OnLoadMoreListener, BaseClickListener, View.OnClickListener {
    /**
     * Created in initView and read with ?. from the network callbacks.
     */
    var mAdapter: RecommendFriendAdapter? = null
    /**
     * Reset to 1 by refresh and both events; raised only inside getFriendListNet's reply handler.
     */
    private var pageNum = 1// 现在刷新到第几页
    /**
     * Replaced wholesale on page one and appended to on later pages; onClick(position) indexes it,
     * so it must match the rows the adapter shows.
     */
    private var dataList: MutableList<UserDto> = mutableListOf()// 网络请求获取的数据

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the listeners and adapter exist before any reply comes back.
        initView()
        initData()
    }

    private fun initView() {
        binding.refresh.setEnableLoadMore(true)
        binding.refresh.setOnRefreshListener(this)
        binding.refresh.setOnLoadMoreListener(this)
        binding.tvSearch.setDebounceClickListener(this)
        binding.flFocus.setDebounceClickListener(this)
        binding.flFriend.setDebounceClickListener(this)
        binding.flFans.setDebounceClickListener(this)
        binding.tvImportContact.setDebounceClickListener(this)
        // Values go through dp2px so the shadow scales with screen density.
        ShadowDrawable.setShadowDrawable(binding.llCount, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16F), Color.parseColor("#26000000"), ScreenUtil.dp2px(5F), ScreenUtil.dp2px(0F), ScreenUtil.dp2px(0F))
        binding.rlvSchoolFriend.layoutManager = LinearLayoutManager(context)
        // The fragment is passed as the click listener, so row taps arrive at onClick(position).
        mAdapter = RecommendFriendAdapter(1, this)
        binding.rlvSchoolFriend.adapter = mAdapter
    }

    /**
     * The three counter blocks open the same screen with index 0, 1 or 2.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search -> { // 搜索
                ARouterHelper.startActivity("/search/search_activity")
            }
            R.id.fl_focus -> { // 关注
                MyFriendActivity.actionStart(context, 0)
            }
            R.id.fl_friend -> { // 好友
                MyFriendActivity.actionStart(context, 1)
            }
            R.id.fl_fans -> { // 粉丝
                MyFriendActivity.actionStart(context, 2)
            }
            R.id.tv_import_contact -> { // 导入好友
                // Asks for READ_CONTACTS and opens the phone contact screen only if it is granted;
                // a denial shows a toast.
                AndPermission.with(this)
                        .requestCode(100)
                        .permission(Manifest.permission.READ_CONTACTS)
                        .callback(object : PermissionListener {
                            override fun onSucceed(requestCode: Int, grantPermissions: List<String?>) {
                                // activity?.let skips the check if the fragment has lost its
                                // activity by the time the callback runs.
                                activity?.let {
                                    if (AndPermission.hasPermission(it, Manifest.permission.READ_CONTACTS)) {
                                        PhoneContactActivity.actionStart(context)
                                    }
                                }
                            }

                            override fun onFailed(requestCode: Int, deniedPermissions: List<String?>) {
                                Toast.makeText(context, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show()
                            }
                        })
                        .start()
            }
        }
    }

    /**
     * Resetting pageNum means the next list reply replaces the rows instead of appending.
     * finishRefresh(500) closes the spinner on a timer, whether or not the replies have come.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getUserInfoNet()
        getFriendListNet()
        refreshLayout.finishRefresh(500)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum already points past the last page that loaded, so this asks for the next slice.
        getFriendListNet()
        refreshLayout.finishLoadMore(500)
    }

    private fun initData() {
        getUserInfoNet()
        getFriendListNet()
    }

    /**
     * Maps relationType 0 or 2 to 1 and 1 or 3 to 2. Any other value gives 0, which takes the else
     * branch on success and leaves relationType unchanged. Example: a row with relationType 3
     * gives 2, so the dialog is shown first.
     */
    override fun onClick(position: Int) {
        val dto: UserDto = dataList[position]
        val relationType = dto.relationType
        // 根据当前关系决定操作类型: 1 关注, 2 取消关注
        val functionType = when (relationType) {
            0 -> {
                1
            }
            1 -> {
                2
            }
            2 -> {
                1
            }
            3 -> {
                2
            }
            else -> {
                0
            }
        }
        // 判断是否是取消关注之类的 需要弹窗的,就先弹窗
        if (functionType == 2) {
            // The request is passed as the dialog's callback, not sent at once.
            MsgDialog.showDialog(activity, getString(R.string.cancel_focus_title)) {
                setUserRelationTypeNet(functionType, dto.userID, relationType, dto, position)
            }
        } else {
            setUserRelationTypeNet(functionType, dto.userID, relationType, dto, position)
        }
    }

    /**
     * 获取详细的用户信息数据 - 主要是为了拿到关注数和粉丝数
     */
    private fun getUserInfoNet() {
        val params = UserInfoReq(UserCenter.getInstance().getUserID(), UserCenter.getInstance().getUserID())
        // Only a 200 reply with a non-null result updates the three counters. Errors are only
        // logged, so the counters keep their old text.
        OkHttpUtils.postString().url("https://api.app.example/ZouMe/GetUserInfo").content(Gson().toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                e.message?.let { Logger.e(it) }
            }

            override fun onResponse(response: String, id: Int) {
                Logger.d(response)
                val result: UserDetail? = Gson().fromJson(response, UserDetail::class.java)
                if (null != result && result.code == 200) {
                    result.result?.let {
                        binding.tvFocus.text = it.focusCount.toString()
                        binding.tvFans.text = it.fansCount.toString()
                        binding.tvFriend.text = it.friendCount.toString()
                    }
                }
            }
        })
    }

    /**
     * 获取好友列表数据
     */
    private fun getFriendListNet() {
        //拼接key-value参数
        val params = HashMap<String, String>()
        // Saved so the reply can tell whether pageNum moved while the request was in flight.
        val requestPage = pageNum
        // Slices are ten rows: pageNum 3 gives skip 20 and count 10.
        params["skip"] = ((pageNum - 1) * 10).toString()// 跳过几条数据
        params["count"] = "10"
        params["userID"] = UserCenter.getInstance().getUserID()
        // Falls back to an empty ID when the user info or its school is missing.
        val schoolId: String = UserCenter.getInstance().getUserInfo()?.school?.schoolID.orEmpty()
        params["schoolID"] = schoolId
        params["keywords"] = ""
        OkHttpUtils.postString().url("https://api.app.example/ZouMe/GetSchoolFriendList").content(Gson().toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                e.message?.let { Logger.e(it) }
            }

            override fun onResponse(response: String, id: Int) {
                Logger.d(response)
                // A reply for a page other than the one now due is dropped.
                if (requestPage != pageNum) return
                // Example: a page-3 request is in flight and a refresh sets pageNum to 1. Its
                // reply has requestPage 3, not 1, so it is discarded.
                val result: UserList? = Gson().fromJson(response, UserList::class.java)
                if (result != null && result.code == 200) {
                    result.result?.let {
                        // An empty first page shows the empty view and does not raise pageNum, so
                        // the next load-more asks for page one again. A non-empty one replaces the
                        // list and moves pageNum to 2.
                        if (pageNum == 1) {
                            if (it.isEmpty()) {
                                binding.rlvSchoolFriend.visibility = View.GONE
                                binding.tvEmpty.visibility = View.VISIBLE
                            } else {
                                pageNum += 1
                                dataList = it
                                binding.tvEmpty.visibility = View.GONE
                                binding.rlvSchoolFriend.visibility = View.VISIBLE
                            }
                        } else {
                            // Later pages raise pageNum even when the returned list is empty.
                            pageNum += 1
                            dataList.addAll(it)
                        }
                    }
                    // Runs for every 200 reply, including an empty first page. A non-200 reply
                    // changes nothing, so pageNum stays as it was.
                    mAdapter?.submitList(dataList)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Sends the follow or unfollow and, only on a 200 reply, changes the row's relationType in
     * place. Follow turns 0 into 1 and 2 into 3; type 2 turns 1 into 0 and 3 into 2. Example:
     * nowType 2 with type 1 becomes 3.
     */
    private fun setUserRelationTypeNet(type: Int, personID: String, nowType: Int, bean: UserDto, position: Int) {
        //拼接key-value参数
        val params: UserRelationReq = UserRelationReq()
        params.userID = UserCenter.getInstance().getUserID()
        params.personID = personID
        params.operatType = type
        params.objectType = 1
        params.level = 1
        OkHttpUtils.postString().url("https://api.app.example/ZouMe/SetUserRelation").content(Gson().toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                e.message?.let { Logger.e(it) }
            }

            override fun onResponse(response: String, id: Int) {
                Logger.e(response)
                val result: EmptyResult = Gson().fromJson(response, EmptyResult::class.java)
                if (result.code == 200) {
                    if (type == 1) {
                        if (nowType == 0) {
                            bean.relationType = 1
                        } else if (nowType == 2) {
                            bean.relationType = 3
                        }
                    } else {
                        if (nowType == 1) {
                            bean.relationType = 0
                        } else if (nowType == 3) {
                            bean.relationType = 2
                        }
                    }
                    // Redraws only the tapped row; the event posted next then triggers a full
                    // reload.
                    mAdapter?.notifyItemChanged(position)
                    // This fragment subscribes to this event too, so its counters and list reload
                    // from page one.
                    EventBus.getDefault().post(RefreshRelationEvent())
                }
            }
        })
    }

    /**
     * Runs on the main thread, resets to page one and reloads the counters and list the same way
     * as a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshRelationEvent) {
        //更新好友的关注/取关
        pageNum = 1
        getUserInfoNet()
        getFriendListNet()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkEvent) {
        //监听到网络的变化,更新全部的数据
        pageNum = 1
        // Same reload as the relation event, triggered by a change in network state.
        getUserInfoNet()
        getFriendListNet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. It is done in onCreate, before the view exists.
        if (!EventBus.getDefault().isRegistered(this)) { //加上判断
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate, so events stop once the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) { //加上判断
            EventBus.getDefault().unregister(this)
        }
    }
}
