/*
 * Shows the current user's notifications page by page and opens another screen when an entry is
 * tapped. loadData fetches the first page. Pull-to-refresh resets the page counter and reloads,
 * and pull-up loads the next page, both after a half-second delay. getListNet posts a JSON request
 * whose skip and count come from pageNum; on code 200 it replaces or extends dataList, hands the
 * list to the adapter and advances pageNum. setHonestNet posts one entry's ids and, on success,
 * reloads from the first page.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.SystemMsgListResponse;
import com.pelmefen.gobbs.ui.adapter.NoticeAdapter;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private NoticeAdapter noticeAdapter;
    /**
     * The list the click handlers index by adapter position; getListNet replaces it on page one
     * and appends to it afterwards, and passes it to the adapter each time.
     */
    private List<SystemMsgListResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Next page to request, counting from 1; it advances only after a response with code 200, so a
     * failed request leaves the same page to be asked for again.
     */
    private int pageNum = 1;

    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, NoticeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void init() {
        toolBar.setTitle("通知");
        toolBar.showDivider();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(linearLayoutManager);
        noticeAdapter = new NoticeAdapter(this, dataList);
        rvData.setAdapter(noticeAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later through the refresh layout's handler, and pageNum
                // is reset inside that delayed block so the first page is fetched.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getListNet();
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more leaves pageNum alone: after the first successful load it is already 2,
                // so this asks for skip 10.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getListNet();
                        smartRefreshLayout.finishLoadMore();

                    }
                }, 500);
            }
        });
        noticeAdapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // behaviorType picks the target: 1 opens the sender's profile, the two listed
                // groups open the news detail screen, and any other value opens the secret detail
                // screen; those last three branches do nothing when the entry has no newsInfo.
                int behaviorType = dataList.get(position).getBehaviorType();
                SystemMsgListResponse.ResultBean.DataListBean.NewsInfoBean newsInfo = dataList.get(position).getNewsInfo();
                if (behaviorType == 1) {
                    UserActivity.actionStart(NoticeActivity.this, dataList.get(position).getFromUser().getUserID());
                } else if (behaviorType == 10 || behaviorType == 12 || behaviorType == 20 || behaviorType == 22 || behaviorType == 60) {
                    if (newsInfo != null) {
                        NewsDetailActivity.actionStart(NoticeActivity.this, newsInfo.getNewsID());
                    }
                } else if (behaviorType == 14 || behaviorType == 15 || behaviorType == 24 || behaviorType == 25) {
                    if (newsInfo != null) {
                        NewsDetailActivity.actionStart(NoticeActivity.this, newsInfo.getNewsID());
                    }
                } else {
                    if (newsInfo != null) {
                        SecretDetailActivity.actionStart(NoticeActivity.this, newsInfo.getNewsID());
                    }
                }
            }

            @Override
            public void onUserClick(View view, int position) {
                UserActivity.actionStart(NoticeActivity.this, dataList.get(position).getFromUser().getUserID());
            }

            @Override
            public void onAgreePublicClick(View view, int position) {
                // The whole entry is passed so setHonestNet can read both the news id and the
                // sender's id from it.
                setHonestNet(position, dataList.get(position));
            }
        });
    }


    @Override
    protected void loadData() {
        // pageNum starts at 1, so this first load replaces the list and sets the empty view.
        getListNet();
    }

    private void getListNet() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // skip is (pageNum - 1) * 10 with a page size of 10, so pageNum 3 gives skip 20 and count
        // 10, the entries from the 21st to the 30th.
        params.put("skip", (pageNum - 1) * 10 + "");
        params.put("count", "10");
        params.put("userID", UserCenter.getInstance().getUserID());
        params.put("messageType", "2");
        OkHttpUtils.postString()
                .url("https://api.service.example/api/GetMessageRecordList")
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error only the loading indicator and the log change; the list and pageNum
                // stay as they were.
                hideLoading();
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.e(response);
                SystemMsgListResponse systemMsgListResponse = new Gson().fromJson(response, SystemMsgListResponse.class);
                // Any other code leaves the list, the empty view and pageNum unchanged.
                if (systemMsgListResponse.getCode() == 200) {
                    // Only a first-page response chooses between the empty text and the list, so
                    // an empty later page keeps the visibility set by page one.
                    if (pageNum == 1) {
                        dataList = systemMsgListResponse.getResult().getDataList();
                        if (dataList.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dataList.addAll(systemMsgListResponse.getResult().getDataList());
                    }
                    // The adapter gets the same list object the click handlers read, and pageNum
                    // then moves on so the next load-more asks for the following page.
                    noticeAdapter.setDataList(dataList);
                    pageNum++;
                }
            }
        });
    }

    private void setHonestNet(int position, SystemMsgListResponse.ResultBean.DataListBean dataListBean) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // The request carries the entry's news id, the current user's id, and the entry's sender
        // as personID.
        params.put("newsID", dataListBean.getNewsInfo().getNewsID());
        params.put("userID", UserCenter.getInstance().getUserID());
        params.put("personID", dataListBean.getFromUser().getUserID());
        OkHttpUtils.postString()
                .url("https://api.service.example/api/SetHonest")
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.e(response);
                EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                // On success the whole list is fetched again from page one, not just the affected
                // entry.
                if (emptyResponse.getCode() == 200) {
                    pageNum = 1;
                    getListNet();
                }
            }
        });
    }
}
