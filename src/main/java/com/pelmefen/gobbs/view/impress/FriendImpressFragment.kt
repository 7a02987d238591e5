/*
 * Shows a paged, pull-to-refresh list of school impressions and lets the user open one, comment on
 * it or toggle a like. Each fetch posts a JSON request whose skip comes from pageNum. A first-page
 * response replaces mList, a later page is appended, and then mList is handed to the adapter.
 * Likes update the row at once while the request goes out, and EventBus events patch like and
 * comment counts by impression ID. The fragment registers with EventBus in onCreate, unregisters
 * in onDestroy, and a network event reloads from page one.
 */
package com.pelmefen.gobbs.view.impress

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.LayoutRefreshBinding
import com.pelmefen.gobbs.event.NetworkEvent
import com.pelmefen.gobbs.event.RefreshCommentEvent
import com.pelmefen.gobbs.event.RefreshImpressPraiseEvent
import com.pelmefen.gobbs.model.dto.ImpressDto
import com.pelmefen.gobbs.model.req.AddCommentReq
import com.pelmefen.gobbs.model.req.ImpressListReq
import com.pelmefen.gobbs.model.req.SetPraiseReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.ImpressList
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.SendListener
import com.pelmefen.lib_base.view.SendDialog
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
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as its own refresh, load-more and row-click listener, so the refresh layout and the adapter
 * call straight back into the methods below.
 */
