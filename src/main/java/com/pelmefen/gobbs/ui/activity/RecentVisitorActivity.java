/*
 * Shows a paged list of visitors for the user ID passed in the launching intent, and fetches pages
 * of ten by posting a JSON request to the visitor-list endpoint. loadData reads the ID and fetches
 * the first page. Pull-to-refresh resets pageNum to 1 and refetches, while load-more fetches
 * whatever page pageNum points at. pageNum is the shared state: a successful response replaces the
 * list (page 1) or appends to it (later pages), then advances pageNum, and it is dropped if
 * pageNum moved while the request was in flight. Tapping a row opens that visitor's user screen.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetVisitorRequest;
import com.pelmefen.gobbs.bean.response.GetVisitorResponse;
import com.pelmefen.gobbs.ui.adapter.RecentVisitorAdapter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class RecentVisitorActivity extends BaseActivity {

    /**
     * Rows shown by the adapter. Page 1 replaces this reference instead of clearing it, so every
     * change is handed back to the adapter through setDataList.
     */
    private List<GetVisitorResponse.ResultBean.DataListBean> dataList = new ArrayList<>();

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * One-based number of the next page to request; only a successful, still-current response
     * advances it.
     */
    private int pageNum = 1;
    private RecentVisitorAdapter visitorAdapter;
    /**
     * Read from the intent in loadData and sent with every request, including later refresh and
     * load-more calls.
     */
    private String userID;

    /**
     * The extra key "userID" must match the one loadData reads back.
     */
    public static void actionStart(Context context, String userID) {
        Intent intent = new Intent(context, RecentVisitorActivity.class);
        intent.putExtra("userID", userID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_recent_visitor;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.recently_visitor));
        toolBar.showDivider();
        rvData.setLayoutManager(new LinearLayoutManager(this));
        visitorAdapter = new RecentVisitorAdapter(this, dataList);
        rvData.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener(new RecentVisitorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Position i indexes the field dataList, so it reads the current list even after a
                // page-1 response has replaced it.
                UserActivity.actionStart(RecentVisitorActivity.this, dataList.get(i).getVisitorInfo().getUserID());
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms, then restarts from page 1; the refresh indicator is finished right
                // after the request is sent, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getVisitorNet();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNum is not changed here; it already holds the page after the last
                        // one loaded, so a failed page is asked for again on the next load-more.
                        getVisitorNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void loadData() {
        userID = getIntent().getStringExtra("userID");
        getVisitorNet();
    }

    /**
     * Requests the page at pageNum. Example: pageNum 3 gives skip (3 - 1) * 10 = 20 and count 10,
     * which is the 21st to 30th visitor.
     */
    private void getVisitorNet() {
        showLoading();
        GetVisitorRequest getVisitorRequest = new GetVisitorRequest();
        getVisitorRequest.setCount(10);
        getVisitorRequest.setSkip((pageNum - 1) * 10);
        // Captures the page this request is for so that onResponse can tell whether pageNum has
        // moved on since it was sent.
        final int requestPage = pageNum;
        getVisitorRequest.setUserID(userID);
        OkHttpUtils.postString().url("https://api.server.example/Api/GetVisitorList").content(new Gson().toJson(getVisitorRequest)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the error is only logged; the list and pageNum stay as they were.
                hideLoading();
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String s, int i) {
                hideLoading();
                Logger.e(s);
                GetVisitorResponse getVisitorResponse = new Gson().fromJson(s, GetVisitorResponse.class);
                // Example: a refresh sets pageNum to 1 while a page-3 request is pending, so its
                // response has requestPage 3 != 1 and is ignored. Of two requests sent for the
                // same page, the first to succeed increments pageNum and the second is dropped.
                // Any code other than 200 leaves everything unchanged.
                if (getVisitorResponse.getCode() == 200 && requestPage == pageNum) {
                    if (pageNum == 1) {
                        dataList = getVisitorResponse.getResult().getDataList();
                    } else {
                        dataList.addAll(getVisitorResponse.getResult().getDataList());
                    }
                    // Advanced only after a page has been applied, so the next load-more asks for
                    // the following page.
                    pageNum++;
                    visitorAdapter.setDataList(dataList);
                }
            }
        });
    }
}
