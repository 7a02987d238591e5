/*
 * Lets the user pick friends from a paged list fetched from the server, then posts the picks back
 * through EventBus. init wires up the confirm button, the list adapter and the refresh and
 * load-more gestures. loadData and both gestures call getUserRelationShipNet, and its response
 * either replaces or extends dataList depending on nowPage. Selection state lives in each
 * UserDto's choose flag, so the click toggle, the adapter and the confirm button all read and
 * write the same objects.
 */
package com.pelmefen.gobbs.view.map;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.AddressVisibleChooseFriendEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.FriendRelationReq;
import com.pelmefen.gobbs.model.result.UserList;
import com.pelmefen.gobbs.utils.UserCenter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class AddressVisibleChooseFriendActivity extends BaseActivity{

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Next page to request, where 1 means a fresh load. It becomes 2 after a non-empty first page
     * and then rises by one per appended page, so skip is (nowPage - 1) * 20, for example 20 for
     * page 2.
     */
    private int nowPage = 1;
    /**
     * Shared with the adapter. It is reassigned on a fresh first page, so every change is pushed
     * to the adapter again through setDataList.
     */
    private List<UserDto> dataList = new ArrayList<>();
    private AddressVisibleChooseFriendAdapter friendAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AddressVisibleChooseFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_toolbar_refresh;
    }

    @Override
    protected void init() {

        toolBar.setTitle(getString(R.string.friend_list));

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.sure));
        // The confirm button only closes the screen when at least one friend is chosen. With none
        // chosen it shows a toast and the screen stays open.
        tvRight.setOnClickListener(v -> {
            List<UserDto> callList = new ArrayList<>();
            boolean hasChoose = false;
            // Every chosen entry goes into the event list.
            for (UserDto dto : dataList) {
                if (dto.isChoose()) {
                    hasChoose = true;
                    callList.add(dto);
                }
            }
            if (hasChoose) {
                // Listeners receive only the chosen users, and the activity closes right after
                // posting.
                EventBus.getDefault().post(new AddressVisibleChooseFriendEvent(callList));
                finish();
            } else {
                Toast.makeText(this, getString(R.string.select_friend), Toast.LENGTH_SHORT).show();
            }
        });

        rlvData.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new AddressVisibleChooseFriendAdapter(this, dataList);
        rlvData.setAdapter(friendAdapter);
        // Tapping a row flips that row's choose flag, then the list is handed to the adapter again
        // so the row redraws.
        friendAdapter.setOnItemClickListener((view, position) -> {
            for (int i = 0; i < dataList.size(); i++) {
                if (i == position) {
                    dataList.get(position).setChoose(!dataList.get(position).isChoose());
                }
            }
            friendAdapter.setDataList(dataList);
        });

        // Refresh restarts at page 1, so the response replaces dataList instead of appending to
        // it. The spinner stops after 500 ms whether or not the request has finished.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            nowPage = 1;
            getUserRelationShipNet();
            smartRefreshLayout.finishRefresh(500);
        });
        // Load-more requests the current nowPage without changing it here. Only a successful
        // response advances nowPage, so a failed request is retried with the same page next time.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getUserRelationShipNet();
            smartRefreshLayout.finishLoadMore(500);
        });
    }

    @Override
    protected void loadData() {
        getUserRelationShipNet();
    }

    /**
     * Posts a JSON request for one page of 20 related users for the signed-in user, who is sent as
     * both the asking user and the queried user. The callback runs later, so nowPage is read once
     * when the request is built and again when the response arrives.
     */
    private void getUserRelationShipNet() {
        FriendRelationReq friendRelationReq = new FriendRelationReq();
        friendRelationReq.setObjectType(1);
        friendRelationReq.setMyUserID(UserCenter.getInstance().getUserID());
        friendRelationReq.setUserID(UserCenter.getInstance().getUserID());
        friendRelationReq.setRelationType(3);
        friendRelationReq.setSkip((nowPage - 1) * 20);
        friendRelationReq.setCount(20);

        OkHttpUtils.postString()
                .url("https://api.app.example/App/GetUserRelationList")
                .content(new Gson().toJson(friendRelationReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the list and nowPage stay as they were.
                        if (e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        UserList userList = new Gson().fromJson(response, UserList.class);

                        // A code other than 200, or a null result, leaves the screen unchanged.
                        if (userList.getCode() == 200) {
                            List<UserDto> list = userList.getResult();

                            if (list != null) {
                                // An empty first page shows the empty text instead of the list and
                                // keeps nowPage at 1. A later page appends its entries and
                                // advances nowPage even when it is empty.
                                if (nowPage == 1) {
                                    if (list.size() == 0) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        rlvData.setVisibility(View.GONE);
                                    } else {
                                        nowPage = 2;
                                        dataList = list;

                                        tvEmpty.setVisibility(View.GONE);
                                        rlvData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    nowPage++;
                                    dataList.addAll(list);
                                }
                                friendAdapter.setDataList(dataList);
                            }
                        }
                    }
                });
    }
}
