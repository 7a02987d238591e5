/*
 * Shows a paged list of the current user's friend relations from the server, lets the user tick
 * friends, and posts the ticked ones over EventBus when the toolbar's right button is pressed.
 * loadData, pull-to-refresh and load-more all call getUserRelationShipNet, which builds a JSON
 * request from nowPage. Its callback replaces or extends dataList, hands the list to the adapter,
 * switches between the list and the empty view, and advances nowPage. The chosen flag lives on
 * each ResultBean in dataList, so the item-click toggle and the confirm button work on the same
 * shared list.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetFriendRelationshipRequest;
import com.pelmefen.gobbs.bean.response.GetFriendRelationshipResponse;
import com.pelmefen.gobbs.event.AddressVisibleChooseFriendEvent;
import com.pelmefen.gobbs.ui.adapter.AddressVisibleChooseFriendAdapter;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 通讯录设置朋友可见，选择朋友
 */

public class AddressVisibleChooseFriendActivity extends BaseActivity {

    /**
     * The four view fields are filled by AddressVisibleChooseFriendActivity_ViewBinding and
     * cleared in its unbind, so they must stay non-private.
     */
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Next page to request. It is reset to 1 by pull-to-refresh and is increased only after a
     * response with code 200, so a failed call makes the next load ask for the same page again.
     */
    private int nowPage = 1;//当前页数
    private AddressVisibleChooseFriendAdapter friendAdapter;
    /**
     * Holds every loaded friend in display order. The field is reassigned when page 1 arrives, so
     * the listeners below read the field each time rather than a captured list.
     */
    private List<GetFriendRelationshipResponse.ResultBean> dataList = new ArrayList<>();

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AddressVisibleChooseFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        // The shared base layout must contain the toolBar, rvData, rlEmpty and refreshLayout ids,
        // because the binding looks each one up as a required view.
        return R.layout.layout_base;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.friend_list));
        toolBar.showDivider();
        toolBar.setRightText(getString(R.string.sure));
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否选择有自己的朋友
                boolean isChooseFriend = false;
                // Collects only the ticked entries, keeping list order. For example, if entries 0
                // and 2 of three are ticked, the event carries those two.
                List<GetFriendRelationshipResponse.ResultBean> tempList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isChoose()) {
                        tempList.add(dataList.get(i));
                        isChooseFriend = true;
                    }
                }

                // With nothing ticked, the screen stays open and shows a toast instead of posting
                // an empty list.
                if (isChooseFriend) {
                    //传数据
                    EventBus.getDefault().post(new AddressVisibleChooseFriendEvent(tempList));
                    finish();
                } else {
                    Toast.makeText(AddressVisibleChooseFriendActivity.this, getString(R.string.select_friend), Toast.LENGTH_SHORT).show();
                }
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new AddressVisibleChooseFriendAdapter(this, dataList);
        rvData.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new AddressVisibleChooseFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the tapped position has its flag flipped, so tapping the same row twice
                // restores it. The whole list is then handed back to the adapter to redraw.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(position).setChoose(!dataList.get(position).isChoose());
                    }
                }
                friendAdapter.setDataList(dataList);
            }
        });

        //刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After 500 ms it restarts from page 1. The refresh indicator is closed as soon as
                // the request is sent, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nowPage = 1;
                        getUserRelationShipNet();
                        smartRefreshLayout.finishRefresh();
                        //如果之前是加载过所有数据的，但又下拉刷新了，所以「没有更多数据」就应该不显示了，所以使用 resetNoMoreData() 重置
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page nowPage points at. Because nowPage advances only on success,
                // this is the next page not yet loaded.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserRelationShipNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load uses nowPage 1, so its result replaces dataList.
        getUserRelationShipNet();
    }

    //获取好友列表
    private void getUserRelationShipNet() {
        // The current user's ID is sent as both MyUserID and UserID, with fixed object and
        // relation types.
        GetFriendRelationshipRequest getFriendRelationshipRequest = new GetFriendRelationshipRequest();
        getFriendRelationshipRequest.setObjectType(1);
        getFriendRelationshipRequest.setMyUserID(UserCenter.getInstance().getUserID());
        getFriendRelationshipRequest.setUserID(UserCenter.getInstance().getUserID());
        getFriendRelationshipRequest.setRelationType(3);
        // Skip grows by 20 per page: page 1 gives 0, page 2 gives 20, page 3 gives 40. The count
        // stays at 20.
        getFriendRelationshipRequest.setSkip((nowPage - 1) * 20);
        getFriendRelationshipRequest.setCount(20);
        OkHttpUtils.postString().url("https://api.app.example/App/GetUserRelationList")
                .content(new Gson().toJson(getFriendRelationshipRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged; the list, the empty view and nowPage stay
                        // unchanged.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetFriendRelationshipResponse getFriendRelationshipResponse = new Gson().fromJson(response, GetFriendRelationshipResponse.class);
                        if (getFriendRelationshipResponse.getCode() == 200) {
                            // On page 1 the response list replaces dataList; later pages are
                            // appended. Later taps and the confirm button work on this list.
                            if (nowPage == 1) {
                                dataList = getFriendRelationshipResponse.getResult();
                            } else {
                                dataList.addAll(getFriendRelationshipResponse.getResult());
                            }
                            friendAdapter.setDataList(dataList);
                            // An empty result after page 1 shows rlEmpty and hides the list. Any
                            // non-empty list is shown instead.
                            if (dataList.size() == 0) {
                                rlEmpty.setVisibility(View.VISIBLE);
                                rvData.setVisibility(View.GONE);
                            } else {
                                rlEmpty.setVisibility(View.GONE);
                                rvData.setVisibility(View.VISIBLE);
                            }
                            // After pages 1 and 2 have loaded, nowPage is 3, which gives the next
                            // request a skip of 40.
                            nowPage = nowPage + 1;
                        } else {
                            // A code other than 200 logs the server message and leaves all state
                            // as it was.
                            Logger.d(getFriendRelationshipResponse.getMessage());
                        }
                    }
                });
    }
}
