/*
 * Shows a paged feed of news posts in a refreshable scroll list and lets the user comment on,
 * share or like each post. getNewsList posts a JSON request built from UserCenter data; its
 * callback either replaces the list with page one or appends a later page, and pageNum tracks the
 * next page to ask for. Comment and like actions read the post at the clicked position in mNewList
 * and, on a 200 code, update the shown counts through the adapter. EventBus events reload page
 * one, patch like or comment counts, remove deleted posts or scroll to the top, while scroll
 * changes are posted back out as ScrollEvent.
 */
package com.pelmefen.gobbs.view.find

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseApplication
import com.pelmefen.gobbs.databinding.LayoutObserveRefreshBinding
import com.pelmefen.gobbs.event.NetworkEvent
import com.pelmefen.gobbs.event.PublishNewsEvent
import com.pelmefen.gobbs.event.RefreshCommentEvent
import com.pelmefen.gobbs.event.RefreshDeleteEvent
import com.pelmefen.gobbs.event.RefreshPraiseEvent
import com.pelmefen.gobbs.event.ScrollEvent
import com.pelmefen.gobbs.event.SmoothScrollEvent
import com.pelmefen.gobbs.model.dto.LatlngDto
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.model.req.AddCommentReq
import com.pelmefen.gobbs.model.req.NewsListReq
import com.pelmefen.gobbs.model.req.SetPraiseReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.NewsList
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.widget.ObservableScrollView
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.ItemMenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.base.SendListener
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.view.SendDialog
import com.pelmefen.lib_share.ShareDialog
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

