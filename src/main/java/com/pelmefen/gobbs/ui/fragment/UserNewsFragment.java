/*
 * Shows one user's posts as a paged list. It loads ten posts per page from the network, appends
 * further pages on pull-up, and opens detail, comment, share and like actions from the rows.
 * initView must run before initData, because it registers with EventBus, reads userID from the
 * arguments and attaches the adapter that each page result is passed to. Likes sent from here are
 * broadcast as EventBus events to four other screens. EventBus events coming in update like
 * counts, comment counts and deletions in place, or reload from page one after a publish. The
 * subscription lasts until onDestroy.
 */
package com.pelmefen.gobbs.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseLazyFragment;
import com.pelmefen.gobbs.bean.request.GetUserNewsRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.event.CommentRefreshUserNewsEvent;
import com.pelmefen.gobbs.event.DelNewsUserNewsEvent;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.event.PublishNewsRefreshMineNewsEvent;
import com.pelmefen.gobbs.ui.activity.NewsDetailActivity;
import com.pelmefen.gobbs.ui.adapter.UserNewsAdapter;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ParentRecycleView;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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

/**
 * 个人详情 -> 新鲜事
 */
public class UserNewsFragment extends BaseLazyFragment {

    @BindView(R.id.llEmptyNews)
    LinearLayout llEmptyNews;

    @BindView(R.id.rvData)
    ParentRecycleView rvData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;

    /**
     * Holds every loaded page in display order. On page 1 the list object is replaced by the
     * response list, so it is not always the instance the adapter was built with.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    private UserNewsAdapter newsItemAdapter;

    private String userID;
    /**
     * pageNum is the next page to request, counted from 1. It only moves forward after a
     * successful response.
     */
    private int pageNum = 1;
    /**
     * Server-side total shown in the title. Deletions decrement it locally.
     */
    private int totalCount;

    @Override
    protected void setListener() {
        // Only load-more is wired here. Pull-to-refresh is turned off in initView.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After a 500 ms delay the next page request starts, and the load-more indicator
                // is closed right away rather than when the response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserNewsNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initView(View view) {
        // The check keeps a second initView on the same instance from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // When the argument is missing, userID is "" and that value is sent as the user id in
            // requests.
            userID = arguments.getString("userID","");
        }

        smartRefreshLayout.setEnableRefresh(false);

        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        newsItemAdapter = new UserNewsAdapter(getContext(), dataList);
        rvData.setAdapter(newsItemAdapter);

        newsItemAdapter.setOnItemClickListener(new UserNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each row action returns early on repeated taps within 1000 ms as judged by
                // isNotFastClick.
                if (!SystemUtils.isNotFastClick(1000)) return;

                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                NewsDetailActivity.actionStart(getContext(),bean.getNewsID());
            }

