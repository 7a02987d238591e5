/*
 * Shows one user's profile page: a memo section with text, up to four photos and an optional voice
 * clip, above a paged list of that user's news posts. The user comes from the "user_id" argument.
 * When it matches the signed-in user, the memo is read from UserCenter and can be edited;
 * otherwise it is fetched from the server. Each request posts a Gson-built JSON body and, on code
 * 200, writes into the binding or into mNewList, whose indexes follow the news adapter's rows for
 * comments, likes and shares. EventBus events registered in onCreate keep the list and memo in
 * step with other screens, and isPlaying tracks the voice clip through both the play button and
 * the player's handler messages.
 */
package com.pelmefen.gobbs.view.user

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.FragmentUserHomeBinding
import com.pelmefen.gobbs.event.EditPersonMemoSuccessEvent
import com.pelmefen.gobbs.event.NetworkEvent
import com.pelmefen.gobbs.event.RefreshCommentEvent
import com.pelmefen.gobbs.event.RefreshDeleteEvent
import com.pelmefen.gobbs.event.RefreshHomeEvent
import com.pelmefen.gobbs.event.RefreshPraiseEvent
import com.pelmefen.gobbs.model.dto.NewsDto
import com.pelmefen.gobbs.model.dto.UserDto
import com.pelmefen.gobbs.model.req.AddCommentReq
import com.pelmefen.gobbs.model.req.SetPraiseReq
import com.pelmefen.gobbs.model.req.UserInfoReq
import com.pelmefen.gobbs.model.req.UserNewsReq
import com.pelmefen.gobbs.model.result.EmptyResult
import com.pelmefen.gobbs.model.result.NewsList
import com.pelmefen.gobbs.model.result.UserDetail
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.gobbs.view.find.ShowPhotoActivity
import com.pelmefen.gobbs.view.find.UserNewsAdapter
import com.pelmefen.lib_base.base.BaseBindingFragment
import com.pelmefen.lib_base.base.BaseClickListener
import com.pelmefen.lib_base.base.ItemMenuClickListener
import com.pelmefen.lib_base.base.MenuEnum
import com.pelmefen.lib_base.base.SendListener
import com.pelmefen.lib_base.utils.GetAudioTimeUtil
import com.pelmefen.lib_base.utils.setDebounceClickListener
import com.pelmefen.lib_base.view.SendDialog
import com.pelmefen.lib_share.ShareDialog
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.shuyu.waveview.AudioPlayer
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.MediaType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the refresh layout's load-more listener, the news adapter's menu listener and the click
 * listener for the memo views, so every callback here comes back to this one instance.
 */
