/*
 * Shows the recommended feed: a banner carousel, an optional pinned post, a hot-topic row and a
 * paged list of posts, inside a scroll view with pull-to-refresh and load-more. Loading is a chain
 * of callbacks. initData starts the banner request and the topic request; a successful topic
 * response requests the pinned post, and the pinned-post callback requests the feed, which merges
 * all three into dataList for the adapter. pageNum is shared by refresh, load-more and the feed
 * callback, and the callback drops any page that is no longer current. EventBus events for likes,
 * comments, deletions and new posts update rows or reload the feed, and likes made here are posted
 * out as events.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.bean.request.GetBannerRequest;
import com.pelmefen.gobbs.bean.request.GetRecommendNewsRequest;
import com.pelmefen.gobbs.bean.request.GetTopicRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetBannerResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.bean.response.GetTopNewsResponse;
import com.pelmefen.gobbs.bean.response.GetTopicListResponse;
import com.pelmefen.gobbs.event.CommentRefreshRecommendEvent;
import com.pelmefen.gobbs.event.DelNewsRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshRecommendEvent;
import com.pelmefen.gobbs.event.ScrollEvent;
import com.pelmefen.gobbs.event.SmoothScrollEvent;
import com.pelmefen.gobbs.ui.activity.NewsDetailActivity;
import com.pelmefen.gobbs.ui.adapter.BannerDetailAdapter;
import com.pelmefen.gobbs.ui.adapter.FindRecommendItemAdapter;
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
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
 * 发现-推荐的fragment
 */
public class FindRecommendFragment extends BaseLazyFragment {

    /**
     * Assigned by FindRecommendFragment_ViewBinding from the inflated layout, and set back to null
     * by its unbind.
     */
    @BindView(R.id.bannerDetail)
    Banner bannerDetail;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Banner items from the last successful banner response; the whole list is replaced, not
     * merged, and initBanner hands it to a new BannerDetailAdapter.
     */
    private List<GetBannerResponse.ResultBean> bannerList = new ArrayList<>();
    private FindRecommendItemAdapter newsItemAdapter;
    /**
     * Rows shown by newsItemAdapter. The first page replaces this reference and later pages append
     * to it. Every click and event handler indexes it by adapter position, so it must stay in step
     * with what the adapter shows.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Holds at most one pinned post, the first item of the pinned-post response, which the first
     * feed page puts at index 0.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> topList = new ArrayList<>();
    /**
     * Hot topics from the last topic request. The topic response handler clears it before applying
     * a response, so a non-200 topic response leaves it empty and no hot-topic row is built.
     */
    private List<GetTopicListResponse.ResultBean> hotTopicList = new ArrayList<>();
    private boolean isTop = false;
    /**
     * Next feed page to request, starting at 1. Refresh and publish reset it to 1, and each
     * successful feed response increments it; for example, after pages 1 and 2 load it holds 3.
     */
    private int pageNum = 1;//页码


    /**
     * Wires pull-to-refresh and load-more; each runs its work 500 ms after the gesture, posted on
     * the refresh layout's view.
     */
    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets pageNum before restarting the topic, pinned-post and feed chain,
                // so the first-page branch rebuilds dataList. The indicator is finished as soon as
                // the request is sent, and resetNoMoreData enables load-more again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新
                        pageNum = 1;
                        getTopicListNet();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current pageNum, which the previous successful response
                // already advanced; the footer is finished without waiting for the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多
                        getNewsNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /**
     * Registers for EventBus events, binds the adapter to dataList, and hooks up the scroll and
     * row-click callbacks. The isRegistered check keeps a second run from registering twice, which
     * EventBus rejects with an exception.
     */
    @Override
    protected void initView(View view) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The adapter starts on the empty initial list; once the first page arrives it gets the
        // new list through setDataList.
        newsItemAdapter = new FindRecommendItemAdapter(getContext(), dataList);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(newsItemAdapter);


