/*
 * Shows a feed of posts under a banner carousel, with a pinned top-news row and a hot-topic row,
 * and lets the user like, comment on and share posts. getNewsList pages through posts ten at a
 * time, tracked by pageNum. While isInit is set, its response also starts getTopNews, which then
 * starts getTopicList. Those two insert their rows near the head of mNewList, the list shared with
 * FindRecommendItemAdapter, so each change to it is followed by an adapter notify or setDataList
 * call. EventBus events from other screens update like and comment counts, drop deleted posts,
 * reload the feed or scroll it to the top; the fragment registers in onCreate and unregisters in
 * onDestroy.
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
import com.pelmefen.gobbs.databinding.FragmentFindRecommendBinding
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
import com.pelmefen.gobbs.model.req.TopicListReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.NewsList
import com.pelmefen.gobbs.model.result.TopList
import com.pelmefen.gobbs.model.result.TopNewsList
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.fish.FishingActivity
import com.pelmefen.gobbs.view.party.GameListActivity
import com.pelmefen.gobbs.view.widget.ObservableScrollView
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.ItemMenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.base.SendListener
import com.pelmefen.lib_base.utils.ToastUtils
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.pelmefen.lib_base.view.SendDialog
import com.pelmefen.lib_net.HttpManager
import com.pelmefen.lib_net.bean.BannerDto
import com.pelmefen.lib_net.bean.BannerList
import com.pelmefen.lib_share.ShareDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as its own refresh, load-more, menu-click and scroll listener, so onViewCreated wires
 * these callbacks by passing this.
 */
