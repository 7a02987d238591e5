/*
 * Shows a paged list of users that the server lists under relation type 4 for the current user,
 * and removes one on tap. Pull-to-refresh sets pageNum back to 1 and reloads, and load-more asks
 * for the next page; each successful response either replaces or extends dataList and passes it to
 * the adapter. A tap sends SetUserRelation with operation type 4. On success the row is dropped,
 * the empty view is toggled, the NIM blacklist entry is removed and four EventBus events go out.
 * dataList and pageNum are shared by the paging and removal callbacks.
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
import com.pelmefen.gobbs.bean.request.GetFriendRelationshipRequest;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetFriendRelationshipResponse;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNewsEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNowEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.ui.adapter.BlackListAdapter;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 黑名单页面
 */

public class BlackListActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;


    /**
     * This list is shared by the adapter, the paging requests and the removal; a first-page
     * response swaps in a new list object, and setDataList passes that object on.
     */
    private List<GetFriendRelationshipResponse.ResultBean> dataList = new ArrayList<>();
    /**
     * Is 1 until a first page succeeds and goes up by one after each successful page; the code
     * only checks whether it equals 1.
     */
    private int pageNum = 1;
    private BlackListAdapter blackListAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.layout_base;
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.black_list));

        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list; later lists reach it through setDataList.
        blackListAdapter = new BlackListAdapter(this, dataList);
        rvData.setAdapter(blackListAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts after a 500 ms delay, and finishRefresh runs as soon as the
                // request is sent, not when the response arrives, because execute delivers the
                // result through a callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting pageNum to 1 makes the request use skip 0, and makes the
                        // response replace the list instead of extending it.
                        pageNum = 1;
                        getUserRelationShipNet();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNum is left as it is here; the skip value comes from the current row
                        // count.
                        getUserRelationShipNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        blackListAdapter.setOnItemClickListener(new BlackListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped position is read at tap time to get both the server user id and the
                // NIM account id for the removal request.
                setUserRelationTypeNet(dataList.get(position).getUserID(),dataList.get(position).getYunXinID());
            }
        });
    }

    @Override
    protected void loadData() {

        // The first load runs with pageNum still 1, so it fills the list from the start.
        getUserRelationShipNet();

    }

    /**
     * Requests one page of ten entries for relation type 4 of the current user. Skip is 0 for the
     * first page and otherwise the number of rows currently loaded.
     */
    private void getUserRelationShipNet() {
        showLoading();
        final GetFriendRelationshipRequest request = new GetFriendRelationshipRequest();
        request.setObjectType(1);
        request.setMyUserID(UserCenter.getInstance().getUserID());
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setRelationType(4);
        // Example: after a first page of 10 rows, pageNum is 2 and skip is 10; after a refresh,
        // skip is 0 however many rows are showing.
        request.setSkip(pageNum == 1 ? 0 : dataList.size());
        request.setCount(10);

        OkHttpUtils
                .postString()
                .url("https://api.app.example/Api/GetUserRelationList")
                .content(new Gson().toJson(request))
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

                        GetFriendRelationshipResponse getFriendRelationshipResponse = new Gson().fromJson(response, GetFriendRelationshipResponse.class);
                        // Any code other than 200 is only logged, so neither the list nor pageNum
                        // changes.
                        if (getFriendRelationshipResponse.getCode() == 200) {
                            if (pageNum == 1) {
                                // Replaces the list object; the empty view is shown only when this
                                // first page has no rows.
                                dataList = getFriendRelationshipResponse.getResult();
                                if (dataList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                }else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Appends to the current list; an empty later page adds nothing,
                                // but pageNum still goes up.
                                dataList.addAll(getFriendRelationshipResponse.getResult());
                            }
                            blackListAdapter.setDataList(dataList);
                            // Advances only on success, so a failed first page leaves the next
                            // call as a first-page load.
                            pageNum++;
                        } else {
                            Logger.d(getFriendRelationshipResponse.getMessage());
                        }
                    }
                });
    }


    /**
     * Sends the relation change for one listed person; on success, drops that person's row by user
     * id and tells NIM and other screens about the change.
     */
    private void setUserRelationTypeNet(final String userID, final String yxID) {
        SetUserRelationRequest request = new SetUserRelationRequest();
        request.setUserID(UserCenter.getInstance().getUserID());  //用户ID
        request.setPersonID(userID);  //人物ID
        // Operation type 4, object type 1 and level 1 are sent as given.
        request.setOperatType(4);
        request.setObjectType(1);
        request.setLevel(1);


        OkHttpUtils
                .postString()
                .url("https://api.app.example/Api/SetUserRelation")
                .content(new Gson().toJson(request))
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
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);

                        if (emptyResponse.getCode() == 200) {
                            // Looks up the row by user id instead of the tapped position, so the
                            // right row is found even if the list changed while the request was
                            // pending.
                            int index = -1;
                            for (int i = 0; i < dataList.size(); i++) {
                                if(dataList.get(i).getUserID().equals(userID)){
                                    index = i;
                                    break;
                                }
                            }
                            // With no match, index stays -1 and nothing is removed, but the
                            // empty-state check below still runs.
                            if (index >= 0) {
                                dataList.remove(index);
                                blackListAdapter.notifyItemRemoved(index);
                            }
                            // Shows the empty view once the last row is gone, and the list view
                            // otherwise.
                            if (dataList.size() == 0) {
                                rlEmpty.setVisibility(View.VISIBLE);
                                rvData.setVisibility(View.GONE);
                            }else {
                                rlEmpty.setVisibility(View.GONE);
                                rvData.setVisibility(View.VISIBLE);
                            }

                            // 从黑名单中删除
                            NIMClient.getService(FriendService.class).removeFromBlackList(yxID);

                            //刷新我的数据
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            // These events, together with the one posted just before, signal the
                            // other screens to reload after the change.
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNowEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNewsEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());

                        } else {
                            // On failure the message is only logged, and the row stays in the
                            // list.
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }


}
