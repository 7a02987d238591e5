/*
 * Lists games near the user in pages of ten, with pull to refresh, load more, a filter dialog and
 * a publish action in the toolbar. loadData starts both the first page request and the
 * filter-choice request. getGameList builds its request from the user's position, the area,
 * pageNum and the current filters, and its reply either replaces the list on page 1 or appends to
 * it on later pages. pageNum, mDataList and the three filter keys are shared by the refresh,
 * load-more, filter and publish-event paths; all but load more reset pageNum to 1 first. Taps from
 * the adapter either close the screen or open a game's team chat.
 */
package com.pelmefen.gobbs.view.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.event.PublishGameEvent;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.req.GameListReq;
import com.pelmefen.gobbs.model.result.GameCondition;
import com.pelmefen.gobbs.model.result.GameList;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.DividerNoLast;
import com.netease.nim.uikit.api.NimUIKit;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏列表
 */
public class GameListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private GameAdapter mAdapter;
    /**
     * Created on the first filter tap and reused afterwards, with fresh arguments on each open.
     */
    private SiftGameDialogFragment mSiftFragment;

    /**
     * Backing list for the adapter, replaced by page 1 and appended to by later pages; adapter
     * positions index into it.
     */
    private List<GameDto> mDataList = new ArrayList<>();
    /**
     * Filter choices from getCondition, handed to the filter dialog; null until that request
     * answers.
     */
    private GameCondition.ResultDTO mCondition;

    /**
     * Filter keys sent with each list request, where an empty key is left out. mDateKey starts at
     * "0", so a date type is sent from the first request on.
     */
    private String mTag = "";
    private String mMemberKey = "";
    private String mDateKey = "0";
    /**
     * Next page to ask for, starting at 1. It moves up only when a reply arrives: after a
     * non-empty first page, or after any later page.
     */
    private int pageNum = 1;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GameListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_toolbar_refresh;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.game_list));
        toolBar.inflateMenu(R.menu.menu_game_list);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);

        rlvData.addItemDecoration(new DividerNoLast(this, RecyclerView.VERTICAL));
        rlvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GameAdapter(this);
        rlvData.setAdapter(mAdapter);
        // isPublish true closes this screen. Otherwise the row's game opens its team session,
        // which is skipped when the game has no group ID. position matches mDataList because the
        // adapter is always given that list.
        mAdapter.setSignListener((position, isPublish) -> {
            if (isPublish) {
                finish();
            } else {
                GameDto gameDto = mDataList.get(position);
                if (!TextUtils.isEmpty(gameDto.getGroupID())) {
                    NimUIKit.startTeamSession(this, gameDto.getGroupID());
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sift:// 筛选
                if (mSiftFragment == null) {
                    mSiftFragment = new SiftGameDialogFragment();
                }
                // The latest conditions go into new arguments on every open, so choices fetched
                // after the first open still reach the dialog.
                Bundle bundle = new Bundle();
                bundle.putSerializable("condition_tag", mCondition);
                mSiftFragment.setArguments(bundle);
                mSiftFragment.show(getSupportFragmentManager(), "sift");
                // A choice replaces all three filters and restarts from page 1, so the filtered
                // results replace the list instead of being appended.
                mSiftFragment.setOnSiftListener(new SiftGameDialogFragment.SiftListener() {
                    @Override
                    public void choose(String tag, String member, String date) {
                        mTag = tag;
                        mMemberKey = member;
                        mDateKey = date;
                        pageNum = 1;
                        getGameList();
                    }
                });
                break;
            case R.id.action_publish:// 发布
                ARouter.getInstance().build("/game/publish").navigation();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void loadData() {
        getGameList();
        getCondition();
    }

    private void getGameList() {
        GameListReq gameListReq = new GameListReq();
        LocationDto locationDto = new LocationDto();
        LatlngDto latlngDto = new LatlngDto();
        // The search is centred on the user's stored position, which must be set before this runs.
        latlngDto.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        latlngDto.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        locationDto.setLocatAdress(latlngDto);
        gameListReq.setLocation(locationDto);
        // Pages are ten long: for example, pageNum 3 skips 20 games and asks for the next 10.
        gameListReq.setSkip((pageNum - 1) * 10);
        gameListReq.setCount(10);
        gameListReq.setAreaID(BaseApplication.getAreaID());
        gameListReq.setUserID(UserCenter.getInstance().getUserID());
        if (!TextUtils.isEmpty(mTag)) {
            gameListReq.setTag(mTag);
        }
        if (!TextUtils.isEmpty(mMemberKey)) {
            gameListReq.setCountRange(mMemberKey);
        }
        if (!TextUtils.isEmpty(mDateKey)) {
            gameListReq.setDateType(mDateKey);
        }
        String s = new Gson().toJson(gameListReq);
        OkHttpUtils.postString()
                .url("https://api.app.example/App/GetPartyList")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        GameList result = new Gson().fromJson(response, GameList.class);
                        if (result.getCode() == 200) {
                            GameList.ResultDTO resultDTO = result.getResult();
                            if (resultDTO != null) {
                                List<GameDto> dataList = resultDTO.getDataList();
                                if (dataList != null) {
                                    // On page 1, an empty reply hides the list and shows the empty
                                    // text, while a non-empty one replaces mDataList and moves
                                    // pageNum to 2. Later pages are appended and move pageNum on.
                                    // A non-200 code or a null result or list changes nothing.
                                    if (pageNum == 1) {
                                        if (dataList.size() == 0) {
                                            rlvData.setVisibility(View.GONE);
                                            tvEmpty.setVisibility(View.VISIBLE);
                                        } else {
                                            mDataList = dataList;
                                            pageNum++;
                                            rlvData.setVisibility(View.VISIBLE);
                                            tvEmpty.setVisibility(View.GONE);
                                        }
                                    } else {
                                        mDataList.addAll(dataList);
                                        pageNum++;
                                    }
                                    mAdapter.setDataList(mDataList);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Asks for the game type list with a count of 10. On a result, it keeps the list for the
     * filter dialog and saves the raw reply through UserCenter.saveTag. Failures are only logged,
     * so the dialog then gets null conditions.
     */
    private void getCondition() {
        Map<String, Object> map = new HashMap<>();
        map.put("count", 10);
        String s1 = new Gson().toJson(map);
        OkHttpUtils.postString()
                .url("https://api.app.example/App/GetPartyTypeList")
                .content(s1)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GameCondition gameCondition = new Gson().fromJson(response, GameCondition.class);
                        GameCondition.ResultDTO resultDTO = gameCondition.getResult();
                        if (resultDTO != null) {
                            mCondition = resultDTO;
                            UserCenter.getInstance().saveTag(response);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getGameList();
        // The spinner closes after 500 ms whatever the request's state, because the reply comes
        // back on its own callback.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page that pageNum points at; only a reply moves pageNum on.
        getGameList();
        refreshLayout.finishLoadMore(500);
    }

    /**
     * A newly published game reloads the list from page 1 so that it can appear; the event is
     * handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishGameEvent publishGameEvent) {
        pageNum = 1;
        getGameList();
    }

}
