/*
 * Shows the news feed of one topic, with an optional pinned item at the top, and turns the
 * adapter's comment, share and like menu actions into server requests. Loading is chained:
 * getTopNewsNet fetches pinned items first and keeps at most one in topList. Every outcome, errors
 * included, continues to getDataNet, which fetches a page of ten and merges it into mNewList.
 * pageNum is state shared by these calls: it is reset to 1 for a reload and raised after each page
 * is added. A PublishNewsEvent restarts the chain from the first page.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.PublishNewsEvent;
import com.pelmefen.gobbs.event.RefreshPraiseEvent;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.req.TopNewsReq;
import com.pelmefen.gobbs.model.req.TopicDetailReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.model.result.TopNewsList;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.lib_base.base.ItemMenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_base.view.SendDialog;
import com.pelmefen.lib_share.ShareDialog;
import com.orhanobut.logger.Logger;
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

public class TopicDetailActivity extends BaseActivity implements ItemMenuClickListener {

    @BindView(R.id.toolBar)
    MaterialToolbar toolBar;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    @BindView(R.id.iv_publish_news)
    ImageView ivPublishNews;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    @BindView(R.id.tvCountNum)
    TextView tvCountNum;

    private NewsAdapter mAdapter;
    /**
     * Backing list for the adapter. The first page replaces it with the list parsed from the
     * response, and later pages are appended to it.
     */
    private List<NewsDto> mNewList = new ArrayList<>();
    /**
     * Next page to request, one-based; it rises only after a response page has been merged.
     */
    private int pageNum = 1;
    private String topicName;
    private String topicID;
    /**
     * Set only when the activity was started with a TopicDto; otherwise it is null and the id and
     * name come from separate extras.
     */
    private TopicDto mTopicDetail;


    /**
     * Holds at most one pinned item from the last pinned-item request, or nothing.
     */
    private List<NewsDto> topList = new ArrayList<>();

    public static void actionStart(Context context, String topicID, String topicName) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicID", topicID);
        intent.putExtra("topicName", topicName);
        context.startActivity(intent);
    }

    /**
     * Passes the whole topic as a single extra. init prefers it over the topicID and topicName
     * extras.
     */
    public static void actionStart(Context context, TopicDto topicBean) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicBean", topicBean);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void init() {
        // topicBean wins when it is present; the separate extras are read only when it is absent.
        mTopicDetail = (TopicDto) getIntent().getSerializableExtra("topicBean");
        if (mTopicDetail != null) {
            topicID = mTopicDetail.getTopicID();
            topicName = mTopicDetail.getName();
        } else {
            topicID = getIntent().getStringExtra("topicID");
            topicName = getIntent().getStringExtra("topicName");
        }
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsAdapter(this);
        rvData.setAdapter(mAdapter);
        //导航栏返回键事件监听
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void loadData() {
        // Starts the chain that fills the list. The title and the publish button do not wait for
        // any response.
        getTopNewsNet();
        tvTopicTitle.setText(topicName);
        ivPublishNews.setOnClickListener(v -> {
            // With an empty topicID the publish screen receives the TopicDto instead, which is
            // null if the activity was started with extras only.
            if (TextUtils.isEmpty(topicID)) {
                PublishActivity.actionStart(this, mTopicDetail);
            } else {
                PublishActivity.actionStart(this, topicID, topicName);
            }
        });
    }

    //获取话题动态的置顶数据
    private void getTopNewsNet() {
        TopNewsReq req = new TopNewsReq();
        req.setObjectID(topicID);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setType(1);
        req.setTopType(2);
        // Both callbacks end in getDataNet, so the feed loads even when the pinned request fails;
        // whether a pinned item was found is passed on as hasTopNews.
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/GetTopNewsList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null)
                            Logger.e(e.getMessage());
                        topList.clear();
                        getDataNet(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        TopNewsList list = new Gson().fromJson(response, TopNewsList.class);
                        // Any code other than 200 still loads the list, just without a pinned item.
                        if (list.getCode() == 200) {
                            topList.clear();
                            if (list.getResult() != null && list.getResult().size() > 0) {
                                // Only the first pinned item is kept, even when the server returns
                                // several.
                                topList.add(list.getResult().get(0));
                                getDataNet(true);
                            } else {
                                getDataNet(false);
                            }
                        } else {
                            topList.clear();
                            getDataNet(false);
                        }
                    }
                });
    }

    //获取话题动态列表数据
    private void getDataNet(boolean hasTopNews) {
        TopicDetailReq req = new TopicDetailReq();
        // The page window is ten items: skip = (pageNum - 1) * 10, so pageNum 1 asks for items 0
        // to 9 and pageNum 3 for items 20 to 29.
        req.setSkip((pageNum - 1) * 10);
        req.setCount(10);
        req.setTopicID(topicID);
        req.setNewsType(1);
        req.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/GetTopicNewsList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged; the list and the empty view keep their previous
                        // state.
                        if (e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        NewsList list = new Gson().fromJson(response, NewsList.class);
                        if (list.getCode() == 200) {
                            NewsList.ResultDTO resultDTO = list.getResult();
                            if (resultDTO != null) {
                                int totalCount = resultDTO.getTotalCount();
                                if (hasTopNews) {
                                    // The count shown adds the pinned item to the server's total:
                                    // a total of 12 with a pinned item reads 13.
                                    totalCount++;
                                }
                                tvCountNum.setText(totalCount + "条新鲜事");
                                List<NewsDto> allNewsList = resultDTO.getDataList();
                                if (allNewsList != null) {
                                    if (pageNum == 1) {
                                        // The first page replaces the list instead of appending to
                                        // it, which is how a reload after PublishNewsEvent drops
                                        // the old items.
                                        mNewList = allNewsList;
                                        //如果有置顶数据，添加第一个
                                        if (topList.size() > 0) {
                                            NewsDto topNews = topList.get(0);
                                            topNews.setTopNews(true);//标记当前数据是置顶数据
                                            // The pinned item is inserted at index 0 of the parsed
                                            // list, so adapter position 0 is the pinned item and
                                            // every later item shifts down by one.
                                            mNewList.add(0, topNews);
                                        }
                                        //先判断一下当前数据是否为空
                                        if (mNewList.size() == 0) {
                                            // The empty view shows only when the first page has no
                                            // items and no pinned item. In that case pageNum stays
                                            // at 1, so the next load asks for the first page
                                            // again.
                                            rlEmpty.setVisibility(View.VISIBLE);
                                            llContent.setVisibility(View.GONE);
                                        } else {
                                            pageNum++;
                                            rlEmpty.setVisibility(View.GONE);
                                            llContent.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Later pages are appended, and pageNum rises even when
                                        // the returned page is empty.
                                        mNewList.addAll(allNewsList);
                                        pageNum++;
                                    }
                                    // The adapter receives mNewList after each merge, so the
                                    // positions it reports back to onClickMenu index this list.
                                    mAdapter.setDataList(mNewList);
                                }
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishNewsEvent event) {
        // pageNum is reset before the chain starts so that getDataNet treats the response as a
        // first page and replaces the list.
        pageNum = 1;
        getTopNewsNet();
    }

    @Override
    public void onClickMenu(int position, MenuEnum type) {
        // position indexes mNewList, which includes the pinned item at 0 when there is one.
        switch (type) {
            case COMMENT:
                showCommentPop(position);
                break;
            case SHARE:
                //分享
                NewsDto shareDto = mNewList.get(position);
                // The share image prefers the video cover, then the first image, and stays empty
                // when the item has neither. The paths are relative and get the image host put in
                // front.
                String imageUrl = "";
                if (!TextUtils.isEmpty(shareDto.getVideoImageUrl())) {
                    imageUrl = "https://image.forum.example" + shareDto.getVideoImageUrl();
                } else {
                    if (shareDto.getImageList() != null && shareDto.getImageList().size() > 0) {
                        imageUrl = "https://image.forum.example" + shareDto.getImageList().get(0).getUrl();
                    }
                }
                ShareDialog shareDialog = new ShareDialog(this);
                //带自己扩展的字段
                shareDialog.setNewsID(shareDto.getNewsID());
                // The title is built from the author's user name, and the shared link carries the
                // news ID as its query parameter.
                shareDialog.shareWeb("来自" + shareDto.getUserInfo().getUserName() + "的新鲜事", shareDto.getContents(), "https://html5.forum.example/postDetail.html?postId=" + shareDto.getNewsID(), imageUrl);
                shareDialog.show();
                break;
            case PRAISE:
                setPraiseNet(mNewList.get(position), position);
                break;
        }
    }

    private void showCommentPop(int position) {
        // The text from the dialog is sent together with the position captured when the menu was
        // clicked.
        new SendDialog(this, "")
                .setSendClickListener(comment -> addCommentNet(comment, position))
                .show();
    }

    private void addCommentNet(String comment, int position) {
        NewsDto newsBean = mNewList.get(position);
        AddCommentReq req = new AddCommentReq();
        // The object ID and the parent ID are both the news item's ID, and the person ID is the
        // news author's user ID.
        req.setObjectID(newsBean.getNewsID());//得到父对象的id
        req.setParentID(newsBean.getNewsID());//传新鲜事的id
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(1);
        //得到发新鲜事的人的id
        req.setPersonID(newsBean.getUserInfo().getUserID());
        req.setContent(comment);
        req.setNewsType(1);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        // Users without a school send an empty school ID rather than null.
        if (UserCenter.getInstance().getUserInfo().getSchool() != null) {
            req.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        } else {
            req.setSchoolID("");
        }
        HashMap<String, String> behaviorTypeMap = new HashMap<>();
        // The behavior map is keyed by the author's user ID, and its value 20 is sent as a string.
        behaviorTypeMap.put(newsBean.getUserInfo().getUserID(), String.valueOf(20));
        req.setBehaviorType(behaviorTypeMap);
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/AddComment")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        // Only code 200 counts as success: the adapter then raises the comment
                        // count at that position. Any other code, or an error, gives the user no
                        // message.
                        if (result.getCode() == 200) {
                            Toast.makeText(TopicDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            mAdapter.updateCommentCount(position);
                        }
                    }
                });
    }

    //点赞
    private void setPraiseNet(NewsDto bean, int position) {
        // The like type sent follows the item's current flag, so the same menu action either likes
        // or unlikes.
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(bean.getNewsID());
        req.setParentID(bean.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(bean.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        if (UserCenter.getInstance().getUserInfo().getSchool() != null) {
            req.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        } else {
            req.setSchoolID("");
        }
        //1：点赞,2：取消点赞
        if (bean.isIsLike()) {
            req.setLikeType(2);
        } else {
            req.setLikeType(1);
        }
        HashMap<String, String> behaviorTypeMap = new HashMap<>();
        // Same keyed map as for comments, this time with the value 10.
        behaviorTypeMap.put(bean.getUserInfo().getUserID(), String.valueOf(10));
        req.setBehaviorType(behaviorTypeMap);
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/SetLike")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        // The local count and flag change only after the server reports success.
                        // The row is then redrawn, and a RefreshPraiseEvent carries the news ID,
                        // the new flag and the new count to any subscribers.
                        if (result.getCode() == 200) {
                            boolean isLike = !bean.isLike();
                            int likeCount;
                            // The count moves according to the state before the toggle: a liked
                            // item with 5 likes drops to 4, and an unliked one with 5 rises to 6.
                            if (bean.isIsLike()) {
                                likeCount = bean.getLikeCount() - 1;
                                bean.setLikeCount(likeCount);
                            } else {
                                likeCount = bean.getLikeCount() + 1;
                                bean.setLikeCount(likeCount);
                            }
                            bean.setIsLike(isLike);
                            mAdapter.notifyItemChanged(position);
                            //刷新点赞数量
                            EventBus.getDefault().post(new RefreshPraiseEvent(bean.getNewsID(), isLike, likeCount));
                        }
                    }
                });
    }
}
