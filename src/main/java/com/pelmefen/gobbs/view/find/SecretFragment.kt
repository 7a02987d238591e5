/*
 * Shows a two-column staggered feed of news items fetched page by page from the GetSecretList
 * endpoint, with pull-to-refresh and load-more driving the paging. The fragment holds the item
 * list and the next page number; getSecretList reads both, and its response either replaces the
 * list (page 1) or appends to it before handing it to the adapter. Tapping an item opens its
 * detail screen, while like and comment taps post to their endpoints and patch that item in place
 * on success. EventBus, registered in onCreate and released in onDestroy, delivers main-thread
 * events that reload the feed, scroll to top, or update or remove one item, and scroll changes are
 * re-posted as ScrollEvent.
 */
package com.pelmefen.gobbs.view.find

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.LayoutObserveRefreshBinding
import com.pelmefen.gobbs.event.NetworkEvent
import com.pelmefen.gobbs.event.PublishSecretEvent
import com.pelmefen.gobbs.event.RefreshCommentEvent
import com.pelmefen.gobbs.event.RefreshDeleteEvent
import com.pelmefen.gobbs.event.RefreshPraiseEvent
import com.pelmefen.gobbs.event.ScrollEvent
import com.pelmefen.gobbs.event.SmoothScrollEvent
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.model.req.AddCommentReq
import com.pelmefen.gobbs.model.req.SecretListReq
import com.pelmefen.gobbs.model.req.SetPraiseReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.NewsList
import com.pelmefen.gobbs.utils.SystemUtils
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.widget.ObservableScrollView
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.SendListener
import com.pelmefen.lib_base.utils.ToastUtils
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
import java.util.HashMap

