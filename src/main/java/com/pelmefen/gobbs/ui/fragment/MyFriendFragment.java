/*
 * Shows a paged list of the current user's relations, fetched ten at a time from a web service,
 * and lets the user open a profile or change a relation from each row. Pull-to-refresh goes back
 * to the first page and load-more asks for the next one. Both go through getUserRelationShipNet,
 * whose callback replaces or extends dataList and advances pageNum. A relation change is posted to
 * the server and, on success, broadcast as EventBus events, one of which this fragment receives
 * itself to reload the list.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.bean.request.GetFriendRelationshipRequest;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetPhoneFriendResponse;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusChangeRefreshMyFriendActivityEvent;
import com.pelmefen.gobbs.event.FocusChangeRefreshMyFriendEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.ui.activity.UserActivity;
import com.pelmefen.gobbs.ui.adapter.RecommendFriendAdapter;
import com.pelmefen.gobbs.utils.UserCenter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFriendFragment extends BaseLazyFragment {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView, and setListener reads it, so initView must run before setListener.
     */
    private RecommendFriendAdapter myFriendAdapter;
    /**
     * Read from the "type" argument and passed to the adapter. The request uses relation type 1
     * for 10, 3 for 11, and 0 for any other value.
     */
    private int mType = 0;
    /**
     * Page 1 replaces this reference with the list from the response, and later pages append to
     * it. Item clicks index into it by position.
     */
    private List<GetPhoneFriendResponse.ResultBean> dataList = new ArrayList<>();
    /**
     * The 1-based page to fetch next. It rises by one after each successful response, so load-more
     * continues after the last page loaded.
     */
    private int pageNum=1;

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request starts after 500 ms, and finishRefresh runs as soon as it is sent,
                // so the indicator closes before the reply arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum=1;
                        getUserRelationShipNet();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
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
                        // pageNum is not reset here; it already points at the page after the last
                        // one loaded. The indicator again closes without waiting for the reply.
                        getUserRelationShipNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        myFriendAdapter.setOnItemClickListener(new RecommendFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UserActivity.actionStart(getContext(), dataList.get(position).getUserID());
            }

            @Override
            public void onItemFocusClick(View view, int position) {
                GetPhoneFriendResponse.ResultBean recommendUserBean = dataList.get(position);
                // map the current relation type to the operation sent to the server
                int friendType = 0;
                // Example: a row with relation type 2 sends operation 1, and one with type 3 sends
                // operation 2. A type outside 0 to 3 sends 0.
                if (recommendUserBean.getRelationType() == 0 || recommendUserBean.getRelationType() == 2) {
                    friendType = 1;
                } else if (recommendUserBean.getRelationType() == 1 || recommendUserBean.getRelationType() == 3) {
                    friendType = 2;
                }
                setUserRelationTypeNet(friendType, recommendUserBean.getUserID());

            }
        });
    }

    @Override
    protected void initView(View layoutView) {
        // The isRegistered check avoids a second registration, which EventBus rejects, if the view
        // is built again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(getArguments()!=null){
            mType = getArguments().getInt("type",0);
        }

        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        myFriendAdapter = new RecommendFriendAdapter(getContext(), dataList,mType);
        rvData.setAdapter(myFriendAdapter);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_my_friend, null);
        return view;
    }

    @Override
    public void initData() {
        getUserRelationShipNet();
    }

    private void getUserRelationShipNet() {
        Logger.e("mType="+mType);
        GetFriendRelationshipRequest getFriendRelationshipRequest = new GetFriendRelationshipRequest();
        getFriendRelationshipRequest.setObjectType(1);
        // The same ID is sent as both MyUserID and UserID, so the list holds the current user's
        // own relations.
        getFriendRelationshipRequest.setMyUserID(UserCenter.getInstance().getUserID());
        getFriendRelationshipRequest.setUserID(UserCenter.getInstance().getUserID());
        if(mType==10){
            getFriendRelationshipRequest.setRelationType(1);
        }else if(mType==11){
            getFriendRelationshipRequest.setRelationType(3);
        }else {
            getFriendRelationshipRequest.setRelationType(0);
        }


        // Skip comes from the 1-based page: pageNum 3 gives skip 20 with count 10, which is rows
        // 21 to 30.
        getFriendRelationshipRequest.setSkip((pageNum-1)*10);
        getFriendRelationshipRequest.setCount(10);

        OkHttpUtils.postString().url("https://api.app.example/Service/GetUserRelationList").content(new Gson().toJson(getFriendRelationshipRequest)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged. pageNum stays the same, so the next load asks
                // for the same page.
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                GetPhoneFriendResponse getPhoneFriendResponse = new Gson().fromJson(response, GetPhoneFriendResponse.class);
                if (getPhoneFriendResponse.getCode() == 200) {
                    // The empty view is shown or hidden only for the first page; appended pages
                    // never change it.
                    if(pageNum==1){
                        // The response's list itself becomes dataList, so the adapter and later
                        // addAll calls work on that list.
                        dataList =getPhoneFriendResponse.getResult();
                        if(dataList.size()==0){
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }else {
                            rlEmpty.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                        }
                    }else {
                        dataList.addAll(getPhoneFriendResponse.getResult());
                    }
                    myFriendAdapter.setDataList(dataList);
                    // Advanced only on code 200, so a page the server rejects is requested again
                    // next time.
                    pageNum++;
                } else {
                    Logger.d(getPhoneFriendResponse.getMessage());
                }
            }
        });
    }

    /**
     * 设置用户关系
     */
    private void setUserRelationTypeNet(int friendType, String personId) {
        // Sends the operation chosen in onItemFocusClick for personId on behalf of the current
        // user. Object type and level are fixed at 1.
        SetUserRelationRequest setUserRelationRequest = new SetUserRelationRequest();
        setUserRelationRequest.setUserID(UserCenter.getInstance().getUserID());
        setUserRelationRequest.setPersonID(personId);
        setUserRelationRequest.setOperatType(friendType);
        setUserRelationRequest.setObjectType(1);
        setUserRelationRequest.setLevel(1);

        OkHttpUtils.postString().url("https://api.app.example/Service/SetUserRelation").content(new Gson().toJson(setUserRelationRequest)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                if (emptyResponse.getCode() == 200) {
                    // The events tell other screens about the change.
                    // FocusChangeRefreshMyFriendEvent also reaches onEvent below, which reloads
                    // this list from page 1.
                    EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                    EventBus.getDefault().post(new FocusChangeRefreshMyFriendEvent());
                    EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());
                    EventBus.getDefault().post(new FocusChangeRefreshMyFriendActivityEvent());
                } else {
                    Logger.d(emptyResponse.getMessage());
                }
            }
        });
    }
    /**
     * Delivered on the main thread. Resetting pageNum first makes the reload replace the list
     * rather than append to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusChangeRefreshMyFriendEvent event) {
        pageNum=1;
        getUserRelationShipNet();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
