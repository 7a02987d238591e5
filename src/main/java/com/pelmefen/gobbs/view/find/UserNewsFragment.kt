/*
 * Shows one user's posts in a paged list, with liking, commenting and sharing per row.
 * onViewCreated reads the user id from the arguments and requests the first page. Each response
 * either replaces the list (page one) or appends to it, then hands it to UserNewsAdapter. Like and
 * comment requests change the same NewsDto objects the adapter shows and then refresh a row.
 * EventBus events, registered in onCreate and removed in onDestroy, reload the list from page one,
 * patch a row's like or comment count, or remove a deleted post.
 */
package com.pelmefen.gobbs.view.find

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseApplication
import com.pelmefen.gobbs.databinding.LayoutToolbarRefreshBinding
import com.pelmefen.gobbs.event.NetworkEvent
import com.pelmefen.gobbs.event.PublishNewsEvent
import com.pelmefen.gobbs.event.RefreshCommentEvent
import com.pelmefen.gobbs.event.RefreshDeleteEvent
import com.pelmefen.gobbs.event.RefreshHomeEvent
import com.pelmefen.gobbs.event.RefreshPraiseEvent
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.model.req.AddCommentReq
import com.pelmefen.gobbs.model.req.SetPraiseReq
import com.pelmefen.gobbs.model.req.UserNewsReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.NewsList
import com.pelmefen.gobbs.utils.UserCenter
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
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own load-more listener and the adapter's row menu listener, so paging and
 * row actions both run through the methods below.
 */