class SecretFragment : BaseBindingFragment<LayoutObserveRefreshBinding>({ inflater, container, b -> LayoutObserveRefreshBinding.inflate(inflater, container, b) }),
    OnRefreshListener, OnLoadMoreListener, SecretAdapter.OnItemClickListener, ObservableScrollView.OnScrollStatusListener, NestedScrollView.OnScrollChangeListener {

    // Created in onViewCreated; every later use goes through ?. so calls made before then do
    // nothing.
    var mAdapter: SecretAdapter? = null
    // Read from the "news_type" argument; 0 when absent, and only the value 1 adds the user's
    // school to the list request.
    private var mType = 0
    // Replaced wholesale by a page-1 response and appended to by later pages, so the adapter must
    // be handed the current reference after each load.
    private var dataList = mutableListOf<NewsDto>()
    // The 1-based page to request next; it only advances after a response that delivered items, so
    // a failed or empty load retries the same page.
    private var pageNum = 1

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.background = null
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rlvData.layoutManager = manager
        // The adapter starts with the still-empty list; content arrives through the first
        // getSecretList response.
        mAdapter = SecretAdapter(context, dataList)
        mAdapter?.setOnItemClickListener(this)
        binding.rlvData.adapter = mAdapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.scrollView.setOnScrollStatusListener(this)
        binding.scrollView.setOnScrollChangeListener(this)

        // Re-balance the staggered columns once scrolling has stopped
        binding.rlvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Once scrolling stops, invalidateSpanAssignments lets the staggered layout recompute
            // which column each item sits in, and invalidateItemDecorations re-applies the spacing
            // for the new positions.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager
                    if (layoutManager is StaggeredGridLayoutManager) {
                        layoutManager.invalidateSpanAssignments()
                        recyclerView.invalidateItemDecorations()
                    }
                }
            }
        })

        // Read before the first fetch below, because getSecretList decides on the school filter
        // from mType.
        arguments?.let {
            mType = it.getInt("news_type")
        }

        getSecretList()
    }

    override fun onScrolling() {

    }

    // Stopping always posts false, the same value as a downward or unchanged scroll.
    override fun onScrollStop() {
        EventBus.getDefault().post(ScrollEvent(false))
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only a decreasing scrollY, for example 400 to 380, posts true; equal or increasing
        // offsets post false.
        if (scrollY < oldScrollY) {
            EventBus.getDefault().post(ScrollEvent(true))
        } else {
            EventBus.getDefault().post(ScrollEvent(false))
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses the current pageNum, which the previous successful load already advanced.
        getSecretList()
        // The footer is closed after 500 ms whatever the request does; the list updates later when
        // the response arrives.
        refreshLayout.finishLoadMore(500)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting first makes the response take the page-1 branch, which replaces the list
        // instead of appending.
        pageNum = 1
        getSecretList()
        refreshLayout.finishRefresh(500)
    }

    override fun onItemClick(
        v: View,
        position: Int
    ) {
        SecretDetailActivity.actionStart(context, dataList[position].newsID)
    }

    override fun onItemPraiseClick(
        v: View,
        position: Int
    ) {
        // A false result from isNotFastClick(1000) drops the tap, so repeated taps cannot send
        // several like requests.
        if (!SystemUtils.isNotFastClick(1000)) return

        setPraiseNet(dataList[position], position)
    }

    override fun onItemCommentClick(
        v: View,
        position: Int
    ) {
        if (!SystemUtils.isNotFastClick(1000)) return

        showCommentPop(position)
    }

    // The dialog needs an Activity, so nothing is shown while the fragment is detached; the
    // position is kept for the send callback.
    private fun showCommentPop(position: Int) {
        activity?.let {
            SendDialog(
                it,
                ""
            ).setSendClickListener(object : SendListener {
                override fun onSend(content: String) {
                    addCommentNet(content, position)
                }
            }).show()
        }
    }

    // Both objectID and parentID carry the item's newsID, and personID is the item author's
    // userID; the numeric codes and the "21" value keyed by the author's userID are sent as they
    // are.
    private fun addCommentNet(content: String, position: Int) {
        val dto = dataList[position]
        val req = AddCommentReq()
        req.objectID = dto.newsID
        req.parentID = dto.newsID
        req.userID = UserCenter.getInstance().userID
        req.commentType = 1
        req.personID = dto.userInfo.userID
        req.content = content
        req.newsType = 2
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID

        val map = HashMap<String, String>()
        map[dto.userInfo.userID] = "21"
        req.behaviorType = map

        OkHttpUtils.postString().url("https://api.app.example/App/AddComment")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(
                    call: Call,
                    e: Exception,
                    id: Int
                ) {
                    e.message?.let { msg ->
                        Logger.e(msg)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    // Any code other than 200 is ignored without feedback; only success shows the
                    // toast and bumps the count for the captured position.
                    if (result.code == 200) {
                        context?.let {
                            ToastUtils.showToast(it, getString(R.string.comment_success))
                        }
                        mAdapter?.updateCommentCount(position)
                    }
                }

            })
    }

    // Requests 10 items from offset (pageNum - 1) * 10, so pageNum 3 asks for items 20 to 29.
    private fun getSecretList() {
        val req = SecretListReq()
        req.skip = (pageNum - 1) * 10
        req.count = 10
        req.type = 1
        req.userID = UserCenter.getInstance().userID
        if (mType == 1) {
            req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        }

        OkHttpUtils.postString().url("https://api.app.example/App/GetSecretList")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(
                    call: Call,
                    e: Exception,
                    id: Int
                ) {
                    e.message?.let { msg ->
                        Logger.e(msg)
                    }

                    // A request failure logs the message and switches to the empty view.
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.rlvData.visibility = View.GONE
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)

                    val list = Gson().fromJson(response, NewsList::class.java)

                    // A non-200 code, a null result or a null dataList leaves the list and pageNum
                    // unchanged.
                    if (list.code == 200) {
                        list.result?.let { result ->
                            if (result.totalCount == 0) {
                                binding.tvEmpty.visibility = View.VISIBLE
                                binding.rlvData.visibility = View.GONE
                                // let is inline, so this return leaves onResponse itself: a zero
                                // totalCount skips the adapter update and keeps pageNum as it was.
                                return
                            }
                            result.dataList?.let { data ->
                                if (pageNum == 1) {
                                    if (data.size == 0) {
                                        binding.tvEmpty.visibility = View.VISIBLE
                                        binding.rlvData.visibility = View.GONE
                                    } else {
                                        binding.tvEmpty.visibility = View.GONE
                                        binding.rlvData.visibility = View.VISIBLE
                                        // A page 1 with items takes the response's list object as
                                        // the fragment's list rather than copying into the old
                                        // one.
                                        dataList = data
                                        pageNum++
                                    }
                                } else {
                                    // Later pages append; an empty later page adds nothing and
                                    // keeps pageNum, so the next load-more asks for the same
                                    // offset again.
                                    dataList.addAll(data)
                                    pageNum++
                                }

                                // Needed because a page-1 load swaps in a new list object that the
                                // adapter would not otherwise see.
                                mAdapter?.dataList = dataList
                            }
                        }
                    }
                }

            })
    }

    private fun setPraiseNet(
        bean: NewsDto,
        position: Int
    ) {
        val req = SetPraiseReq()
        req.objectID = bean.newsID
        req.parentID = bean.newsID
        req.userID = UserCenter.getInstance().userID
        req.personID = bean.userInfo.userID
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        // likeType 2 is sent when the item is currently liked, 1 when it is not.
        if (bean.isIsLike) {
            req.likeType = 2
        } else {
            req.likeType = 1
        }

        // Same shape as the comment request, keyed by the author's userID but with the value "10".
        val map = HashMap<String, String>()
        map[bean.userInfo.userID] = "10"
        req.behaviorType = map

        OkHttpUtils.postString().url("https://api.app.example/App/SetLike")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(
                    call: Call,
                    e: Exception,
                    id: Int
                ) {
                    e.message?.let { msg ->
                        Logger.e(msg)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        val isPraise = !bean.isLike
                        // The count moves from the current flag, so a likeCount of 5 with isIsLike
                        // false becomes 6, and the row is redrawn afterwards.
                        if (bean.isIsLike) {
                            bean.likeCount = bean.likeCount - 1
                        } else {
                            bean.likeCount = bean.likeCount + 1
                        }
                        bean.isIsLike = isPraise

                        mAdapter?.notifyItemChanged(position)
                    }
                }

            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PublishSecretEvent?) {
        pageNum = 1
        getSecretList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCommentEvent) {
        // Every item with a matching newsID gets the new count; pos ends at the last match and
        // that row alone is redrawn.
        var pos = 0
        for (i in dataList.indices) {
            val dto = dataList[i]
            if (dto.newsID == event.newsID) {
                dto.commentCount = event.count

                pos = i
            }
        }

        mAdapter?.notifyItemChanged(pos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshPraiseEvent) {
        // The loop does not break, so pos and dto end at the last match; when nothing matches dto
        // stays null and nothing is changed or redrawn.
        var pos = 0
        var dto: NewsDto? = null
        for (i in dataList.indices) {
            if (dataList[i].newsID == event.newsID) {
                dto = dataList[i]
                pos = i
            }
        }

        dto?.let {
            it.likeCount = event.count
            it.isIsLike = event.isPraise
            mAdapter?.notifyItemChanged(pos)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshDeleteEvent) {
        // -1 marks "not found"; the search stops at the first item whose non-empty newsID equals
        // the event's.
        var pos = -1
        for (i in dataList.indices) {
            val dto = dataList[i]
            if (!TextUtils.isEmpty(dto.newsID) && dto.newsID == event.newsID) {
                pos = i
                break
            }
        }

        // The deleted item is not in this list
        if (pos < 0) return

        // The item leaves the list before notifyItemRemoved, so the adapter sees the shortened
        // list when it animates the removal.
        dataList.removeAt(pos)
        mAdapter?.notifyItemRemoved(pos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SmoothScrollEvent?) {
        // Scrolls the outer scroll view, which holds the list, back to the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkEvent?) {
        // Reloads from page 1, the same as a manual refresh.
        pageNum = 1
        getSecretList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check keeps a repeated onCreate from registering this fragment twice;
        // the onEvent handlers receive events from here until onDestroy.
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

}
