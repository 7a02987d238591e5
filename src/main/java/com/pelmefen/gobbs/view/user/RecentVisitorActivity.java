/*
 * Shows a paged list of users who visited a given user's profile, fetched ten at a time by posting
 * a JSON request. loadData reads the user id from the launching intent and requests the first
 * page. Pull-to-refresh resets pageNum to 1 and refetches, while load-more requests whatever page
 * pageNum points at. A successful response replaces or extends dataList and advances pageNum, and
 * tapping a row opens that visitor's home page when the visitor id is non-empty.
 */
package com.pelmefen.gobbs.view.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.req.VisitorReq;
import com.pelmefen.gobbs.model.result.VisitorList;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 最近访客
 */
public class RecentVisitorActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    private RecentVisitorAdapter visitorAdapter;
    /**
     * Rows handed to the adapter; a first-page response replaces this reference and later pages
     * are appended to it.
     */
    private List<VisitorList.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * 1-based number of the next page to request, advanced only after a page is accepted.
     */
    private int pageNum = 1;
    private String userID;

    /**
     * The id of the user whose visitors are listed travels under the "userID" extra, which
     * loadData reads back.
     */
    public static void actionStart(Context mContext, String userID) {
        Intent intent = new Intent(mContext, RecentVisitorActivity.class);
        intent.putExtra("userID", userID);
        mContext.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_recent_visitor;
    }

    @Override
    protected void init() {
        toolBar.setNavigationOnClickListener(v -> finish());
        rvData.setLayoutManager(new LinearLayoutManager(this));
        visitorAdapter = new RecentVisitorAdapter(this, dataList);
        rvData.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener((view, position) -> {
            if (!TextUtils.isEmpty(dataList.get(position).getVisitorInfo().getUserID())) {
                OtherHomePageActivity.actionStart(this, dataList.get(position).getVisitorInfo().getUserID());
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getVisitorNet();
            // The refresh animation ends after a fixed 500 ms delay, not when the response
            // arrives.
            smartRefreshLayout.finishRefresh(500);
        });
        smartRefreshLayout.setOnLoadMoreListener(v -> {
            getVisitorNet();
            smartRefreshLayout.finishLoadMore(500);
        });
    }

    @Override
    protected void loadData() {
        userID = getIntent().getStringExtra("userID");
        getVisitorNet();
    }


    private void getVisitorNet() {
        showLoading();
        VisitorReq visitorReq = new VisitorReq();
        visitorReq.setCount(10);
        // skip is derived from pageNum: page 3 gives (3 - 1) * 10 = 20, so the server returns
        // entries 21 to 30.
        visitorReq.setSkip((pageNum - 1) * 10);
        // Snapshot compared in onResponse: if a refresh resets pageNum to 1 while a page-2 request
        // is in flight, that reply has requestPage 2 and is dropped.
        final int requestPage = pageNum;
        visitorReq.setUserID(userID);
        OkHttpUtils.postString().url("https://api.app.example/Api/GetVisitorList")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(visitorReq))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; rows and pageNum stay unchanged, so the next load-more
                // asks for the same page again.
                hideLoading();
                Logger.e(e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.e(response);
                VisitorList mVisitorList = new Gson().fromJson(response, VisitorList.class);
                // Any code other than 200 is ignored, leaving pageNum and the rows as they were.
                if (mVisitorList.getCode() == 200 && requestPage == pageNum) {
                    if (pageNum == 1) {
                        dataList = mVisitorList.getResult().getDataList();
                    } else {
                        dataList.addAll(mVisitorList.getResult().getDataList());
                    }
                    pageNum++;
                    visitorAdapter.setDataList(dataList);
                }
            }
        });
    }
}
