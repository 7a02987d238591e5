/*
 * Shows every hot comment of one news item in a paged list and lets the user like them and reply
 * to them. Top-level comments are fetched ten per page, with pageNum tracking the next page to
 * request. Each new item then triggers its own request for a six-reply preview, and later
 * expansions fetch up to twenty more, driven by that item's own pageNum. Likes and replies are
 * posted to the server; on success the in-memory beans are updated and only the affected adapter
 * row is redrawn. EventBus events open the reply popup or expand a reply list, and like results
 * are posted back out as events.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.AddCommentRequest;
import com.pelmefen.gobbs.bean.request.GetCommentListRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetCommentListResponse;
import com.pelmefen.gobbs.event.AllHotCommentSecondCommentReplyEvent;
import com.pelmefen.gobbs.event.ExpandNewsAllHotCommentEvent;
import com.pelmefen.gobbs.event.PraiseHotCommentEvent;
import com.pelmefen.gobbs.ui.adapter.DetailCommentFirstAdapter;
import com.pelmefen.gobbs.ui.popup.SendCommentPopView;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.lxj.xpopup.XPopup;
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

/**
 * 所有热门评论
 */
public class AllHotCommentActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    private DetailCommentFirstAdapter hotCommentAdapter;
    /**
     * Top-level comments in display order, and row positions index into this list. A page 1
     * response replaces it, later pages are appended to it, and setDataList then hands it to the
     * adapter.
     */
    private List<GetCommentListResponse.ResultBean.DataListBean> hotCommentList = new ArrayList<>();
    /**
     * ID of the news item: the object of the list request, the parent of likes, and the object of
     * replies.
     */
    private String newsID;
    /**
     * ID of the news item's author. It is used only as the key of the behavior map sent with a
     * like.
     */
    private String newsUserID;
    /**
     * Next page of top-level comments to request, starting at 1. It advances only after a 200
     * response, so a failed page is requested again on the next load.
     */
    private int pageNum = 1;

    /**
     * Starts the screen with the news ID and its author's ID as extras, which init reads back
     * under the same keys.
     */
    public static void actionStart(Context context, String newsID, String newsUserID) {
        Intent intent = new Intent(context, AllHotCommentActivity.class);
        intent.putExtra("news_id", newsID);
        intent.putExtra("news_user_id", newsUserID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_base;
    }

    @Override
    protected void init() {
        newsID = getIntent().getStringExtra("news_id");
        newsUserID = getIntent().getStringExtra("news_user_id");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        hotCommentAdapter = new DetailCommentFirstAdapter(this, hotCommentList, 2);
        rvData.setAdapter(hotCommentAdapter);
        // Row clicks open the reply popup addressed to that comment's author, and praise clicks
        // toggle its like. Both read the bean at the clicked position in hotCommentList.
        hotCommentAdapter.setOnItemClickListener(new DetailCommentFirstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);
                // The reply targets the top-level comment itself: the news ID is the object and
                // the comment's own ID is the parent.
                showCommentPop(true, true, newsID, bean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), position);
            }

            @Override
            public void onPraiseClick(View v, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);
                setCommentPraiseNet(bean, position, true);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Waits 500 ms, resets to page 1 and refetches. finishRefresh runs right after the
                // request is issued, not in its callback.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getHotCommentListNet();
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Leaves pageNum alone, because it already points at the next page after
                        // the previous successful response.
                        getHotCommentListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void loadData() {
        // Initial fetch. pageNum is still 1 here, so this loads the first page.
        getHotCommentListNet();
    }

    /**
     * 获取热门评论列表
     */
    private void getHotCommentListNet() {
        GetCommentListRequest request = new GetCommentListRequest();
        // Skip is derived from the 1-based page at ten per page, e.g. pageNum 3 gives skip 20 with
        // count 10.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setObjectID(newsID);
        request.setNewsType(1);
        request.setIsNeedReply(false);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.comments.example/Api/GetHotCommentList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Of the requests here, only this list request hides the loading indicator
                        // on failure.
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(AllHotCommentActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        GetCommentListResponse getCommentListResponse = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (getCommentListResponse.getCode() == 200) {
                            // The title shows the server's total, not the number of comments
                            // loaded so far.
                            toolBar.setTitle("热门评论 " + getCommentListResponse.getResult().getTotalCount());
                            if (pageNum == 1) {
                                // Page 1 replaces the list outright, so the empty view is toggled
                                // only on this branch; later pages append.
                                hotCommentList = getCommentListResponse.getResult().getDataList();
                                if (hotCommentList.size() == 0) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                }
                            } else {
                                hotCommentList.addAll(getCommentListResponse.getResult().getDataList());
                            }
                            // Requests a reply preview for every comment in the page just
                            // received.
                            for (int i = 0; i < getCommentListResponse.getResult().getDataList().size(); i++) {
                                GetCommentListResponse.ResultBean.DataListBean bean = getCommentListResponse.getResult().getDataList().get(i);
                                // A new bean starts at reply page 1, which makes the follow-up
                                // request ask for six replies from offset 0.
                                bean.setPageNum(1);
                                // The row index is where the bean sits in the combined list. With
                                // 20 entries after appending a page of 10, i from 0 to 9 maps to
                                // rows 10 to 19; on page 1 it is simply i.
                                getHotSecondCommentList(bean, hotCommentList.size() - getCommentListResponse.getResult().getDataList().size() + i, 0);
                            }
                            // The adapter is handed the list again because page 1 replaces the
                            // instance it was built with.
                            hotCommentAdapter.setDataList(hotCommentList);
                            pageNum++;
                        } else {
                            Toast.makeText(AllHotCommentActivity.this, getCommentListResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取二级评论列表
     */
    private void getHotSecondCommentList(GetCommentListResponse.ResultBean.DataListBean bean, int position, int count) {
        // Fetches one batch of replies for a top-level comment and stores it on that bean. count
        // is the total the caller wants to reach and is read only after the first reply page.
        GetCommentListRequest request = new GetCommentListRequest();
        // Reply page 1 is a six-item preview; later pages fetch up to twenty replies after it.
        if (bean.getPageNum() == 1) {
            request.setSkip(0);
            request.setCount(6);
        } else {
            // The offset skips the preview plus earlier full pages: pageNum 2 gives skip 6, and
            // pageNum 3 gives skip 26.
            request.setSkip((bean.getPageNum() - 2) * 20 + 6);
            // The count is what remains to reach count, capped at 20. With count 15 and 6 replies
            // held it asks for 9; with count 40 it asks for 20.
            if (count - bean.getSecondList().size() < 20) {
                request.setCount(count - bean.getSecondList().size());
            } else {
                request.setCount(20);
            }
        }
        request.setObjectID(bean.getCommentID());
        request.setNewsType(1);
        request.setIsNeedReply(true);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.comments.example/Api/GetCommentList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(AllHotCommentActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        GetCommentListResponse getCommentListResponse = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (getCommentListResponse.getCode() == 200) {
                            // The first reply page replaces the reply list; later pages append to
                            // the list already on the bean.
                            if (bean.getPageNum() == 1) {
                                bean.setSecondList(getCommentListResponse.getResult().getDataList());
                            } else {
                                List<GetCommentListResponse.ResultBean.DataListBean> secondList = bean.getSecondList();
                                secondList.addAll(getCommentListResponse.getResult().getDataList());
                                bean.setSecondList(secondList);
                            }
                            // Stores the server's reply total and moves the bean to its next reply
                            // page, then redraws only that row.
                            bean.setSecondCount(getCommentListResponse.getResult().getTotalCount());
                            bean.setPageNum(bean.getPageNum() + 1);
                            hotCommentAdapter.notifyItemChanged(position);
                        } else {
                            Toast.makeText(AllHotCommentActivity.this, getCommentListResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    private void setCommentPraiseNet(GetCommentListResponse.ResultBean.DataListBean bean, int position, boolean isHotList) {
        // Toggles the current user's like on a comment. On success it updates the bean's like
        // count and like state.
        SetPraiseRequest request = new SetPraiseRequest();
        request.setObjectID(bean.getCommentID());
        request.setParentID(newsID);
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(bean.getUserInfo().getUserID());
        // Reads gender and school from the signed-in user's info, so that info and its school must
        // be present.
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // Like type 2 is sent when the bean is currently liked, and 1 otherwise.
        if (bean.isIsLike()) {
            request.setLikeType(2);
        } else {
            request.setLikeType(1);
        }

        // The behavior map is keyed by the news author's ID, with the value "10".
        HashMap<String, String> map1 = new HashMap<>();
        map1.put(newsUserID, "10");
        request.setBehaviorType(map1);

        OkHttpUtils
                .postString()
                .url("https://api.comments.example/Api/SetLike")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(AllHotCommentActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            // The new state is the inverse of isLike(). The count drops by one
                            // when isIsLike() is true and rises by one otherwise, e.g. 5 becomes
                            // 4.
                            boolean isLike = !bean.isLike();
                            int likeCount;
                            if (bean.isIsLike()) {
                                likeCount = bean.getLikeCount() - 1;
                                bean.setLikeCount(likeCount);
                            } else {
                                likeCount = bean.getLikeCount() + 1;
                                bean.setLikeCount(likeCount);
                            }
                            bean.setLike(isLike);
                            // Only the hot list owns a row to redraw here; the event below is
                            // posted in either case.
                            if (isHotList) {
                                hotCommentAdapter.notifyItemChanged(position);
                            }
                            // Broadcasts the comment ID, new like state and new count to EventBus
                            // subscribers.
                            EventBus.getDefault().post(new PraiseHotCommentEvent(bean.getCommentID(), isLike, likeCount));
                        } else {
                            Toast.makeText(AllHotCommentActivity.this, emptyResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 添加二级评论
     */
    private void addSecondCommentNet(String content, String objectID, String parentID, String personID, String personName, int parentPosition, boolean isHotList) {
        // Posts a reply under a top-level comment. On success it inserts a local copy at the head
        // of that comment's reply list instead of refetching.
        AddCommentRequest request = new AddCommentRequest();
        request.setObjectID(objectID);
        request.setParentID(parentID);
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setCommentType(2);
        request.setPersonID(personID);
        request.setContent(content);
        request.setNewsType(1);
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());

        // The behavior map is keyed by the ID of the person being replied to, with the value "20".
        HashMap<String, String> map1 = new HashMap<>();
        map1.put(personID, "20");
        request.setBehaviorType(map1);
        GetCommentListResponse.ResultBean.DataListBean parentBean = isHotList ? hotCommentList.get(parentPosition) : null;

        OkHttpUtils
                .postString()
                .url("https://api.comments.example/Api/AddComment")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(AllHotCommentActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            Toast.makeText(AllHotCommentActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            // The parent is captured when the reply was sent, not looked up again
                            // by position when the response arrives.
                            GetCommentListResponse.ResultBean.DataListBean bean = null;
                            if (isHotList) {
                                bean = parentBean;
                            }
                            List<GetCommentListResponse.ResultBean.DataListBean> secondList = bean.getSecondList();
                            // 加入集合
                            GetCommentListResponse.ResultBean.DataListBean secondBean = new GetCommentListResponse.ResultBean.DataListBean();
                            GetCommentListResponse.ResultBean.DataListBean.UserInfoBean userInfoBean = new GetCommentListResponse.ResultBean.DataListBean.UserInfoBean();
                            userInfoBean.setHeadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
                            userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());
                            userInfoBean.setUserName(UserCenter.getInstance().getUserInfo().getNickName());
                            secondBean.setUserInfo(userInfoBean);
                            GetCommentListResponse.ResultBean.DataListBean.PersonInfoBean personInfoBean = new GetCommentListResponse.ResultBean.DataListBean.PersonInfoBean();
                            personInfoBean.setUserName(personName);
                            personInfoBean.setUserID(personID);
                            secondBean.setPersonInfo(personInfoBean);
                            secondBean.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
                            secondBean.setContent(content);
                            // Inserted at index 0 so the new reply shows first, and the reply
                            // count is raised by one to match.
                            secondList.add(0, secondBean);
                            bean.setSecondList(secondList);
                            bean.setSecondCount(bean.getSecondCount() + 1);
                            if (isHotList) {
                                hotCommentAdapter.notifyItemChanged(parentPosition);
                            }
                        } else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Opens the comment input popup with the keyboard raised. Only replies (isReplyOther true)
     * send anything; otherwise the popup just closes.
     */
    private void showCommentPop(boolean isReplyOther, boolean isHot, String objectID, String parentID, String personID, String personName, int parentPosition) {
        SendCommentPopView sendCommentPopView = new SendCommentPopView(this, isReplyOther, personName);
        sendCommentPopView.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only text fails this check. Other text is sent trimmed.
                if (TextUtils.isEmpty(sendCommentPopView.getContent().toString().trim())) {
                    Toast.makeText(AllHotCommentActivity.this, getString(R.string.comment_can_not_be_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isReplyOther) {
                    addSecondCommentNet(sendCommentPopView.getContent().toString().trim(), objectID, parentID, personID, personName, parentPosition, isHot);
                }
                sendCommentPopView.dismiss();
            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(sendCommentPopView)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllHotCommentSecondCommentReplyEvent event) {
        // Replies to a second-level comment reuse the same popup and request, with parent, person
        // and row taken from the event.
        showCommentPop(true, true, newsID, event.getParentID(), event.getPersonID(), event.getPersonName(), event.getParentPosition());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 展开二级评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpandNewsAllHotCommentEvent event) {
        // A collapse resets the bean to reply page 1, so the fetch brings back the six-item
        // preview. An expand continues from the bean's current reply page toward event.getCount().
        if (!event.isExpand()) {
            event.getBean().setPageNum(1);
        }
        getHotSecondCommentList(event.getBean(), event.getPosition(), event.getCount());
    }
}
