/*
 * Shows a paged feed of posts for the user's school in a refreshable list, with one pinned top
 * post placed first. Loading starts with getTopNewsList, which goes on to getNewsList whether it
 * succeeds or fails. The network callbacks and EventBus handlers all read and change the same
 * state: pageNum, mNewList and mTopNews. Refresh, publish and network events reset pageNum to 1
 * before requesting, and each non-empty page that loads advances it, so the next load-more skips
 * ten more items. Row menu actions comment on, share or like a post by its position in mNewList,
 * while event handlers sync like counts, comment counts and deletions made elsewhere.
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
import com.pelmefen.gobbs.model.req.TopNewsReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.NewsList
import com.pelmefen.gobbs.model.result.TopNewsList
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

/**
 * The fragment is its own refresh, load-more, row-menu and scroll listener, so onViewCreated wires
 * every callback below by passing this.
 */
class FindSchoolFragment : BaseBindingFragment<LayoutObserveRefreshBinding>(LayoutObserveRefreshBinding::inflate),
    OnRefreshListener, OnLoadMoreListener, ItemMenuClickListener, ObservableScrollView.OnScrollStatusListener,
    NestedScrollView.OnScrollChangeListener {

    /**
     * Null until onViewCreated runs, which is why every use goes through a safe call.
     */
    private var mAdapter: NewsAdapter? = null
    /**
     * Holds the last pinned post fetched, so a fresh page-1 list can have it put back at the head.
     */
    private var mTopNews: NewsDto? = null
    /**
     * Next page to request, starting at 1; page N asks the server to skip (N-1)*10 items, so page
     * 3 skips 20 and takes 10.
     */
    private var pageNum = 1
    /**
     * True while a load-more request is in flight, so repeated load-more gestures do not start a
     * second request; both getNewsList callbacks clear it.
     */
    private var mLoadingMore = false
    /**
     * Rows in display order, pinned post first when present; menu clicks and event handlers index
     * it by adapter position, so it must stay in step with what the adapter shows.
     */
    private var mNewList: MutableList<NewsDto> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            rlvData.layoutManager = LinearLayoutManager(context)
            mAdapter = NewsAdapter(this@FindSchoolFragment)
            rlvData.adapter = mAdapter

            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener(this@FindSchoolFragment)
            refreshLayout.setOnLoadMoreListener(this@FindSchoolFragment)

            scrollView.setOnScrollStatusListener(this@FindSchoolFragment)
            scrollView.setOnScrollChangeListener(this@FindSchoolFragment)
        }

        // The first load goes through the pinned-post request, which then triggers the first feed
        // page.
        getTopNewsList()
    }

    override fun onScrollStop() {
        // Stopping reports false, the same value as scrolling down.
        EventBus.getDefault().post(ScrollEvent(false))
    }

    override fun onScrolling() {
    }

    /**
     * Posts true when the content moved back toward the top (scrollY shrank, for example from 300
     * to 250) and false otherwise, once per scroll step.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        EventBus.getDefault().post(ScrollEvent(scrollY < oldScrollY))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!mLoadingMore) {
            mLoadingMore = true
            getNewsList()
        }
        // The footer spinner closes after 500 ms whether or not a request was started; rows appear
        // later, when the response arrives.
        refreshLayout.finishLoadMore(500)
    }

    /**
     * Refresh restarts at page 1 without fetching the pinned post again; a response for an older
     * page that is still in flight is then dropped by the page check in getNewsList.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getNewsList()
        refreshLayout.finishRefresh(500)
    }

    override fun onClickMenu(position: Int, menu: MenuEnum?) {
        when (menu) {
            MenuEnum.COMMENT -> showCommentPop(position)
            MenuEnum.SHARE -> {
                val bean = mNewList[position]
                // Thumbnail for the share card: the video cover comes first, then the first image,
                // else an empty string; either path is joined to the image host.
                val iconStr = if (!TextUtils.isEmpty(bean.videoImageUrl)) {
                    "https://image.app.example" + bean.videoImageUrl
                } else if (bean.imageList != null && bean.imageList.size > 0) {
                    "https://image.app.example" + bean.imageList[0].url
                } else {
                    ""
                }

                val shareDialog = ShareDialog(activity)
                shareDialog.setNewsID(bean.newsID)
                shareDialog.shareWeb("来自${bean.userInfo.userName}的新鲜事",
                    bean.contents,
                    "https://html5.app.example/postDetail.html?postId=" + bean.newsID,
                    iconStr)
                shareDialog.show()
            }

            MenuEnum.PRAISE -> {
                // Whether this likes or unlikes depends on the row's current isIsLike flag, read
                // inside setPraiseNet.
                setPraiseNet(mNewList[position], position)
            }
            else -> {}
        }
    }

    /**
     * Needs an attached activity, otherwise the tap does nothing; the position is captured now and
     * used only when the user presses send.
     */
    private fun showCommentPop(position: Int) {
        activity?.let {
            SendDialog(it).setSendClickListener(object : SendListener {
                override fun onSend(content: String) {
                    addCommentNet(content, position)
                }

            }).show()
        }
    }

    private fun addCommentNet(content: String, position: Int) {
        val bean = mNewList[position]

        val req = AddCommentReq()
        req.setObjectID(bean.newsID)
        req.setParentID(bean.newsID)
        req.setUserID(UserCenter.getInstance().userID)
        req.setCommentType(1)
        req.setPersonID(bean.userInfo.userID)
        req.setContent(content)
        req.setNewsType(1)
        req.setGender(UserCenter.getInstance().userInfo.gender)
        req.setSchoolID(UserCenter.getInstance().userInfo?.school?.schoolID)

        val uid = bean.userInfo.userID

        // The behaviour map is keyed by the post author's ID and holds a fixed value for comments.
        val map = HashMap<String, String>()
        map[uid] = "20"
        req.setBehaviorType(map)
        val params = Gson().toJson(req)

        OkHttpUtils.postString()
            .url("https://api.app.example/App/AddComment")
            .content(params)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        ToastUtils.showToast(BaseApplication.getAppContext(), it)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.comment_success), Toast.LENGTH_SHORT).show()
                        // On success only the comment count of the row at the captured position is
                        // bumped; the feed is not reloaded.
                        mAdapter?.updateCommentCount(position)
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), result.message)
                    }
                }
            })
    }

    private fun getTopNewsList() {
        val req = TopNewsReq()
        req.setObjectID(UserCenter.getInstance().userInfo?.school?.schoolID)
        req.setUserID(UserCenter.getInstance().userID)
        req.setType(1)
        req.setTopType(3)
        val params = Gson().toJson(req)

        OkHttpUtils.postString()
            .url("https://api.app.example/App/GetTopNewsList")
            .content(params)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        ToastUtils.showToast(BaseApplication.getAppContext(), it)
                    }
                    // The feed still loads when the pinned post cannot be fetched.
                    getNewsList()
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    // The feed request goes out before this response is parsed; only the first
                    // entry of the result is used, flagged as top news and put at the head of the
                    // current list.
                    getNewsList()
                    val result = Gson().fromJson(response, TopNewsList::class.java)
                    if (result.code == 200) {
                        val list = result.result
                        if (list != null && list.isNotEmpty()) {
                            mTopNews = result.result[0]
                            mTopNews?.setTopNews(true)
                            mNewList.add(0, mTopNews!!)
                        }
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(),
                            result.message)
                    }
                }
            })
    }

    private fun getNewsList() {
        val req = NewsListReq()
        req.setType(3)
        req.setUserID(UserCenter.getInstance().userID)
        req.setSchoolID(UserCenter.getInstance().userInfo?.school?.schoolID)
        req.setCoordinates(LatlngDto(UserCenter.getInstance().latLng.latitude,
            UserCenter.getInstance().latLng.longitude))
        // The page this request asks for; a response for a page that is no longer current is dropped.
        val requestPage = pageNum
        req.setSkip((pageNum - 1) * 10)
        req.setCount(10)
        val params = Gson().toJson(req)

        OkHttpUtils.postString()
            .url("https://api.app.example/App/GetNewsList")
            .content(params)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        ToastUtils.showToast(BaseApplication.getAppContext(), it)
                    }
                    mLoadingMore = false
                    // A failed feed request shows the empty view only when no items are loaded.
                    if (mNewList.isEmpty()) {
                        binding.tvEmpty.visibility = View.VISIBLE
                        binding.rlvData.visibility = View.GONE
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    // Cleared before the page check, so a dropped response still releases the
                    // load-more guard.
                    mLoadingMore = false
                    if (requestPage != pageNum) return
                    val result = Gson().fromJson(response, NewsList::class.java)
                    if (result.code == 200) {
                        // A total of zero means the server has no posts at all, so the empty view
                        // replaces the list whatever page was asked for.
                        if (result.result.totalCount == 0) {
                            binding.tvEmpty.visibility = View.VISIBLE
                            binding.rlvData.visibility = View.GONE
                        } else {
                            val dataList = result.result.dataList
                            if (dataList != null) {
                                // Page 1 replaces the whole list; for example, ten posts arrive,
                                // pageNum becomes 2 and the pinned post, if any, goes back at
                                // index 0, giving eleven rows.
                                if (pageNum == 1) {
                                    // An empty first page leaves pageNum at 1, so the next
                                    // load-more asks for page 1 again.
                                    if (dataList.isEmpty()) {
                                        binding.tvEmpty.visibility = View.VISIBLE
                                        binding.rlvData.visibility = View.GONE
                                    } else {
                                        pageNum++
                                        mNewList = dataList
                                        mTopNews?.let { mNewList.add(0, it) }
                                        binding.tvEmpty.visibility = View.GONE
                                        binding.rlvData.visibility = View.VISIBLE
                                    }
                                } else {
                                    // Later pages are appended after the rows already shown, and
                                    // pageNum advances even when the page is empty.
                                    pageNum++
                                    mNewList.addAll(dataList)
                                }
                                // Runs for every non-null dataList, including the empty first
                                // page, so the adapter always gets the current mNewList.
                                mAdapter?.setDataList(mNewList)
                            }
                        }
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(),
                            result.message)
                    }
                }
            })
    }

    /**
     * Sends a like or unlike for the post and, only once the server answers 200, changes the local
     * flag and count and redraws that row.
     */
    private fun setPraiseNet(bean: NewsDto, position: Int) {

        val req = SetPraiseReq()
        req.setObjectID(bean.newsID)
        req.setParentID(bean.newsID)
        req.setUserID(UserCenter.getInstance().userID)
        req.setPersonID(bean.userInfo.userID)
        req.setGender(UserCenter.getInstance().userInfo.gender)
        req.setSchoolID(UserCenter.getInstance().userInfo?.school?.schoolID)
        if (bean.isIsLike) {
            req.setLikeType(2)//取消点赞
        } else {
            req.setLikeType(1)//点赞
        }

        val uid = bean.userInfo.userID

        val map = HashMap<String, String>()
        // The behaviour map is keyed by the post author's ID and holds a fixed value for likes.
        map[uid] = "10"

        req.setBehaviorType(map)
        val params = Gson().toJson(req)

        OkHttpUtils.postString()
            .url("https://api.app.example/App/SetLike")
            .content(params)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let {
                        ToastUtils.showToast(BaseApplication.getAppContext(), it)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        // The count changes according to the state before the toggle: a liked post
                        // with 5 likes drops to 4 and becomes unliked, an unliked one with 5 rises
                        // to 6.
                        val isPraise = !bean.isLike
                        if (bean.isIsLike) {
                            bean.likeCount--
                        } else {
                            bean.likeCount++
                        }
                        bean.setIsLike(isPraise)
                        mAdapter?.notifyItemChanged(position)
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), result.message)
                    }
                }
            })
    }

    //点赞刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshPraiseEvent) {
        // The scan covers the whole list without stopping, so if an ID appeared twice the last
        // match is updated; an unknown ID changes nothing.
        var index = 0
        var mNew: NewsDto? = null
        for (i in 0 until mNewList.size) {
            if (mNewList[i].newsID == event.newsID) {
                mNew = mNewList[i]
                index = i
            }
        }
        if (mNew != null) {
            mNew.likeCount = event.count
            mNew.setIsLike(event.isPraise)
            mAdapter?.notifyItemChanged(index)
        }
    }

    //发布
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PublishNewsEvent) {
        pageNum = 1
        getTopNewsList()
    }

    //评论刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCommentEvent) {
        // Rows with empty IDs are skipped and the first match gets the new count; if nothing
        // matches, index stays 0 and row 0 is redrawn.
        var index = 0
        for (i in 0 until mNewList.size) {
            val new = mNewList[i]
            if (TextUtils.isEmpty(new.newsID)) {
                continue
            }
            if (new.newsID == event.newsID) {
                new.setCommentCount(event.count)
                index = i
                break
            }
        }
        mAdapter?.notifyItemChanged(index)
    }

    //删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshDeleteEvent) {
        // Nothing can match in an empty list, so the scan is skipped.
        if (mNewList.size == 0) {
            return
        }

        var index = -1
        for (i in 0 until mNewList.size) {
            val news = mNewList[i]
            if (TextUtils.isEmpty(news.newsID)) {
                continue
            }
            if (news.newsID == event.newsID) {
                index = i
                break
            }
        }
        // 不在本列表中的动态无需删除
        if (index == -1) {
            return
        }
        // Removing from mNewList and notifying that same index keeps later rows aligned with the
        // positions that menu clicks pass in.
        mNewList.removeAt(index)
        mAdapter?.notifyItemRemoved(index)
    }

    //回到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SmoothScrollEvent) {
        // Scrolls the outer scroll view, not the list, because the list sits inside it.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    //网络改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkEvent) {
        // Same reload path as publishing: page 1 is requested again after the pinned post.
        pageNum = 1
        getTopNewsList()
    }

    /**
     * Registration happens in onCreate, not with the view, so events arrive for the whole fragment
     * lifetime; the isRegistered check avoids EventBus refusing a second registration of the same
     * subscriber.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters only when the fragment itself is destroyed, matching the registration in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
