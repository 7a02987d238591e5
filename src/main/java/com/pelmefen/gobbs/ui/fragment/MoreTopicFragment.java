/*
 * Lists topics from the GetTopicList endpoint in a RecyclerView with pull-to-refresh and
 * load-more, twenty per page. initView reads fromType and showType from the arguments, wires up
 * the adapter and the refresh layout, and registers for MoreTopicTypeEvent, which switches between
 * hot and newest sorting and reloads from page one. Every load goes through getTopicListNet, which
 * tags the request with a sequence number so only the newest reply updates topicList and pageNum.
 * Depending on fromType, tapping a topic either opens its detail screen or posts it back as the
 * chosen topic and closes the activity.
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
import com.pelmefen.gobbs.bean.request.GetTopicRequest;
import com.pelmefen.gobbs.bean.response.GetTopicListResponse;
import com.pelmefen.gobbs.event.MoreTopicTypeEvent;
import com.pelmefen.gobbs.event.PublishNewsTopicChooseEvent;
import com.pelmefen.gobbs.event.PublishSecretTopicChooseEvent;
import com.pelmefen.gobbs.ui.activity.TopicDetailActivity;
import com.pelmefen.gobbs.ui.adapter.MoreTopicAdapter;
import com.pelmefen.gobbs.utils.UserCenter;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreTopicFragment extends BaseLazyFragment {

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private MoreTopicAdapter moreTopicAdapter;
    private List<GetTopicListResponse.ResultBean> topicList = new ArrayList<>();
    /**
     * Besides the two values in the trailing comment, the value 2 is also handled: a click then
     * posts PublishSecretTopicChooseEvent.
     */
    private int fromType = 0; // 0:更多话题 1:发布校闻
    /**
     * Any value other than 0 filters by the current user's school ID.
     */
    private int showType = 0; // 0：全部话题 1：本校话题
    private boolean isHot = true;
    /**
     * The next page to fetch, counted from 1; it advances only after a successful reply to the
     * latest request.
     */
    private int pageNum = 1;
    private String keyWords = "";
    /**
     * Incremented on each request; a callback whose captured value differs from this is stale and
     * is ignored.
     */
    private int requestSeq = 0;

    @Override
    protected void initView(View view) {
        // The check avoids registering twice if initView runs again on the same instance, because
        // EventBus rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            fromType = arguments.getInt("fromType", 0);
            showType = arguments.getInt("showType", 0);
        }

        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        moreTopicAdapter = new MoreTopicAdapter(getContext(), topicList);
        rvData.setAdapter(moreTopicAdapter);

        moreTopicAdapter.setOnItemClickListener(new MoreTopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads the field rather than the adapter's list, so it indexes whatever list the
                // last page-one reply assigned.
                GetTopicListResponse.ResultBean resultBean = topicList.get(position);
                if (fromType == 0) {
                    TopicDetailActivity.actionStart(getContext(), resultBean.getTopicID(), resultBean.getName());
                } else if (fromType == 1) {
                    EventBus.getDefault().post(new PublishNewsTopicChooseEvent(
                            resultBean.getTopicID(), resultBean.getName(), resultBean.getType(), resultBean.getSchoolID()));
                    getActivity().finish();
                } else if (fromType == 2) {
                    EventBus.getDefault().post(new PublishSecretTopicChooseEvent(
                            resultBean.getTopicID(), resultBean.getName(), resultBean.getType(), resultBean.getSchoolID()));
                    getActivity().finish();
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Runs 500 ms later on the UI thread; resetting pageNum to 1 makes the reply
                // replace topicList instead of appending to it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getTopicListNet();
                        // finishRefresh and finishLoadMore run right after the request is sent,
                        // not when its reply arrives.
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
                        getTopicListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_more_topic, null);
    }

    @Override
    public void initData() {
        getTopicListNet();
    }

    @Override
    protected void setListener() {

    }

    private void getTopicListNet() {
        // Capturing the new value lets each callback check whether a later call has replaced this
        // one. For example, a refresh sent as request 4 makes the reply to an earlier load-more,
        // request 3, return without touching the list.
        final int seq = ++requestSeq;
        showLoading();
        GetTopicRequest getTopicRequest = new GetTopicRequest();
        getTopicRequest.setKeywords("");
        // The offset comes from pageNum: page 3 skips (3-1)*20 = 40 topics and asks for 20.
        getTopicRequest.setSkip((pageNum - 1) * 20);
        getTopicRequest.setCount(20);
        getTopicRequest.setKeywords(keyWords);
        if (showType == 0) {
            getTopicRequest.setSchoolID("");
        } else {
            // A non-zero showType needs a logged-in user with a school, because this chain
            // dereferences both.
            getTopicRequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        }

        // One sort key is mapped to false: HotValue when isHot is set, otherwise CreateTime.
        HashMap<String, Boolean> sortMap = new HashMap<>();
        if (isHot) {
            sortMap.put("HotValue", false);
        } else {
            sortMap.put("CreateTime", false);
        }
        getTopicRequest.setSort(sortMap);

        OkHttpUtils.postString()
                .url("https://api.forum.example/api/GetTopicList")
                .content(new Gson().toJson(getTopicRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // A stale error is logged but leaves the views alone; a current one shows
                        // the empty state only if nothing has loaded yet.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (topicList.isEmpty()) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        if (seq != requestSeq) {
                            return;
                        }
                        GetTopicListResponse getTopicListResponse = new Gson().fromJson(response, GetTopicListResponse.class);
                        if (getTopicListResponse.getCode() == 200) {
                            // Page 1 replaces the list with the server's result and toggles the
                            // empty state; later pages append to the existing list.
                            if (pageNum == 1) {
                                topicList = getTopicListResponse.getResult();
                                if (topicList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                topicList.addAll(getTopicListResponse.getResult());
                            }
                            // This advances even when an appended page comes back empty.
                            pageNum++;
                            moreTopicAdapter.setDataList(topicList);
                        } else {
                            // A non-200 code only logs the message; pageNum and the list stay as
                            // they were, so the next load asks for the same page again.
                            Logger.d(getTopicListResponse.getMessage());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoreTopicTypeEvent event) {
        // Restarting at page 1 makes the reply replace, rather than extend, the list in the new
        // sort order.
        isHot = event.isHot();
        pageNum = 1;
        getTopicListNet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