class UserNewsFragment : BaseBindingFragment<LayoutToolbarRefreshBinding>(LayoutToolbarRefreshBinding::inflate),
    OnLoadMoreListener, ItemMenuClickListener{

    /**
     * Read from the "user_id" argument in onViewCreated and sent as the owner id in every page
     * request.
     */
    private var userID: String? = null
    /**
     * The next page to request, counted from 1. It goes up only after a response that carries
     * rows, and the refresh events set it back to 1.
     */
    private var pageNum = 1
    var mAdapter: UserNewsAdapter? = null
    /**
     * Shared with the adapter through setDataList. Row positions from the adapter and from events
     * are indexes into this list.
     */
    private var mNewList : MutableList<NewsDto> = ArrayList()
    /**
     * The server's total post count from the last list response, kept so the toolbar title can be
     * rebuilt after a delete without a new request.
     */
    private var totalCount = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // A missing argument Bundle leaves userID null.
        userID = bundle?.getString("user_id","")

        binding.apply {
            // Pull-to-refresh is turned off, so only load-more and the EventBus reload events
            // fetch pages.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener(this@UserNewsFragment)

            toolBar.navigationIcon = null
            toolBar.setTitleTextAppearance(context,R.style.ToolbarTitleText)
            rlvData.layoutManager = LinearLayoutManager(context)
            mAdapter = UserNewsAdapter(this@UserNewsFragment)
            rlvData.adapter = mAdapter
        }

        // The first request goes out with pageNum at 1, so its result replaces the list.
        getUserNewsNet()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getUserNewsNet()
        // The load-more spinner is closed after 500 ms whether or not the request has answered.
        refreshLayout.finishLoadMore(500)
    }

    /**
     * The position comes from the adapter and is used directly as an index into mNewList.
     */
    override fun onClickMenu(position: Int, menu: MenuEnum?) {
        when(menu){
            MenuEnum.COMMENT -> showCommentPop(position)
            MenuEnum.SHARE -> {
                val info = mNewList[position]
                val imageUrl: String
                // The share image is the video cover if there is one, else the first image of the
                // post, else no image path.
                imageUrl = if (!TextUtils.isEmpty(info.videoImageUrl)) {
                    "https://image.app.example" + info.videoImageUrl
                } else if (info.imageList != null && info.imageList.size > 0) {
                    "https://image.app.example" + info.imageList[0].url
                } else {
                    ""
                }
                val pop = ShareDialog(activity)
                // The dialog is given the post id along with the share text and the post's page
                // link.
                pop.newsID = info.newsID
                pop.shareWeb(
                    "来自" + info.userInfo.userName + "的新鲜事",
                    info.contents,
                    "https://html5.app.example/postDetail.html?postId=" + info.newsID,
                    imageUrl
                )
                pop.show()
            }
            MenuEnum.PRAISE -> {
                // The row's NewsDto is passed, so the like response can change that same object in
                // place.
                setPraiseNet(mNewList[position],position)
            }
            else -> {}
        }
    }

    /**
     * No dialog opens if the fragment has no activity. The row position is captured and used once
     * the user sends the text.
     */
    private fun showCommentPop(position: Int) {
        activity?.let {
            val sendDialog = SendDialog(it)
            sendDialog.setSendClickListener(object : SendListener {
                override fun onSend(content: String) {
                    addCommentNet(content, position)
                }
            })
            sendDialog.show()
        }
    }

    /**
     * Posts a comment on a post and, if the server returns code 200, asks the adapter to raise
     * that row's comment count.
     */
    private fun addCommentNet(comment: String, position: Int) {
        val newsBean = mNewList[position]
        val req = AddCommentReq()
        req.objectID = newsBean.newsID
        // The post id is sent as both the object and the parent of the comment.
        req.parentID = newsBean.newsID
        req.userID = UserCenter.getInstance().userID
        req.commentType = 1
        req.personID = newsBean.userInfo?.userID
        req.content = comment
        req.newsType = 1
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID


        // A map from the post author's user id to the fixed value "20" is sent as the behavior
        // type.
        val hashMap = HashMap<String, String>()
        hashMap[newsBean.userInfo.userID] = "20"
        req.behaviorType = hashMap


        OkHttpUtils.postString().url("https://api.app.example/App/AddComment")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    if (e.message != null) {
                        Logger.d(e.message!!)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val baseResult: EmptyResult = Gson().fromJson(response, EmptyResult::class.java)
                    // Only code 200 counts as success. Any other code shows the server message,
                    // and the row is left as it was.
                    if (baseResult.code == 200) {
                        val appContext = BaseApplication.getAppContext()
                        Toast.makeText(appContext, appContext.getString(R.string.comment_success), Toast.LENGTH_SHORT).show()
                        mAdapter?.updateCommentCount(position)
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), baseResult.message)
                    }
                }
            })
    }

    /**
     * Requests one page of 10 posts for userID and merges it into mNewList according to pageNum.
     */
    private fun getUserNewsNet() {
        val req = UserNewsReq()
        // Turns the page number into an offset, for example pageNum 3 gives skip (3-1)*10 = 20.
        req.skip = (pageNum - 1) * 10
        req.count = 10
        req.userID = userID
        req.type = 1
        req.currentUserID = UserCenter.getInstance().userID

        OkHttpUtils.postString().url("https://api.app.example/App/GetUserNewsList")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { ToastUtils.showToast(BaseApplication.getAppContext(), it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val bean: NewsList = Gson().fromJson(response, NewsList::class.java)
                    if (bean.code == 200) {
                        totalCount = bean.result?.totalCount ?: 0
                        // The title uses the server total, not the number of rows loaded so far.
                        binding.toolBar.title = bean.result?.totalCount.toString() + "条新鲜事"

                        bean.result?.dataList?.let {
                            // On page one an empty result shows the empty view and leaves pageNum
                            // at 1. A non-empty result replaces mNewList with the server's list
                            // object.
                            if (pageNum == 1) {
                                if (it.isEmpty()) {
                                    binding.tvEmpty.visibility = View.VISIBLE
                                    binding.rlvData.visibility = View.GONE
                                } else {
                                    pageNum++
                                    mNewList = it
                                    binding.tvEmpty.visibility = View.GONE
                                    binding.rlvData.visibility = View.VISIBLE
                                }
                            } else {
                                // Later pages append to the current list, and the page only moves
                                // on when dataList is present.
                                pageNum++
                                mNewList.addAll(it)
                            }
                        }

                        // This runs after every code 200 response, including ones whose result or
                        // dataList is null.
                        mAdapter?.setDataList(mNewList)
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), bean.message)
                    }
                }
            })
    }

    /**
     * 点赞接口
     */
    private fun setPraiseNet(bean: NewsDto, position: Int) {
        // Toggles the like on one post and, on success, flips the local like flag and moves
        // likeCount by one.
        val req = SetPraiseReq()
        req.objectID = bean.newsID
        req.parentID = bean.newsID
        req.userID = UserCenter.getInstance().userID
        req.personID = bean.userInfo?.userID
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        // The like type comes from the row's current state: 2 if it is already liked, 1 if it is
        // not.
        if (bean.isIsLike){
            req.likeType = 2
        }else{
            req.likeType = 1
        }
        // A map from the post author's user id to the fixed value "10" is sent as the behavior
        // type.
        val hashMap = HashMap<String, String>()
        hashMap[bean.userInfo.userID] = "10"
        req.behaviorType = hashMap


        OkHttpUtils.postString().url("https://api.app.example/App/SetLike")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    if (e.message != null) {
                        Logger.d(e.message!!)
                    }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.e(response)
                    val result: EmptyResult = Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        val isPraise = !bean.isLike
                        if (bean.isIsLike) {
                            bean.likeCount = bean.likeCount - 1
                        } else {
                            bean.likeCount = bean.likeCount + 1
                        }
                        // The count and flag are changed on the NewsDto that mNewList holds, so
                        // notifyItemChanged redraws the new values.
                        bean.isIsLike = isPraise
                        mAdapter?.notifyItemChanged(position)
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), result.message)
                    }
                }
            })
    }


    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshHomeEvent) {
        // Each reload event resets to page one, so the response replaces the whole list instead of
        // appending.
        pageNum = 1
        getUserNewsNet()
    }

    /**
     * 网络改变刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(networkEvent: NetworkEvent?) {
        pageNum = 1
        getUserNewsNet()
    }

    /**
     * 刷新点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshPraiseEvent){
        // Finds the row with the event's post id. With no match nothing changes, and if several
        // rows match the last one is used.
        var newsBean: NewsDto? = null
        var position = 0
        // The new count and liked state are copied from the event, not computed here.
        for (i in 0 until mNewList.size) {
            if (mNewList[i].newsID == refreshEvent.newsID) {
                newsBean = mNewList[i]
                position = i
            }
        }
        if (newsBean != null) {
            newsBean.likeCount = refreshEvent.count
            newsBean.isIsLike = refreshEvent.isPraise()
            mAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * 刷新新鲜事
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: PublishNewsEvent){
        pageNum = 1
        getUserNewsNet()
    }

    /**
     * 刷新评论数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshCommentEvent){
        // Stops at the first row with a non-empty id that matches the event, and sets its comment
        // count to the event's count.
        var position = 0
        for (i in 0 until mNewList.size) {
            val newsBean = mNewList[i]
            if (!TextUtils.isEmpty(newsBean.newsID) && newsBean.newsID == refreshEvent.newsID) {
                newsBean.commentCount = refreshEvent.count
                position = i
                break
            }
        }
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * 删除新鲜事后移除列表项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshDeleteEvent){
        // -1 stands for "not found", and only rows with a non-empty matching id count as a match.
        var position = -1
        for (i in 0 until mNewList.size) {
            val newsBean = mNewList[i]
            if (!TextUtils.isEmpty(newsBean.newsID) && newsBean.newsID == refreshEvent.newsID) {
                position = i
                break;
            }
        }
        // 列表中没有被删除的新鲜事
        if (position < 0) {
            return
        }
        // The row is removed from the shared list before notifyItemRemoved, so the adapter and
        // mNewList keep the same positions.
        mNewList.removeAt(position)
        mAdapter?.notifyItemRemoved(position)
        // The title is rebuilt from the last server totalCount less the deleted row, because no
        // new totalCount is fetched after a delete.
        if (totalCount > 0) {
            totalCount--
        }
        binding.toolBar.title = totalCount.toString() + "条新鲜事"

    }


    /**
     * Registering in onCreate, not in onViewCreated, means events can arrive while no view exists.
     * The isRegistered check prevents registering twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering here stops events from reaching a fragment that has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