class FriendImpressFragment :
    BaseBindingFragment<LayoutRefreshBinding>(LayoutRefreshBinding::inflate), OnRefreshListener,
    OnLoadMoreListener, FriendImpressAdapter.OnItemClickListener {

    var mAdapter: FriendImpressAdapter? = null
    /**
     * One-based number of the next page to request; getImpressData turns it into skip = (pageNum -
     * 1) * 10, so page 3 skips 20 items.
     */
    var pageNum: Int = 1
    /**
     * Holds every loaded row in adapter order; positions from the adapter callbacks index straight
     * into it.
     */
    var mList: MutableList<ImpressDto> = ArrayList()
    /**
     * Set when a load-more request starts and cleared in both request callbacks, so extra
     * load-more triggers while one is pending just close without fetching.
     */
    private var loadingMore: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            context?.let { refreshLayout.setBackgroundColor(it.getColor(R.color.bg_gray5)) }
            refreshLayout.setEnableLoadMore(true)
            // Auto load-more lets the layout call onLoadMore by itself as the list nears its end.
            refreshLayout.setEnableAutoLoadMore(true)
            refreshLayout.setOnLoadMoreListener(this@FriendImpressFragment)
            refreshLayout.setOnRefreshListener(this@FriendImpressFragment)
            rlvData.layoutManager = LinearLayoutManager(context)

            mAdapter = FriendImpressAdapter(context)
            mAdapter?.setOnItemClickListener(this@FriendImpressFragment)
            rlvData.adapter = mAdapter
        }

        // pageNum is still 1 here, so the first ten items are requested and replace mList.
        getImpressData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Back to the first page so the response replaces mList instead of appending to it.
        pageNum = 1
        getImpressData()
        // The refresh indicator closes after 500 ms whether or not the request has finished.
        refreshLayout.finishRefresh(500)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (loadingMore) {
            refreshLayout.finishLoadMore()
            return
        }
        loadingMore = true
        getImpressData()
        refreshLayout.finishLoadMore(500)
    }

    private fun getImpressData() {
        var req: ImpressListReq = ImpressListReq()
        req.count = 10
        req.myUserID = UserCenter.getInstance().userID
        // A missing school gives an empty school ID rather than null.
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID ?: ""
        // Ten items per page: pageNum 1 gives skip 0, pageNum 2 gives skip 10.
        req.skip = (pageNum-1) * 10

        OkHttpUtils
            .postString()
            .url("https://api.app.example/Api/GetSchoolImpressionList")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    loadingMore = false
                    e.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    loadingMore = false
                    Logger.d(response)
                    // Nothing changes unless code is 200 and result is non-null.
                    val impressList = Gson().fromJson(response, ImpressList::class.java)
                    impressList.code?.let {
                        if (it == 200) {
                            impressList.result?.let {
                                // On the first page an empty result shows tvEmpty and leaves
                                // pageNum at 1, so the next load asks for page one again.
                                if (pageNum == 1) {
                                    if (it.isEmpty()) {
                                        binding.tvEmpty.visibility = View.VISIBLE
                                        binding.rlvData.visibility = View.GONE
                                    } else {
                                        binding.tvEmpty.visibility = View.GONE
                                        binding.rlvData.visibility = View.VISIBLE
                                        mList = it
                                        pageNum++
                                    }
                                } else {
                                    // Later pages are appended; an empty later page adds nothing
                                    // but still advances pageNum.
                                    mList.addAll(it)
                                    pageNum++
                                }
                            }
                            // Runs for every 200 response, including one whose result is null.
                            mAdapter?.setDataList(mList)
                        }

                    }
                }

            })
    }

    override fun onItemClick(v: View?, position: Int) {
        // Opens the detail route, passing the impression ID under the key news_id.
        ARouter.getInstance().build("/impress/detail")
            .withString("news_id", mList[position].impressionID)
            .navigation()
    }

    override fun onCommentClick(v: View?, position: Int) {
        showCommentPop(position)
    }

    /**
     * setPraiseNet runs before the flip because it reads isLike to choose likeType. Then the row
     * changes locally: isLike 1 with likeCount 5 becomes isLike 2 with likeCount 4, and any other
     * isLike becomes 1 with the count raised by one.
     */
    override fun onPraiseClick(v: View?, position: Int) {
        val dto = mList[position]
        setPraiseNet(dto, position)
        if (dto.isLike == 1) {
            dto.isLike = 2
            dto.likeCount = dto.likeCount.minus(1)
        } else {
            dto.isLike = 1
            dto.likeCount = dto.likeCount.plus(1)
        }
        mAdapter?.notifyItemChanged(position)
    }


    /**
     * 回复弹出框
     */
    private fun showCommentPop(position: Int) {
        // The dialog is shown only while the fragment is attached to an activity.
        activity?.let {
            SendDialog(it)
                .setSendClickListener(object : SendListener {
                    override fun onSend(content: String) {
                        addCommentNet(content, position)
                    }

                })
                .show()
        }
    }

    /**
     * 添加评论接口
     */
    private fun addCommentNet(content: String, position: Int) {
        // position was captured when the dialog opened and is used to index mList when the comment
        // is sent.
        var dto = mList[position]
        var req: AddCommentReq = AddCommentReq()
        req.objectID = dto.impressionID
        req.parentID = dto.impressionID
        req.userID = UserCenter.getInstance().userID
        req.commentType = 1
        req.personID = dto.userInfo?.userID
        req.content = content
        req.newsType = 1
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        // behaviorType is keyed by the user ID of the impression's author.
        var map = HashMap<String, String>()
        map[dto.userInfo.userID] = "24"
        req.behaviorType = map
        OkHttpUtils
            .postString()
            .url("https://api.app.example/Api/AddComment")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    var result = Gson().fromJson(response, EmptyResult::class.java)
                    // Only a 200 code shows the success toast and raises the comment count through
                    // the adapter; other results and errors are only logged.
                    if (result.code == 200) {
                        context?.let { ctx ->
                            Toast.makeText(
                                ctx,
                                ctx.getString(R.string.comment_success), Toast.LENGTH_SHORT
                            ).show()
                        }
                        mAdapter?.updateCommentCount(position)
                    }
                }
            })
    }

    /**
     *  点赞或取消点赞
     */
    private fun setPraiseNet(impressDto: ImpressDto, position: Int) {
        var req: SetPraiseReq = SetPraiseReq()
        req.objectID = impressDto.impressionID
        req.parentID = impressDto.impressionID
        req.userID = UserCenter.getInstance().userID
        req.personID = impressDto.userInfo?.userID
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        // likeType asks for the opposite of the current state: 2 when isLike is 1, otherwise 1.
        if (impressDto.isLike == 1) {
            req.likeType = 2
        } else {
            req.likeType = 1
        }
        // Keyed by the creator's ID and the current user's ID; if both are the same user, the
        // second put overwrites the first value.
        var map = HashMap<String, String>()
        map[impressDto.createUserInfo.userID] = "15"
        map[UserCenter.getInstance().userID] = "14"
        req.behaviorType = map
        OkHttpUtils
            .postString()
            .url("https://api.app.example/Api/SetLike")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                }

                // The row already shows the new state from onPraiseClick; the response is only
                // logged.
                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                }
            })
    }

    // 接收更新点赞信号
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshImpressPraiseEvent) {
        // Scans the whole list without stopping, so if an ID appears twice the last match is the
        // one updated.
        var mData: ImpressDto? = null
        var pos = 0
        for (i in 0 until mList.size) {
            if (mList[i].impressionID == event.getimpressID()) {
                mData = mList[i]
                pos = i
            }
        }
        // The row takes the event's isLike and count as they are and is redrawn only when some ID
        // matched.
        mData?.let {
            it.isLike = event.isLike
            it.likeCount = event.count
            mAdapter?.notifyItemChanged(pos)
        }
    }

    // 接收更新评论信号
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCommentEvent) {
        var position = 0
        var mData: ImpressDto? = null
        // Stops at the first row whose impressionID equals the event's newsID; a match at index 4
        // sets its commentCount and redraws row 4.
        for (i in 0 until mList.size) {
            mData = mList[i]
            if (mData.impressionID == event.newsID) {
                mData.commentCount = event.count
                position = i

                break
            }
        }
        mAdapter?.notifyItemChanged(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy pairs with the registration in onCreate, so no events are
        // delivered after destruction.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Any network event reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkEvent?) {
        pageNum = 1
        getImpressData()
    }
}
