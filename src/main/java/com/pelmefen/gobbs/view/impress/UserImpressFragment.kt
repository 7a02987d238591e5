/*
 * Shows one user's impressions as a paged list and lets the viewer open, comment on, like or hide
 * each entry. `getImpressData` posts a request for the page in `pageNum` and fills `dataList`, and
 * the adapter always gets the whole `dataList` back. The click handlers read `dataList` by adapter
 * position, so the list and the adapter must stay in step. Like and hide changes are applied to
 * the local item and sent to the server, while EventBus events raised elsewhere reload the list or
 * patch one item's counts.
 */
package com.pelmefen.gobbs.view.impress

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.LayoutToolbarRefreshBinding
import com.pelmefen.gobbs.event.NetworkEvent
import com.pelmefen.gobbs.event.RefreshCommentEvent
import com.pelmefen.gobbs.event.RefreshHomeEvent
import com.pelmefen.gobbs.event.RefreshImpressPraiseEvent
import com.pelmefen.gobbs.model.dto.ImpressDto
import com.pelmefen.gobbs.model.req.AddCommentReq
import com.pelmefen.gobbs.model.req.SetImpressReq
import com.pelmefen.gobbs.model.req.SetPraiseReq
import com.pelmefen.gobbs.model.req.UserImpressListReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.UserImpressList
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.SendListener
import com.pelmefen.lib_base.view.SendDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserImpressFragment : BaseBindingFragment<LayoutToolbarRefreshBinding>(LayoutToolbarRefreshBinding::inflate), OnLoadMoreListener, UserImpressAdapter.OnItemClickListener {

    /**
     * Set once in `onViewCreated`; every later call goes through `?.`, so nothing happens before
     * the view exists.
     */
    private var mAdapter: UserImpressAdapter? = null
    /**
     * One-based page index; `getImpressData` turns it into an offset, and `getImpressData` only
     * advances it after a successful page.
     */
    private var pageNum: Int = 1
    /**
     * True while a list request is in flight; `onLoadMore` checks it so that scrolling does not
     * start a second request.
     */
    private var isLoading: Boolean = false
    /**
     * Holds the items shown by the adapter, in the same order; the position-based handlers index
     * into it directly.
     */
    private var dataList: MutableList<ImpressDto> = mutableListOf()
    /**
     * Empty string when the key is missing, null when there are no arguments at all.
     */
    private var userID: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userID = arguments?.getString("user_id", "")
        binding.run {
            // Pull-to-refresh is off, so only load-more and the events further down can fetch data
            // again.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener(this@UserImpressFragment)
            toolBar.navigationIcon = null
            toolBar.setTitleTextAppearance(context, R.style.ToolbarTitleText)

            rlvData.layoutManager = LinearLayoutManager(context)
            mAdapter = UserImpressAdapter(context)
            mAdapter?.setOnItemClickListener(this@UserImpressFragment)
            rlvData.adapter = mAdapter

            getImpressData()
        }
    }

    /**
     * Pages are 10 items each; for example, `pageNum` 3 gives skip (3-1)*10 = 20 and count 10.
     */
    private fun getImpressData() {
        isLoading = true
        val req = UserImpressListReq()
        req.myUserID = UserCenter.getInstance().userID
        req.userID = userID
        req.skip = (pageNum - 1) * 10
        req.count = 10

        OkHttpUtils.postString().url("https://api.service.example/Api/GetUserImpressionList")
                .content(Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        isLoading = false
                        e?.message?.let { Logger.e(it) }
                    }

                    override fun onResponse(response: String?, id: Int) {
                        isLoading = false
                        Logger.d(response)
                        // `response` is parsed with no null check, and the view is only updated
                        // when the code is 200.
                        val result:UserImpressList = Gson().fromJson(response, UserImpressList::class.java)
                        if (result.code != null && 200 == result.code) {
                            // The title shows the server's total count followed by a fixed suffix.
                            binding.toolBar.title = "${result.result?.totalCount}条印象"
                            if (result.result?.totalCount == 0) {
                                binding.tvEmpty.visibility = View.VISIBLE
                                binding.rlvData.visibility = View.GONE
                            }
                            // A missing `dataList` skips paging entirely, but the adapter is still
                            // handed the current list below.
                            result.result?.dataList?.let { dataList ->
                                if (pageNum == 1) {
                                    if (dataList.isNullOrEmpty()) {
                                        binding.tvEmpty.visibility = View.VISIBLE
                                        binding.rlvData.visibility = View.GONE
                                    } else {
                                        pageNum++
                                        this@UserImpressFragment.dataList = dataList
                                        binding.tvEmpty.visibility = View.GONE
                                        binding.rlvData.visibility = View.VISIBLE
                                    }
                                } else {
                                    // A later page is appended and the counter advances even when
                                    // that page is empty.
                                    pageNum++
                                    this@UserImpressFragment.dataList.addAll(dataList)
                                }
                            }
                            // This refers to the fragment's field, not the lambda parameter, so
                            // the adapter always receives the full accumulated list.
                            mAdapter?.setDataList(dataList)
                        }
                    }
                })
    }

    /**
     * `finishLoadMore(500)` closes the footer after a fixed delay, whether or not the request has
     * finished.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isLoading) {
            refreshLayout.finishLoadMore(500)
            return
        }
        getImpressData()
        refreshLayout.finishLoadMore(500)
    }

    override fun onItemClick(v: View, position: Int) {
        // The impression id is passed under the key `news_id` to the `/impress/detail` route.
        ARouter.getInstance().build("/impress/detail")
                .withString("news_id", dataList[position].impressionID)
                .navigation()
    }

    /**
     * Nothing is sent until the dialog calls `onSend`; the position is captured now and used when
     * the comment succeeds.
     */
    override fun onCommentClick(v: View, position: Int) {
        activity?.let {
            SendDialog(it).setSendClickListener(object : SendListener {
                override fun onSend(content: String) {
                    addCommentNet(content, position)
                }
            }).show()
        }
    }

    /**
     * The impression id is used both as the object and as the parent of the new comment.
     */
    private fun addCommentNet(content: String, position: Int) {
        val dto = dataList[position]
        val req = AddCommentReq()
        req.objectID = dto.impressionID
        req.parentID = dto.impressionID
        req.userID = UserCenter.getInstance().userID
        req.commentType = 1
        req.personID = dto.userInfo?.userID
        req.content = content
        req.newsType = 1
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        val behaviorType = HashMap<String, String>()
        behaviorType[dto.userInfo.userID] = "24"
        req.behaviorType = behaviorType

        OkHttpUtils.postString().url("https://api.service.example/Api/AddComment")
                .content(Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        e?.message?.let { Logger.e(it) }
                    }

                    override fun onResponse(response: String?, id: Int) {
                        Logger.d(response)
                        val result = Gson().fromJson(response, EmptyResult::class.java)
                        if (200 == result.code) {
                            context?.let { Toast.makeText(it, it.getString(R.string.comment_success), Toast.LENGTH_SHORT).show() }
                            // Only a reply with code 200 bumps the count of the item at the
                            // captured position.
                            mAdapter?.updateCommentCount(position)
                        }
                    }
                })
    }

    /**
     * The request is built before the local toggle, so its like type reflects the old state. For
     * example, with `isLike` 1 and `likeCount` 5, the request sends `likeType` 2 and the item
     * becomes `isLike` 2 with count 4. The row is redrawn at once without waiting for the reply.
     */
    override fun onPraiseClick(v: View, position: Int) {
        val dto = dataList[position]
        setPraiseNet(dto, position)
        if (dto.isLike == 1) {
            dto.isLike = 2
            dto.likeCount -= 1
        } else {
            dto.isLike = 1
            dto.likeCount += 1
        }
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * The flag is flipped on the local item, which is then sent whole; the adapter is not notified
     * here.
     */
    override fun onEyeIconClick(v: View, position: Int) {
        val dto = dataList[position]
        dto.isIsHidden = !dto.isIsHidden
        updateImpress(dto)
    }

    /**
     * Sends the impression's id, owner, content, hidden flag, school and creator together; the
     * reply is only logged.
     */
    private fun updateImpress(impressDto: ImpressDto) {
        val req = SetImpressReq()
        req.impressionID = impressDto.impressionID
        req.userID = impressDto.userInfo?.userID
        req.content = impressDto.content
        req.isIsHidden = impressDto.isIsHidden
        req.schoolID = impressDto.userInfo?.school?.schoolID
        req.createUser = impressDto.createUserInfo?.userID

        OkHttpUtils.postString().url("https://api.service.example/Api/SetImpression").content(Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        e?.message?.let { Logger.d(it) }
                    }

                    override fun onResponse(response: String?, id: Int) {
                        Logger.d(response)
                    }
                })
    }

    /**
     * `likeType` is 2 when the item is currently liked and 1 otherwise; the server reply is only
     * logged.
     */
    private fun setPraiseNet(impressDto: ImpressDto, position: Int) {
        val req = SetPraiseReq()
        req.objectID = impressDto.impressionID
        req.parentID = impressDto.impressionID
        req.userID = UserCenter.getInstance().userID
        req.personID = impressDto.userInfo?.userID
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        if (impressDto.isLike == 1) {
            req.likeType = 2
        } else {
            req.likeType = 1
        }
        //点赞
        val behaviorType = HashMap<String, String>()
        // Two behavior entries are sent, one keyed by the impression's creator and one by the
        // current user.
        behaviorType[impressDto.createUserInfo.userID] = "15"
        behaviorType[UserCenter.getInstance().userID] = "14"
        req.behaviorType = behaviorType

        OkHttpUtils.postString().url("https://api.service.example/Api/SetLike")
                .content(Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(object : StringCallback() {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        e?.message?.let { Logger.d(it) }
                    }

                    override fun onResponse(response: String?, id: Int) {
                        Logger.d(response)
                    }
                })
    }

    /**
     * Resets to the first page and reloads, replacing `dataList`; `isLoading` is not checked
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomeEvent) {
        pageNum = 1
        getImpressData()
    }

    /**
     * The loop does not break, so if several items share the id, the last match is updated; with
     * no match, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshImpressPraiseEvent) {
        // Applies a like state and count that were changed elsewhere to the matching item.
        var index = 0
        var dto: ImpressDto? = null
        for (i in dataList.indices) {
            if (dataList[i].impressionID == event.getimpressID()) {
                dto = dataList[i]
                index = i
            }
        }
        if (dto != null) {
            dto.likeCount = event.count
            dto.isLike = event.isLike()
            mAdapter?.notifyItemChanged(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCommentEvent) {
        var index = 0
        for (i in dataList.indices) {
            val dto = dataList[i]
            if (dto.impressionID == event.newsID) {
                dto.commentCount = event.count
                index = i
                break
            }
        }
        mAdapter?.notifyItemChanged(index)
    }

    /**
     * Same reload as the home refresh event: back to page 1 and the list is replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkEvent) {
        pageNum = 1
        getImpressData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if an object registers twice, so registration is checked first.
        // Registering in `onCreate` keeps the subscriptions alive after the view is gone, until
        // `onDestroy`.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters in step with `onCreate`, so that events stop reaching this fragment once it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