class UserHomeFragment :
    BaseBindingFragment<FragmentUserHomeBinding>(FragmentUserHomeBinding::inflate),
    OnLoadMoreListener, ItemMenuClickListener, View.OnClickListener {

    private var newsItemAdapter: UserNewsAdapter? = null
    /**
     * Null when the fragment has no arguments and empty when the key is absent; its comparison
     * with UserCenter's userID decides whether this is the signed-in user's own page.
     */
    private var userID: String? = null
    private var userMemoPhotoAdapter: UserMemoPhotoAdapter? = null
    /**
     * Row i of the news adapter is the post at mNewList[i]; the first page replaces this list and
     * later pages append to it.
     */
    private var mNewList = mutableListOf<NewsDto>()
    /**
     * Holds relative photo paths, which get the image host prefix only when the photo viewer is
     * opened; setMemoData replaces the whole list.
     */
    private var memoPhotoList = mutableListOf<String>()
    private var audioPlayer: AudioPlayer? = null

    /**
     * Either an absolute URL (contains "http") or a relative path; setAudioTime and playRecord
     * both add the image host prefix only in the second case.
     */
    private var audioPath = ""
    private var isPlaying = false
    /**
     * One-based number of the next page to request, with ten posts per page; it is reset to 1
     * before a full reload.
     */
    private var pageNum = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userID = arguments?.getString("user_id", "")
        with(binding) {
            // Pull-to-refresh is off, so the only way to get more posts is load-more, and full
            // reloads happen only through the events below.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener(this@UserHomeFragment)
            llCreateMemo.setDebounceClickListener(this@UserHomeFragment)
            ivPlayState.setDebounceClickListener(this@UserHomeFragment)
            tvMemoLabel.setDebounceClickListener(this@UserHomeFragment)

            // Four columns fit all four memo photo slots in a single row.
            rvMemoPhoto.layoutManager = GridLayoutManager(context, 4)
            userMemoPhotoAdapter = UserMemoPhotoAdapter(context, memoPhotoList)
            userMemoPhotoAdapter!!.setOnItemClickListener(object : BaseClickListener {
                override fun onClick(position: Int) {
                    val imgList = mutableListOf<String>()
                    // The viewer needs absolute URLs, so each stored path is prefixed; the
                    // position tapped in the grid is the same index in this list.
                    for (item in memoPhotoList.iterator()) {
                        imgList.add("https://image.app.example" + item)
                    }
                    ShowPhotoActivity.actionStart(context, imgList, position)
                }
            })
            rvMemoPhoto.adapter = userMemoPhotoAdapter

            rvData.layoutManager = LinearLayoutManager(context)
            newsItemAdapter = UserNewsAdapter(this@UserHomeFragment)
            rvData.adapter = newsItemAdapter
            initAudioPlayer()
            initData()
        }
    }

    private fun initAudioPlayer() {
        // Returns null on a thread without a looper; then no player is created and every later
        // audioPlayer?. call does nothing.
        val looper: Looper? = Looper.myLooper()
        if (looper == null) {
            audioPlayer = null
            return
        }
        audioPlayer = AudioPlayer(context, object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // 0: playback stopped, 2: playback started, -28: playback failed
                when (msg.what) {
                    0 -> {
                        isPlaying = false
                        with(binding) {
                            ivPlayState.setImageResource(R.drawable.ic_record_play)
                            ivAudioWave.visibility = View.VISIBLE
                            audioWaveView.visibility = View.GONE
                        }
                    }
                    2 -> {
                        isPlaying = true
                        with(binding) {
                            ivPlayState.setImageResource(R.drawable.ic_record_stop)
                            ivAudioWave.visibility = View.GONE
                            audioWaveView.visibility = View.VISIBLE
                        }
                    }
                    -28 -> {
                        isPlaying = false
                        with(binding) {
                            ivPlayState.setImageResource(R.drawable.ic_record_play)
                            ivAudioWave.visibility = View.VISIBLE
                            audioWaveView.visibility = View.GONE
                        }
                        Toast.makeText(context, getString(R.string.play_fail_retry), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        })
    }

    private fun initData() {
        // The news list is fetched for every user; only the memo source differs below.
        getUserNewsNet()
        // Own page: the memo comes from the cached UserCenter profile and the label is enabled so
        // a tap can open the editor.
        if (userID == UserCenter.getInstance().userID) {
            getMyMemo()
            with(binding.tvMemoLabel) {
                isEnabled = true
                text = getString(R.string.about_me)
            }
        } else {
            with(binding) {
                llCreateMemo.visibility = View.GONE
                // Clears every compound drawable, so the label shows only text on another user's
                // page.
                tvMemoLabel.setCompoundDrawables(null, null, null, null)
                tvMemoLabel.text = getString(R.string.about_other)
            }
            getOtherUserMemo()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getUserNewsNet()
        // Ends the load-more animation after 500 ms on a timer, without waiting for the request to
        // finish.
        refreshLayout.finishLoadMore(500)
    }

    override fun onClickMenu(position: Int, menu: MenuEnum?) {
        when (menu) {
            MenuEnum.COMMENT -> showCommentPop(position)
            // The menu position indexes mNewList directly, so the list and the adapter rows must
            // stay aligned.
            MenuEnum.PRAISE -> setPraiseNet(mNewList[position], position)
            MenuEnum.SHARE -> {
                val bean = mNewList[position]
                // Picks the share image in order: video cover, then first attached image, else an
                // empty string. For example, a post with no video and two images shares the first
                // image's URL.
                val shareImgUrl = when {
                    !TextUtils.isEmpty(bean.videoImageUrl) -> "https://image.app.example" + bean.videoImageUrl
                    bean.imageList != null && bean.imageList.size > 0 -> "https://image.app.example" + mNewList[position].imageList.get(
                        0
                    ).url
                    else -> ""
                }
                val shareDialog = ShareDialog(activity)
                shareDialog.setNewsID(bean.newsID)
                // The title is built from the author's name, and the link carries the post's
                // newsID as postId.
                shareDialog.shareWeb(
                    "来自" + bean.userInfo.userName + "的新鲜事",
                    bean.contents,
                    "https://html5.app.example/postDetail.html?postId=" + bean.newsID,
                    shareImgUrl
                )
                shareDialog.show()
            }
            else -> {
            }
        }
    }

    private fun showCommentPop(position: Int) {
        // When the fragment has no activity, no dialog is shown and the tap is dropped.
        activity?.let {
            SendDialog(it).setSendClickListener(object : SendListener {
                override fun onSend(content: String) {
                    addCommentNet(content, position)
                }
            }).show()
        }
    }

    /**
     * The position was captured when the dialog opened, so the post is read from mNewList only
     * once the user sends.
     */
    private fun addCommentNet(content: String, position: Int) {
        val bean = mNewList[position]
        val req = AddCommentReq()
        req.objectID = bean.newsID
        req.parentID = bean.newsID
        req.userID = UserCenter.getInstance().userID
        req.commentType = 1
        req.personID = bean.userInfo?.userID
        req.content = content
        req.newsType = 1
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        val behaviorType = HashMap<String, String>()
        // Keys the behaviour code by the post author's userID; the value is passed through as-is.
        behaviorType[bean.userInfo.userID] = "20"
        req.behaviorType = behaviorType
        OkHttpUtils.postString()
            .url("https://api.app.example/Api/AddComment")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let { Logger.d(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result: EmptyResult =
                        Gson().fromJson(response, EmptyResult::class.java)
                    if (result.code == 200) {
                        context?.let {
                            Toast.makeText(
                                it,
                                it.getString(R.string.comment_success),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Asks the adapter to update the comment count of the row at the captured
                        // position; no full reload follows.
                        newsItemAdapter?.updateCommentCount(position)
                    }
                }
            })
    }

    private fun getMyMemo() {
        // When UserCenter has no cached profile, the memo views are left unchanged.
        UserCenter.getInstance().userInfo?.let {
            // An empty motto shows the create prompt instead of the memo block.
            if (TextUtils.isEmpty(it.motto)) {
                binding.llCreateMemo.visibility = View.VISIBLE
                binding.llHaveMemo.visibility = View.GONE
            } else {
                binding.llCreateMemo.visibility = View.GONE
                setMemoData(it)
            }
        }
    }

    private fun setAudioTime() {
        // The duration is read on a new thread, and the text is posted back through the view so
        // the TextView is only changed on its own thread. For example, a result of 12 is shown as
        // "12 s".
        Thread {
            val time: Int = if (audioPath.contains("http")) {
                GetAudioTimeUtil.getAudioTime(audioPath)
            } else {
                GetAudioTimeUtil.getAudioTime("https://image.app.example" + audioPath)
            }
            binding.tvAudioPlayTime.post { binding.tvAudioPlayTime.text = "$time s" }
        }.start()
    }

    private fun getOtherUserMemo() {
        // Sends both the viewed user's id and the signed-in user's id.
        val req = UserInfoReq(userID, UserCenter.getInstance().userID)
        OkHttpUtils.postString()
            .url("https://api.app.example/Api/GetUserInfo")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let { Logger.d(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.e(response)
                    val result: UserDetail =
                        Gson().fromJson(response, UserDetail::class.java)
                    // For another user, an empty motto hides both the memo block and its label, so
                    // the page shows only the news list.
                    if (result.code == 200 && result.result != null) {
                        if (TextUtils.isEmpty(result.result.motto)) {
                            binding.llHaveMemo.visibility = View.GONE
                            binding.tvMemoLabel.visibility = View.GONE
                        } else {
                            setMemoData(result.result!!)
                        }
                    }
                }
            })
    }

    /**
     * Fills the memo block from a profile: motto text, the voice row only when voiceUrl is set,
     * and the photo grid only when at least one image URL is present.
     */
    fun setMemoData(user: UserDto) {
        binding.llHaveMemo.visibility = View.VISIBLE
        binding.tvMemoContent.text = user.motto
        if (TextUtils.isEmpty(user.voiceUrl)) {
            binding.llPlayAudio.visibility = View.GONE
        } else {
            audioPath = user.voiceUrl
            binding.llPlayAudio.visibility = View.VISIBLE
            setAudioTime()
        }
        // A fresh list each call keeps photos from an earlier profile from lingering. The grid's
        // click listener reads this field on every tap, so it always sees the current list.
        memoPhotoList = mutableListOf<String>()
        if (!TextUtils.isEmpty(user.img1Url)) {
            memoPhotoList.add(user.img1Url)
        }
        if (!TextUtils.isEmpty(user.img2Url)) {
            memoPhotoList.add(user.img2Url)
        }
        if (!TextUtils.isEmpty(user.img3Url)) {
            memoPhotoList.add(user.img3Url)
        }
        if (!TextUtils.isEmpty(user.img4Url)) {
            memoPhotoList.add(user.img4Url)
        }
        // Empty image fields are skipped above, so a profile with only img1Url and img3Url gives a
        // two-photo grid.
        if (memoPhotoList.size > 0) {
            binding.rvMemoPhoto.visibility = View.VISIBLE
            userMemoPhotoAdapter?.setDataList(memoPhotoList)
        } else {
            binding.rvMemoPhoto.visibility = View.GONE
        }
    }

    /**
     * 获取用户的新鲜事
     */
    private fun getUserNewsNet() {
        val req = UserNewsReq()
        // Offset-based paging; for example, pageNum 3 sends skip 20 with count 10.
        req.skip = (pageNum - 1) * 10
        req.count = 10
        req.userID = userID
        req.currentUserID = UserCenter.getInstance().userID
        req.type = 1
        OkHttpUtils.postString()
            .url("https://api.app.example/Api/GetUserNewsList")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result: NewsList =
                        Gson().fromJson(response, NewsList::class.java)
                    if (result.code == 200) {
                        // The title shows the server's total post count, not the number of posts
                        // loaded so far.
                        binding.tvNewsTitle.text = "${result.result?.totalCount}条新鲜事"

                        if (result.result?.dataList != null) {
                            // Page 1 replaces the list and advances pageNum only when it has rows.
                            // A later page is appended and advances pageNum whenever a list
                            // arrives.
                            if (pageNum == 1) {
                                if (result.result?.dataList!!.isEmpty()) {
                                    binding.rvData.visibility = View.GONE
                                } else {
                                    pageNum++
                                    mNewList = result.result?.dataList!!
                                    binding.rvData.visibility = View.VISIBLE
                                }
                            } else {
                                pageNum++
                                mNewList.addAll(result.result?.dataList!!)
                            }
                        }

                        // Hands the adapter the current list after every successful response, so
                        // the adapter always shows what mNewList holds.
                        newsItemAdapter?.setDataList(mNewList)
                    }
                }
            })
    }

    private fun setPraiseNet(bean: NewsDto, position: Int) {
        val req = SetPraiseReq()
        req.objectID = bean.newsID
        req.parentID = bean.newsID
        req.userID = UserCenter.getInstance().userID
        req.personID = bean.userInfo?.userID
        req.gender = UserCenter.getInstance().userInfo.gender
        req.schoolID = UserCenter.getInstance().userInfo?.school?.schoolID
        // Sends likeType 2 when the post is currently liked and 1 when it is not.
        if (bean.isIsLike) {
            req.likeType = 2
        } else {
            req.likeType = 1
        }
        val behaviorType = HashMap<String, String>()
        behaviorType[bean.userInfo.userID] = "10"
        req.behaviorType = behaviorType
        OkHttpUtils.postString()
            .url("https://api.app.example/Api/SetLike")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    e.message?.let { Logger.d(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result: EmptyResult =
                        Gson().fromJson(response, EmptyResult::class.java)
                    // The local state changes only after the server returns 200. The count moves
                    // by one against the old isIsLike value, so a liked post with 5 likes becomes
                    // 4, and then only that row is redrawn.
                    if (result.code == 200) {
                        val liked = !bean.isLike
                        var likeCount = bean.likeCount
                        if (bean.isIsLike) {
                            likeCount--
                        } else {
                            likeCount++
                        }
                        bean.likeCount = likeCount
                        bean.isIsLike = liked
                        newsItemAdapter?.notifyItemChanged(position)
                    }
                }

            })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_create_memo,
            R.id.tv_memo_label -> {
                // The label can also be tapped on another user's page, so this check alone keeps
                // the editor limited to one's own memo.
                if (userID == UserCenter.getInstance().userID) {
                    EditPersonMemoActivity.actionStart(context)
                }
            }
            R.id.ivPlayState -> {
                // The icon and wave views switch at once. The player's handler messages later
                // confirm the state, or reset it and show a toast on failure.
                if (isPlaying) {
                    isPlaying = false
                    audioPlayer?.pause()
                    with(binding) {
                        ivPlayState.setImageResource(R.drawable.ic_record_play)
                        ivAudioWave.visibility = View.VISIBLE
                        audioWaveView.visibility = View.GONE
                    }
                } else {
                    isPlaying = true
                    playRecord()
                    with(binding) {
                        ivPlayState.setImageResource(R.drawable.ic_record_stop)
                        ivAudioWave.visibility = View.GONE
                        audioWaveView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun playRecord() {
        // An empty path means no voice clip was loaded, so the user gets a toast and no playback
        // starts.
        if (TextUtils.isEmpty(audioPath)) {
            Toast.makeText(context, getString(R.string.play_url_error_retry), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // Like the duration reading, only a relative path gets the image host prefix.
        audioPlayer?.playUrl(if (audioPath.contains("http")) audioPath else "https://image.app.example" + audioPath)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomeEvent) {
        // Resetting pageNum makes the next getUserNewsNet replace the list instead of appending to
        // it.
        pageNum = 1
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkEvent) {
        // Reloads the page the same way as a home refresh: news from page 1 and the memo again.
        pageNum = 1
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EditPersonMemoSuccessEvent) {
        // Shows the memo block right away, then fills it from the profile cached in UserCenter.
        with(binding) {
            llCreateMemo.visibility = View.GONE
            llHaveMemo.visibility = View.VISIBLE

        }
        getMyMemo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshPraiseEvent) {
        // Scans the whole list, so if several rows share the newsID the last one is updated.
        // Nothing changes when no row matches.
        var position = 0
        var newsDto: NewsDto? = null
        for (i in 0 until mNewList.size) {
            if (mNewList[i].newsID == event.newsID) {
                newsDto = mNewList[i]
                position = i
            }
        }
        if (newsDto != null) {
            newsDto.likeCount = event.count
            newsDto.isIsLike = event.isPraise
            newsItemAdapter?.notifyItemChanged(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCommentEvent) {
        var position = 0
        // Stops at the first row whose non-empty newsID matches the event, stores the new count
        // and redraws that row.
        for (i in 0 until mNewList.size) {
            val newsDto = mNewList[i]
            if (!TextUtils.isEmpty(newsDto.newsID) && newsDto.newsID == event.newsID) {
                newsDto.commentCount = event.count
                position = i
                break
            }
        }
        newsItemAdapter?.notifyItemChanged(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshDeleteEvent) {
        // -1 marks that no row was found.
        var position = -1
        for (i in 0 until mNewList.size) {
            val newsDto = mNewList[i]
            if (!TextUtils.isEmpty(newsDto.newsID) && newsDto.newsID == event.newsID) {
                position = i
                break
            }
        }
        // The deleted news is not in this list
        if (position == -1) {
            return
        }
        // Removes the post from the list before notifying the adapter, so every later row moves up
        // one position.
        mNewList.removeAt(position)
        newsItemAdapter?.notifyItemRemoved(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so no event reaches this fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Stops audio still playing, and releases the player in every case, so neither outlives
        // the fragment.
        if (isPlaying) {
            isPlaying = false
            audioPlayer?.pause()
        }
        audioPlayer?.stop()
    }
}
