/*
 * Shows a paged feed of news posts for the current user's school in a RecyclerView inside a scroll
 * view and a refresh layout, requesting ten posts per page from a JSON POST endpoint. pageNum is
 * shared state. A pull-to-refresh or a publish event sets it to 1, so the next response replaces
 * dataList, while load-more leaves it unchanged and the response is appended. Each accepted
 * successful page advances it. Taps on a row open the detail screen, share opens a popup, and
 * praise sends a like toggle whose result is applied to the row and posted to other feeds over
 * EventBus. Incoming EventBus events update like counts, comment counts, deletions and scroll
 * position in place; registration starts in initView and ends in onDestroy.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.bean.request.GetRecommendNewsRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.event.CommentRefreshSchoolEvent;
import com.pelmefen.gobbs.event.DelNewsSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshSchoolEvent;
import com.pelmefen.gobbs.event.ScrollEvent;
import com.pelmefen.gobbs.event.SmoothScrollEvent;
import com.pelmefen.gobbs.ui.activity.NewsDetailActivity;
import com.pelmefen.gobbs.ui.adapter.NewsAdapter;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.ObservableScrollView;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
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

public class FindSchoolFragment extends BaseLazyFragment {

    /**
     * The four view fields are assigned by FindSchoolFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    /**
     * Backing list for the feed. A page-1 response replaces this reference, so the adapter only
     * sees the new list after setDataList is called, as getNewsNet does after every accepted page.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    private NewsAdapter newsAdapter;
    /**
     * The 1-based page that the next getNewsNet call asks for; it is read both when building the
     * request and when deciding whether a response is still current.
     */
    private int pageNum = 1;

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset and request run after a 500 ms delay. finishRefresh is called as soon
                // as the request is started, so the spinner does not wait for the response.
                // resetNoMoreData clears any no-more-data state so that load-more works again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting pageNum to 1 before the request makes the response replace
                        // dataList instead of appending to it. It also makes any response still in
                        // flight for a later page fail the requestPage check and be dropped.
                        pageNum = 1;
                        getNewsNet();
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
                        // Load-more leaves pageNum as it is, so the request asks for the page
                        // after the last accepted one. For example, after pages 1 and 2 have
                        // loaded, pageNum is 3.
                        getNewsNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        // newsAdapter is created in initView, so this call needs initView to have run first.
        newsAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) return;
                // The position indexes dataList directly and the bean is read at tap time, so
                // adapter positions must line up with this list's order.
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                if (bean.getGroupInfo() != null) {
                    if (!TextUtils.isEmpty(bean.getGroupInfo().getGroupID())) {
                        //加入了
                        NewsDetailActivity.actionStart(getContext(), bean.getNewsID());
                    } else {
                        //没有加入
                        if (bean.getUserInfo().getType() == 0) {
                            NewsDetailActivity.actionStart(getContext(), bean.getNewsID());
                        } else {
                            NewsDetailActivity.actionStart(getContext(), bean.getNewsID());
                        }
                    }
                } else {
                    if (bean.getUserInfo().getType() == 0) {
                        NewsDetailActivity.actionStart(getContext(), bean.getNewsID());
                    } else {
                        NewsDetailActivity.actionStart(getContext(), bean.getNewsID());
                    }
                }
            }

            @Override
            public void onCommentClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) return;
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // The extra true argument separates comment taps from plain item taps, which call
                // the two-argument actionStart.
                NewsDetailActivity.actionStart(getContext(), bean.getNewsID(), true);
            }

            @Override
            public void oShareClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) return;
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // The video cover image is used first, then the first image in the list; with
                // neither, imageUrl stays empty. The relative path is appended to a fixed image
                // host prefix.
                String imageUrl = "";
                if (!TextUtils.isEmpty(bean.getVideoImageUrl())) {
                    imageUrl = "https://image.app.example" + bean.getVideoImageUrl();
                } else if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                    imageUrl = "https://image.app.example" + bean.getImageList().get(0).getUrl();
                }

                SharePopView view1 = new SharePopView(getContext());
                // imageUrl is reassigned above, so it is not effectively final; this copy is what
                // lets the anonymous listener capture it.
                String finalImageUrl = imageUrl;
                view1.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA share_media) {
                        // The share title puts the author's user name into a fixed phrase, the
                        // text is the post contents, and the link carries the news ID as postId.
                        startShare(share_media, "来自" + bean.getUserInfo().getUserName() + "的新鲜事", bean.getContents(), "https://www.app.example/postDetail.html?postId=" + bean.getNewsID(), finalImageUrl);
                    }
                });
                new XPopup.Builder(getContext()).asCustom(view1).show();
            }

            @Override
            public void onPraiseClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) return;

                // The bean and its row position are passed together so that the response callback
                // can update that row.
                setPraiseNet(dataList.get(position), position);

            }
        });

    }

    @Override
    protected void initView(View view) {
        // The isRegistered check prevents EventBus from throwing on a second register if initView
        // runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter starts with the initial empty list; later pages reach it through
        // setDataList.
        newsAdapter = new NewsAdapter(getContext(), dataList);
        rlvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvData.setAdapter(newsAdapter);

        // Only a stop is reported, as ScrollEvent(false); ongoing scrolling posts nothing from
        // this listener.
        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrolling() {
            }

            @Override
            public void onScrollStop() {
                EventBus.getDefault().post(new ScrollEvent(false));
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll direction is mapped to ScrollEvent: scrollY growing posts false,
                // shrinking posts true, and reaching the top posts false as well. At scrollY 0
                // coming from 50, true is posted and then false, so listeners end on false.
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
                // height, for example 3000 - 1800 = 1200. This case only logs.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                    Logger.e("滑倒底部");
            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // With a null parent, layout params from the root element are not applied when inflating.
        return inflater.inflate(R.layout.fragment_find_school, null);
    }

    @Override
    public void initData() {
        // The first load requests page 1, because pageNum starts at 1.
        getNewsNet();
    }

    //获取动态列表
    private void getNewsNet() {
        // The page this request asks for; a response for a page that is no longer current is dropped.
        final int requestPage = pageNum;
        GetRecommendNewsRequest request = new GetRecommendNewsRequest();
        request.setType(3);
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        GetRecommendNewsRequest.LocationBean bean = new GetRecommendNewsRequest.LocationBean();
        GetRecommendNewsRequest.LocationBean.LocatAdressBean adressBean = new GetRecommendNewsRequest.LocationBean.LocatAdressBean();
        adressBean.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        adressBean.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        bean.setLocatAdress(adressBean);
        request.setLocation(bean);
        // The page size is fixed at 10, with skip = (pageNum - 1) * 10. Page 1 skips 0 posts and
        // page 4 skips 30.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/api/GetNewsList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request only logs. pageNum and dataList are unchanged, so the
                        // next refresh or load-more asks for the same page again.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Logger.e(s);
                        if (requestPage != pageNum) return;
                        GetNewsResponse response = new Gson().fromJson(s, GetNewsResponse.class);
                        if (response.getCode() == 200) {
                            // Page 1 replaces the list and switches between the empty text and the
                            // list. Later pages only append and leave visibility as it is.
                            if (pageNum == 1) {
                                //刷新
                                dataList = response.getResult().getDataList();
                                // A null list from the server becomes an empty list, so the size
                                // check works and later pages have something to append to.
                                if (dataList == null) {
                                    dataList = new ArrayList<>();
                                }
                                if (dataList.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    rlvData.setVisibility(View.GONE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                    rlvData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //加载更多
                                dataList.addAll(response.getResult().getDataList());
                            }
                            // pageNum advances only on code 200, so a non-200 answer leaves the
                            // same page to be requested next time.
                            pageNum++;
                            // Needed on every accepted page, because a page-1 response has swapped
                            // dataList for a new list object.
                            newsAdapter.setDataList(dataList);
                        } else {
                            Logger.d(response.getMessage());
                        }
                    }
                });
    }

    //点赞
    private void setPraiseNet(GetNewsResponse.ResultBean.DataListBean bean, int position) {
        SetPraiseRequest request = new SetPraiseRequest();
        request.setObjectID(bean.getNewsID());
        request.setParentID(bean.getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(bean.getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // likeType is 2 when the post is currently liked and 1 when it is not, so the request asks
        // for the opposite of the current state.
        if (bean.isIsLike()) {
            request.setLikeType(2);
        } else {
            request.setLikeType(1);
        }
        HashMap<String, String> map = new HashMap<>();
        // behaviorType maps the post author's user ID to the value "10".
        map.put(bean.getUserInfo().getUserID(), "10");
        request.setBehaviorType(map);

        OkHttpUtils
                .postString()
                .url("https://api.app.example/api/SetLike")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Logger.d(s);
                        EmptyResponse response = new Gson().fromJson(s, EmptyResponse.class);
                        if (response.getCode() == 200) {
                            int count;
                            // The new state and count are both computed from the bean before
                            // setIsLike runs. For example, with isIsLike true and likeCount 5, the
                            // count becomes 4.
                            boolean isPraise = !bean.isLike();
                            if (bean.isIsLike()) {
                                count = bean.getLikeCount() - 1;
                                bean.setLikeCount(count);
                            } else {
                                count = bean.getLikeCount() + 1;
                                bean.setLikeCount(count);
                            }
                            bean.setIsLike(isPraise);
                            // The row is redrawn from the changed bean. Four events then carry the
                            // news ID, new state and count to the other feeds; no school event is
                            // posted here, since this list is already updated.
                            newsAdapter.notifyItemChanged(position);
                            EventBus.getDefault().post(new PraiseRefreshRecommendEvent(bean.getNewsID(), isPraise, count));
                            EventBus.getDefault().post(new PraiseRefreshFocusEvent(bean.getNewsID(), isPraise, count));
                            EventBus.getDefault().post(new PraiseRefreshUserHomeEvent(bean.getNewsID(), isPraise, count));
                            EventBus.getDefault().post(new PraiseRefreshUserNewsEvent(bean.getNewsID(), isPraise, count));
                        } else {
                            Logger.d(response.getMessage());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshSchoolEvent event) {
        // The whole list is scanned, so if an ID appears more than once the last match is updated.
        // With no match, nothing changes.
        int position = 0;
        GetNewsResponse.ResultBean.DataListBean bean = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNewsID().equals(event.getNewsID())) {
                position = i;
                bean = dataList.get(i);
            }
        }
        if (bean != null) {
            bean.setLikeCount(event.getCount());
            bean.setIsLike(event.isPraise());
            newsAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsRefreshSchoolEvent event) {
        // A newly published post reloads from page 1, which replaces the current list.
        pageNum = 1;
        getNewsNet();
    }

    //用于刷新评论数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshSchoolEvent event) {
        // The loop stops at the first post whose non-empty ID matches and stores the new comment
        // count on it.
        int position = 0;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (!TextUtils.isEmpty(bean.getNewsID()) && bean.getNewsID().equals(event.getNewsID())) {
                position = i;
                bean.setCommentCount(event.getCount());
                break;
            }
        }
        newsAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelNewsSchoolEvent event) {
        if (dataList == null) return;
        if (dataList.size() == 0) return;
        // -1 marks "not found"; the loop keeps the first matching post.
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (!TextUtils.isEmpty(bean.getNewsID()) && bean.getNewsID().equals(event.getNewsID())) {
                position = i;
                break;
            }
        }
        // nothing to remove when the deleted news is not in this list
        if (position < 0) return;
        dataList.remove(position);
        // Called after the removal so that the adapter animates just that row instead of redrawing
        // the whole list.
        newsAdapter.notifyItemRemoved(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmoothScrollEvent event) {
        // Scrolls the outer scroll view that wraps the RecyclerView back to the top.
        scrollView.smoothScrollTo(0, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
