/*
 * Shows a paged feed of wall posts fetched from the server ten at a time, and lets the user like,
 * comment on and share each post from its item menu. getLoveData builds each request from shared
 * state: pageNum, schoolID and privateLevel. Its response either replaces mDataList for page 1 or
 * appends to it, then advances pageNum. Pull-to-refresh, the filter event and the publish event
 * all reset pageNum to 1 before fetching, while load-more fetches pageNum as it stands. Like and
 * comment change the local item only after the server answers with code 200, and the @Subscribe
 * handlers patch, reload or remove items by news id.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.PublishLoveEvent;
import com.pelmefen.gobbs.event.RefreshCommentEvent;
import com.pelmefen.gobbs.event.RefreshDeleteEvent;
import com.pelmefen.gobbs.event.RefreshPraiseEvent;
import com.pelmefen.gobbs.event.SiftLoveEvent;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.NewsListReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.lib_base.base.ItemMenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.pelmefen.lib_base.view.SendDialog;
import com.pelmefen.lib_share.ShareDialog;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The confession wall: everyone's wall posts (type 1; type 2 asks for one's own, as MyLoveActivity
 * does), 10 per page, filtered by the school and visibility picked in SiftLoveDialogFragment. Links
 * to the user's own confessions and to publishing one.
 */
