/*
 * Shows which phone numbers in the device's address book match users of the service, checking them
 * ten at a time, and lets the user follow or unfollow each match. inputLinkman reads the whole
 * address book into baseDataList. getData cuts out the numbers for page nowPage, and getFriendsNet
 * posts them and appends the matches to dataList, which the adapter displays. Pull-to-refresh and
 * the FocusSuccessRefreshPhoneContactEvent handler reset nowPage to 1 and clear dataList before
 * rereading, while load-more only advances nowPage. A follow tap posts the new relation, then
 * updates that row's relation type in place and posts two events.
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
import com.pelmefen.gobbs.model.dto.LinkmanBean;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetPhoneFriendResponse;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshPhoneContactEvent;
import com.pelmefen.gobbs.ui.adapter.RecommendFriendAdapter;
import com.pelmefen.gobbs.utils.LinkmanUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneContactActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;

    /**
     * Rows shown by the adapter, which receives this same list object at construction and again
     * through setDataList. It only grows by one server answer per request until a refresh clears
     * it.
     */
    private List<GetPhoneFriendResponse.ResultBean> dataList = new ArrayList<>();
    private RecommendFriendAdapter recommendFriendAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_phone_contact;
    }

    /**
     * No extras are needed, since everything shown comes from the address book and the server.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PhoneContactActivity.class);
        context.startActivity(intent);
    }

    /**
     * 发送给服务器上传的号码集合
     */
    private List<String> contactPhoneList = new ArrayList<>();
    /**
     * 读取的通讯录号码集合
     */
    private List<LinkmanBean> baseDataList = new ArrayList<>();
    /**
     * 当前请求的页码
     */
    private int nowPage = 1;   //从1开始

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.friend_in_contact));
        rvData.setLayoutManager(new LinearLayoutManager(this));
        recommendFriendAdapter = new RecommendFriendAdapter(this, dataList,0);
        rvData.setAdapter(recommendFriendAdapter);
        // After a 500 ms delay, refresh starts over from page 1. Clearing dataList and notifying
        // first keeps new matches from being appended after the old ones, and rereading the
        // address book picks up contacts added since the last read.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nowPage = 1;
                        dataList.clear();
                        recommendFriendAdapter.notifyDataSetChanged();
                        inputLinkman();
                        // finishRefresh runs as soon as the request is sent, so the indicator
                        // stops before the server answers.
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
                        // Moves to the next block of ten numbers. When that block lies past the
                        // end of baseDataList, getData sends nothing, but nowPage still grows on
                        // each further pull.
                        nowPage++;
                        getData();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        recommendFriendAdapter.setOnItemClickListener(new RecommendFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList directly, the same list the adapter draws its rows
                // from.
                UserActivity.actionStart(PhoneContactActivity.this, dataList.get(position).getUserID());
            }

            @Override
            public void onItemFocusClick(View view, int position) {
                //关注或取消关注操作
                GetPhoneFriendResponse.ResultBean bean = dataList.get(position);
                int relationType = bean.getRelationType();
                int operateType = 0; //1：关注，2：取消关注
                // Relation types 0 and 2 choose operation 1, and types 1 and 3 choose operation 2.
                // Any other value leaves operateType at 0, and the request is still sent with that
                // value.
                switch (relationType){
                    case 0:
                        operateType = 1;
                        break;
                    case 1:
                        operateType = 2;
                        break;
                    case 2:
                        operateType = 1;
                        break;
                    case 3:
                        operateType = 2;
                        break;
                        default:
                            break;
                }
                // The old relation type, the row object and its position are passed along so the
                // success callback can update just that row without reloading.
                setUserRelationTypeNet(operateType,bean.getUserID(),relationType,bean,position);
            }
        });
    }

    @Override
    protected void loadData() {
        inputLinkman();
    }

    /**
     * 读取手机联系人
     */
    private void inputLinkman(){
        //1.读取全部通讯录
        baseDataList = new LinkmanUtil(this).getPhone();

        //2.取当前页的号码，并请求查找联系人的接口
        getData();
    }

    /**
     * Takes the numbers at indices (nowPage-1)*10 to nowPage*10-1 and skips any index past the
     * end. For example, with 23 contacts page 3 takes indices 20 to 22, and page 4 yields an empty
     * slice, so no request is made.
     */
    private void getData(){
        // With an empty address book the empty view is shown and the server is never called.
        if (baseDataList.size()==0){
            rlEmpty.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
            return;
        }
        //本次请求的10个号码集合
        List<LinkmanBean> list = new ArrayList<>();
        for (int i = (nowPage - 1)*10; i < nowPage*10; i++) {
            if (i < baseDataList.size()){
                list.add(baseDataList.get(i));
            }
        }
        // Cleared so the body holds only this page's numbers. Gson reads the list when the request
        // body is built inside getFriendsNet.
        contactPhoneList.clear();
        // An empty slice leaves the current rows and view visibility untouched.
        if (list.size()==0){
            return;
        }
        for (LinkmanBean linkmanBean : list) {
            contactPhoneList.add(linkmanBean.getPhone());
        }
        //查找联系人请求
        getFriendsNet(contactPhoneList);
    }

    /**
     * 请求查找联系人接口
     * @param phoneList
     */
    private void getFriendsNet(List<String> phoneList){
        // The loader is hidden again in both the error and the response callback.
        showLoading();
        Map<String,Object> map = new HashMap<>();
        // skip and count go out as JSON strings, and the phone list becomes a JSON array of
        // strings.
        map.put("skip","0");
        map.put("count","100000");
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("phoneNumList", phoneList);

        OkHttpUtils.postString()
                .url("https://api.service.example/Api/GetPhoneFriendList")
                .content(new Gson().toJson(map))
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
                        Logger.d(response);
                        GetPhoneFriendResponse friendResponse = new Gson().fromJson(response, GetPhoneFriendResponse.class);
                        // Only code 200 changes the list. Other codes and transport errors just
                        // hide the loader and log.
                        if (friendResponse.getCode() == 200){
                            // Matches are appended, so the check below is over all pages gathered
                            // so far: the empty view shows only while no page has returned a
                            // match.
                            dataList.addAll(friendResponse.getResult());
                            if (dataList.size()==0){
                                rlEmpty.setVisibility(View.VISIBLE);
                                rvData.setVisibility(View.GONE);
                            }else {
                                rlEmpty.setVisibility(View.GONE);
                                rvData.setVisibility(View.VISIBLE);
                            }
                            recommendFriendAdapter.setDataList(dataList);
                        }
                    }
                });
    }

    /**
     * 关注接口
     * @param type  设置或取消关注标识
     * @param personId
     */
    private void setUserRelationTypeNet(final int type, String personId, final int nowType, final GetPhoneFriendResponse.ResultBean bean, final int position){
        SetUserRelationRequest request=new SetUserRelationRequest();
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(personId);
        request.setOperatType(type);
        request.setObjectType(1);
        request.setLevel(1);

        OkHttpUtils.postString()
                .url("https://api.service.example/Api/SetUserRelation")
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
                        EmptyResponse response1 = new Gson().fromJson(response, EmptyResponse.class);
                        // On success the relation steps across: follow turns 0 into 1 and 2 into
                        // 3, and unfollow turns 1 into 0 and 3 into 2, the reverse of the choice
                        // in onItemFocusClick. Any other old value leaves the bean unchanged.
                        if (response1.getCode() == 200) {
                            if (type == 1){
                                if (nowType==0){
                                    bean.setRelationType(1);
                                }else if (nowType == 2){
                                    bean.setRelationType(3);
                                }
                            }else {
                                if (nowType==1){
                                    bean.setRelationType(0);
                                }else if (nowType == 3){
                                    bean.setRelationType(2);
                                }
                            }
                            // bean is the object at dataList.get(position), so redrawing that one
                            // row shows the new relation.
                            recommendFriendAdapter.notifyItemChanged(position);
                            // Other screens are told through EventBus, while this screen reloads
                            // only when it receives FocusSuccessRefreshPhoneContactEvent.
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());
                        }
                    }
                });
    }

    /**
     * Handled on the main thread. It repeats the refresh steps, but without the 500 ms delay and
     * without touching the refresh indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusSuccessRefreshPhoneContactEvent event) {
        nowPage = 1;
        dataList.clear();
        recommendFriendAdapter.notifyDataSetChanged();
        inputLinkman();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
