/*
 * Shows a paged list of the users who liked one news item, requesting ten entries at a time by
 * posting a JSON PraiseListReq and passing the results to PraiseListAdapter. The news ID comes in
 * as an intent extra from actionStart and is read in onCreate before the first request. pageNum is
 * the shared cursor: refresh resets it to 1, each accepted response advances it, and the response
 * callback checks it to drop pages that are no longer wanted. dataList holds the rows collected so
 * far, and they are passed to the adapter after every accepted response.
 */
package com.pelmefen.gobbs.view.find

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.databinding.LayoutToolbarRefreshBinding
import com.pelmefen.gobbs.model.req.PraiseListReq
import com.pelmefen.gobbs.model.result.PraiseDto
import com.pelmefen.gobbs.model.result.PraiseList
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.MediaType

class PraiseListActivity : BaseBindingActivity<LayoutToolbarRefreshBinding>(LayoutToolbarRefreshBinding::inflate),
    OnRefreshListener, OnLoadMoreListener {

    private var praiseListAdapter: PraiseListAdapter? = null

    private var newsID: String? = null

    private var dataList: MutableList<PraiseDto> = ArrayList()
    /**
     * The 1-based number of the next page to request. It only moves forward after a successful
     * response for the current page.
     */
    private var pageNum: Int = 1

    companion object {
        /**
         * The extra key must match the one read in onCreate. A null ID is stored and read back as
         * null.
         */
        fun actionStart(context: Context, newsID: String?) {
            context.startActivity(Intent(context, PraiseListActivity::class.java).apply {
                putExtra("news_id", newsID)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)

        binding.rlvData.layoutManager = LinearLayoutManager(this)
        praiseListAdapter = PraiseListAdapter()
        binding.rlvData.adapter = praiseListAdapter

        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        getDrawable(R.drawable.line_horizontal)?.let {
            decoration.setDrawable(it)
        }
        binding.rlvData.addItemDecoration(decoration)

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)

        binding.toolBar.setNavigationOnClickListener { finish() }

        // This is read before the first request, because getLikeListNet copies it into the request
        // body.
        newsID = intent.getStringExtra("news_id")

        getLikeListNet()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the cursor makes the next accepted response replace the list instead of
        // appending to it.
        pageNum = 1
        getLikeListNet()
        // The indicator closes after a fixed 500 ms delay, not when the response arrives.
        refreshLayout.finishRefresh(500)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is not changed here. The response handler advances it, so a failed request asks
        // for the same page again on the next load-more.
        getLikeListNet()
        refreshLayout.finishLoadMore(500)
    }

    private fun getLikeListNet() {
        val req = PraiseListReq()
        // A snapshot of the page this request is for, compared against pageNum when the response
        // comes back.
        val requestPage = pageNum
        // For example, page 3 skips 20 entries and asks for the next 10.
        req.skip = (pageNum - 1) * 10
        req.count = 10
        req.objectID = newsID
        req.type = 1

        OkHttpUtils.postString()
            .url("https://api.app.example/App/GetLikeList")
            .content(Gson().toJson(req))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.message?.let { Logger.e(it) }
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.d(response)
                    val result = Gson().fromJson(response, PraiseList::class.java)
                    // A response to a page no longer asked for (a load-more overtaken by a
                    // refresh) is dropped.
                    if (result.code == 200 && requestPage == pageNum) {
                        binding.toolBar.title = "点赞" + result.result.totalCount
                        val list = result.result.dataList
                        // The first page replaces the list, even when it is empty. Every other
                        // page is appended.
                        if (pageNum == 1) {
                            // The response's own list object becomes dataList, so later pages are
                            // appended to it.
                            dataList = list as MutableList<PraiseDto>
                        } else {
                            dataList.addAll(list)
                        }
                        pageNum++
                        praiseListAdapter?.submitList(dataList)
                        // After the first page, the same list instance is submitted again, and
                        // ListAdapter treats that as no change, so this call is what redraws the
                        // rows.
                        praiseListAdapter?.notifyDataSetChanged()
                    }
                }
            })
    }
}
