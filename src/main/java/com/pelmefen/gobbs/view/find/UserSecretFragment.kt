/*
 * Shows the current user's secrets in a two-column staggered grid, loads them ten at a time, and
 * lets the user like and comment on each one through JSON posts. `dataList`, `pageNum`,
 * `isLoadingList` and `totalCount` are shared between the list request, the like and comment
 * callbacks, and the EventBus handlers. `onCreate` registers for events, and `onViewCreated`
 * builds the adapter before it fetches the first page. Later pages arrive through load-more.
 * Refresh, publish and network events reset to page 1, and comment, praise and delete events
 * change single rows in place.
 */
package com.pelmefen.gobbs.view.find

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseApplication
import com.pelmefen.gobbs.databinding.LayoutToolbarRefreshBinding
import com.pelmefen.gobbs.event.NetworkEvent
import com.pelmefen.gobbs.event.PublishSecretEvent
import com.pelmefen.gobbs.event.RefreshCommentEvent
import com.pelmefen.gobbs.event.RefreshDeleteEvent
import com.pelmefen.gobbs.event.RefreshHomeEvent
import com.pelmefen.gobbs.event.RefreshPraiseEvent
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.model.req.AddCommentReq
import com.pelmefen.gobbs.model.req.SecretListReq
import com.pelmefen.gobbs.model.req.SetPraiseReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.NewsList
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.SendListener
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.view.SendDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import java.util.ArrayList

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户小秘密
 */