            @Override
            public void onCommentClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) return;

                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // Opens the detail screen like a row tap, but passes true as the extra argument.
                NewsDetailActivity.actionStart(getContext(),bean.getNewsID(),true);
            }

            @Override
            public void oShareClick(View shareView,int position) {

                if (!SystemUtils.isNotFastClick(1000)) return;

                final GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                String imageUrl = "";
                // A video cover image takes priority over the first picture. With neither, the
                // share goes out with an empty image URL.
                if (!TextUtils.isEmpty(bean.getVideoImageUrl())) {
                    imageUrl = "https://image.sample.example" + bean.getVideoImageUrl();
                } else if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                    imageUrl = "https://image.sample.example" + bean.getImageList().get(0).getUrl();
                }

                SharePopView sharePopView = new SharePopView(getContext());
                // The URL is copied into a final local so the anonymous share listener can capture
                // it.
                final String finalImageUrl = imageUrl;
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA platform) {
                        // The title is built from the author's user name, and the link carries the
                        // post id as its postId parameter.
                        startShare(platform,
                                "来自"+bean.getUserInfo().getUserName()+"的新鲜事" ,
                                bean.getContents(),
                                "https://www.sample.example/postDetail.html?postId="+bean.getNewsID(),
                                finalImageUrl);
                    }
                });
                new XPopup.Builder(getContext())
                        .asCustom(sharePopView)
                        .show();
            }

            @Override
            public void onPraiseClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) return;
                // The row's bean and its position are both passed so the success callback can
                // update the item and redraw only that row.
                setPraiseNet(dataList.get(position),position);
            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated without a parent; the base fragment decides where the returned view is
        // attached.
        return inflater.inflate(R.layout.fragment_user_news, null);
    }

    @Override
    public void initData() {
        // The first load uses the initial pageNum of 1.
        getUserNewsNet();
    }

    /**
     * 个人详情-新鲜事
     */
    private void getUserNewsNet() {
        showLoading();

        GetUserNewsRequest request = new GetUserNewsRequest();
        // skip is derived from the page number with a fixed page size of 10. For example pageNum 3
        // gives skip (3-1)*10 = 20 with count 10.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setUserID(userID);
        request.setType(1);

        OkHttpUtils.postString()
                .url("https://api.sample.example/service/GetUserNewsList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Loading is hidden on failure too, and pageNum stays unchanged so the
                        // next load-more asks for the same page.
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);

                        GetNewsResponse getNewsResponse = new Gson().fromJson(response, GetNewsResponse.class);

                        // Any code other than 200 is only logged; the list and the page counter
                        // are left as they were.
                        if (getNewsResponse.getCode() == 200) {
                            totalCount = getNewsResponse.getResult().getTotalCount();
                            tvNewsTitle.setText(totalCount + "条新鲜事");
                            // Page 1 replaces the whole list and switches between the empty
                            // placeholder and the list. Later pages are only appended.
                            if (pageNum == 1) {
                                dataList = getNewsResponse.getResult().getDataList();
                                if (dataList.size() == 0) {
                                    llEmptyNews.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                } else {
                                    llEmptyNews.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dataList.addAll(getNewsResponse.getResult().getDataList());
                            }
                            // Moves to the next page once a page has been accepted, so after a
                            // page 1 result pageNum is 2.
                            pageNum ++;

                            // The adapter receives the list reference after every successful page,
                            // which also covers the case where page 1 swapped the list object.
                            newsItemAdapter.setDataList(dataList);
                        } else {
                            Logger.d(getNewsResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 点赞或取消点赞
     */
    private void setPraiseNet(final GetNewsResponse.ResultBean.DataListBean bean, final int position) {
        SetPraiseRequest request = new SetPraiseRequest();
        request.setObjectID(bean.getNewsID());
        // The post id is sent as both the object id and the parent id.
        request.setParentID(bean.getNewsID());

        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(bean.getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        String schoolID = UserCenter.getInstance().getUserInfo().getSchool().getSchoolID();
        request.setSchoolID(schoolID);

        // The like type comes from the bean's current isIsLike state, read before the request is
        // sent.
        if (bean.isIsLike()) {
            //isLike:Type 2  取消点赞
            request.setLikeType(2);
        } else {
            //isNotLike:Type 1  点赞
            request.setLikeType(1);
        }
        // The map is keyed by the post author's user id.
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(bean.getUserInfo().getUserID(), "10");
        request.setBehaviorType(behaviorType);

        OkHttpUtils.postString()
                .url("https://api.sample.example/service/SetLike")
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
                        // On success the local count moves by one in the direction given by
                        // isIsLike. For example, a post with 5 likes that isIsLike reports as not
                        // liked becomes 6, and its flag is then set to praiseState.
                        if (emptyResponse.getCode() == 200) {
                            boolean praiseState = !bean.isLike();
                            int count;
                            if (bean.isIsLike()) {
                                count = bean.getLikeCount() - 1;
                                bean.setLikeCount(count);
                            } else {
                                count = bean.getLikeCount() + 1;
                                bean.setLikeCount(count);
                            }
                            bean.setIsLike(praiseState);
                            newsItemAdapter.notifyItemChanged(position);
                            // The new state and count are broadcast to the recommend, focus,
                            // school and user-home screens. No PraiseRefreshUserNewsEvent is
                            // posted here, so this fragment does not receive its own change back.
                            EventBus.getDefault().post(new PraiseRefreshRecommendEvent(bean.getNewsID(),praiseState,count));
                            EventBus.getDefault().post(new PraiseRefreshFocusEvent(bean.getNewsID(),praiseState,count));
                            EventBus.getDefault().post(new PraiseRefreshSchoolEvent(bean.getNewsID(),praiseState,count));
                            EventBus.getDefault().post(new PraiseRefreshUserHomeEvent(bean.getNewsID(),praiseState,count));

                        } else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 点赞刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshUserNewsEvent event) {
        // Scans the whole list without stopping, so if a post id occurs twice the last match is
        // the one updated. Nothing changes when no id matches.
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
            newsItemAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 刷新新鲜事
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsRefreshMineNewsEvent event) {
        // A newly published post resets paging, so the reload replaces the list from page 1.
        pageNum = 1;
        getUserNewsNet();
    }

    /**
     * 评论数刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshUserNewsEvent event) {
        // Updates the comment count of the first row whose non-empty id matches, then redraws that
        // row. When no row matches, refreshPosition stays 0 and row 0 is redrawn with its data
        // unchanged.
        int refreshPosition = 0;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (!TextUtils.isEmpty(bean.getNewsID()) && bean.getNewsID().equals(event.getNewsID())) {
                refreshPosition = i;
                bean.setCommentCount(event.getCount());
                break;
            }
        }
        newsItemAdapter.notifyItemChanged(refreshPosition);
    }

    /**
     * 删除事件 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelNewsUserNewsEvent event) {
        // -1 marks "not found", so a deletion for a post that is not loaded leaves both the list
        // and the total untouched.
        int refreshPosition = -1;
        for (int i = 0; i < dataList.size(); i++) {
            GetNewsResponse.ResultBean.DataListBean bean = dataList.get(i);
            if (!TextUtils.isEmpty(bean.getNewsID()) && bean.getNewsID().equals(event.getNewsID())) {
                refreshPosition = i;
                break;
            }
        }
        if (refreshPosition == -1) {
            return;
        }
        // The row is removed from the list before notifyItemRemoved, so the adapter sees the
        // shorter list when it updates that position.
        dataList.remove(refreshPosition);
        newsItemAdapter.notifyItemRemoved(refreshPosition);
        //总数量-1
        totalCount--;
        tvNewsTitle.setText(totalCount + "条新鲜事");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration in initView, so events stop reaching
        // a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
