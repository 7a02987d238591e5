/*
 * Shows secrets requested for the current user's ID in a two-column staggered grid, fetched ten at
 * a time from the GetSecretList endpoint and extended by load-more. The page counter pageNum and
 * the list dataList, which the fragment hands to UserSecretItemAdapter, hold the paging state: a
 * first-page result replaces the list and switches between the empty view and the grid, while
 * later pages are appended. Item taps open detail or topic screens. A praise tap toggles the like
 * on the server, then patches the item locally and posts an event. EventBus subscribers,
 * registered in initView and removed in onDestroy, keep the list in step with likes, comments,
 * deletions and new posts made on other screens.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.bean.request.GetSecretListRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetSecretListResponse;
import com.pelmefen.gobbs.event.DelSecretUserEvent;
import com.pelmefen.gobbs.event.PraiseRefreshMineSecretEvent;
import com.pelmefen.gobbs.event.PublishSecretRefreshMineSecretEvent;
import com.pelmefen.gobbs.event.SecretAddCommentRefreshUserSecretEvent;
import com.pelmefen.gobbs.event.SecretPraiseRefreshSecretEvent;
import com.pelmefen.gobbs.event.SecretPraiseRefreshUserSecretEvent;
import com.pelmefen.gobbs.ui.activity.SecretDetailActivity;
import com.pelmefen.gobbs.ui.activity.SecretTopicDetailActivity;
import com.pelmefen.gobbs.ui.adapter.UserSecretItemAdapter;
import com.pelmefen.gobbs.utils.SystemUtils;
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

public class UserSecretFragment extends BaseLazyFragment {

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    @BindView(R.id.tvSecretTitle)
    TextView tvSecretTitle;
    private UserSecretItemAdapter secretItemAdapter;

    /**
     * Backing list shared with the adapter through setDataList; a first-page response swaps in a
     * new list object, so every later change must be pushed to the adapter again.
     */
    private List<GetSecretListResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Server-side total taken from the latest successful response; it is decremented locally when
     * an item is deleted so the title stays right without a reload.
     */
    private int totalCount;

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The fetch runs 500 ms after the gesture, and the refresh indicator is closed as
                // soon as the request is sent rather than when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to the first page makes getListNet replace the list instead of
                        // appending to it.
                        pageNum = 1;
                        getListNet();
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
                        // Load-more keeps the current pageNum, which the last successful response
                        // already advanced to the next page.
                        getListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // With gap handling turned off in initView, the grid does not rebalance its columns on its
        // own, so this listener does it whenever scrolling stops.
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        // re-lay out the staggered columns once scrolling has stopped
                        lm.invalidateSpanAssignments();
                        recyclerView.invalidateItemDecorations();
                    }
                }
            }
        });
        secretItemAdapter.setOnItemClickListener(new UserSecretItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SecretDetailActivity.actionStart(getContext(), dataList.get(position).getNewsID());
            }

            @Override
            public void onItemPraiseClick(View view, int position) {
                // Repeated taps on the praise button are filtered here, so quick taps cannot send
                // several toggles for one item.
                if (!SystemUtils.isNotFastClick(1000)) return;
                setPraiseNet(dataList.get(position), position);
            }

            @Override
            public void onTopicClick(View view, int position) {
                // Only the first entry of the item's topic list is opened, so a topic tap needs
                // that list to be non-empty.
                SecretTopicDetailActivity.actionStart(getContext(), dataList.get(position).getTopicList().get(0));
            }

            @Override
            public void onCommentClick(View view, int position) {
                // The extra true argument is the only difference from a plain item tap, which
                // opens the same detail screen.
                SecretDetailActivity.actionStart(getContext(), true, dataList.get(position).getNewsID());
            }
        });
    }

    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Two vertical columns, with gap handling off so items keep their spans as they load.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvData.setLayoutManager(layoutManager);
        secretItemAdapter = new UserSecretItemAdapter(getContext(), dataList);
        rvData.setAdapter(secretItemAdapter);

        // Pull-down refresh is switched off, so the list goes back to page one only through the
        // publish event handler.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_user_secret, null);
    }

    @Override
    public void initData() {
        getListNet();
    }

    /**
     * One-based number of the next page to fetch. It is advanced only after a successful response,
     * so a failed or rejected load retries the same page.
     */
    private int pageNum = 1;

    private void getListNet() {
        // The loading indicator is hidden in both the error and the success callback.
        showLoading();
        GetSecretListRequest request = new GetSecretListRequest();
        // Pages are ten items long, so skip is ten times the page index minus one; for example,
        // pageNum 3 gives skip 20 and fetches items 21 to 30.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setType(2);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString()
                .url("https://api.service.example/Api/GetSecretList")
                .content(new Gson().toJson(request))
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
                        Logger.e(response);
                        GetSecretListResponse getSecretListResponse = new Gson().fromJson(response, GetSecretListResponse.class);
                        // Only a code of 200 counts as success; any other code is logged and
                        // changes neither the list nor pageNum.
                        if (getSecretListResponse.getCode() == 200) {
                            totalCount = getSecretListResponse.getResult().getTotalCount();
                            // The count is shown followed by a fixed label, and it uses the server
                            // total rather than the number of items loaded so far.
                            tvSecretTitle.setText(totalCount + "条小秘密");
                            // Only the first page decides the empty state, because later pages can
                            // only add items to a list that already has some.
                            if (pageNum == 1) {
                                dataList = getSecretListResponse.getResult().getDataList();
                                if (dataList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                    tvSecretTitle.setVisibility(View.GONE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                    tvSecretTitle.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dataList.addAll(getSecretListResponse.getResult().getDataList());
                            }
                            secretItemAdapter.setDataList(dataList);
                            pageNum++;
                        } else {
                            Logger.d(getSecretListResponse.getMessage());
                        }
                    }
                });
    }

    private void setPraiseNet(final GetSecretListResponse.ResultBean.DataListBean bean, final int position) {
        SetPraiseRequest request = new SetPraiseRequest();
        request.setObjectID(bean.getNewsID());
        request.setParentID(bean.getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        // The person ID is the item's author, while gender and school come from the signed-in
        // user's profile.
        request.setPersonID(bean.getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // The like type is chosen from the state before the toggle: 2 when the item is already
        // liked, 1 when it is not.
        if (bean.isIsLike())
            request.setLikeType(2);
        else
            request.setLikeType(1);
        // The behavior map is keyed by the author's user ID with the value "10".
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(bean.getUserInfo().getUserID(), "10");
        request.setBehaviorType(behaviorType);
        OkHttpUtils.postString()
                .url("https://api.service.example/Api/SetLike")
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
                            boolean isLike = !bean.isLike();
                            int countTemp = 0;
                            // The flag still holds the old state here because it is updated only
                            // further down; a liked item with 5 likes drops to 4, and an unliked
                            // one with 5 rises to 6.
                            if (bean.isIsLike()) {
                                countTemp = bean.getLikeCount() - 1;
                                bean.setLikeCount(countTemp);
                            } else {
                                countTemp = bean.getLikeCount() + 1;
                                bean.setLikeCount(countTemp);
                            }
                            bean.setIsLike(isLike);
                            secretItemAdapter.setDataList(dataList);
                            // The new like state and count are broadcast so other screens showing
                            // the same secret can update without asking the server.
                            EventBus.getDefault().post(new SecretPraiseRefreshSecretEvent(bean.getNewsID(), isLike, countTemp));
                        } else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecretPraiseRefreshUserSecretEvent event) {
        for (int i = 0; i < dataList.size(); i++) {
            GetSecretListResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (!TextUtils.isEmpty(bean.getNewsID()) && bean.getNewsID().equals(event.getNewsID())) {
                bean.setIsLike(event.isResultIsLike());
                bean.setLikeCount(event.getCount());
                break;
            }
        }
        secretItemAdapter.setDataList(dataList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishSecretRefreshMineSecretEvent event) {
        // A newly published secret is picked up by reloading from page one, which replaces the
        // list and recomputes the total and the empty state.
        pageNum = 1;
        getListNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecretAddCommentRefreshUserSecretEvent event) {
        int position = 0;
        for (int i = 0; i < dataList.size(); i++) {
            GetSecretListResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (bean.getNewsID().equals(event.getNewsID())) {
                bean.setCommentCount(event.getCount());
                position = i;
            }
        }
        secretItemAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshMineSecretEvent event) {
        GetSecretListResponse.ResultBean.DataListBean bean = null;
        int index = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNewsID().equals(event.getNewsID())) {
                bean = dataList.get(i);
                index = i;
            }
        }
        if (bean != null) {
            bean.setLikeCount(event.getNum());
            bean.setIsLike(event.isPraise());
            secretItemAdapter.notifyItemChanged(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelSecretUserEvent event) {

        int index = -1;

        for (int i = 0; i < dataList.size(); i++) {

            GetSecretListResponse.ResultBean.DataListBean dataListBean = dataList.get(i);
            if (!TextUtils.isEmpty(dataListBean.getNewsID()) && dataListBean.getNewsID().equals(event.getNewsID())) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        dataList.remove(index);
        secretItemAdapter.setDataList(dataList);
        totalCount--;
        tvSecretTitle.setText(totalCount + "条小秘密");
        // Same empty-state switch as a first-page load, so deleting the last item shows the empty
        // view and hides the title.
        if (dataList.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
            tvSecretTitle.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
            tvSecretTitle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