class UserSecretFragment : BaseBindingFragment<LayoutToolbarRefreshBinding>(LayoutToolbarRefreshBinding::inflate),
    OnLoadMoreListener, UserSecretItemAdapter.OnItemClickListener {
    /**
     * 1-based page number for the next list request. It only moves forward after a successful
     * response, so a failed page is asked for again.
     */
    private var pageNum = 1
    /**
     * True while a list request is in flight. `onLoadMore` checks it so one page is not fetched
     * twice.
     */
    private var isLoadingList = false
    /**
     * Last total reported by the server. `onEvent(RefreshDeleteEvent)` decrements it to keep the
     * title in step without a reload.
     */
    private var totalCount = 0
    var mAdapter: UserSecretItemAdapter? = null
    /**
     * Backing list for the adapter. Click handlers index it by adapter position, so it must stay
     * in the same order as the adapter's data.
     */
    var dataList: MutableList<NewsDto> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is disabled. New data comes only from load-more and from the EventBus
        // handlers.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.toolBar.navigationIcon = null
        binding.toolBar.setTitleTextAppearance(context, R.style.ToolbarTitleText)

        // Two vertical columns whose items can have different heights.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rlvData.layoutManager = manager
        mAdapter = UserSecretItemAdapter(context)
        mAdapter?.setOnItemClickListener(this)
        binding.rlvData.adapter = mAdapter
        // When scrolling stops, this reassigns items to columns and redraws the decorations, so
        // the staggered layout is computed again for the rows now on screen.
        binding.rlvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
             override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                 if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                     if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                         val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                         layoutManager.invalidateSpanAssignments()
                         recyclerView.invalidateItemDecorations()
                     }
                 }
             }
        })
        // First load, with `pageNum` still 1. Its response replaces `dataList` rather than
        // appending to it.
        getListNet()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!isLoadingList) {
            getListNet()
        }
        // Closes the footer after 500 ms whether or not a request was started or has finished.
        refreshLayout.finishLoadMore(500)
    }

    override fun onItemClick(v: View, position: Int) {
        SecretDetailActivity.actionStart(context, dataList[position].newsID)
    }

    override fun onItemPraiseClick(v: View, position: Int) {
        setPraiseNet(dataList[position])
    }

    override fun onTopicClick(v: View, position: Int) {
        // Opens the first topic of the item, so the item must have at least one topic.
        SecretTopicDetailActivity.actionStart(context, dataList[position].topicList[0])
    }

    override fun onCommentClick(v: View, position: Int) {
        showCommentPop(position)
    }

    /**
     * 弹出评论输入框
     */
    private fun showCommentPop(position: Int) {
        // The dialog needs a live activity. Without one, nothing is shown.
        activity?.let {
            val dialog = SendDialog(it)
            dialog.setSendClickListener(object : SendListener {
                override fun onSend(content: String) {
                    // `position` is captured when the dialog opens and used again when the comment
                    // succeeds.
                    addCommentNet(content, position)
                }
            })
            dialog.show()
        }
    }

    /**
     * Posts a comment on the item at `position` in the user's name. On success it asks the adapter
     * to bump that row's comment count instead of reloading the list.
     */
    private fun addCommentNet(content: String, position: Int) {
        val dto = dataList[position]
        val req = AddCommentReq().apply {
            objectID = dto.newsID
            parentID = dto.newsID
            userID = UserCenter.getInstance().getUserID()
            commentType = 1
            personID = dto.userInfo?.userID
            this.content = content
            newsType = 2
            gender = UserCenter.getInstance().getUserInfo().gender
            schoolID = UserCenter.getInstance().getUserInfo()?.school?.schoolID
            behaviorType = hashMapOf(Pair(dto.userInfo.userID, "21"))
        }
        // The request body is the request object serialized to JSON with Gson.
        OkHttpUtils.postString().url("https://api.app.example/api/AddComment").content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let { it1 -> ToastUtils.showToast(BaseApplication.getAppContext(), it1) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.comment_success), Toast.LENGTH_SHORT).show()
                        // Only the adapter's count is changed here. `dataList` is not touched.
                        mAdapter?.updateCommentCount(position)
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), result.message)
                    }
                }
            })
    }

    /**
     * 加载数据
     */
    private fun getListNet() {
        val req = SecretListReq().apply {
            // Converts the page number to an offset. For example, `pageNum` 3 gives skip (3-1)*10
            // = 20, which requests items 21 to 30.
            skip = (pageNum - 1) * 10
            count = 10
            type = 2
            userID = UserCenter.getInstance().getUserID()
        }
        // Set before the call and cleared in both `onError` and `onResponse`.
        isLoadingList = true
        OkHttpUtils.postString().url("https://api.app.example/api/GetSecretList").content(Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                        e.message?.let { it1 -> ToastUtils.showToast(BaseApplication.getAppContext(), it1) }
                        isLoadingList = false
                        // A request error shows the empty view only when no items are loaded.
                        if (dataList.isEmpty()) {
                            binding.tvEmpty.visibility = View.VISIBLE
                            binding.rlvData.visibility = View.GONE
                        }
                    }

                    override fun onResponse(response: String, id: Int) {
                        Logger.d(response)
                        isLoadingList = false
                        // A non-200 code only shows the server message and leaves `pageNum` and
                        // the list unchanged.
                        val result = Gson().fromJson(response, NewsList::class.java)
                        if (result.code == 200) {
                            // A missing result falls back to 0 for the counter.
                            totalCount = result.result?.totalCount ?: 0
                            binding.toolBar.title = "${result.result?.totalCount}条小秘密"
                            result.result?.let {
                                if (it.dataList != null) {
                                    // Page 1 replaces the whole list. That is why the reset
                                    // handlers set `pageNum` to 1 before they reload.
                                    if (pageNum == 1) {
                                        if (it.dataList.isNotEmpty()) {
                                            // The page only advances on a non-empty first page. An
                                            // empty one keeps `pageNum` at 1 and shows the empty
                                            // view.
                                            pageNum++
                                            dataList = it.dataList
                                            binding.tvEmpty.visibility = View.GONE
                                            binding.rlvData.visibility = View.VISIBLE
                                        } else {
                                            binding.tvEmpty.visibility = View.VISIBLE
                                            binding.rlvData.visibility = View.GONE
                                        }
                                    } else {
                                        // A later page advances even when it comes back empty, so
                                        // the next load-more asks for the following offset.
                                        pageNum++
                                        dataList.addAll(it.dataList)
                                    }
                                }
                            }
                            // Runs on every 200 response, including when the result or its list is
                            // null, so the adapter is handed the current `dataList`.
                            mAdapter?.setDataList(dataList)
                        } else {
                            ToastUtils.showToast(BaseApplication.getAppContext(), result.message)
                        }
                    }
                })
    }

    /**
     * 点赞
     */
    private fun setPraiseNet(bean: NewsDto) {
        // Toggles the user's like on `bean`. The request says which way to go, and on success the
        // count and flag on the same object are updated.
        val req = SetPraiseReq().apply {
            objectID = bean.newsID
            parentID = bean.newsID
            userID = UserCenter.getInstance().getUserID()
            personID = bean.userInfo?.userID
            gender = UserCenter.getInstance().getUserInfo().gender
            schoolID = UserCenter.getInstance().getUserInfo()?.school?.schoolID
            // `likeType` is 2 when the item is already liked and 1 otherwise.
            if (bean.isIsLike) {
                likeType = 2
            } else {
                likeType = 1
            }
            behaviorType = hashMapOf(Pair(bean.userInfo.userID, "10"))
        }
        OkHttpUtils.postString().url("https://api.app.example/api/SetLike").content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let { it1 -> ToastUtils.showToast(BaseApplication.getAppContext(), it1) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        // The new flag is computed before the count change below, which still
                        // reads the old `isIsLike`.
                        val isLike = !bean.isLike

                        // For example, a liked item with `likeCount` 5 drops to 4, and an unliked
                        // one with 5 rises to 6.
                        if (bean.isIsLike) {
                            val likeCount = bean.likeCount - 1
                            bean.likeCount = likeCount
                        } else {
                            val likeCount = bean.likeCount + 1
                            bean.likeCount = likeCount
                        }
                        bean.isIsLike = isLike
                        // `bean` is an element of `dataList`, so passing the list again shows the
                        // changed count and flag.
                        mAdapter?.setDataList(dataList)
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), result.message)
                    }
                }
            })
    }

    /**
     * All handlers run on the main thread, so they can change views and `dataList` directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomeEvent) {
        // Restarts from the first page. The response then replaces `dataList` instead of adding to
        // it.
        pageNum = 1
        getListNet()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PublishSecretEvent) {
        pageNum = 1
        getListNet()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkEvent?) {
        pageNum = 1
        getListNet()
    }

    /**
     * Sets the comment count on the row whose `newsID` matches the event, then refreshes that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCommentEvent) {
        // 更新条目
        var position = 0
        // Scans the whole list. If several rows match, the last index is used.
        dataList.forEachIndexed { index, item ->
            if (item.newsID == event.newsID) {
                item.commentCount = event.getCount()
                position = index
            }
        }
        // `position` stays 0 when no row matches.
        mAdapter?.notifyItemChanged(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshPraiseEvent) {
        // 更新条目
        var item: NewsDto? = null
        var position = 0
        // Finds the matching row. With duplicates, the last match wins.
        dataList.forEachIndexed { index, bean ->
            if (bean.newsID == event.newsID) {
                item = dataList[index]
                position = index
            }
        }

        // With no match, the like state is left alone and no row is refreshed.
        item?.let {
            it.likeCount = event.getCount()
            it.isIsLike = event.isPraise()
            mAdapter?.notifyItemChanged(position)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshDeleteEvent) {
        // 删除条目
        val position = dataList.indexOfFirst { !TextUtils.isEmpty(it.newsID) && it.newsID == event.newsID }
        // Rows with an empty `newsID` never match, so in that case the handler returns without
        // changing anything.
        if (position < 0) {
            return
        }
        dataList.removeAt(position)
        mAdapter?.setDataList(dataList)

        // After a delete the title shows the last server total less the deleted row.
        totalCount--
        binding.toolBar.title = "${totalCount}条小秘密"

        // The empty view appears when the last loaded row is deleted.
        if (dataList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rlvData.visibility = View.GONE
        }
    }

    /**
     * Registers for events when the fragment is created, before `onViewCreated`. The
     * `isRegistered` check avoids registering twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters in `onDestroy`, so events keep arriving while the view is torn down and rebuilt
     * in between.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
