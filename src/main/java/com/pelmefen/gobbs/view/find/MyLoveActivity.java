/*
 * Lists the current user's wall posts of type 2, fetched 10 at a time from the wall list endpoint,
 * with pull-to-refresh and load-more. pageNum is the next page to fetch, and a successful response
 * sets it to one past the page that was requested. Row menu actions go through onClickMenu and
 * read mDataList by position: comment opens a send dialog that posts to AddComment, praise toggles
 * a like through SetLike, and share builds a web share from the post. The EventBus subscriber
 * methods keep the rows in step with changes made elsewhere: like counts, comment counts, deleted
 * posts, and a reload from page 1 after a new post is published.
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

public class MyLoveActivity extends BaseActivity implements ItemMenuClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * One-based page to fetch next, with skip = (pageNum - 1) * 10; for example, pageNum 2 skips
     * 10 posts.
     */
    private int pageNum = 1;

    @BindView(R.id.rlv_love)
    RecyclerView rlvLove;
    @BindView(R.id.refresh_love)
    SmartRefreshLayout refreshLove;
    private LoveAdapter mAdapter;
    private List<NewsDto> mDataList = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyLoveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_love;
    }

    @Override
    protected void init() {
        toolbar.setNavigationOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlvLove.setLayoutManager(layoutManager);
        mAdapter = new LoveAdapter(this);
        rlvLove.setAdapter(mAdapter);

        mAdapter.setItemMenuClickListener(this);
        // After 500 ms the refresh resets to page 1 and sends the request. The spinner ends right
        // away rather than when the response comes back.
        refreshLove.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            pageNum = 1;
            getLoveData();
            refreshLove.finishRefresh();
            refreshLove.resetNoMoreData();
        }, 500));
        // Load-more uses the current pageNum, which only a successful response moves forward.
        refreshLove.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getLoveData();
            refreshLove.finishLoadMore();
        }, 500));
    }

    @Override
    protected void loadData() {
        getLoveData();
    }

    private void getLoveData() {
        // The page is captured at send time, so the response replaces or appends according to the
        // page it asked for and sets pageNum from it. For example, a request for page 1 replaces
        // the list and leaves pageNum at 2.
        final int page = pageNum;
        NewsListReq req = new NewsListReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setSchoolID("");
        req.setSkip((pageNum - 1) * 10);
        req.setCount(10);
        req.setPrivateLevel(0);
        req.setType(2);

        String json = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.sample-bbs.example/Api/GetWallList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(MyLoveActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        NewsList newsList = new Gson().fromJson(response, NewsList.class);
                        if (newsList.getCode() == 200) {
                            // A null data list leaves both mDataList and pageNum unchanged.
                            List<NewsDto> newsDtoList = newsList.getResult().getDataList();
                            if (newsDtoList != null) {
                                if (page == 1) {
                                    // Page 1 swaps in the new list object, and setDataList below
                                    // gives it to the adapter so that positions match mDataList.
                                    mDataList = newsDtoList;
                                } else {
                                    mDataList.addAll(newsDtoList);
                                }
                                pageNum = page + 1;
                                mAdapter.setDataList(mDataList);
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(MyLoveActivity.this, newsList.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_publish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                PublishActivity.actionStart(this, 2);
                break;
        }
    }

    @Override
    public void onClickMenu(int position, MenuEnum menu) {
        // Each action returns early when SystemUtils.isNotFastClick(1000) is false, so a quick
        // second tap is ignored.
        switch (menu) {
            case COMMENT:
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                showCommentPop(position);
                break;
            case PRAISE:
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                setPraiseNet(mDataList.get(position), position);
                break;
            case SHARE:
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                NewsDto newsDto = mDataList.get(position);
                // The share image is the video image path if there is one, otherwise the first
                // image's path, and otherwise stays empty. A path is appended to the image host.
                String url = "";
                if (!TextUtils.isEmpty(newsDto.getVideoImageUrl())) {
                    url = "https://image.sample-bbs.example" + newsDto.getVideoImageUrl();
                } else {
                    if (newsDto.getImageList() != null && newsDto.getImageList().size() > 0) {
                        url = "https://image.sample-bbs.example" + newsDto.getImageList().get(0).getUrl();
                    }
                }

                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.setNewsID(newsDto.getNewsID());
                // The title includes the author's name, and the link carries the post ID and the
                // current user's ID.
                shareDialog.shareWeb("来自" + newsDto.getCreateUser().getUserName() + "的表白",
                        newsDto.getContents(),
                        "https://html5.sample-bbs.example/confession.html?postId=" + newsDto.getNewsID() + "&userId=" + UserCenter.getInstance().getUserID(),
                        url);
                shareDialog.show();
                break;
        }
    }

    private void setPraiseNet(NewsDto listBean, int position) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(listBean.getNewsID());
        req.setParentID(listBean.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(listBean.getCreateUser().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            req.setSchoolID(schoolDto.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        // The like type is chosen from the post's current liked state: 2 when it is already liked,
        // 1 when it is not.
        if (listBean.isIsLike()) {
            req.setLikeType(2);
        } else {
            req.setLikeType(1);
        }
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(listBean.getCreateUser().getUserID(), "10");
        req.setBehaviorType(behaviorType);

        String json = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.sample-bbs.example/Api/SetLike")
                .content(json)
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
                        EmptyResult emptyResult = new Gson().fromJson(response, EmptyResult.class);
                        if (emptyResult.getCode() == 200) {
                            boolean isPraise = !listBean.isLike();
                            // The count is adjusted from the state before the toggle; for example,
                            // a liked post with 5 likes drops to 4.
                            if(listBean.isIsLike()){
                                listBean.setLikeCount(listBean.getLikeCount() - 1);
                            }else{
                                listBean.setLikeCount(listBean.getLikeCount() + 1);
                            }
                            listBean.setIsLike(isPraise);
                            // position was fixed when the request was sent, and the row at that
                            // index is redrawn.
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    private void showCommentPop(int pos) {
        SendDialog dialog = new SendDialog(this, "");
        // Each send from the dialog posts one comment on the post at pos.
        dialog.setSendClickListener(content -> addCommentNet(content, pos));
        dialog.show();
    }

    private void addCommentNet(String content, int position) {
        // The post is read by index when the comment is sent, not when the dialog was opened.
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
        if (schoolDto != null) {
            commentReq.setSchoolID(schoolDto.getSchoolID());
        } else {
            commentReq.setSchoolID("");
        }
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(newsDto.getCreateUser().getUserID(), String.valueOf(26));
        commentReq.setBehaviorType(behaviorType);

        String json = new Gson().toJson(commentReq);
        OkHttpUtils.postString().url("https://api.sample-bbs.example/Api/AddComment")
                .content(json)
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
                        Logger.e(response);
                        EmptyResult commentResult = new Gson().fromJson(response, EmptyResult.class);
                        if (commentResult.getCode() == 200) {
                            Toast.makeText(MyLoveActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            // Only a code 200 reply counts as success, and then the adapter
                            // updates the comment count of the row at that same index.
                            mAdapter.updateCommentCount(position);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPraiseEvent event) {
        // The loop does not break, so if several rows match, the last one is updated. If none
        // match, newsDto stays null and nothing happens.
        int position = 0;
        NewsDto newsDto = null;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getNewsID().equals(event.getNewsID())) {
                newsDto = mDataList.get(i);
                position = i;
            }
        }
        if (newsDto != null) {
            newsDto.setLikeCount(event.getCount());
            newsDto.setIsLike(event.isPraise());
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCommentEvent event) {
        // The loop stops at the first match. When nothing matches, position stays 0 and row 0 is
        // redrawn.
        int position = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            NewsDto newsDto = mDataList.get(i);
            if (!TextUtils.isEmpty(newsDto.getNewsID()) && newsDto.getNewsID().equals(event.getNewsID())) {
                newsDto.setCommentCount(event.getCount());
                position = i;
                break;
            }
        }
        mAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDeleteEvent event) {
        // A null or empty list has nothing to delete, so the method returns.
        if (mDataList == null) {
            return;
        }
        if (mDataList.size() == 0) {
            return;
        }
        // -1 means no post with this ID was found.
        int position = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            NewsDto newsDto = mDataList.get(i);
            if (!TextUtils.isEmpty(newsDto.getNewsID()) && newsDto.getNewsID().equals(event.getNewsID())) {
                position = i;
                break;
            }
        }
        // The deleted item is not in this list
        if (position == -1) {
            return;
        }
        // The row is removed from mDataList, and the adapter is told that the row at that same
        // index has gone.
        mDataList.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishLoveEvent event) {
        // A newly published post triggers a reload from page 1, which replaces the current list.
        pageNum = 1;
        getLoveData();
    }

}