public class LoveListActivity extends BaseActivity implements ItemMenuClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rlv_love)
    RecyclerView rlvLove;
    @BindView(R.id.refresh_love)
    SmartRefreshLayout refreshLove;

    /**
     * The next page to request, counted from 1. It advances only after a successful response that
     * carries a data list, so a failed load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * The filter values below are sent with every list request. They start as an empty string and
     * 0 and change only through SiftLoveEvent.
     */
    private String schoolID = "";
    private int privateLevel = 0;
    private LoveAdapter mAdapter;
    /**
     * The backing list for mAdapter. Positions from the adapter's menu callbacks index into it, so
     * it must stay in the order the adapter shows.
     */
    private List<NewsDto> mDataList = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoveListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_love_list;
    }

    @Override
    protected void init() {
        toolbar.setNavigationOnClickListener(v -> finish());
        rlvLove.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LoveAdapter(this);
        rlvLove.setAdapter(mAdapter);
        // The adapter reports menu taps back through onClickMenu, along with the item position.
        mAdapter.setItemMenuClickListener(this);
        // The 500 ms delay runs before the fetch starts. Because the call is asynchronous,
        // finishRefresh runs as soon as the request is queued. resetNoMoreData re-enables
        // load-more for the fresh first page.
        refreshLove.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            pageNum = 1;
            getLoveData();
            refreshLove.finishRefresh();
            refreshLove.resetNoMoreData();
        }, 500));
        // Load-more does not touch pageNum, so it fetches whatever page the last successful
        // response set.
        refreshLove.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getLoveData();
            refreshLove.finishLoadMore();
        }, 500));
    }

    @Override
    protected void loadData() {
        getLoveData();
    }

    /**
     * Example: pageNum 3 gives skip 20 and count 10, so it asks for items 21 to 30. On success
     * pageNum becomes 4.
     */
    private void getLoveData() {
        // page keeps the page this request asked for. The response uses it to choose between
        // replace and append, and sets pageNum from it rather than from the field's current value.
        final int page = pageNum;
        NewsListReq req = new NewsListReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setSchoolID(schoolID);
        req.setSkip((pageNum - 1) * 10);
        req.setCount(10);
        req.setPrivateLevel(privateLevel);
        req.setType(1);

        String json = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.sample-bbs.example/Api/GetWallList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures only show the exception message. pageNum and the list
                        // stay as they were.
                        ToastUtils.INSTANCE.showToast(LoveListActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        NewsList newsList = new Gson().fromJson(response, NewsList.class);
                        // Any code other than 200 shows the server's message and leaves the list
                        // and paging unchanged.
                        if (newsList.getCode() == 200) {
                            List<NewsDto> newsDtoList = newsList.getResult().getDataList();
                            // A null data list leaves everything unchanged, including pageNum.
                            if (newsDtoList != null) {
                                // Page 1 replaces the list object itself. mDataList then refers to
                                // the list from the response, and later pages append to that one.
                                if (page == 1) {
                                    mDataList = newsDtoList;
                                } else {
                                    mDataList.addAll(newsDtoList);
                                }
                                pageNum = page + 1;
                                // The whole list goes to the adapter after every page, whether it
                                // was replaced or appended to.
                                mAdapter.setDataList(mDataList);
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveListActivity.this, newsList.getMessage());
                        }
                    }
                });
    }

    /**
     * One handler serves three header controls. The filter dialog changes no state here, because
     * its choice comes back as SiftLoveEvent.
     */
    @OnClick({R.id.tv_my_love, R.id.tv_sift_love, R.id.iv_publish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_my_love:
                MyLoveActivity.actionStart(this);
                break;
            case R.id.tv_sift_love:
                SiftLoveDialogFragment.Companion.show(getSupportFragmentManager());
                break;
            case R.id.iv_publish:
                PublishActivity.actionStart(this, 2);
                break;
        }
    }

    /**
     * Drops the call when SystemUtils.isNotFastClick(1000) reports false, before any menu is
     * handled. MenuEnum values other than the three below do nothing.
     */
    @Override
    public void onClickMenu(int position, MenuEnum menu) {
        if (!SystemUtils.isNotFastClick(1000)) {
            return;
        }
        switch (menu) {
            case COMMENT:
                showCommentPop(position);
                break;
            case PRAISE:
                // position is the adapter position at tap time and indexes mDataList directly.
                setPraiseNet(mDataList.get(position), position);
                break;
            case SHARE:
                NewsDto newsDto = mDataList.get(position);
                // The share thumbnail prefers the video cover, then the first photo. With neither,
                // an empty string is passed. Example: no video cover and two photos gives the
                // image host plus the first photo's path.
                String url = "";
                if (!TextUtils.isEmpty(newsDto.getVideoImageUrl())) {
                    url = "https://image.sample-bbs.example" + newsDto.getVideoImageUrl();
                } else if (newsDto.getImageList() != null && newsDto.getImageList().size() > 0) {
                    url = "https://image.sample-bbs.example" + newsDto.getImageList().get(0).getUrl();
                }
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.setNewsID(newsDto.getNewsID());
                // The title is built from the author's user name. The page link carries the post
                // id and the current user's id as query parameters.
                shareDialog.shareWeb("来自" + newsDto.getCreateUser().getUserName() + "的表白",
                        newsDto.getContents(),
                        "https://html5.sample-bbs.example/confession.html?postId=" + newsDto.getNewsID() + "&userId=" + UserCenter.getInstance().getUserID(),
                        url);
                shareDialog.show();
                break;
        }
    }

    /**
     * Sends the opposite of the current state: likeType 2 when the post is already liked, 1
     * otherwise. Example: a liked post with count 5 sends 2, and on code 200 it becomes unliked
     * with count 4.
     */
    private void setPraiseNet(NewsDto listBean, int position) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(listBean.getNewsID());
        req.setParentID(listBean.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(listBean.getCreateUser().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        req.setSchoolID(schoolDto != null ? schoolDto.getSchoolID() : "");
        req.setLikeType(listBean.isIsLike() ? 2 : 1);
        HashMap<String, String> behaviorType = new HashMap<>();
        // behaviorType maps the post author's user id to a fixed string.
        behaviorType.put(listBean.getCreateUser().getUserID(), "10");
        req.setBehaviorType(behaviorType);

        OkHttpUtils.postString().url("https://api.sample-bbs.example/Api/SetLike")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged. The item keeps its like state and count.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResult emptyResult = new Gson().fromJson(response, EmptyResult.class);
                        if (emptyResult.getCode() == 200) {
                            // The count moves by one in the direction given by the old isLike,
                            // which is read before the flip on the next step. Swapping the two
                            // steps would move the count the wrong way.
                            if (listBean.isIsLike()) {
                                listBean.setLikeCount(listBean.getLikeCount() - 1);
                            } else {
                                listBean.setLikeCount(listBean.getLikeCount() + 1);
                            }
                            listBean.setIsLike(!listBean.isIsLike());
                            // listBean is the object stored in mDataList, so the change shows
                            // after notifyItemChanged at the position captured when the menu was
                            // tapped.
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * The send callback captures pos, so the comment goes to whichever item was at that position
     * when the dialog opened.
     */
    private void showCommentPop(int pos) {
        SendDialog dialog = new SendDialog(this, "");
        dialog.setSendClickListener(content -> addCommentNet(content, pos));
        dialog.show();
    }

    private void addCommentNet(String content, int position) {
        // Reads the item at send time, using the position from when the dialog opened.
        NewsDto newsDto = mDataList.get(position);
        AddCommentReq commentReq = new AddCommentReq();
        commentReq.setObjectID(newsDto.getNewsID());
        commentReq.setParentID(newsDto.getNewsID());
        commentReq.setUserID(UserCenter.getInstance().getUserID());
        commentReq.setCommentType(1);
        commentReq.setPersonID(newsDto.getCreateUser().getUserID());
        commentReq.setContent(content);
        commentReq.setNewsType(3);
        commentReq.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        commentReq.setSchoolID(schoolDto != null ? schoolDto.getSchoolID() : "");
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(newsDto.getCreateUser().getUserID(), String.valueOf(26));
        commentReq.setBehaviorType(behaviorType);

        OkHttpUtils.postString().url("https://api.sample-bbs.example/Api/AddComment")
                .content(new Gson().toJson(commentReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResult commentResult = new Gson().fromJson(response, EmptyResult.class);
                        // Other codes change nothing and show nothing. A network failure is only
                        // logged.
                        if (commentResult.getCode() == 200) {
                            Toast.makeText(LoveListActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            // The comment count is updated through the adapter only after code
                            // 200.
                            mAdapter.updateCommentCount(position);
                        }
                    }
                });
    }

    /**
     * A new filter from the sift dialog replaces both values and reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SiftLoveEvent event) {
        schoolID = event.getSchoolID();
        privateLevel = event.getType();
        pageNum = 1;
        getLoveData();
    }

    /**
     * After a new post, the list reloads from page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishLoveEvent event) {
        pageNum = 1;
        getLoveData();
    }

    /**
     * Applies another screen's like state to every item with the same news id. The loop does not
     * stop at the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPraiseEvent event) {
        for (int i = 0; i < mDataList.size(); i++) {
            NewsDto newsDto = mDataList.get(i);
            if (newsDto.getNewsID().equals(event.getNewsID())) {
                newsDto.setLikeCount(event.getCount());
                newsDto.setIsLike(event.isPraise());
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Uses the same matching for comments and takes the count from the event as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCommentEvent event) {
        for (int i = 0; i < mDataList.size(); i++) {
            NewsDto newsDto = mDataList.get(i);
            if (newsDto.getNewsID().equals(event.getNewsID())) {
                newsDto.setCommentCount(event.getCount());
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Removes only the first match. Returning right after the removal also keeps the loop from
     * moving past the element that shifted into index i.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDeleteEvent event) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getNewsID().equals(event.getNewsID())) {
                mDataList.remove(i);
                mAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }
}
