/*
 * Shows the signed-in user's friend, fan and follow counts and a paged list of school friends,
 * where each row can be opened or followed and unfollowed. initData, pull-to-refresh and the
 * FocusChangeRefreshAlumniRecordEvent handler each fetch the counts and the first friend page.
 * Load-more fetches whichever page pageNum points to. pageNum is the shared cursor:
 * getFriendListNet reads it, drops replies for any other page, and advances it only on success. A
 * follow toggle posts the change, updates the row in place, broadcasts
 * FocusSuccessRefreshMineEvent and refetches the counts. The fragment registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.Manifest;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.bean.request.GetUserInfoRequest;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetPhoneFriendResponse;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.ui.activity.MyFriendActivity;
import com.pelmefen.gobbs.ui.activity.PhoneContactActivity;
import com.pelmefen.gobbs.ui.activity.SearchFriendActivity;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.ui.adapter.RecommendFriendAdapter;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlumniRecordFragment extends BaseLazyFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    private RecommendFriendAdapter recommendFriendAdapter;
    /**
     * Backing list shared with the adapter; a first-page reply replaces this reference and hands
     * it over through setDataList, and item clicks index it by adapter position.
     */
    private List<GetPhoneFriendResponse.ResultBean> dataList = new ArrayList<>();
    /**
     * One-based page due next; the request skips (pageNum - 1) * 10 rows, so page 3 starts at row
     * 20.
     */
    private int pageNum = 1;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    @BindView(R.id.llStat)
    LinearLayout llStat;

    /**
     * Needs recommendFriendAdapter, which is created in initView, to exist before the item
     * listener is attached here.
     */
    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a 500 ms delay the requests start and the refresh spinner is closed at
                // once, without waiting for their replies.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting before the fetch makes getFriendListNet ask for skip 0 and
                        // replace the list rather than append to it.
                        pageNum = 1;
                        getUserInfoNet();
                        getFriendListNet();
                        smartRefreshLayout.finishRefresh();
                        // Clears any no-more-data state so load-more can fire again after a
                        // refresh.
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the page pageNum now points to, which the last successful reply
                        // advanced; after a failed reply the same page is asked for again.
                        getFriendListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        recommendFriendAdapter.setOnItemClickListener(new RecommendFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                UserActivity.actionStart(getContext(), dataList.get(position).getUserID());
            }

            @Override
            public void onItemFocusClick(View view, final int position) {
                // Relation 0 or 2 sends operation 1 and relation 1 or 3 sends operation 2; any
                // other value leaves the operation at 0.
                GetPhoneFriendResponse.ResultBean bean = dataList.get(position);
                int nowType = bean.getRelationType();
                int operatType = 0;
                if (nowType == 0 || nowType == 2) {
                    operatType = 1;
                } else if (nowType == 1 || nowType == 3) {
                    operatType = 2;
                }
                setUserRelationTypeNet(operatType, bean.getUserID(), nowType, bean, position);
            }
        });
    }

    @Override
    protected void initView(View view) {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ShadowDrawable.setShadowDrawable(llStat, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendFriendAdapter = new RecommendFriendAdapter(getContext(), dataList, 1);
        rvData.setAdapter(recommendFriendAdapter);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against a
        // container here.
        return inflater.inflate(R.layout.fragment_alumni_record, null);
    }

    @Override
    public void initData() {
        getUserInfoNet();
        getFriendListNet();
    }

    private void getUserInfoNet() {
        // The current user's ID is passed for both constructor arguments.
        GetUserInfoRequest request = new GetUserInfoRequest(UserCenter.getInstance().getUserID(), UserCenter.getInstance().getUserID());
        OkHttpUtils.postString()
                .url("https://api.forum.example/Forum/GetUserInfo")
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
                        Logger.e(response);
                        GetUserInfoResponse getUserInfoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        // Only code 200 updates the three counters; any other code just logs the
                        // server message and leaves the old values.
                        if (getUserInfoResponse.getCode() == 200) {
                            tvFollow.setText("" + getUserInfoResponse.getResult().getFocusCount());
                            tvFans.setText("" + getUserInfoResponse.getResult().getFansCount());
                            tvFriend.setText("" + getUserInfoResponse.getResult().getFriendCount());
                        } else {
                            Logger.d(getUserInfoResponse.getMessage());
                        }
                    }
                });
    }

    private void getFriendListNet() {
        // Captures the page this request is for, so the reply can be checked against pageNum,
        // which may change before it arrives.
        final int requestPage = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("skip", "" + (pageNum - 1) * 10);
        map.put("count", "" + 10);
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("schoolID", UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // Sends an empty keyword filter.
        map.put("keywords", "");
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Forum/GetSchoolFriendList")
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner is hidden on failure too; pageNum is left as it was, so the
                        // same page is retried next time.
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        // A reply for a page other than the one now due is dropped.
                        if (requestPage != pageNum) {
                            // For example, if initData and a pull-to-refresh both ask for page 1,
                            // the first reply moves pageNum to 2 and the second reply is
                            // discarded; a page-3 reply that arrives after a reset to 1 is dropped
                            // the same way.
                            return;
                        }
                        Logger.e(response);
                        GetPhoneFriendResponse getPhoneFriendResponse = new Gson().fromJson(response, GetPhoneFriendResponse.class);
                        if (getPhoneFriendResponse.getCode() == 200) {
                            if (pageNum == 1) {
                                // The empty view is switched only on the first page; appending a
                                // later page never hides or shows it.
                                dataList = getPhoneFriendResponse.getResult();
                                if (dataList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dataList.addAll(getPhoneFriendResponse.getResult());
                            }
                            // The adapter is given the list on every success, whether the page
                            // replaced it or was appended to it.
                            recommendFriendAdapter.setDataList(dataList);
                            // Advanced only after a successful reply, so the next load-more asks
                            // for the following ten rows.
                            pageNum++;
                        } else {
                            Logger.d(getPhoneFriendResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * type is the operation to send, nowType is the relation shown when the row was tapped, and
     * bean and position identify the row to update in place.
     */
    private void setUserRelationTypeNet(final int type, final String personId, final int nowType, final GetPhoneFriendResponse.ResultBean bean, final int position) {
        SetUserRelationRequest request = new SetUserRelationRequest();
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(personId);
        request.setOperatType(type);
        request.setObjectType(1);
        request.setLevel(1);
        OkHttpUtils.postString()
                .url("https://api.forum.example/Forum/SetUserRelation")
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
                        Logger.e(response);
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            // Operation 1 moves relation 0 to 1 and 2 to 3; the other branch moves
                            // 1 to 0 and 3 to 2, which reverses the choice made in
                            // onItemFocusClick.
                            if (type == 1) {
                                if (nowType == 0) {
                                    bean.setRelationType(1);
                                } else if (nowType == 2) {
                                    bean.setRelationType(3);
                                }
                            } else {
                                if (nowType == 1) {
                                    bean.setRelationType(0);
                                } else if (nowType == 3) {
                                    bean.setRelationType(2);
                                }
                            }
                            // Redraws only the tapped row, using the position captured at click
                            // time.
                            recommendFriendAdapter.notifyItemChanged(position);
                            // Broadcasts the change so subscribers elsewhere can refresh, then
                            // refetches this screen's counters.
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            getUserInfoNet();
                        } else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.rlSearch, R.id.rlFriend, R.id.rlFans, R.id.rlFocus, R.id.tvInAddressList})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rlSearch:
                SearchFriendActivity.actionStart(getContext());
                break;
            case R.id.rlFriend:
                MyFriendActivity.actionStart(getContext(), 1);
                break;
            case R.id.rlFans:
                MyFriendActivity.actionStart(getContext(), 2);
                break;
            case R.id.rlFocus:
                MyFriendActivity.actionStart(getContext(), 0);
                break;
            case R.id.tvInAddressList:
                getPermission();
                break;
        }
    }

    /**
     * Asks for READ_CONTACTS with request code 100; the outcome goes to listener below.
     */
    private void getPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(listener)
                .start();
    }

    /**
     * On success the permission is checked again before the phone contact screen is opened; on
     * denial a short toast is shown.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (AndPermission.hasPermission(mActivity, Manifest.permission.READ_CONTACTS)) {
                PhoneContactActivity.actionStart(getContext());
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            Toast.makeText(getContext(), getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
        }
    };

    // 接受通知刷新校友推荐
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusChangeRefreshAlumniRecordEvent event) {
        // Starts over from the first page, so the list is replaced and the counters reload after a
        // relation changes elsewhere.
        pageNum = 1;
        getUserInfoNet();
        getFriendListNet();
    }

    /**
     * The registration check mirrors initView, so unregistering is attempted only when this
     * fragment is actually subscribed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
