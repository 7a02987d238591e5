/*
 * Lists the phone's contacts that the server matches to users, and lets the user change the
 * relation with each one from the list. LinkmanUtil reads the device contacts into baseDataList.
 * The server is then sent ten phone numbers per page, and each page's matches are appended to
 * dataList, which backs RecommendFriendAdapter. Pull-to-refresh and RefreshRelationEvent restart
 * from page 1 and reread the contacts, while load-more advances nowPage. A row click maps the
 * row's relation type to an operation, asks for confirmation before operation 2, and on success
 * updates that row and posts a RefreshRelationEvent.
 */
package com.pelmefen.gobbs.view.impress;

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
import com.pelmefen.gobbs.event.RefreshRelationEvent;
import com.pelmefen.gobbs.model.dto.LinkmanBean;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.UserRelationReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.UserList;
import com.pelmefen.gobbs.utils.LinkmanUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.RecommendFriendAdapter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.base.BaseClickListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

/**
 * @Description: 通讯录朋友
 */
public class PhoneContactActivity extends BaseActivity implements BaseClickListener {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;

    private RecommendFriendAdapter recommendFriendAdapter;
    /**
     * Holds the matches from every page loaded so far. It is cleared on pull-to-refresh and
     * replaced on a RefreshRelationEvent.
     */
    private List<UserDto> dataList = new ArrayList<>();

    /**
     * Holds all device contacts, reread on every refresh, and paged locally ten at a time.
     */
    private List<LinkmanBean> baseDataList = new ArrayList<>();
    private List<String> contactPhoneList = new ArrayList<>();
    /**
     * The 1-based page of baseDataList to send next.
     */
    private int nowPage = 1;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PhoneContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_phone_contact;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.friend_in_contact));
        rvData.setLayoutManager(new LinearLayoutManager(this));
        recommendFriendAdapter = new RecommendFriendAdapter(0, this);
        rvData.setAdapter(recommendFriendAdapter);

        // Both listeners wait 500 ms before working. finishRefresh runs right after the request is
        // started, so the spinner stops before the matches arrive.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            nowPage = 1;
            // Cleared before rereading, so the page 1 results are not appended to the old list.
            dataList.clear();
            inputLinkman();
            smartRefreshLayout.finishRefresh();
        }, 500));

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // There is no upper bound. Once nowPage passes the last contact, getData finds an
            // empty slice and sends nothing.
            nowPage++;
            getData();
            smartRefreshLayout.finishLoadMore();
        }, 500));
    }

    @Override
    public void onClick(int position) {
        // Ignores positions that fall outside dataList.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        UserDto bean = dataList.get(position);

        int type;
        // Relation types 0 and 2 map to operation 1, types 1 and 3 map to operation 2, and any
        // other type maps to operation 0. For example, a row with type 3 yields operation 2 and
        // shows the dialog.
        if (bean.getRelationType() == 0 || bean.getRelationType() == 2) {
            type = 1;
        } else if (bean.getRelationType() == 1 || bean.getRelationType() == 3) {
            type = 2;
        } else {
            type = 0;
        }

        // Only operation 2 goes through the confirmation dialog, and its request runs from the
        // dialog's callback.
        if (type == 2) {
            int finalType = type;
            MsgDialog.showDialog(this, getString(R.string.cancel_focus_title), v -> setUserRelationTypeNet(finalType, bean.getUserID(), bean.getRelationType(), bean, position));
        } else {
            setUserRelationTypeNet(type, bean.getUserID(), bean.getRelationType(), bean, position);
        }
    }

    @Override
    protected void loadData() {
        inputLinkman();
    }

    private void inputLinkman() {
        LinkmanUtil linkmanUtil = new LinkmanUtil(this);
        // Replaces the whole contact list. getData then pages it starting from the current
        // nowPage.
        baseDataList = linkmanUtil.getPhone();
        getData();
    }

    /**
     * Takes page nowPage of the contacts, ten per page. With 23 contacts, page 2 covers indices 10
     * to 19, page 3 covers 20 to 22, and page 4 is empty, so no request is made.
     */
    private void getData() {
        // With no contacts at all, the empty view shows and no request is sent.
        if (baseDataList.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        } else {
            List<LinkmanBean> listCache = new ArrayList<>();
            for (int i = (nowPage - 1) * 10; i < nowPage * 10; i++) {
                if (i < baseDataList.size()) {
                    listCache.add(baseDataList.get(i));
                }
            }
            // The list is reused for every page, so only the current page's numbers are sent.
            contactPhoneList.clear();
            if (listCache.size() != 0) {
                for (LinkmanBean bean : listCache) {
                    contactPhoneList.add(bean.getPhone());
                }

                getFriendsNet(contactPhoneList);
            }
        }
    }

    private void getFriendsNet(List<String> contactPhoneList) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // Skip 0 and a large count ask for every match of the given numbers in one reply. Paging
        // comes only from which numbers are sent.
        params.put("skip", "0");
        params.put("count", "100000");
        params.put("userID", UserCenter.getInstance().getUserID());
        params.put("phoneNumList", contactPhoneList);
        Gson gson = new Gson();
        OkHttpUtils.postString()
                .url("https://api.service.example/Api/GetPhoneFriendList")
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, nothing is appended and the visibility of the list and the
                        // empty view is left as it was.
                        hideLoading();
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.d(response);
                        UserList result = new Gson().fromJson(response, UserList.class);
                        if (result.getCode() == 200) {
                            // Appends rather than replaces, so each load-more adds its page below
                            // the earlier ones.
                            dataList.addAll(result.getResult());

                            // The empty view depends on the total across all loaded pages, not on
                            // this page alone.
                            if (dataList.size() == 0) {
                                rlEmpty.setVisibility(View.VISIBLE);
                                rvData.setVisibility(View.GONE);
                            } else {
                                rlEmpty.setVisibility(View.GONE);
                                rvData.setVisibility(View.VISIBLE);
                            }
                            // The adapter is handed the accumulated list and told to redraw every
                            // row.
                            recommendFriendAdapter.submitList(dataList);
                            recommendFriendAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Sends the operation for personID, with objectType and level fixed at 1. nowType is the row's
     * relation before the change and is used to work out the new one locally.
     */
    private void setUserRelationTypeNet(int type, String personID, int nowType, UserDto bean, int position) {
        UserRelationReq req = new UserRelationReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(personID);
        req.setOperatType(type);
        req.setObjectType(1);
        req.setLevel(1);
        Gson gson = new Gson();
        OkHttpUtils.postString()
                .url("https://api.service.example/Api/SetUserRelation")
                .content(gson.toJson(req))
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
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            // Mirrors the mapping in onClick. Operation 1 moves type 0 to 1 and
                            // type 2 to 3. Any other operation moves type 1 to 0 and type 3 to 2.
                            // Any other starting type is left as it is.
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

                            // Only the changed row is redrawn.
                            recommendFriendAdapter.notifyItemChanged(position);
                            // Subscribers to RefreshRelationEvent, such as onEvent below and
                            // MyFriendActivity, reload their data.
                            EventBus.getDefault().post(new RefreshRelationEvent());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshRelationEvent event) {
        // Unlike pull-to-refresh, this gives dataList a new list object. The adapter keeps the
        // list it was given last until the first page's response submits the new one.
        nowPage = 1;
        dataList = new ArrayList<>();
        inputLinkman();
    }
}
