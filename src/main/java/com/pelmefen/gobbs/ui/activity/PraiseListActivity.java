/*
 * Lists the users who liked one item, identified by the newsID extra, ten per page, and opens a
 * user's profile on tap. getLikeListNet requests page pageNum. On success it shows the total in
 * the title, replaces the list for page 1 or appends to it otherwise, and then advances pageNum.
 * Refresh sets pageNum back to 1 before requesting. Load-more requests pageNum as it stands,
 * because each success has already moved it to the next page.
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
import com.pelmefen.gobbs.bean.request.GetPraiseListRequest;
import com.pelmefen.gobbs.bean.response.GetPraiseListResponse;
import com.pelmefen.gobbs.ui.adapter.PraiseListAdapter;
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

/**
 * 点赞列表
 */
public class PraiseListActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private List<GetPraiseListResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    private PraiseListAdapter praiseListAdapter;
    /**
     * Read from the launching intent in init and sent as the request's objectID.
     */
    private String newsID;
    /**
     * 当前页数
     */
    private int pageNum = 1;


    @Override
    protected int bindLayout() {
        return R.layout.activity_praise_list;
    }

    public static void actionStart(Context context,String newsID){
        Intent intent = new Intent(context, PraiseListActivity.class);
        intent.putExtra("newsID",newsID);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        newsID = getIntent().getStringExtra("newsID");

        rvData.setLayoutManager(new LinearLayoutManager(this));
        praiseListAdapter = new PraiseListAdapter(this, dataList);
        rvData.setAdapter(praiseListAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Going back to page 1 makes the response replace dataList rather than
                        // append to it.
                        pageNum = 1;
                        getLikeListNet();
                        // The indicator stops as soon as the request is sent, not when it returns.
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
                        // pageNum is not raised here, because each successful response has already
                        // moved it forward.
                        getLikeListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        praiseListAdapter.setOnItemClickListener(new PraiseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's user ID comes from the nested user info of the dataList entry.
                UserActivity.actionStart(PraiseListActivity.this, dataList.get(position).getUserInfo().getUserID());
            }
        });
    }

    @Override
    protected void loadData() {
        getLikeListNet();
    }

    /**
     * 请求点赞列表详情
     */
    private void getLikeListNet(){
        showLoading();
        GetPraiseListRequest request = new GetPraiseListRequest();
        // The response is applied only if pageNum still equals this snapshot. If a refresh resets
        // pageNum from 3 to 1 while page 3 is pending, that late answer is dropped. Two load-mores
        // sent before any answer both ask for the same page, and only the first success is
        // appended.
        final int requestPage = pageNum;
        // Page 3 gives skip 20 and count 10, which is items 21 to 30.
        request.setSkip((pageNum-1)*10);
        request.setCount(10);
        request.setObjectID(newsID);
        request.setType(1);

        OkHttpUtils.postString()
                .url("https://api.service.example/Api/GetLikeList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        GetPraiseListResponse response1 = new Gson().fromJson(response, GetPraiseListResponse.class);
                        if (response1.getCode()==200 && requestPage == pageNum){
                            // The title shows the server's total count, not the number of rows
                            // loaded.
                            toolBar.setTitle("点赞" + response1.getResult().getTotalCount());
                            if (pageNum==1){
                                // Page 1 replaces dataList with the response's own list object,
                                // and setDataList below passes the new object to the adapter.
                                dataList = response1.getResult().getDataList();
                            }else {
                                dataList.addAll(response1.getResult().getDataList());
                            }
                            praiseListAdapter.setDataList(dataList);
                            // Advanced only after a page is applied, so a failed request is
                            // retried at the same page on the next pull.
                            pageNum++;
                        }
                    }
                });

    }
}
