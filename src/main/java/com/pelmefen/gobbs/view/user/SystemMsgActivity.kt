/*
 * Shows the signed-in user's system notifications in a pull-to-refresh list, ten at a time. Each
 * request posts a JSON body with skip, count, user ID and message type 1. The callback either
 * replaces the list (page 1) or appends to it (later pages), and then hands the result to the
 * adapter. The refresh and load-more listeners and the callback share pageNum and dataList. Each
 * request remembers the page it asked for, so an answer that arrives after pageNum has moved on is
 * ignored.
 */
package com.pelmefen.gobbs.view.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.LayoutToolbarRefreshBinding
import com.pelmefen.gobbs.model.dto.NoticeDto
import com.pelmefen.gobbs.model.req.NotificationReq
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.gobbs.utils.UserCenter
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType

class SystemMsgActivity : BaseBindingActivity<LayoutToolbarRefreshBinding>(LayoutToolbarRefreshBinding::inflate) {

    private var systemMsgAdapter: SystemMsgAdapter? = null
    /**
     * Rows handed to the adapter; a non-empty page 1 replaces it with the response list, and later
     * pages are appended to it.
     */
    private var dataList: MutableList<NoticeDto.ResultDTO.DataListDTO> = ArrayList()
    /**
     * Next page to fetch, 1-based; it rises only after a page that returned rows.
     */
    private var pageNum = 1

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, SystemMsgActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        binding.toolBar.title = getString(R.string.system_notification)
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.rlvData.layoutManager = LinearLayoutManager(this)
        systemMsgAdapter = SystemMsgAdapter(this, dataList)
        binding.rlvData.adapter = systemMsgAdapter
        // Refresh resets to page 1 so the answer replaces the rows. The finish call runs right
        // after the request is sent, not when the request answers.
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            getListNet()
            binding.refreshLayout.finishRefresh(500)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more reuses pageNum as it stands, which the last successful non-empty page has
            // already advanced.
            getListNet()
            binding.refreshLayout.finishLoadMore(500)
        }
        getListNet()
    }

    private fun getListNet() {
        // Captured at send time so the callbacks know which page they answer, even if pageNum
        // changes meanwhile.
        val requestPage = pageNum
        val req = NotificationReq()
        // Zero-based offset, for example pageNum 3 gives skip 20 with count 10, which asks for
        // records 21 to 30.
        req.skip = (pageNum - 1) * 10
        req.count = 10
        req.userID = UserCenter.getInstance().userID
        req.messageType = 1
        OkHttpUtils.postString().url("https://api.app.example/App/GetMessageRecordList")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build().execute(object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                e.message?.let {
                    Logger.e(it)
                }
                // A failure on page 1 shows the empty view; a failed load-more keeps the rows shown.
                if (requestPage == 1) {
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.rlvData.visibility = View.GONE
                }
            }

            override fun onResponse(response: String, id: Int) {
                Logger.json(response)
                val result = Gson().fromJson(response, NoticeDto::class.java)
                // Other codes, and an answer for a page no longer current, leave the list and
                // pageNum unchanged.
                if (result.code == 200 && requestPage == pageNum) {
                    result.result?.dataList?.let { list ->
                        if (pageNum == 1) {
                            if (list.isEmpty()) {
                                binding.tvEmpty.visibility = View.VISIBLE
                                binding.rlvData.visibility = View.GONE
                            } else {
                                binding.tvEmpty.visibility = View.GONE
                                binding.rlvData.visibility = View.VISIBLE
                                pageNum++
                                dataList = list
                            }
                        } else {
                            // An empty later page leaves pageNum alone, so the next load-more asks
                            // for the same page again.
                            if (list.isNotEmpty()) pageNum++
                            dataList.addAll(list)
                        }
                    }
                    // Reassigned on every accepted answer, because page 1 swaps in a new list
                    // object.
                    systemMsgAdapter?.dataList = dataList
                }
            }

        })

    }

}
