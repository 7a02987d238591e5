/*
 * Shows a two-column staggered feed of secrets loaded ten at a time from the server, with
 * pull-to-refresh, load-more, liking and opening of the detail screen. setListener needs initView
 * to have run first, because it attaches the click listener to the adapter that initView creates,
 * and initData sends the first request. getListNet and the EventBus handlers share dataList and
 * pageNum: page 1 replaces the list, later pages append to it, and each successful response
 * advances pageNum. Events from other screens update like and comment counts, remove deleted
 * entries or reload the list, while scrolling posts ScrollEvent to other subscribers.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.pelmefen.gobbs.event.DelSecretEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSecretEvent;
import com.pelmefen.gobbs.event.PublishSecretRefreshSecretEvent;
import com.pelmefen.gobbs.event.ScrollEvent;
import com.pelmefen.gobbs.event.SecretAddCommentRefreshSecretEvent;
import com.pelmefen.gobbs.event.SecretPraiseRefreshSecretEvent;
import com.pelmefen.gobbs.event.SecretPraiseRefreshUserSecretEvent;
import com.pelmefen.gobbs.event.SmoothScrollEvent;
import com.pelmefen.gobbs.ui.activity.SecretDetailActivity;
import com.pelmefen.gobbs.ui.adapter.SecretItemAdapter;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.ObservableScrollView;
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

public class SecretFragment extends BaseLazyFragment {


    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Created in initView; setListener dereferences it, so initView must run before setListener.
     */
    private SecretItemAdapter secretItemAdapter;

    /**
     * Event handlers and click listeners index into this list by adapter position; getListNet
     * swaps in a new list on page 1 and passes it to the adapter through setDataList.
     */
    private List<GetSecretListResponse.ResultBean.DataListBean> dataList = new ArrayList<>();

    /**
     * One-based number of the next page to request; the request skips (pageNum - 1) * 10 items, so
     * page 3 skips 20.
     */
    private int pageNum = 1;


    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After the 500 ms delay pageNum goes back to 1 so the response replaces the list
                // instead of appending to it; getListNet only starts an asynchronous request, so
                // finishRefresh runs before that response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getListNet();
                        smartRefreshLayout.finishRefresh();
                        // Turns load-more back on in case the layout had been marked as having no
                        // more data.
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNum still holds the value advanced by the last successful response,
                        // so this asks for the next page.
                        getListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        rlvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once scrolling settles, clearing the cached item-to-column mapping and the item
                // decorations makes the staggered grid lay its two columns out again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                    recyclerView.invalidateItemDecorations();
                }
            }
        });

        secretItemAdapter.setOnItemClickListener(new SecretItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataList directly, which relies on the adapter showing the same
                // list in the same order.
                SecretDetailActivity.actionStart(getContext(), dataList.get(position).getNewsID());
            }

            @Override
            public void onItemPraiseClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                setPraiseNet(dataList.get(position), position);

            }

            @Override
            public void onItemCommentClick(View view, int position) {
                SecretDetailActivity.actionStart(getContext(), true, dataList.get(position).getNewsID());

            }
        });


    }

    @Override
    protected void initView(View view) {
        smartRefreshLayout.setBackground(null);
        // EventBus throws when an object that is already subscribed registers again, so the check
        // lets initView run more than once; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Two vertical columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlvData.setLayoutManager(staggeredGridLayoutManager);

        secretItemAdapter = new SecretItemAdapter(getContext(), dataList);
        rlvData.setAdapter(secretItemAdapter);

        // Stopping posts ScrollEvent(false), the same value sent for downward scrolling and for
        // reaching the top.
        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {

                EventBus.getDefault().post(new ScrollEvent(false));
            }

            @Override
            public void onScrolling() {
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // A larger scrollY than before posts false and a smaller one posts true; at
                // scrollY 0 false is posted after the true from the same call, so reaching the top
                // always ends on false.
                if (scrollY > oldScrollY) {
                    Logger.e("下滑");
                    EventBus.getDefault().post(new ScrollEvent(false));
                }
                if (scrollY < oldScrollY) {
                    Logger.e("上滑");
                    EventBus.getDefault().post(new ScrollEvent(true));
                }

                if (scrollY == 0) {
                    Logger.e("滑倒顶部");
                    EventBus.getDefault().post(new ScrollEvent(false));
                }

                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height, for example 2400 - 800 = 1600; this case only logs.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Logger.e("滑倒底部");
                }
            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_find_school, null);
    }

    @Override
    public void initData() {
        getListNet();
    }


    /**
     * 获取列表
     */
    private void getListNet() {


        GetSecretListRequest request = new GetSecretListRequest();
        // Page 1 skips 0 and page 2 skips 10; type 1 and the current user's ID are sent with every
        // page.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setType(1);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString().url("https://api.service.example/Service/GetSecretList")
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

                        GetSecretListResponse secretListResponse = new Gson().fromJson(response, GetSecretListResponse.class);


                        // Only code 200 changes the list; any other code logs the server message
                        // and leaves pageNum as it was, so the next load-more asks for the same
                        // page again.
                        if (secretListResponse.getCode() == 200) {
                            if (pageNum == 1) {
                                // Takes the response's list as the new list instead of copying
                                // into the old one; the empty view is toggled only here, so an
                                // empty later page leaves the current items showing.
                                dataList = secretListResponse.getResult().getDataList();

                                if (dataList.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    rlvData.setVisibility(View.GONE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                    rlvData.setVisibility(View.VISIBLE);
                                }

                            } else {
                                dataList.addAll(secretListResponse.getResult().getDataList());
                            }




                            // Advanced for first and later pages alike: after page 1 loads pageNum
                            // is 2, and the next request skips 10.
                            pageNum++;
                            // Passes the current list reference to the adapter, which initView
                            // built around the first list.
                            secretItemAdapter.setDataList(dataList);
                        } else {
                            Logger.d(secretListResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends likeType 2 when the item is currently liked and 1 when it is not; on success it
     * updates the item in place and tells other screens about it.
     */
    private void setPraiseNet(GetSecretListResponse.ResultBean.DataListBean bean, final int position) {

        SetPraiseRequest setPraiseRequest = new SetPraiseRequest();
        setPraiseRequest.setObjectID(bean.getNewsID());
        setPraiseRequest.setParentID(bean.getNewsID());
        setPraiseRequest.setUserID(UserCenter.getInstance().getUserID());
        // UserID is the current user and PersonID the author of the secret; the author's ID is
        // also the key of the behaviorType map.
        setPraiseRequest.setPersonID(bean.getUserInfo().getUserID());
        // Gender and school come from the current user's stored info, so that info and its school
        // must exist before a like is sent.
        setPraiseRequest.setGender(UserCenter.getInstance().getUserInfo().getGender());
        setPraiseRequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        if (bean.isIsLike())
            setPraiseRequest.setLikeType(2);
        else
            setPraiseRequest.setLikeType(1);
        //behaviorType
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(bean.getUserInfo().getUserID(), "10");
        setPraiseRequest.setBehaviorType(behaviorType);

        OkHttpUtils.postString().url("https://api.service.example/Service/SetLike")
                .content(new Gson().toJson(setPraiseRequest))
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

                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);


                        if (emptyResponse.getCode() == 200) {
                            boolean isLike = !bean.isLike();

                            int nowCount;
                            // The count moves by one in the direction opposite to the old state: a
                            // liked item with 5 likes drops to 4, and an unliked one with 5 rises
                            // to 6.
                            if (bean.isIsLike()) {
                                nowCount = bean.getLikeCount() - 1;
                                bean.setLikeCount(nowCount);
                            } else {
                                nowCount = bean.getLikeCount() + 1;
                                bean.setLikeCount(nowCount);
                            }
                            bean.setIsLike(isLike);

                            // Rebinds only the tapped row, using the adapter position captured
                            // when it was tapped.
                            secretItemAdapter.notifyItemChanged(position);

                            // Carries the new flag and count so other screens can update their
                            // copy of the same secret.
                            EventBus.getDefault().post(new SecretPraiseRefreshUserSecretEvent(bean.getNewsID(), isLike, nowCount));

                        } else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecretPraiseRefreshSecretEvent event) {

        // Stays 0 when no entry matches, in which case item 0 is rebound with its data unchanged.
        int position = 0;
        for (int i = 0; i < dataList.size(); i++) {
            GetSecretListResponse.ResultBean.DataListBean dataListBean = dataList.get(i);

            // Entries with an empty NewsID are skipped, and the loop stops at the first match.
            if (!TextUtils.isEmpty(dataListBean.getNewsID())) {
                if (dataListBean.getNewsID().equals(event.getNewsID())) {
                    dataListBean.setIsLike(event.isResultIsLike());
                    dataListBean.setLikeCount(event.getCount());
                    position = i;
                    break;
                }
            }
        }

        secretItemAdapter.notifyItemChanged(position);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishSecretRefreshSecretEvent event) {
        // A newly published secret triggers a reload from page 1, which replaces the list instead
        // of appending to it.
        pageNum = 1;
        getListNet();


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecretAddCommentRefreshSecretEvent event) {
        int position = 0;
        // The loop has no break, so every entry with that NewsID gets the new count and the last
        // one's position is rebound; if nothing matches, item 0 is rebound.
        for (int i = 0; i < dataList.size(); i++) {
            GetSecretListResponse.ResultBean.DataListBean dataListBean = dataList.get(i);
            if (dataListBean.getNewsID().equals(event.getNewsID())) {
                dataListBean.setCommentCount(event.getCount());
                position = i;
            }
        }
        secretItemAdapter.notifyItemChanged(position);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshSecretEvent event) {
        GetSecretListResponse.ResultBean.DataListBean selBean = null;
        int position = 0;
        // Keeps the last entry whose NewsID matches; when none matches, nothing is changed or
        // rebound.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNewsID().equals(event.getNewsID())) {
                selBean = dataList.get(i);
                position = i;
            }
        }
        if (selBean != null) {
            selBean.setLikeCount(event.getNum());
            selBean.setIsLike(event.isPraise());
            secretItemAdapter.notifyItemChanged(position);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelSecretEvent event) {

        // -1 means not found, which the check below relies on.
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            GetSecretListResponse.ResultBean.DataListBean dataListBean = dataList.get(i);

            if (!TextUtils.isEmpty(dataListBean.getNewsID())) {
                if (dataListBean.getNewsID().equals(event.getNewsID())) {
                    position = i;
                    break;
                }
            }
        }
        // Only remove when the deleted secret is in this list
        if (position >= 0) {
            // Removing from dataList and notifying that same index updates the row without a full
            // refresh, as long as the adapter reads from this same list.
            dataList.remove(position);
            secretItemAdapter.notifyItemRemoved(position);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmoothScrollEvent event) {
        // Scrolls the outer scroll view, not the RecyclerView, back to the top.
        scrollView.smoothScrollTo(0, 0);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; the check means unregister is only called for a
        // fragment that is subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
