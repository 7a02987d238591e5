/*
 * Shows one topic's posts as a paged list, fetched ten at a time from the topic-news endpoint and
 * fed into SecretTopicAdapter, with praise, comment and share actions on each row. init wires the
 * views and row listeners, and loadData checks the topic from the intent before requesting the
 * first page. pageNum and dataList are shared by every request callback: getDataNet reads pageNum
 * to compute the skip and advances it after a page with rows, while pull-to-refresh and the
 * publish event reset it to 1. EventBus subscribers match rows by news ID to keep them in step
 * with praise changes and deletions reported elsewhere.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.PublishSecretEvent;
import com.pelmefen.gobbs.event.RefreshDeleteEvent;
import com.pelmefen.gobbs.event.RefreshPraiseEvent;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.TopicDto;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.req.TopicDetailReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.NewsList;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.lib_base.base.SendListener;
import com.pelmefen.lib_base.view.SendDialog;
import com.pelmefen.lib_share.ShareDialog;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecretTopicDetailActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    @BindView(R.id.tvCountNum)
    TextView tvCountNum;
    @BindView(R.id.rlEmpty)
    FrameLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private SecretTopicAdapter secretTopicAdapter;
    /**
     * Rows shown by the adapter; getDataNet swaps in the first page and appends later ones, and
     * every click handler indexes into it by adapter position.
     */
    private List<NewsDto> dataList = new ArrayList<>();
    /**
     * One-based number of the next page to request; getDataNet sends a skip of (pageNum - 1) * 10,
     * so page 3 skips 20 rows.
     */
    private int pageNum = 1;

    /**
     * Topic read from the intent; loadData closes the screen when it is null, and getDataNet and
     * clickView read its ID and other fields.
     */
    private TopicDto topicBean;

    /**
     * Sends no "topicBean" extra, so init reads null into topicBean and loadData closes the
     * screen, which has no topic to list.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SecretTopicDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the topic under the "topicBean" key, which init reads back with getSerializableExtra.
     */
    public static void actionStart(Context context, TopicDto topicBean) {
        Intent intent = new Intent(context, SecretTopicDetailActivity.class);
        intent.putExtra("topicBean", topicBean);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_secret_topic_detail;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.secret_color), 0);
        StatusBarUtil.setLightMode(this);
        // Null when the screen was started without a topic; loadData deals with that case before
        // any request is made.
        topicBean = (TopicDto) getIntent().getSerializableExtra("topicBean");
        toolBar.setTitle("话题");
        toolBar.setBackgroundColor(getResources().getColor(R.color.secret_color));
        toolBar.setBackBtn(R.drawable.ic_arrow_left_white);
        toolBar.setTitleColor(Color.WHITE);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        secretTopicAdapter = new SecretTopicAdapter(this, dataList);
        rvData.setAdapter(secretTopicAdapter);
        // Each callback gets an adapter position and reads the row from dataList, so positions
        // must line up with that list.
        secretTopicAdapter.setOnItemClickListener(new SecretTopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SecretDetailActivity.actionStart(SecretTopicDetailActivity.this, dataList.get(position).getNewsID());
            }

            @Override
            public void onPraiseClick(View view, int position) {
                // A tap that SystemUtils.isNotFastClick(1000) rejects is dropped, so repeated
                // praise taps do not send repeated requests.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                setPraiseNet(dataList.get(position), position);
            }

            @Override
            public void onCommentClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                showCommentPop(position);
            }

            @Override
            public void onShareClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                NewsDto newsDto = dataList.get(position);
                String imageUrl = "";
                // Only the first image is shared; a post with no images passes the empty URL on to
                // the dialog.
                if (newsDto.getImageList() != null && newsDto.getImageList().size() > 0) {
                    imageUrl = "https://image.app.example" + newsDto.getImageList().get(0).getUrl();
                }
                ShareDialog shareDialog = new ShareDialog(SecretTopicDetailActivity.this);
                shareDialog.setNewsID(newsDto.getNewsID());
                // The title is built from the poster's name and the post content, and the link
                // carries the news ID plus type=1.
                shareDialog.shareWeb(newsDto.getUserInfo().getUserName() + "的小秘密", newsDto.getContents(),
                        "https://html5.app.example/postDetail.html?postId=" + newsDto.getNewsID() + "&type=1", imageUrl);
                shareDialog.show();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay, reloads from page 1; finishRefresh runs as soon as the
                // request is sent, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getDataNet();
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests whatever page pageNum holds, which getDataNet advanced after
                // the last page it received.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDataNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /**
     * The position captured here is used when the dialog's send callback later builds the comment
     * request.
     */
    private void showCommentPop(int position) {
        SendDialog sendDialog = new SendDialog(SecretTopicDetailActivity.this, "");
        sendDialog.setSendClickListener(new SendListener() {
            @Override
            public void onSend(String content) {
                addCommentNet(content, position);
            }
        });
        sendDialog.show();
    }

    private void addCommentNet(String content, int position) {
        // The row is read from dataList when the text is sent, so the position must still point at
        // the same post.
        NewsDto itemBean = dataList.get(position);
        AddCommentReq req = new AddCommentReq();
        // Object and parent are both the post's news ID, and the person ID is the post author's
        // user ID.
        req.setObjectID(itemBean.getNewsID());
        req.setParentID(itemBean.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(1);
        req.setPersonID(itemBean.getUserInfo().getUserID());
        req.setContent(content);
        req.setNewsType(2);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        // Users with no school send an empty school ID instead of leaving the field unset.
        if (schoolDto != null) {
            req.setSchoolID(schoolDto.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        // Map keyed by the post author's user ID with the value "21".
        HashMap<String, String> behaviorMap = new HashMap<>();
        behaviorMap.put(itemBean.getUserInfo().getUserID(), "21");
        req.setBehaviorType(behaviorMap);
        OkHttpUtils.postString().url("https://api.app.example/Api/AddComment")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                EmptyResult addResult = new Gson().fromJson(response, EmptyResult.class);
                // Only code 200 shows the toast and bumps the row's comment count; other codes and
                // network errors are just logged.
                if (addResult.getCode() == 200) {
                    Toast.makeText(SecretTopicDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                    secretTopicAdapter.updateCommentCount(position);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        if (topicBean == null) {
            finish();
            return;
        }
        tvTopicTitle.setText(topicBean.getName());
        getDataNet();
    }

    private void getDataNet() {
        TopicDetailReq req = new TopicDetailReq();
        // Worked example: on the first call pageNum is 1, so skip is 0 and count is 10; after that
        // page arrives pageNum is 2 and the next call skips 10.
        req.setSkip((pageNum - 1) * 10);
        req.setCount(10);
        req.setTopicID(topicBean.getTopicID());
        req.setNewsType(2);
        req.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString().url("https://api.app.example/Api/GetTopicNewsList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                NewsList newsList = new Gson().fromJson(response, NewsList.class);
                if (newsList.getCode() == 200) {
                    NewsList.ResultDTO resultDTO = newsList.getResult();
                    if (resultDTO != null) {
                        // The total comes from the server, so it can exceed the number of rows
                        // loaded so far.
                        tvCountNum.setText(resultDTO.getTotalCount() + "条小秘密");
                        List<NewsDto> newsDtoList = resultDTO.getDataList();
                        // On page 1, an empty result shows the empty view and leaves pageNum at 1;
                        // otherwise the list is replaced and pageNum moves to 2.
                        if (pageNum == 1) {
                            if (newsDtoList.size() == 0) {
                                rlEmpty.setVisibility(View.VISIBLE);
                                rvData.setVisibility(View.GONE);
                            } else {
                                dataList = newsDtoList;
                                pageNum++;
                                rlEmpty.setVisibility(View.GONE);
                                rvData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages advance pageNum even when they come back empty, so the
                            // next load-more asks for the page after.
                            pageNum++;
                            dataList.addAll(newsDtoList);
                        }
                        // Handing the adapter the current list on every success keeps it pointing
                        // at the same list the click handlers read.
                        secretTopicAdapter.setDataList(dataList);
                    }
                }
            }
        });
    }

    private void setPraiseNet(NewsDto bean, int position) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(bean.getNewsID());
        req.setParentID(bean.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(bean.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            req.setSchoolID(schoolDto.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        // Posts already liked send like type 2; all others send 1.
        if (bean.isIsLike()) {
            req.setLikeType(2);
        } else {
            req.setLikeType(1);
        }
        HashMap<String, String> behaviorMap = new HashMap<>();
        // Same kind of map as the comment request, here with the value "10".
        behaviorMap.put(bean.getUserInfo().getUserID(), String.valueOf(10));
        req.setBehaviorType(behaviorMap);
        OkHttpUtils.postString().url("https://api.app.example/Api/SetLike")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                EmptyResult emptyResult = new Gson().fromJson(response, EmptyResult.class);
                if (emptyResult.getCode() == 200) {
                    boolean newPraise = !bean.isLike();
                    // On success the count moves by one against the current isIsLike flag: a liked
                    // post with 5 likes drops to 4, an unliked one rises to 6.
                    if (bean.isIsLike()) {
                        int num = bean.getLikeCount() - 1;
                        bean.setLikeCount(num);
                    } else {
                        int num = bean.getLikeCount() + 1;
                        bean.setLikeCount(num);
                    }
                    bean.setIsLike(newPraise);
                    // Redraws only this row rather than the whole list.
                    secretTopicAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @OnClick({R.id.ivPublish})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivPublish:
                // Passes the topic's ID, name, type and school to the publish screen.
                PublishSecretActivity.actionStart(SecretTopicDetailActivity.this, topicBean.getTopicID(),
                        topicBean.getName(), topicBean.getType(), topicBean.getSchoolID());
                break;
        }
    }

    /**
     * Runs on the main thread and reloads from page 1 so a newly published post appears at the top
     * of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishSecretEvent event) {
        pageNum = 1;
        getDataNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPraiseEvent event) {
        // Scans all rows and keeps the last one whose news ID matches, so with duplicate IDs only
        // the last is updated.
        NewsDto bean = null;
        int index = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNewsID().equals(event.getNewsID())) {
                bean = dataList.get(i);
                index = i;
            }
        }
        // No matching row means the post is not on a loaded page and nothing changes.
        if (bean == null) {
            return;
        }
        // The count and praise flag are copied from the event as given, not adjusted by one as in
        // setPraiseNet.
        bean.setLikeCount(event.getCount());
        bean.setIsLike(event.isPraise());
        secretTopicAdapter.notifyItemChanged(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDeleteEvent event) {
        // Stops at the first row whose non-empty news ID equals the event's; rows with empty IDs
        // are skipped.
        int index = -1;
        for (int i = 0; i < dataList.size(); i++) {
            NewsDto newsDto = dataList.get(i);
            if (!TextUtils.isEmpty(newsDto.getNewsID()) && newsDto.getNewsID().equals(event.getNewsID())) {
                index = i;
                break;
            }
        }
        // the deleted item is not in this list
        if (index < 0) {
            return;
        }
        dataList.remove(index);
        // Reports a single removal so the adapter shifts the rows below it without redrawing the
        // whole list.
        secretTopicAdapter.notifyItemRemoved(index);
    }
}
