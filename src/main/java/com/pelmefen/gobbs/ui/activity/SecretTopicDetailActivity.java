/*
 * Shows the posts of one secret topic as a paged list, with pull-to-refresh, load-more, like,
 * share and publish actions. init sets up the toolbar, the adapter and the refresh callbacks.
 * loadData then checks the topic passed in the launch intent and fetches the first page through
 * getDataNet, which posts a JSON request and either replaces or extends dataList depending on
 * pageNum. pageNum and dataList are shared by the refresh callbacks, the network callbacks and the
 * EventBus handlers. Likes go through setPraiseNet, which changes the item only after the server
 * answers 200 and then posts the new state to other screens.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetTopicDetailRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetNewsResponse;
import com.pelmefen.gobbs.bean.response.GetSecretListResponse;
import com.pelmefen.gobbs.event.DelSecretTopicEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSecretTopicEvent;
import com.pelmefen.gobbs.event.PublishSecretRefreshTopicDetailEvent;
import com.pelmefen.gobbs.event.SecretPraiseRefreshSecretEvent;
import com.pelmefen.gobbs.event.SecretPraiseRefreshUserSecretEvent;
import com.pelmefen.gobbs.ui.adapter.SecretTopicAdapter;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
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

public class SecretTopicDetailActivity extends BaseActivity {

    /**
     * Assigned directly by SecretTopicDetailActivity_ViewBinding and set back to null by its
     * unbind, which is why these bound fields cannot be private.
     */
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

    /**
     * Backing list for the adapter. The first page of a fetch replaces it and later pages are
     * appended, so the adapter is handed the list again after every load.
     */
    private List<GetNewsResponse.ResultBean.DataListBean> dataList = new ArrayList<>();
    private SecretTopicAdapter secretTopicAdapter;
    /**
     * The page to request next, counted from 1. getDataNet turns it into skip = (pageNum - 1) * 10
     * and increments it only after a successful response, so it stays on the same page after an
     * error.
     */
    private int pageNum = 1;

    /**
     * loadData and getDataNet dereference this; started with the actionStart overload that passes
     * no topic, loadData closes the screen instead.
     */
    private GetSecretListResponse.ResultBean.DataListBean.TopicListBean topicBean;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SecretTopicDetailActivity.class));
    }

    /**
     * Stores the topic under the "topicBean" key that init reads back with getSerializableExtra.
     */
    public static void actionStart(Context context, GetSecretListResponse.ResultBean.DataListBean.TopicListBean topicListBean) {
        Intent intent = new Intent(context, SecretTopicDetailActivity.class);
        intent.putExtra("topicBean", topicListBean);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_secret_topic_detail;
    }

    @Override
    protected void init() {
        // Tints the status bar the same colour as the toolbar, with zero alpha, and switches it to
        // light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.secret_bg), 0);
        StatusBarUtil.setLightMode(this);

        // Read here but checked only in loadData. Code in init runs before that check, so it must
        // not dereference topicBean except inside callbacks.
        topicBean = (GetSecretListResponse.ResultBean.DataListBean.TopicListBean) getIntent().getSerializableExtra("topicBean");

        toolBar.setTitle("话题");
        toolBar.setBackgroundColor(getResources().getColor(R.color.secret_bg));
        toolBar.setBackBtn(R.mipmap.ic_back_white);
        toolBar.setTitleColor(getResources().getColor(R.color.white));

        rvData.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the current dataList instance. getDataNet later reassigns dataList,
        // so it calls setDataList after each load to pass the new list.
        secretTopicAdapter = new SecretTopicAdapter(this, dataList);
        rvData.setAdapter(secretTopicAdapter);
        secretTopicAdapter.setOnItemClickListener(new SecretTopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes dataList, so rows must line up with it. onCommentClick
                // opens the same detail screen through the overload that takes an extra true
                // argument.
                SecretDetailActivity.actionStart(SecretTopicDetailActivity.this, dataList.get(position).getNewsID());
            }

            @Override
            public void onPraiseClick(View view, int position) {
                // When isNotFastClick(1000) returns false, the tap counts as too close to an
                // earlier one and no like request is sent.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                setPraiseNet(dataList.get(position), position);
            }

            @Override
            public void onCommentClick(View view, int position) {
                SecretDetailActivity.actionStart(SecretTopicDetailActivity.this, true, dataList.get(position).getNewsID());
            }

            @Override
            public void onShareClick(View view, int position) {
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                GetNewsResponse.ResultBean.DataListBean bean = dataList.get(position);
                // Stays empty when the post has no images. Otherwise only the first image's
                // relative URL is joined to the image host.
                String imageUrl = "";
                if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                    imageUrl = "https://image.sample.example" + bean.getImageList().get(0).getUrl();
                }

                SharePopView sharePopView = new SharePopView(SecretTopicDetailActivity.this);
                // Copied into an effectively final local, because the anonymous listener can only
                // capture effectively final variables and imageUrl is reassigned above.
                String finalImageUrl = imageUrl;
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA shareMedia) {
                        startShare(shareMedia, "来自" + bean.getUserInfo().getUserName() + "的小秘密", bean.getContents(), "https://www.sample.example/postDetail.html?postId=" + bean.getNewsID(), finalImageUrl);
                    }
                });

                new XPopup.Builder(SecretTopicDetailActivity.this)
                        .asCustom(sharePopView)
                        .show();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later through the layout's handler. finishRefresh is
                // called right after the request starts, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 1 makes the next successful response replace dataList
                        // instead of appending to it.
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
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses pageNum as the last successful load left it, so after a failed load
                        // the same page is requested again.
                        getDataNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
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

    /**
     * Requests one page of ten posts of news type 2 in this topic for the current user. For
     * example, pageNum 3 gives skip 20 and count 10. The loading indicator stays up until either
     * callback hides it.
     */
    private void getDataNet() {
        showLoading();
        GetTopicDetailRequest request = new GetTopicDetailRequest();
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setTopicID(topicBean.getTopicID());
        request.setNewsType(2);
        request.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils
                .postString()
                .url("https://api.sample.example/Api/GetTopicNewsList")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);

                        // Any code other than 200 leaves the list, the count text and pageNum
                        // unchanged. Only the loading indicator is hidden.
                        GetNewsResponse resp = new Gson().fromJson(response, GetNewsResponse.class);
                        if (resp.getCode() == 200) {
                            tvCountNum.setText(resp.getResult().getTotalCount() + "条小秘密");

                            if (pageNum == 1) {
                                // Takes the response's own list instead of filling the old one.
                                // Later pages are then appended to this new list.
                                dataList = resp.getResult().getDataList();
                                // The empty placeholder is decided only on the first page. An
                                // empty later page leaves visibility as it was.
                                if (dataList.size() == 0) {
                                    //显示空数据
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dataList.addAll(resp.getResult().getDataList());
                            }

                            // Advanced after every successful load, even an empty one, so each
                            // load-more moves skip forward by ten.
                            pageNum++;

                            secretTopicAdapter.setDataList(dataList);
                        }
                    }
                });
    }

    /**
     * Toggles the current user's like on a post: likeType is 2 when the post is already liked and
     * 1 otherwise. The local count and flag change only on a 200 reply, and then the row and two
     * EventBus events get the same values.
     */
    private void setPraiseNet(GetNewsResponse.ResultBean.DataListBean listBean, int position) {
        SetPraiseRequest request = new SetPraiseRequest();
        request.setObjectID(listBean.getNewsID());
        request.setParentID(listBean.getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(listBean.getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        if (listBean.isIsLike()) {
            request.setLikeType(2);
        } else {
            request.setLikeType(1);
        }

        // Maps the post author's user ID to the behaviour code "10" as the request's behaviour
        // type.
        HashMap<String, String> behaviorMap = new HashMap<>();
        behaviorMap.put(listBean.getUserInfo().getUserID(), "10");
        request.setBehaviorType(behaviorMap);

        OkHttpUtils.postString().url("https://api.sample.example/Api/SetLike")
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
                        if (emptyResponse.getCode() == 200) {
                            // isPraise is the flag stored after the toggle and num the new count.
                            // For example, a post marked liked with 5 likes drops to 4.
                            boolean isPraise = !listBean.isLike();
                            int num;
                            if (listBean.isIsLike()) {
                                num = listBean.getLikeCount() - 1;
                                listBean.setLikeCount(num);
                            } else {
                                num = listBean.getLikeCount() + 1;
                                listBean.setLikeCount(num);
                            }
                            listBean.setIsLike(isPraise);
                            // Refreshes only the tapped row, using the position captured when it
                            // was clicked.
                            secretTopicAdapter.notifyItemChanged(position);

                            // Other screens that show the same news ID get the new flag and count
                            // so they can match this one.
                            EventBus.getDefault().post(new SecretPraiseRefreshUserSecretEvent(listBean.getNewsID(), isPraise, num));
                            EventBus.getDefault().post(new SecretPraiseRefreshSecretEvent(listBean.getNewsID(), isPraise, num));
                        }
                    }
                });
    }

    /**
     * Only ivPublish is bound to this method. It opens the publish screen filled in with this
     * topic's ID, name, type and school.
     */
    @OnClick({R.id.ivPublish})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ivPublish:
                PublishSecretActivity.actionStart(this, topicBean.getTopicID(), topicBean.getName(), topicBean.getType(), topicBean.getSchoolID());
                break;
        }
    }

    /**
     * Delivered on the main thread. Reloading page 1 replaces dataList with fresh server data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishSecretRefreshTopicDetailEvent event) {
        //刷新第一页数据
        pageNum = 1;
        getDataNet();
    }

    /**
     * Applies a like change made on another screen. The scan runs through all of dataList without
     * stopping, so if an ID appears twice the last match is updated, and an unknown ID changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseRefreshSecretTopicEvent event) {
        GetNewsResponse.ResultBean.DataListBean dataListBean = null;
        int position = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNewsID().equals(event.getNewsID())) {
                dataListBean = dataList.get(i);
                position = i;
            }
        }
        if (dataListBean != null) {
            dataListBean.setLikeCount(event.getNum());
            dataListBean.setIsLike(event.isPraise());
            secretTopicAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelSecretTopicEvent event) {
        // Finds the first post whose news ID is non-empty and equals the deleted one. Posts
        // without an ID are skipped rather than compared.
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
        // the deleted post may not be in this list
        if (position < 0) {
            return;
        }
        // Removing by index and calling notifyItemRemoved updates only that row instead of
        // rebinding the whole list.
        dataList.remove(position);
        secretTopicAdapter.notifyItemRemoved(position);
    }

    /**
     * Only calls the base class. Nothing extra is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