class FindFocusFragment :
    BaseBindingFragment<LayoutObserveRefreshBinding>(LayoutObserveRefreshBinding::inflate),
    OnRefreshListener, OnLoadMoreListener, ItemMenuClickListener, ObservableScrollView.OnScrollStatusListener, NestedScrollView.OnScrollChangeListener {

    var mAdapter: NewsAdapter? = null
    /**
     * Backing list of posts. Adapter positions from menu clicks and events index into it, so it
     * has to match what the adapter shows. It is replaced on page one and appended to on later
     * pages.
     */
    private var mNewList: MutableList<NewsDto> = ArrayList()
    /**
     * Next page to request, starting at 1. It advances only after a successful non-empty first
     * page or any successful later page. Refresh, publish and network events reset it to 1.
     */
    private var pageNum = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlvData.layoutManager = LinearLayoutManager(context)
        // The fragment is passed as the adapter's ItemMenuClickListener, so menu taps on a row
        // arrive in onClickMenu with that row's position.
        mAdapter = NewsAdapter(this)
        binding.rlvData.adapter = mAdapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.scrollView.setOnScrollStatusListener(this)
        binding.scrollView.setOnScrollChangeListener(this)
        // The first load runs as soon as the view exists, with pageNum still 1.
        getNewsList()
    }

    override fun onScrolling() {
    }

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
        // Posts true only when scrollY decreased, that is when moving toward the top. For example,
        // going from 300 to 250 posts true, and going from 250 to 300 posts false.
        EventBus.getDefault().post(ScrollEvent(scrollY < oldScrollY))
    }

    /**
     * Load-more asks for whatever page pageNum holds. The footer is closed after 500 ms whether or
     * not the response has arrived.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getNewsList()
        refreshLayout.finishLoadMore(500)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting first makes the request use skip 0. It also makes any older in-flight page
        // response fail the requestPage check in getNewsList.
        pageNum = 1
        getNewsList()
        refreshLayout.finishRefresh(500)
    }

    override fun onClickMenu(position: Int, it: MenuEnum?) {
        when (it) {
            MenuEnum.COMMENT -> {
                showCommentPop(position)
            }
            MenuEnum.SHARE -> {
                val bean = mNewList.get(position)
                // Picks the video cover first, then the first image, and otherwise passes an empty
                // string. The stored relative path is appended to the image host.
                val shareImage: String = if (!TextUtils.isEmpty(bean.videoImageUrl)) {
                    "https://image.host.example" + bean.videoImageUrl
                } else if (bean.imageList != null && bean.imageList.size > 0) {
                    "https://image.host.example" + bean.imageList[0].url
                } else {
                    ""
                }
                val shareDialog = ShareDialog(activity)
                shareDialog.setNewsID(bean.newsID)
                // The title is built from the author's name, and the link opens the web detail
                // page for this newsID.
                shareDialog.shareWeb(
                    "来自" + bean.userInfo.userName + "的新鲜事",
                    bean.contents,
                    "https://html5.host.example/postDetail.html?postId=" + bean.newsID,
                    shareImage
                )
                shareDialog.show()
            }
            MenuEnum.PRAISE -> {
                setPraiseNet(mNewList.get(position), position)
            }
            else -> {}
        }
    }

    private fun showCommentPop(position: Int) {
        // SendDialog needs a non-null activity, so a detached fragment returns without showing
        // anything.
        if (activity == null) {
            return
        }
        val commentDialog = SendDialog(activity!!).setSendClickListener(object : SendListener {
            override fun onSend(content: String) {
                addCommentNet(content, position)
            }
        })
        commentDialog.show()
    }

    /**
     * Attaches a comment to the post: object and parent are both the post's newsID, and personID
     * is the post's author. On success only the adapter's comment count at that position is
     * bumped; mNewList is not changed here.
     */
    private fun addCommentNet(content: String, position: Int) {
        val bean = mNewList.get(position)
        val commentReq = AddCommentReq()
        commentReq.objectID = bean.newsID
        commentReq.parentID = bean.newsID
        commentReq.userID = UserCenter.getInstance().userID
        commentReq.commentType = 1
        commentReq.personID = bean.userInfo.userID
        commentReq.content = content
        commentReq.newsType = 1
        commentReq.gender = UserCenter.getInstance().userInfo.gender
        commentReq.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        val behaviorType = HashMap<String, String>()
        // Keys the post author's userID to "20". setPraiseNet uses "10" for the same field.
        behaviorType[bean.userInfo.userID] = "20"
        commentReq.behaviorType = behaviorType
        OkHttpUtils.postString().url("https://api.host.example/App/AddComment")
            .content(Gson().toJson(commentReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
            .execute(object : StringCallback() {
                // On failure only the exception message, if any, is toasted, and no count changes.
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        ToastUtils.showToast(
                            BaseApplication.getAppContext(),
                            it
                        )
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    // Only code 200 counts as success; any other code shows the server's message.
                    if (result.code == 200) {
                        Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.comment_success), Toast.LENGTH_SHORT).show()
                        mAdapter?.updateCommentCount(position)
                    } else {
                        ToastUtils.showToast(
                            BaseApplication.getAppContext(),
                            result.message
                        )
                    }
                }
            })
    }

    /**
     * Requests one page for pageNum and merges it into mNewList. For example, pageNum 3 sends skip
     * 20 and count 10, which asks for items 21 to 30.
     */
    private fun getNewsList() {
        val newsReq: NewsListReq = NewsListReq()
        newsReq.type = 4
        newsReq.userID = UserCenter.getInstance().userID
        newsReq.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        // Coordinates are read from UserCenter.latLng when the request is built, not when it is
        // sent.
        newsReq.coordinates =
            LatlngDto(UserCenter.getInstance().latLng.latitude, UserCenter.getInstance().latLng.longitude)
        // The page this request asks for; a response for a page that is no longer current is dropped.
        val requestPage = pageNum
        // pages of 10 items, pageNum starts at 1
        newsReq.skip = (pageNum - 1) * 10
        newsReq.count = 10
        val bodyStr = Gson().toJson(newsReq)
        OkHttpUtils.postString().url("https://api.host.example/App/GetNewsList").content(bodyStr)
            .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        ToastUtils.showToast(
                            BaseApplication.getAppContext(),
                            it
                        )
                    }
                    // The empty view replaces the list only when nothing has loaded yet, so a
                    // failed load-more keeps the existing posts visible.
                    if (mNewList.isEmpty()) {
                        binding.tvEmpty.visibility = View.VISIBLE
                        binding.rlvData.visibility = View.GONE
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    // Example: a load-more for page 3 is in flight when refresh sets pageNum to 1.
                    // Its response carries requestPage 3, which no longer matches, so it is
                    // dropped before parsing.
                    if (requestPage != pageNum) return
                    val result = Gson().fromJson(response, NewsList::class.java)
                    if (result.code == 200) {
                        // A totalCount of 0 shows the empty state and leaves both pageNum and the
                        // list unchanged.
                        if (result.result.totalCount == 0) {
                            binding.tvEmpty.visibility = View.VISIBLE
                            binding.rlvData.visibility = View.GONE
                        } else {
                            val dataList = result.result.dataList
                            // A null dataList leaves the list, pageNum and the adapter unchanged.
                            if (dataList != null) {
                                if (pageNum == 1) {
                                    // An empty first page shows the empty view and keeps pageNum
                                    // at 1, so the next load asks for page one again.
                                    if (dataList.isEmpty()) {
                                        binding.tvEmpty.visibility = View.VISIBLE
                                        binding.rlvData.visibility = View.GONE
                                    } else {
                                        // A successful first page replaces mNewList with the
                                        // parsed list and advances to page 2.
                                        pageNum++
                                        mNewList = dataList
                                        binding.tvEmpty.visibility = View.GONE
                                        binding.rlvData.visibility = View.VISIBLE
                                    }
                                } else {
                                    // Later pages are appended and pageNum advances, even when
                                    // dataList is empty.
                                    pageNum++
                                    mNewList.addAll(dataList)
                                }
                                // Runs for every non-null dataList, including an empty first page,
                                // so the adapter always receives the current mNewList.
                                mAdapter?.setDataList(mNewList)
                            }
                        }
                    } else {
                        ToastUtils.showToast(
                            BaseApplication.getAppContext(),
                            result.message
                        )
                    }
                }
            })
    }

    /**
     * Sends likeType 2 when the post is already liked and 1 otherwise. On success it edits the
     * same NewsDto held in mNewList and redraws its row.
     */
    private fun setPraiseNet(bean: NewsDto, position: Int) {
        val praiseReq = SetPraiseReq()
        praiseReq.objectID = bean.newsID
        praiseReq.parentID = bean.newsID
        praiseReq.userID = UserCenter.getInstance().userID
        praiseReq.personID = bean.userInfo.userID
        praiseReq.gender = UserCenter.getInstance().userInfo.gender
        praiseReq.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        if (bean.isIsLike) {
            praiseReq.likeType = 2
        } else {
            praiseReq.likeType = 1
        }
        var behaviorType = HashMap<String, String>()
        behaviorType[bean.userInfo.userID] = "10"
        praiseReq.behaviorType = behaviorType
        OkHttpUtils.postString().url("https://api.host.example/App/SetLike")
            .content(Gson().toJson(praiseReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(
                object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        e.message?.let {
                            ToastUtils.showToast(
                                BaseApplication.getAppContext(),
                                it
                            )
                        }
                    }

                    override fun onResponse(response: String, id: Int) {
                        Logger.d(response)
                        val result = Gson().fromJson(response, EmptyResult::class.java)
                        if (result.code == 200) {
                            val isLike = !bean.isLike
                            // The count is adjusted from isIsLike before that flag is overwritten
                            // on the next line. For example, a liked post with 5 likes goes to 4,
                            // and an unliked one goes to 6.
                            bean.likeCount = if (bean.isIsLike) bean.likeCount - 1 else bean.likeCount + 1
                            bean.isIsLike = isLike
                            mAdapter?.notifyItemChanged(position)
                        } else {
                            ToastUtils.showToast(
                                BaseApplication.getAppContext(),
                                result.message
                            )
                        }
                    }
                })
    }

    /**
     * Scans the whole list without breaking, so if a newsID appears twice only the last match is
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(praiseEvent: RefreshPraiseEvent) {
        var bean: NewsDto? = null
        var location = 0
        for (i in 0 until mNewList.size) {
            if (mNewList.get(i).newsID == praiseEvent.newsID) {
                bean = mNewList.get(i)
                location = i
            }
        }
        if (bean != null) {
            bean.likeCount = praiseEvent.count
            bean.isIsLike = praiseEvent.isPraise()
            mAdapter?.notifyItemChanged(location)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(newsEvent: PublishNewsEvent) {
        // After a post is published elsewhere, the feed reloads from page one.
        pageNum = 1
        getNewsList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(commentEvent: RefreshCommentEvent) {
        // location starts at 0 and stays 0 when no post matches, in which case the first row is
        // redrawn.
        var location = 0
        for (i in 0 until mNewList.size) {
            // Ids that are empty are skipped, and the first match wins because of the break.
            if (!TextUtils.isEmpty(mNewList.get(i).newsID) && mNewList.get(i).newsID == commentEvent.newsID) {
                mNewList.get(i).commentCount = commentEvent.count
                location = i
                break
            }
        }
        mAdapter?.notifyItemChanged(location)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(deleteEvent: RefreshDeleteEvent) {
        // With an empty list there is nothing to search, so the method returns at once.
        if (mNewList.size == 0) return
        var location = -1
        for (i in 0 until mNewList.size) {
            if (!TextUtils.isEmpty(mNewList.get(i).newsID) && mNewList.get(i).newsID == deleteEvent.newsID) {
                location = i
                break
            }
        }
        // the deleted news is not in this list
        if (location < 0) return
        // Removes the post from the backing list and notifies the same index, so every later row's
        // position shifts down by one.
        mNewList.removeAt(location)
        mAdapter?.notifyItemRemoved(location)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(scrollEvent: SmoothScrollEvent) {
        // Scrolls the outer scroll view, not the RecyclerView, back to the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(netWorkEvent: NetworkEvent) {
        // A network event restarts the feed from page one.
        pageNum = 1
        getNewsList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate and is paired with onDestroy. The isRegistered guard
        // avoids the exception EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard mirrors the one in onCreate, so unregistering is skipped when the fragment was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