        // When scrolling stops, ScrollEvent(false) is posted, the same value posted for a downward
        // move or for reaching the top.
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
                //根据滑动方向通知其他界面
                if (scrollY > oldScrollY) {
                    Logger.e("下滑");
                    EventBus.getDefault().post(new ScrollEvent(false));
                }
                if (scrollY < oldScrollY) {
                    Logger.e("上滑");
                    EventBus.getDefault().post(new ScrollEvent(true));
                }
                // Reaching scrollY 0 posts false after any true from the upward check above, so a
                // scroll that ends at the top always ends with false.
                if (scrollY == 0) {
                    Logger.e("滑倒顶部");
                    EventBus.getDefault().post(new ScrollEvent(false));
                }
                // Reaching the bottom is only logged; nothing is posted or loaded here.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Logger.e("滑倒底部");
                }
            }
        });

        // Each callback is ignored unless SystemUtils.isNotFastClick(1000) returns true, and each
        // reads its row from dataList by position. Item clicks and comment clicks both open the
        // post's detail screen by news ID.
        newsItemAdapter.setOnItemClickListener(new FindRecommendItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转帖子详情
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(position);
                NewsDetailActivity.actionStart(getContext(), dataListBean.getNewsID());
            }

            @Override
            public void onCommentClick(View view, int position) {
                //跳转帖子详情
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(position);
                NewsDetailActivity.actionStart(getContext(), dataListBean.getNewsID());
            }

            @Override
            public void oShareClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                //分享帖子
                final GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                //封面
                String imageUrl = "";
                // The cover is the video image if one is set, else the first image, else an empty
                // string; the chosen path is appended to the image host prefix.
                if (!TextUtils.isEmpty(bean.getVideoImageUrl())) {
                    //视频图片
                    imageUrl = "https://image.app.example" + bean.getVideoImageUrl();
                } else {
                    if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                        imageUrl = "https://image.app.example" + bean.getImageList().get(0).getUrl();
                    }
                }

                SharePopView sharePopView = new SharePopView(getContext());
                // Copied to a final local so the anonymous share listener can capture it.
                final String finalImageUrl = imageUrl;
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA share_media) {
                        // The title is built from the author's user name, the text is the post
                        // contents, and the link carries the news ID as postId.
                        startShare(share_media, "来自" + bean.getUserInfo().getUserName() + "的新鲜事", bean.getContents(), "https://www.app.example/postDetail.html?postId=" + bean.getNewsID(), finalImageUrl);
                    }
                });
                new XPopup.Builder(getContext()).asCustom(sharePopView)
                        .show();
            }

            @Override
            public void onPraiseClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(position);
                // The like is toggled on the server first; the row's flag and count change only
                // after a 200 response.
                setPraiseNet(dataListBean, position);
            }
        });

    }


    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached here and layout parameters from a
        // parent are not applied.
        return inflater.inflate(R.layout.fragment_find_recommend, null);
    }

    /**
     * Banner
     */
    private void initBanner() {
        // Called only after a non-empty banner response; each call sets a new adapter over the
        // current bannerList and restarts the carousel.
        bannerDetail.setIndicator(new CircleIndicator(getContext()));
        bannerDetail.setAdapter(new BannerDetailAdapter(getContext(), bannerList));
        //轮播间隔
        bannerDetail.setLoopTime(5000);
        //指示器居中
        bannerDetail.setIndicatorGravity(1);

        bannerDetail.start();
    }

    @Override
    public void initData() {
        // The banner request and the feed chain run side by side and don't wait on each other, so
        // the banner may appear before or after the list.
        getBannerNet();
        getTopicListNet();
    }

    /**
     * 获取Banner
     */
    private void getBannerNet() {
        // Asks for up to 10 banners of the group set here. A network error, a non-200 code or an
        // empty result each hide the banner view.
        GetBannerRequest request = new GetBannerRequest();
        request.setGroup("发现");
        request.setCount(10);
        String json = new Gson().toJson(request);
        OkHttpUtils.postString()
                .url("https://api.app.example/service/GetBannerList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        bannerDetail.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetBannerResponse baseResponse = new Gson().fromJson(response, GetBannerResponse.class);
                        if (baseResponse.getCode() == 200) {
                            bannerList = baseResponse.getResult();
                            if (bannerList.size() == 0) {
                                bannerDetail.setVisibility(View.GONE);
                            } else {
                                bannerDetail.setVisibility(View.VISIBLE);
                                initBanner();
                            }
                        } else {
                            Logger.d(baseResponse.getMessage());
                            bannerDetail.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * 获取话题
     */
    private void getTopicListNet() {
        // Asks for the first 10 topics with an empty school ID and empty keywords, sorted on
        // HotValue with a false flag.
        GetTopicRequest request = new GetTopicRequest();
        request.setSchoolID("");
        request.setKeywords("");
        request.setSkip(0);
        request.setCount(10);
        HashMap<String, Boolean> sort = new HashMap<>();
        sort.put("HotValue", false);
        request.setSort(sort);
        String json = new Gson().toJson(request);

        OkHttpUtils.postString()
                .url("https://api.app.example/service/GetTopicList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // After a failed topic request the pinned-post request is skipped and the
                        // feed loads straight away, so topList keeps what the previous load put
                        // there.
                        hotTopicList.clear();
                        getNewsNet();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        GetTopicListResponse baseResponse = new Gson().fromJson(response, GetTopicListResponse.class);
                        // Cleared before the code is checked, so a non-200 answer leaves no hot
                        // topics; either way the pinned-post request follows.
                        hotTopicList.clear();
                        if (baseResponse.getCode() == 200) {
                            hotTopicList = baseResponse.getResult();

                        } else {
                            Logger.d(baseResponse.getMessage());
                        }
                        getTopNewsNet();
                    }
                });
    }

    /**
     * 获取置顶帖子
     */
    private void getTopNewsNet() {


        // The request body is a JSON object with one key, userID, holding the current user's ID.
        Map<String, String> params = new HashMap<>();
        params.put("userID", UserCenter.getInstance().getUserID());

        String json = new Gson().toJson(params);
        OkHttpUtils.postString()
                .url("https://api.app.example/service/GetTopNewsList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        getNewsNet();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        GetTopNewsResponse baseResponse = new Gson().fromJson(response, GetTopNewsResponse.class);
                        if (baseResponse.getCode() == 200) {
                            // topList is cleared only on a 200 response, so an error or another
                            // code keeps the previous pinned post; of the returned posts only the
                            // first is kept.
                            topList.clear();
                            if (baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                                topList.add(baseResponse.getResult().get(0));
                            }
                            // The feed is requested whatever the outcome here, so an error or
                            // any other code still loads the feed.
                            getNewsNet();
                        } else {
                            Logger.d(baseResponse.getMessage());
                            getNewsNet();
                        }
                    }
                });
    }

    /**
     * 获取帖子列表
     */
    private void getNewsNet() {
        // The page this request asks for; a response for a page that is no longer current is dropped.
        final int requestPage = pageNum;
        // Builds a request for 10 posts carrying the user's ID, the school ID and the current
        // latitude and longitude.
        GetRecommendNewsRequest request = new GetRecommendNewsRequest();
        request.setType(2);
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        GetRecommendNewsRequest.LocationBean location = new GetRecommendNewsRequest.LocationBean();
        GetRecommendNewsRequest.LocationBean.LocatAdressBean locatAdress = new GetRecommendNewsRequest.LocationBean.LocatAdressBean();
        locatAdress.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        locatAdress.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        location.setLocatAdress(locatAdress);
        request.setLocation(location);
        // The skip comes from the page number: page 1 skips 0 posts, and page 3 skips (3 - 1) * 10
        // = 20.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);

        String json = new Gson().toJson(request);

        OkHttpUtils.postString()
                .url("https://api.app.example/service/GetNewsList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only logs, so pageNum stays the same and the next load-more asks for the
                        // same page again.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // Example: a load-more for page 3 is in flight when a refresh sets pageNum
                        // to 1. The page-3 response then has requestPage 3, which differs from 1,
                        // so it is discarded and never appended to the new first page.
                        if (requestPage != pageNum) return;
                        GetNewsResponse baseResponse = new Gson().fromJson(response, GetNewsResponse.class);
                        if (baseResponse.getCode() == 200) {
                            if (pageNum == 1) {
                                // Page 1 replaces the list with the response's own list instead of
                                // clearing the old one, and falls back to an empty list if none
                                // came back, so the insertions below always have a list to work
                                // on.
                                dataList = baseResponse.getResult().getDataList();
                                if (dataList == null) {
                                    dataList = new ArrayList<>();
                                }
                                if (topList.size() > 0) {
                                    // The pinned post goes first; when one is present, the
                                    // hot-topic row below lands at index 1, right after it.
                                    dataList.add(0, topList.get(0));
                                }
                                if (hotTopicList.size() > 0) {
                                    GetNewsResponse.ResultBean.DataListBean hotTopicBean = new GetNewsResponse.ResultBean.DataListBean();
                                    hotTopicBean.setHotTopic(true);
                                    hotTopicBean.setHotTopicList(hotTopicList);
                                    // Goes in at index 1 whatever index 0 holds (index 0 if the list
                                    // is empty), so with no pinned post it lands after the first feed
                                    // item. The row has no news
                                    // ID, and the event handlers rely on that to skip it.
                                    dataList.add(Math.min(1, dataList.size()), hotTopicBean);
                                }
                            } else {
                                // Later pages append to the same list object the adapter already
                                // holds.
                                dataList.addAll(baseResponse.getResult().getDataList());
                            }
                            // Advanced only after a 200 response, so a failed page is asked for
                            // again by the next load-more.
                            pageNum++;
                            // Called on every page because page 1 swaps in a new list object.
                            newsItemAdapter.setDataList(dataList);
                        } else {
                            Logger.d(baseResponse.getMessage());
                        }
                    }
                });
    }


    /**
     * 点赞
     */
    private void setPraiseNet(GetNewsResponse.ResultBean.DataListBean dataListBean, final int position) {
        SetPraiseRequest request = new SetPraiseRequest();
        // The object ID and the parent ID are both the post's news ID; the person ID and the
        // behavior-type key are the post author's user ID.
        request.setObjectID(dataListBean.getNewsID());
        request.setParentID(dataListBean.getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(dataListBean.getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());

        //已点赞则取消，否则点赞
        if (dataListBean.isIsLike()) {
            request.setLikeType(2);
        } else {
            request.setLikeType(1);
        }
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(dataListBean.getUserInfo().getUserID(), "10");
        request.setBehaviorType(behaviorType);

        String json = new Gson().toJson(request);
        OkHttpUtils.postString()
                .url("https://api.app.example/service/SetLike")
                .content(json)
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
                        EmptyResponse baseResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (baseResponse.getCode() == 200) {
                            boolean bIsLike = !dataListBean.isLike();
                            // The count moves by one against the current flag: a liked post with 5
                            // likes becomes 4, and an unliked post with 5 becomes 6. likeCount
                            // holds the new count for the events below.
                            int likeCount = 0;
                            if (dataListBean.isIsLike()) {
                                likeCount = dataListBean.getLikeCount() - 1;
                                dataListBean.setLikeCount(dataListBean.getLikeCount() - 1);
                            } else {
                                likeCount = dataListBean.getLikeCount() + 1;
                                dataListBean.setLikeCount(dataListBean.getLikeCount() + 1);
                            }
                            dataListBean.setIsLike(bIsLike);
                            // Redraws only the row at the position captured when the like was
                            // tapped.
                            newsItemAdapter.notifyItemChanged(position);


                            // The new state and count are posted, keyed by news ID, as four
                            // separate praise-refresh events, so other subscribers can update
                            // their copies of the post.
                            EventBus.getDefault().post(new PraiseRefreshSchoolEvent(dataListBean.getNewsID(), bIsLike, likeCount));
                            EventBus.getDefault().post(new PraiseRefreshFocusEvent(dataListBean.getNewsID(), bIsLike, likeCount));
                            EventBus.getDefault().post(new PraiseRefreshUserHomeEvent(dataListBean.getNewsID(), bIsLike, likeCount));
                            EventBus.getDefault().post(new PraiseRefreshUserNewsEvent(dataListBean.getNewsID(), bIsLike, likeCount));


                        } else {
                            Logger.d(baseResponse.getMessage());
                        }
                    }
                });
    }


    /*
     * =====================================================================
     * =====================事件======================
     * =====================================================================
     */

    /**
     * 同步学校、关注等的帖子点赞操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshRecommendEvent event) {
        // Scans every row except the hot-topic row, which has no news ID; if the ID appears more
        // than once, the last match is updated.
        int position = 0;
        GetNewsResponse.ResultBean.DataListBean dataListBean = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isHotTopic()) {
                if (dataList.get(i).getNewsID().equals(event.getNewsID())) {
                    dataListBean = dataList.get(i);
                    position = i;
                }
            }
        }
        if (dataListBean != null) {
            // The count and the flag are taken from the event as given, not adjusted.
            dataListBean.setLikeCount(event.getCount());
            dataListBean.setIsLike(event.isPraise());
            newsItemAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 发帖，刷新推荐界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsRefreshRecommendEvent event) {
        // A new post reloads from page 1 through the full topic, pinned-post and feed chain, like
        // pull-to-refresh but without its delay.
        pageNum = 1;
        getTopicListNet();
    }

    /**
     * 评论后刷新评论数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshRecommendEvent event) {
        int position = 0;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(i);
            // Rows with an empty news ID, such as the hot-topic row, are skipped; the first
            // matching post takes the count from the event and the scan stops.
            if (!TextUtils.isEmpty(dataListBean.getNewsID())) {
                if (dataListBean.getNewsID().equals(event.getNewsID())) {
                    position = i;
                    dataListBean.setCommentCount(event.getCount());
                    break;
                }
            }
        }
        newsItemAdapter.notifyItemChanged(position);
    }

    /**
     * 删除帖子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelNewsRecommendEvent event) {
        // -1 marks "not found", so an event for a post that isn't in the list changes nothing.
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(i);
            if (!TextUtils.isEmpty(dataListBean.getNewsID())) {
                if (dataListBean.getNewsID().equals(event.getNewsID())) {
                    position = i;
                    break;
                }
            }
        }
        if (position < 0) {
            return;
        }
        dataList.remove(position);
        // notifyItemRemoved updates only the removed row, so each later row's position drops by
        // one, and that is the index the click handlers then use.
        newsItemAdapter.notifyItemRemoved(position);
    }

    /**
     * 点击回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmoothScrollEvent event) {
        // Scrolls the outer scroll view, not the RecyclerView, back to the top.
        scrollView.smoothScrollTo(0, 0);
    }


    @Override
    public void onDestroy() {
        // Unregisters what initView registered, so EventBus stops delivering events to a destroyed
        // fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
