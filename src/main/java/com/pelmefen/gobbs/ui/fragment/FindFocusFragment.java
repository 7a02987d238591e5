/*
 * Shows a paged news feed of type 4 for the current user, school and location, with
 * pull-to-refresh and load-more that page through a shared list. getNewsNet is the only loader. It
 * asks for ten items per page based on pageNum, then either replaces the list (page 1) or appends
 * to it, and advances pageNum. Item taps open the detail screen or the share popup, or toggle a
 * like through setPraiseNet. EventBus handlers keep rows in step with like, comment, publish and
 * delete changes made elsewhere, and report scroll direction outward. The fragment registers on
 * the bus in initView and unregisters in onDestroy.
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
import com.pelmefen.gobbs.event.CommentRefreshFocusEvent;
import com.pelmefen.gobbs.event.DelNewsFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshFocusEvent;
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

public class FindFocusFragment extends BaseLazyFragment {

    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private NewsAdapter newsAdapter;

    /**
     * Rows shown by newsAdapter; positions from adapter callbacks index this list. Page 1 replaces
     * the reference, so the new list is handed back through setDataList.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList = new ArrayList<>();

    /**
     * The next page to request, starting at 1. Only a 200 response advances it, and refresh or a
     * publish event resets it to 1.
     */
    private int pageNum = 1;

    @Override
    protected void setListener() {

        // Waits 500 ms before starting page 1 again. The refresh indicator is finished and the
        // no-more-data flag is cleared as soon as the request is sent, not when it returns.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getNewsNet();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.resetNoMoreData();
                    }
                   }, 500);
            }
        });
        // Load-more asks for the current pageNum, which is the page after the last one that
        // loaded. The footer is finished once the request has been sent.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getNewsNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

        newsAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Ignores a tap that comes within 1000 ms of an earlier one, so a double tap opens
                // only one screen.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                // Whatever the group or user type, each branch opens the detail screen with this
                // item's news ID.
                GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(position);
                if (dataListBean.getGroupInfo() != null){
                    if (!TextUtils.isEmpty(dataListBean.getGroupInfo().getGroupID())){
                        NewsDetailActivity.actionStart(getContext(),dataListBean.getNewsID());
                    }else {
                        // The user info is read without a null check when there is no group ID or
                        // no group info.
                        if (dataListBean.getUserInfo().getType() == 0) {
                            NewsDetailActivity.actionStart(getContext(),dataListBean.getNewsID());
                        }else {
                            NewsDetailActivity.actionStart(getContext(),dataListBean.getNewsID());
                        }
                    }
                }else {
                    if (dataListBean.getUserInfo().getType() == 0) {
                        NewsDetailActivity.actionStart(getContext(),dataListBean.getNewsID());
                    }else {
                        NewsDetailActivity.actionStart(getContext(),dataListBean.getNewsID());
                    }
                }
            }

            @Override
            public void onCommentClick(View view, int position) {

                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean dataListBean = dataList.get(position);
                // The extra true asks the detail screen to open for commenting.
                NewsDetailActivity.actionStart(getContext(),dataListBean.getNewsID(),true);
            }

            @Override
            public void oShareClick(View view, int position) {

                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                SharePopView sharePopView = new SharePopView(getContext());
                final GetNewsResponse.ResultBean.DataListBean bean =  dataList.get(position);
                // The share image prefers the video cover, then the first image in the list. With
                // neither, it stays empty. Both paths are relative and get the image host prefix.
                String newsImage = "";
                if (!TextUtils.isEmpty(bean.getVideoImageUrl())){
                    newsImage = "https://image.newsapp.example"+bean.getVideoImageUrl();
                }else if (bean.getImageList() != null && bean.getImageList().size() > 0){
                    newsImage = "https://image.newsapp.example"+bean.getImageList().get(0).getUrl();
                }
                // The anonymous listener can only capture an effectively final local, so the
                // chosen URL is copied here.
                final String finalNewsImage = newsImage;
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA media) {
                        // The title joins a fixed prefix with the author's name, and the link
                        // carries the news ID as postId.
                        startShare(media,"来自"+bean.getUserInfo().getUserName()+"的新鲜事",bean.getContents(), "https://www.newsapp.example/postDetail.html?postId="+bean.getNewsID(), finalNewsImage);
                    }
                });
                new XPopup.Builder(getContext())
                        .asCustom(sharePopView)
                        .show();
            }

            @Override
            public void onPraiseClick(View view, int position) {

                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                // Passes the position along so the success handler can redraw just that row.
                setPraiseNet(dataList.get(position),position);
            }
        });
    }

    @Override
    protected void initView(View rootView) {

        // The guard stops a second registration if initView runs again on the same instance, since
        // EventBus rejects duplicate subscribers.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        newsAdapter = new NewsAdapter(getContext(),dataList);
        rlvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvData.setAdapter(newsAdapter);
        // When scrolling stops, ScrollEvent(false) is posted, the same value sent for downward
        // content movement and for reaching the top.
        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {
                EventBus.getDefault().post(new ScrollEvent(false));

            }

            @Override
            public void onScrolling() {

            }
        });

        // Sends ScrollEvent(true) only while scrollY is falling, which means moving back toward
        // the top. Rising scrollY or reaching 0 sends false. Reaching the bottom is only logged.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 内容向下滚动时scrollY > oldScrollY
                if (scrollY > oldScrollY) {
                    Logger.e("下滑");
                    EventBus.getDefault().post(new ScrollEvent(false));
                }
                // 内容向上滚动时scrollY < oldScrollY
                if (scrollY < oldScrollY) {
                    Logger.e("上滑");
                    EventBus.getDefault().post(new ScrollEvent(true));
                }
                // 滑到顶部时scrollY等于0
                if (scrollY == 0) {
                    Logger.e("滑倒顶部");
                    EventBus.getDefault().post(new ScrollEvent(false));
                }
                // 滑到底部时scrollY等于子视图高度减去ScrollView可见部分高度
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Logger.e("滑倒底部");
                }
            }
        });

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflates fragment_find_school, so the bound IDs must exist in that layout.
        return inflater.inflate(R.layout.fragment_find_school, null);
    }

    @Override
    public void initData() {

        // Loads page 1 on first load, since pageNum starts at 1.
        getNewsNet();
    }

    private void getNewsNet(){
        // The page this request asks for; a response for a page that is no longer current is dropped.
        final int requestPage = pageNum;

        GetRecommendNewsRequest getRecommendNewsRequest = new GetRecommendNewsRequest();
        // Type 4 is sent unchanged with the user, school and last known coordinates. The values
        // come from UserCenter, which must already hold user info, a school and a location.
        getRecommendNewsRequest.setType(4);
        getRecommendNewsRequest.setUserID(UserCenter.getInstance().getUserID());
        getRecommendNewsRequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        GetRecommendNewsRequest.LocationBean locationBean = new GetRecommendNewsRequest.LocationBean();
        GetRecommendNewsRequest.LocationBean.LocatAdressBean locatAdressBean = new GetRecommendNewsRequest.LocationBean.LocatAdressBean();
        locatAdressBean.setLatitude(UserCenter.getInstance().getLatLng().latitude);
        locatAdressBean.setLongitude(UserCenter.getInstance().getLatLng().longitude);
        locationBean.setLocatAdress(locatAdressBean);
        getRecommendNewsRequest.setLocation(locationBean);
        // Skip is the number of earlier items. For example, pageNum 3 gives (3-1)*10 = 20 skipped
        // and items 21 to 30 requested.
        getRecommendNewsRequest.setSkip((pageNum-1)*10);
        getRecommendNewsRequest.setCount(10);
        OkHttpUtils.postString()
                .url("https://api.newsapp.example/NewsApp/GetNewsList")
                .content(new Gson().toJson(getRecommendNewsRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged. The list and pageNum stay as they were, so the
                        // next refresh or load-more retries the same page.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Logger.d(response);
                        // If a refresh reset pageNum after this request went out, this result is
                        // dropped so an old page cannot be appended to fresh data.
                        if (requestPage != pageNum) return;
                        GetNewsResponse getNewsResponse = new Gson().fromJson(response,GetNewsResponse.class);
                        if (getNewsResponse.getCode() == 200){
                            // Page 1 replaces the list and switches between the empty text and the
                            // list. A null result list becomes empty, which shows tvEmpty.
                            if (pageNum == 1){
                                dataList = getNewsResponse.getResult().getDataList();
                                if (dataList == null){
                                    dataList = new ArrayList<>();
                                }
 
                                if (dataList.size() == 0){
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    rlvData.setVisibility(View.GONE);
                                }else {
                                    tvEmpty.setVisibility(View.GONE);
                                    rlvData.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // Later pages are appended. The empty or list visibility is left
                                // as page 1 set it.
                                dataList.addAll(getNewsResponse.getResult().getDataList());
                            }
                            // Advances only after a 200 response, so the next load asks for the
                            // following page.
                            pageNum++;
                            newsAdapter.setDataList(dataList);
                        }else {
                            Logger.d(getNewsResponse.getMessage());
                        }
                    }
                });
    }

    private void setPraiseNet(final GetNewsResponse.ResultBean.DataListBean bean, final int position){

        SetPraiseRequest setPraiseRequest = new SetPraiseRequest();
        setPraiseRequest.setObjectID(bean.getNewsID());
        setPraiseRequest.setParentID(bean.getNewsID());
        setPraiseRequest.setUserID(UserCenter.getInstance().getUserID());
        setPraiseRequest.setPersonID(bean.getUserInfo().getUserID());
        setPraiseRequest.setGender(UserCenter.getInstance().getUserInfo().getGender());
        setPraiseRequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // The like type is 2 when the item is already liked, to undo it, and 1 to add a like.
        if (bean.isIsLike()){
            setPraiseRequest.setLikeType(2);
        }else {
            setPraiseRequest.setLikeType(1);
        }
        HashMap<String,String> typeMap = new HashMap<>();
        // The behavior map holds a single entry keyed by the author's user ID with the value "10".
        typeMap.put(bean.getUserInfo().getUserID(),"10");
        setPraiseRequest.setBehaviorType(typeMap);
        OkHttpUtils.postString()
                .url("https://api.newsapp.example/NewsApp/SetLike")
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
                        EmptyResponse emptyResponse = new Gson().fromJson(response,EmptyResponse.class);
                        if (emptyResponse.getCode() == 200){
                            // The new state is computed before the count, while isIsLike still
                            // holds the old state.
                            boolean isLike = !bean.isLike();
                            int likeCount = 0;
                            // The count moves against the old state. For example, liked with 5
                            // likes becomes 4, and unliked with 5 becomes 6.
                            if (bean.isIsLike()){
                                likeCount = bean.getLikeCount()-1;
                                bean.setLikeCount(likeCount);
                            }else {
                                likeCount = bean.getLikeCount()+1;
                                bean.setLikeCount(likeCount);
                            }
                            bean.setIsLike(isLike);
                            // Only this row is redrawn. The position is the one captured at click
                            // time.
                            newsAdapter.notifyItemChanged(position);
                            // Sends the new state and count to four other feeds so they can update
                            // the same news ID.
                            EventBus.getDefault().post(new PraiseRefreshRecommendEvent(bean.getNewsID(),isLike,likeCount));
                            EventBus.getDefault().post(new PraiseRefreshSchoolEvent(bean.getNewsID(),isLike,likeCount));
                            EventBus.getDefault().post(new PraiseRefreshUserHomeEvent(bean.getNewsID(),isLike,likeCount));
                            EventBus.getDefault().post(new PraiseRefreshUserNewsEvent(bean.getNewsID(),isLike,likeCount));
                        }else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshFocusEvent event){

        // Scans the whole list without breaking. If an ID appears twice, the last match is updated
        // and redrawn.
        int position = 0;
        GetNewsResponse.ResultBean.DataListBean bean = null;

        for (int i = 0; i < dataList.size(); i++) {
            // Calls equals on each item's news ID, so every item here needs a non-null ID.
            if (dataList.get(i).getNewsID().equals(event.getNewsID())){
                bean = dataList.get(i);
                position = i;
            }
        }

        if (bean != null){
            bean.setLikeCount(event.getCount());
            bean.setIsLike(event.isPraise());
            newsAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsRefreshFocusEvent event){

        // Resets to page 1 so the reload replaces the list, and a newly published item can appear
        // at the top.
        pageNum = 1;
        getNewsNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshFocusEvent event){

        // If no item matches, position stays 0 and only the first row is redrawn.
        int position = 0;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean bean1 = dataList.get(i);
            // Items without a news ID are skipped, so equals is never called on null.
            if (TextUtils.isEmpty(bean1.getNewsID()))
                continue;
            if (bean1.getNewsID().equals(event.getNewsID())){
                bean1.setCommentCount(event.getCount());
                position = i;
                break;
            }
        }
        newsAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelNewsFocusEvent event){

        // Returns early on a null or empty list, so there is nothing to search.
        if (dataList == null)
            return;

        if (dataList.size() == 0)
            return;


        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (TextUtils.isEmpty(bean.getNewsID()))
                continue;
            if (bean.getNewsID().equals(event.getNewsID())){
                position = i;
                break;
            }
        }
        // 删除的动态不在列表中
        if (position < 0)
            return;
        // Removes the item, then notifies with the same index so the adapter animates only that
        // row out.
        dataList.remove(position);
        newsAdapter.notifyItemRemoved(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmoothScrollEvent event){
        // Scrolls the outer scroll view, not the RecyclerView, back to the top.
        scrollView.smoothScrollTo(0,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the bus no longer calls a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
