/*
 * Shows the signed-in user's system messages as a paged list with pull-to-refresh and load-more.
 * Each fetch posts a JSON body with skip, count, user ID and message type to the message-record
 * endpoint and parses the reply into SystemMsgListResponse. A page-1 reply replaces the list and
 * switches between the list and the empty view; later pages are appended. The field pageNum is
 * shared by the refresh and load-more handlers and by the response callback: refresh resets it to
 * 1, and a successful non-empty reply advances it.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.SystemMsgListResponse;
import com.pelmefen.gobbs.ui.adapter.SystemMsgAdapter;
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

public class SystemMsgActivity extends BaseActivity {

    /**
     * 标题栏
     */
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;

    private SystemMsgAdapter systemMsgAdapter;

    /**
     * Rows shown by systemMsgAdapter. A page-1 reply replaces this reference with the list from
     * the reply, and later pages append to that new list.
     */
    private List<SystemMsgListResponse.ResultBean.DataListBean> dataList = new ArrayList<>();

    /**
     * One-based page index with ten rows per page. It becomes the request's skip, so page 3 asks
     * for skip 20.
     */
    private int pageNum = 1;

    /**
     * Opens this screen without any extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activit_system_msg;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.system_notification));
        rvData.setLayoutManager(new LinearLayoutManager(this));
        systemMsgAdapter = new SystemMsgAdapter(this, dataList);
        rvData.setAdapter(systemMsgAdapter);
        // Both handlers wait 500 ms on the refresh layout's view before sending. Each closes its
        // indicator right after the request is sent, not when the reply arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes the request ask for skip 0, and makes the
                        // reply replace the list instead of appending to it.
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
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the current pageNum, which the last non-empty reply already moved
                        // past its own page. If that page came back empty, pageNum stayed put and
                        // the same skip is asked for again.
                        getListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void loadData() {
        // pageNum is still 1 here, so this fetches the first ten messages.
        getListNet();
    }


    private void getListNet(){
        showLoading();
        // Records which page this request is for. If a page-3 request is still in flight when a
        // refresh resets pageNum to 1, its reply no longer matches and is ignored.
        final int requestPage = pageNum;
        Map<String, Object> param = new HashMap<>();
        // The offset is (pageNum - 1) * 10, sent as a string; for example, page 2 gives "10".
        param.put("skip", "" + (pageNum - 1) * 10);
        param.put("count", "10");
        param.put("userID", UserCenter.getInstance().getUserID());
        param.put("messageType", "1");
        OkHttpUtils.postString()
                .url("https://api.social.example/app/GetMessageRecordList")
                .content(new Gson().toJson(param))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list and pageNum are left as they were.
                        hideLoading();
                        Logger.e(e.getMessage());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        SystemMsgListResponse msgListResponse = new Gson().fromJson(response, SystemMsgListResponse.class);
                        // Only a 200 code for the page that is still current is applied. Any other
                        // reply leaves both the list and pageNum untouched.
                        if (msgListResponse.getCode() == 200 && requestPage == pageNum) {
                            if (pageNum == 1) {
                                dataList = msgListResponse.getResult().getDataList();
                                // The choice between the empty view and the list is made only on
                                // page 1, so appended pages never change visibility.
                                if (dataList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dataList.addAll(msgListResponse.getResult().getDataList());
                            }
                            // The adapter is handed the list again because a page-1 reply swaps
                            // the reference.
                            systemMsgAdapter.setDataList(dataList);
                            // Advances only when the returned page had entries.
                            if (msgListResponse.getResult().getDataList().size() > 0) pageNum++;
                        }
                    }
                });
    }
}
