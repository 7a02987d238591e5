/*
 * Shows a list of user moments in a RecyclerView inside a pull-to-refresh layout. loadData() calls
 * getData(), which posts the current user id. When the reply carries a non-empty list, getData()
 * hands it to MoreNowsAdapter. The refresh and load-more gestures close their indicators after a
 * 500 ms delay, and onDestroy() passes teardown on to the adapter.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.GetUserMomentListReq;
import com.pelmefen.gobbs.model.dto.GetUserMomentListResp;
import com.pelmefen.gobbs.ui.adapter.MoreNowsAdapter;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/*
 * 更多动态列表
 */
public class MoreNowsActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MoreNowsAdapter moreNowsAdapter;
    private List<GetUserMomentListResp.ResultDTO.DataListDTO> mDataList = new ArrayList<>();

    /**
     * Starts the screen with no extras; the list requested is always that of the current user from
     * UserCenter.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MoreNowsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_base;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.more));
        toolBar.showDivider();

        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the activity twice along with the initially empty mDataList. Real
        // rows arrive later through setDataList in getData().
        moreNowsAdapter = new MoreNowsAdapter(this, mDataList, this);
        rvData.setAdapter(moreNowsAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Posting with a 500 ms delay keeps the refresh header visible briefly.
                // resetNoMoreData then lets load-more fire again if it had been marked as
                // finished.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same delay for load-more: the footer closes after 500 ms and the list is left as
                // it is.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void loadData() {
        getData();
    }

    /**
     * No loading indicator is shown for this request, and an error is only logged.
     */
    private void getData() {
        GetUserMomentListReq req = new GetUserMomentListReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString()
                .url("https://api.backend.example/Service/GetUserMomentList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetUserMomentListResp resp = new Gson().fromJson(response, GetUserMomentListResp.class);
                        // A null result, or a null or empty list, leaves the rows already shown,
                        // so an empty reply never clears the screen.
                        if (resp.getResult() != null) {
                            List<GetUserMomentListResp.ResultDTO.DataListDTO> dataList = resp.getResult().getDataList();
                            if (dataList != null && dataList.size() > 0) {
                                mDataList = dataList;
                                moreNowsAdapter.setDataList(dataList);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The adapter is told of the teardown only after the activity's own onDestroy has run.
        super.onDestroy();
        moreNowsAdapter.onDestroy();
    }
}
