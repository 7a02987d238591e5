/*
 * Shows a paged list of topics fetched from the topic list endpoint, 20 at a time, sorted by hot
 * value or by creation time. Pull-to-refresh sets pageNum back to 1 and reloads, and load-more
 * requests whatever page pageNum currently holds. Only a successful response moves pageNum
 * forward, so a failed load-more asks for the same page again. Each request takes a new requestSeq
 * number, and any answer that is not the newest is dropped, so a late reply cannot overwrite a
 * newer list. The fragment arguments set fromType, which decides what a tap on a topic does, and
 * showType, which decides whether the query is limited to the user's school.
 */
package com.pelmefen.gobbs.view.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.event.MoreTopicTypeEvent;
import com.pelmefen.gobbs.event.PublishNewsTopicChooseEvent;
import com.pelmefen.gobbs.event.PublishSecretTopicChooseEvent;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.model.req.TopicListReq;
import com.pelmefen.gobbs.model.result.TopList;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;

    private List<TopicDto> topicList = new ArrayList<>();

    private MoreTopicAdapter moreTopicAdapter;

    /**
     * Tap behaviour: 0 opens the topic detail, while 1 and 2 post the news or secret choose event
     * and finish the host activity. Any other value makes a tap do nothing.
     */
    private int fromType = 0;
    /**
     * 0 sends an empty school ID. Any other value sends the user's school ID when the user has a
     * school.
     */
    private int showType = 0;
    /**
     * Picks the sort key, HotValue when true and CreateTime when false. Only
     * onEvent(MoreTopicTypeEvent) changes it.
     */
    private boolean isHot = true;

    /**
     * One-based page to fetch next, with skip = (pageNum - 1) * 20; for example, pageNum 3 gives
     * skip 40.
     */
    private int pageNum = 1;

    private String keyWords = "";
    /**
     * Number of the latest topic request; an answer to an earlier one is dropped.
     */
    private int requestSeq = 0;

    @Override
    protected void initView(View mRootView) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. It is undone in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("fromType", 0);
            showType = bundle.getInt("showType", 0);
        }

        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        moreTopicAdapter = new MoreTopicAdapter(getContext(), topicList);
        rvData.setAdapter(moreTopicAdapter);

        // pos indexes topicList, and setDataList hands the adapter that same list after every
        // successful load, so both stay in step.
        moreTopicAdapter.setOnItemClickListener((view, pos) -> {
            TopicDto bean = topicList.get(pos);
            if (fromType == 0) {
                TopicDetailActivity.actionStart(getContext(), bean.getTopicID(), bean.getName());
            } else if (fromType == 1) {
                EventBus.getDefault().post(new PublishNewsTopicChooseEvent(bean.getTopicID(), bean.getName(), bean.getType(), bean.getSchoolID()));
                getActivity().finish();
            } else if (fromType == 2) {
                EventBus.getDefault().post(new PublishSecretTopicChooseEvent(bean.getTopicID(), bean.getName(), bean.getType(), bean.getSchoolID()));
                getActivity().finish();
            }
        });

        // After a 500 ms delay the refresh resets to page 1 and starts the request. The spinner is
        // finished at once rather than when the answer arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            pageNum = 1;
            getTopicListNet();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.resetNoMoreData();
        }, 500));
        // Load-more leaves pageNum alone and relies on the last successful response having moved
        // it forward.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getTopicListNet();
            smartRefreshLayout.finishLoadMore();
        }, 500));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_more_topic, null);
    }

    @Override
    public void initData() {
        getTopicListNet();
    }

    private void getTopicListNet() {
        // Any later call raises requestSeq, so callbacks from this request see seq != requestSeq
        // and return without touching the list.
        final int seq = ++requestSeq;
        TopicListReq req = new TopicListReq();
        req.setKeywords("");
        req.setSkip((pageNum - 1) * 20);
        req.setCount(20);
        req.setKeywords(keyWords);

        if (showType == 0) {
            req.setSchoolID("");
        } else {
            // A user without a school gets the same empty ID that showType 0 sends.
            SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
            if (school != null) {
                req.setSchoolID(school.getSchoolID());
            } else {
                req.setSchoolID("");
            }
        }

        // The map holds a single key, whose name chooses the sort field; the value is false in
        // both cases.
        HashMap<String, Boolean> hashMap = new HashMap<>();
        if (isHot) {
            hashMap.put("HotValue", false);
        } else {
            hashMap.put("CreateTime", false);
        }
        req.setSort(hashMap);

        String json = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.sample-bbs.example/Api/GetTopicList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This toast appears even for a stale request, because the sequence check
                        // runs after it.
                        ToastUtils.INSTANCE.showToast(BaseApplication.getAppContext(),e.getMessage());
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failure shows the empty view only when no topics are loaded.
                        if (topicList.isEmpty()) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        if (seq != requestSeq) {
                            return;
                        }
                        TopList topList = new Gson().fromJson(response, TopList.class);
                        // Only code 200 is treated as success; any other code shows the server
                        // message and changes no state.
                        if (topList.getCode() == 200) {
                            List<TopicDto> topicDtoList = topList.getResult();
                            if (topicDtoList != null) {
                                // Page 1 replaces the list. If page 1 is empty, pageNum stays at 1
                                // and the empty view hides the recycler, but topicList keeps its
                                // previous contents.
                                if (pageNum == 1) {
                                    if (topicDtoList.size() == 0) {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        rvData.setVisibility(View.GONE);
                                    } else {
                                        pageNum++;
                                        topicList = topicDtoList;
                                        rlEmpty.setVisibility(View.GONE);
                                        rvData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Later pages are appended and pageNum moves forward even when
                                    // the page is empty; for example, a page 2 reply makes pageNum
                                    // 3.
                                    pageNum++;
                                    topicList.addAll(topicDtoList);
                                }
                            }
                            // This also runs when the result is null, which re-sends the unchanged
                            // list.
                            moreTopicAdapter.setDataList(topicList);
                        } else {
                            ToastUtils.INSTANCE.showToast(BaseApplication.getAppContext(),topList.getMessage());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoreTopicTypeEvent event) {
        // A new sort order restarts from page 1. The new sequence number makes any answer still
        // pending under the old order be ignored.
        isHot = event.isHot();
        pageNum = 1;
        getTopicListNet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that initView registered, so no events reach a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