class FindRecommendFragment : BaseBindingFragment<FragmentFindRecommendBinding>(FragmentFindRecommendBinding::inflate),
    OnRefreshListener, OnLoadMoreListener,
    ItemMenuClickListener, ObservableScrollView.OnScrollStatusListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Replaced only by a non-empty banner result; initBanner builds its adapter from whatever this
     * holds at that moment.
     */
    private var bannerList: List<BannerDto> = mutableListOf()
    /**
     * Created in onViewCreated; the network callbacks reach it through null-safe calls.
     */
    var mAdapter: FindRecommendItemAdapter? = null
    /**
     * Rows shown by the adapter: an optional top-news row at 0, an optional topic row at 1 (or at
     * 0 when the list was empty), then posts. onClickMenu and the event handlers index straight
     * into it.
     */
    private var mNewList:MutableList<NewsDto> = mutableListOf()
    /**
     * Cached top-news row, kept across refreshes so setData can put it back at the head of a new
     * first page.
     */
    private var mTopNews: NewsDto? = null
    /**
     * Cached synthetic row flagged isHotTopic that carries the topic list; setData reinserts it
     * like the top-news row.
     */
    private var mTopicRow: NewsDto? = null
    /**
     * One-based page to request next. A successful response advances it: on page 1 only when rows
     * came back, on later pages whenever a dataList arrives.
     */
    private var pageNum = 1
    /**
     * True on the first load and after a NetworkEvent. Only then does a news-list response start
     * the top-news, then topic, request chain. Refresh and load-more clear it; a first page they
     * bring gets the cached rows back through setData.
     */
    private var isInit = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlvData.layoutManager = LinearLayoutManager(context)
        // Built once here; every later list change reaches the screen through this instance.
        mAdapter = FindRecommendItemAdapter(false, this)
        binding.rlvData.adapter = mAdapter
        //roleID 2 hides the entrances
        if (UserCenter.getInstance().getUserInfo().roleID == 2) {
            binding.ibGameEntrance.visibility = View.GONE
            binding.ibLoveEntrance.visibility = View.GONE
            binding.ibFishEntrance.visibility = View.GONE
        }
        binding.ibGameEntrance.setDebounceClickListener { GameListActivity.actionStart(context) }
        binding.ibFishEntrance.setDebounceClickListener { FishingActivity.actionStart(context) }
        binding.ibLoveEntrance.setDebounceClickListener { LoveListActivity.actionStart(context) }
        // Load-more and auto load-more are both on, so reaching the bottom calls onLoadMore.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // The same scroll view reports to two listeners: onScrollStop comes from the status
        // listener, onScrollChange from the NestedScrollView one.
        binding.scrollView.setOnScrollStatusListener(this)
        binding.scrollView.setOnScrollChangeListener(this)
        // Banner and news requests run independently; neither waits for the other.
        getBanner()
        getNewsList()
    }

    override fun onScrollStop() {
        // A stop always reports false, whatever the last scroll direction was.
        EventBus.getDefault().post(ScrollEvent(false))
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // True only while the content moves back toward the top: oldScrollY 300 to scrollY 250
        // posts true, 250 to 300 posts false.
        EventBus.getDefault().post(ScrollEvent(scrollY < oldScrollY))
    }

    /**
     * Required by the status listener; nothing happens while scrolling.
     */
    override fun onScrolling() {

    }

    /**
     * pageNum is left as the last response set it, so this asks for the next page. Clearing isInit
     * keeps the response from refetching top news and topics.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isInit = false
        getNewsList()
        // Closes the footer after 500 ms, whether or not the request has answered.
        refreshLayout.finishLoadMore(500)
    }

    /**
     * Resetting pageNum to 1 makes the response replace mNewList; setData then puts the cached
     * top-news and topic rows back.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isInit = false
        pageNum = 1
        getNewsList()
        // Closes the header after 500 ms, independent of the request.
        refreshLayout.finishRefresh(500)
    }

    /**
     * position indexes mNewList directly; menu values other than these three are ignored.
     */
    override fun onClickMenu(position: Int, menu: MenuEnum?) {
        when (menu) {
            MenuEnum.PRAISE -> {
                setPraiseNet(mNewList[position], position)
            }
            MenuEnum.COMMENT -> {
                showCommentPop(position)
            }
            MenuEnum.SHARE -> {
                val newsDto: NewsDto = mNewList[position]
                var thumb = ""
                // The share thumbnail prefers the video cover, falls back to the first image, and
                // stays empty when the post has neither.
                if (!TextUtils.isEmpty(newsDto.videoImageUrl)) {
                    thumb = "https://image.app.example" + newsDto.videoImageUrl
                } else if (newsDto.imageList != null && newsDto.imageList.size > 0) {
                    thumb = "https://image.app.example" + newsDto.imageList[0].url
                }
                val dialog = ShareDialog(activity)
                // The dialog receives the post ID separately from the share link built below.
                dialog.setNewsID(newsDto.newsID)
                dialog.shareWeb("来自" + newsDto.userInfo?.userName + "的新鲜事",newsDto.contents, "https://share.app.example/postDetail.html?postId=" + newsDto.newsID, thumb)
                dialog.show()
            }
            else -> {}
        }
    }

    /**
     * Does nothing when the fragment has no activity. position is captured now and read from
     * mNewList only when the text is sent.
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

    /**
     * objectID and parentID both take the post ID. On code 200 the adapter bumps that row's
     * comment count; any other code shows the server message, and a network error is only logged.
     */
    private fun addCommentNet(content: String, position: Int) {
        val newsDto: NewsDto = mNewList[position]
        val addCommentReq = AddCommentReq()
        addCommentReq.objectID = newsDto.newsID
        addCommentReq.parentID = newsDto.newsID
        addCommentReq.userID = UserCenter.getInstance().getUserID()
        addCommentReq.commentType = 1
        addCommentReq.personID = newsDto.userInfo?.userID
        addCommentReq.content = content
        addCommentReq.newsType = 1
        addCommentReq.gender = UserCenter.getInstance().getUserInfo().gender
        addCommentReq.schoolID = UserCenter.getInstance().getUserInfo()?.school?.schoolID
        val map: HashMap<String, String> = HashMap()
        // behaviorType maps the post author's userID to "20"; setPraiseNet uses the same shape
        // with "10".
        map[newsDto.userInfo.userID] = "20"
        addCommentReq.behaviorType = map

        OkHttpUtils
            .postString().url("https://api.app.example/Api/AddComment").content(Gson().toJson(addCommentReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        Toast.makeText(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.comment_success), Toast.LENGTH_SHORT)
                            .show()
                        mAdapter?.updateCommentCount(position)
                    } else ToastUtils.showToast(
                        BaseApplication.getAppContext(),
                        result.message
                    )
                }
            })
    }

    /**
     * Called each time a non-empty banner result arrives, rebuilding the adapter and starting the
     * carousel on a 5000 ms loop.
     */
    private fun initBanner() {
        binding.bannerDetail.setIndicator(CircleIndicator(context))
        binding.bannerDetail.setAdapter(BannerDetailAdapter(context, bannerList))
        binding.bannerDetail.setLoopTime(5000)
        binding.bannerDetail.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        binding.bannerDetail.start()
    }

    /**
     * An empty result leaves the banner as it is. Non-200 codes and failures only show a toast;
     * this method never hides the banner.
     */
    private fun getBanner() {
        HttpManager.getBannerList(
            getString(R.string.find),
            10,
            object : Callback<BannerList> {
                override fun onResponse(
                    call: retrofit2.Call<BannerList>,
                    response: Response<BannerList>
                ) {
                    Logger.d(response)
                    // body() is read through safe calls, so a response without a body does
                    // nothing.
                    if (response.body()?.code == 200) {
                        response.body()?.result?.let {
                            if (it.isNotEmpty()) {
                                bannerList = it
                                binding.bannerDetail.visibility = View.VISIBLE
                                initBanner()
                            }
                        }
                    } else response.body()?.message?.let { msg ->
                        ToastUtils.showToast(
                            BaseApplication.getAppContext(),
                            msg
                        )
                    }
                }

                override fun onFailure(call: retrofit2.Call<BannerList>, t: Throwable) {
                    t.message?.let { ToastUtils.showToast(BaseApplication.getAppContext(), it) }
                }
            })
    }

    //新鲜事 头条
    private fun getNewsList() {
        // Each call posts a new request for the page in pageNum, with the user's school and
        // current coordinates.
        val newsListReq = NewsListReq()
        newsListReq.type = 2
        newsListReq.userID = UserCenter.getInstance().getUserID()
        newsListReq.schoolID = UserCenter.getInstance().getUserInfo()?.school?.schoolID
        newsListReq.coordinates = LatlngDto(
            UserCenter.getInstance().getLatLng().latitude,
            UserCenter.getInstance().getLatLng().longitude
        )
        // Ten rows per page: pageNum 1 gives skip 0, pageNum 3 gives skip 20.
        newsListReq.skip = (pageNum - 1) * 10
        newsListReq.count = 10
        newsListReq.describe = ""
        // The page this request asks for; a response for a page that is no longer current is dropped.
        val requestPage = pageNum
        OkHttpUtils
            .postString().url("https://api.app.example/Api/GetNewsList").content(Gson().toJson(newsListReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { ToastUtils.showToast(BaseApplication.getAppContext(), it) }
                    // While isInit holds, a failed news request still starts the top-news and
                    // topic chain, so those rows can appear without posts. A failed refresh or
                    // load-more leaves the list as it is.
                    if (isInit) {
                        getTopNews()
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    // The chain starts before the stale check and the parse, so it runs even when
                    // the page is dropped or the code is not 200.
                    if (isInit) {
                        getTopNews()
                    }
                    // For example, a refresh resets pageNum to 1 while a load-more for page 3 is
                    // in flight; that response carries requestPage 3 and is ignored.
                    if (requestPage != pageNum) return
                    val newListResult = Gson().fromJson(response, NewsList::class.java)
                    if (newListResult.code == 200) {
                        newListResult.result.dataList?.let {
                            // An empty first page keeps the current list and leaves pageNum at 1.
                            // Because mNewList is then not the returned list, setData is skipped
                            // as well.
                            if (pageNum == 1) {
                                if (it.isNotEmpty()) {
                                    pageNum++
                                    mNewList = it
                                }
                            } else {
                                // A later page always advances pageNum, even when it brings no
                                // rows.
                                pageNum++
                                mNewList.addAll(it)
                            }
                            // Hands over the same list object each time, so later in-place inserts
                            // and removals must be followed by notify calls.
                            mAdapter?.setDataList(mNewList)
                            // Refresh and load-more do not refetch top news or topics. setData
                            // re-applies the cached rows to a first page just set; a later page
                            // is appended to a list that holds them already.
                            if (!isInit && mNewList === it) {
                                setData()
                            }
                        }
                    } else ToastUtils.showToast(
                        BaseApplication.getAppContext(),
                        newListResult.message
                    )
                }
            })
    }

    //头条
    private fun getTopNews() {
        // Both outcomes continue to getTopicList, and a success calls it before parsing. The topic
        // request therefore runs whether or not a top-news row arrives.
        val topNewsReq = TopNewsReq()
        topNewsReq.objectID = ""
        topNewsReq.userID = UserCenter.getInstance().getUserID()
        topNewsReq.type = 1
        topNewsReq.topType = 1
        OkHttpUtils
            .postString().url("https://api.app.example/Api/GetTopNewsList").content(Gson().toJson(topNewsReq))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { ToastUtils.showToast(BaseApplication.getAppContext(), it) }
                    getTopicList()
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    getTopicList()
                    val result = Gson().fromJson(response, TopNewsList::class.java)
                    if (result.code == 200) {
                        result.result?.let {
                            if (it.isNotEmpty()) {
                                // Only the first result is used. It is flagged, cached in mTopNews
                                // for setData, and inserted at the head of the list.
                                mTopNews = it[0]
                                mTopNews?.isTopNews = true
                                mNewList.add(0, mTopNews!!)
                                mAdapter?.notifyItemInserted(0)
                            }
                        }
                    } else ToastUtils.showToast(
                        BaseApplication.getAppContext(),
                        result.message
                    )
                }
            })
    }

    //热门话题
    private fun getTopicList() {
        // Asks for the first ten topics, sorted by HotValue with the false flag.
        val req = TopicListReq()
        req.schoolID = ""
        req.keywords = ""
        req.skip = 0
        req.count = 10
        val map: HashMap<String, Boolean> = HashMap()
        map["HotValue"] = false
        req.sort = map
        OkHttpUtils
            .postString().url("https://api.app.example/Api/GetTopicList").content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { ToastUtils.showToast(BaseApplication.getAppContext(), it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(
                        response,
                        TopList::class.java
                    )
                    if (result.code == 200) {
                        result.result?.let {
                            // Each success builds a new synthetic row and replaces the cached
                            // mTopicRow.
                            mTopicRow = NewsDto()
                            mTopicRow?.isHotTopic = true
                            mTopicRow?.hotTopicList = it
                            // An empty list takes the row at 0 and rebinds everything. Otherwise
                            // it goes to index 1, so [top, p1, p2] becomes [top, topic, p1, p2].
                            if (mNewList.size == 0) {
                                mNewList.add(0, mTopicRow!!)
                                mAdapter?.setDataList(mNewList)
                            } else {
                                mNewList.add(1, mTopicRow!!)
                                mAdapter?.notifyItemInserted(1)
                            }
                        }
                    } else ToastUtils.showToast(
                        BaseApplication.getAppContext(),
                        result.message
                    )
                }
            })
    }

    /**
     * Reinserts the cached rows after a first page has replaced mNewList, top news first and then
     * the topic row. With both cached and ten posts the list becomes [top, topic, p1..p10]. With
     * no top news cached, the topic row lands after the first post.
     */
    fun setData() {
        mTopNews?.let {
            mNewList.add(0, it)
            mAdapter?.notifyItemInserted(0)
        }
        mTopicRow?.let {
            if (mNewList.size == 0) {
                mNewList.add(0, mTopicRow!!)
                mAdapter?.setDataList(mNewList)
            } else {
                mNewList.add(1, mTopicRow!!)
                mAdapter?.notifyItemInserted(1)
            }
        }
    }

    /**
     * likeType 2 is sent when the post is already liked and 1 when it is not. The local state
     * changes only after the server answers with code 200.
     */
    private fun setPraiseNet(bean: NewsDto, position: Int) {
        val setPraiseReq = SetPraiseReq()
        setPraiseReq.objectID = bean.newsID
        setPraiseReq.parentID = bean.newsID
        setPraiseReq.userID = UserCenter.getInstance().getUserID()
        setPraiseReq.personID = bean.userInfo?.userID
        setPraiseReq.gender = UserCenter.getInstance().getUserInfo().gender
        setPraiseReq.schoolID = UserCenter.getInstance().getUserInfo()?.school?.schoolID
        if (bean.isIsLike) {
            setPraiseReq.likeType = 2
        } else {
            setPraiseReq.likeType = 1
        }
        val map: HashMap<String, String> = HashMap()
        map[bean.userInfo.userID] = "10"
        setPraiseReq.behaviorType = map

        OkHttpUtils
            .postString().url("https://api.app.example/Api/SetLike").content(
                Gson().toJson(
                    setPraiseReq
                )
            )
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { ToastUtils.showToast(BaseApplication.getAppContext(), it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        //刷新点赞
                        val like = !bean.isLike
                        var likeCount: Int = bean.likeCount
                        // The count moves opposite to the state before the toggle: a liked post
                        // with 5 likes becomes 4 and unliked, an unliked one with 5 becomes 6.
                        if (bean.isIsLike) {
                            likeCount--
                            bean.likeCount = likeCount
                        } else {
                            likeCount++
                            bean.likeCount = likeCount
                        }
                        bean.isIsLike = like
                        // Refreshes only the tapped row, using the position captured when the menu
                        // was clicked.
                        mAdapter?.notifyItemChanged(position)
                    } else ToastUtils.showToast(
                        BaseApplication.getAppContext(),
                        result.message
                    )
                }
            })

    }

    /**
     * Scans the whole list and skips the topic row; when several rows match, the last match wins.
     * The count and like state come from the event, not from a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshPraiseEvent) {
        var newsDto: NewsDto? = null
        var position = 0
        for (i in mNewList.indices) {
            if (!mNewList[i].isHotTopic && mNewList[i].newsID == event.newsID) {
                newsDto = mNewList[i]
                position = i
            }
        }
        newsDto?.let {
            it.likeCount = event.count
            it.isIsLike = event.isPraise
            mAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Reloads the first page the way a refresh does, keeping the cached top-news and topic rows
     * through setData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PublishNewsEvent) {
        isInit = false
        pageNum = 1
        getNewsList()
    }

    /**
     * Sets the comment count on the first row whose non-empty newsID matches the event's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCommentEvent) {
        var position = 0
        for (i in mNewList.indices) {
            val newsDto: NewsDto = mNewList[i]
            if (!TextUtils.isEmpty(newsDto.newsID) && newsDto.newsID == event.newsID) {
                newsDto.commentCount = event.count
                position = i
                break
            }
        }
        // position stays 0 when nothing matches, so the head row is rebound in that case.
        mAdapter?.notifyItemChanged(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshDeleteEvent) {
        // -1 marks a post that is not in this list.
        var position = -1
        for (i in mNewList.indices) {
            val newsDto: NewsDto = mNewList[i]
            if (!TextUtils.isEmpty(newsDto.newsID) && newsDto.newsID == event.newsID) {
                position = i
                break
            }
        }
        // the deleted post (a secret or confession, say) is not in this list
        if (position < 0) return
        // A match at index 0 with the topic row at index 1 and a post after it: the item at index 2
        // moves to the head and the old head is dropped, so the topic row stays at index 1.
        // Otherwise the row is removed in place.
        if (position == 0 && mNewList.size > 2 && mNewList[1].isHotTopic) {
            // For [p0, topic, p2, p3]: p2 is taken out, p0 is dropped and p2 goes to the head,
            // giving [p2, topic, p3].
            val delete = mNewList.removeAt(position + 2)
            mNewList.removeAt(0)
            mNewList.add(0, delete)
            // Two positions change in that case, so the whole list is rebound instead of sending
            // per-item notifications.
            mAdapter?.setDataList(mNewList)
        } else {
            mNewList.removeAt(position)
            mAdapter?.notifyItemRemoved(position)
            // The rows after the removed one shift up and are rebound; removing index 3 from ten
            // rows refreshes the six rows from 3 to 8.
            mAdapter?.notifyItemRangeChanged(position, mNewList.size - position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SmoothScrollEvent) {
        // Scrolls the outer scroll view, not the RecyclerView, back to the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkEvent) {
        // Sets isInit again, so this reload refetches the banner, the first page and the top-news
        // and topic chain.
        isInit = true
        pageNum = 1
        getBanner()
        getNewsList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check keeps a second onCreate from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate, so events stop once the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
