/*
 * Shows one post, loaded by the ID in the "secretID" extra, along with its hot comments, its paged
 * top-level comments and each comment's replies, and lets the user like, comment, reply, share,
 * delete, report or block. getDetailNet starts the data flow: a successful reply fills the header
 * and then calls getHotCommentListNet and getFirstCommentListNet, and each of those sends one
 * reply request per comment that refreshes that row when it returns. detailResponse, pageNum, the
 * two comment lists and isPraise are shared state. The network callbacks write them, and click
 * handlers and EventBus subscribers read them, so most actions depend on the detail having loaded
 * first. Successful likes, comments, deletes and blocks post EventBus events so other screens can
 * update their own copies of the post.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.AddCommentRequest;
import com.pelmefen.gobbs.bean.request.GetCommentListRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetCommentListResponse;
import com.pelmefen.gobbs.bean.response.GetNewsDetailResponse;
import com.pelmefen.gobbs.event.DelSecretEvent;
import com.pelmefen.gobbs.event.DelSecretTopicEvent;
import com.pelmefen.gobbs.event.DelSecretUserEvent;
import com.pelmefen.gobbs.event.ExpandNewsCommentEvent;
import com.pelmefen.gobbs.event.ExpandNewsHotCommentEvent;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNewsEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNowEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.event.HotCommentSecondCommentReplyEvent;
import com.pelmefen.gobbs.event.PraiseRefreshMineSecretEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSecretEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSecretTopicEvent;
import com.pelmefen.gobbs.event.SecondCommentReplyEvent;
import com.pelmefen.gobbs.event.SecretAddCommentRefreshSecretEvent;
import com.pelmefen.gobbs.event.SecretAddCommentRefreshUserSecretEvent;
import com.pelmefen.gobbs.event.SecretPraiseHotCommentEvent;
import com.pelmefen.gobbs.event.SecretSecondShowUserEvent;
import com.pelmefen.gobbs.ui.adapter.NewsDetailPhotoAdapter;
import com.pelmefen.gobbs.ui.adapter.SecretDetailCommentFirstAdapter;
import com.pelmefen.gobbs.ui.popup.MenuMinePopView;
import com.pelmefen.gobbs.ui.popup.MenuPopView;
import com.pelmefen.gobbs.ui.popup.SecretSendCommentPopView;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.ui.popup.ShowUserPopVIew;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecretDetailActivity extends BaseActivity {

    @BindView(R.id.ivHead)
    ImageView ivHead;

    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;


    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;
    @BindView(R.id.rvHotComment)
    RecyclerView rvHotComment;
    @BindView(R.id.llHot)
    LinearLayout llHot;

    @BindView(R.id.tvAllCommentTitle)
    TextView tvAllCommentTitle;
    @BindView(R.id.rvAllComment)
    RecyclerView rvAllComment;
    @BindView(R.id.llAllComment)
    LinearLayout llAllComment;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvShare)
    TextView tvShare;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Filled through setContent with the post text once the detail response succeeds.
     */
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;

    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Its top offset is the scroll target when the screen is opened to comment; see
     * onWindowFocusChanged.
     */
    @BindView(R.id.llCommentContent)
    LinearLayout llCommentContent;
    /**
     * Made visible only by a first-page comment load that finds both the hot list and the
     * top-level list empty.
     */
    @BindView(R.id.llEmptyContent)
    LinearLayout llEmptyContent;

    /**
     * Read from the intent in init and sent as newsID in the detail request; the other requests
     * use the newsID from the response instead.
     */
    private String secretID;
    /**
     * Stays null until a detail response with code 200 arrives. The menu, praise, share and
     * show-all handlers check for null, but the comment-list, reply and like requests dereference
     * it directly.
     */
    private GetNewsDetailResponse detailResponse;

    /**
     * One-based index of the next top-level comment page to fetch. It is raised only after a page
     * loads successfully, and it is reset to 1 by pull-to-refresh and after a top-level comment is
     * posted.
     */
    private int pageNum = 1;

    /**
     * Replaced by the response's own list when the detail has images, then handed to photoAdapter
     * through setDataList.
     */
    private List<GetNewsDetailResponse.ResultBean.ImageListBean> imageList = new ArrayList<>();
    private NewsDetailPhotoAdapter photoAdapter ;

    /**
     * Top-level comments shown in rvAllComment. A page-1 response swaps in a new list object, so
     * the adapter must be handed the list again after every load.
     */
    private List<GetCommentListResponse.ResultBean.DataListBean> firstCommentList = new ArrayList<>();
    private SecretDetailCommentFirstAdapter allCommentAdapter;

    /**
     * Up to three hot comments per request. Like firstCommentList, it is reassigned on a
     * first-page load, so adapter positions and stored indexes refer to the latest object.
     */
    private List<GetCommentListResponse.ResultBean.DataListBean> hotCommentList = new ArrayList<>();
    private SecretDetailCommentFirstAdapter hotCommentAdapter;

    /**
     * Whether the current user has liked the post. It is set from the detail response and flipped
     * only after a like request succeeds, and it picks both the like type sent and the icon shown.
     */
    private boolean isPraise = false;

    /**
     * True when the caller asked to open straight into commenting. It opens the comment box in
     * init and scrolls to the comments whenever the window gains focus.
     */
    private boolean isComeComment = false;

    /**
     * Opens the detail screen without opening the comment box, because isComeComment falls back to
     * false when the extra is missing.
     */
    public static void actionStart(Context context, String newID) {
        Intent intent = new Intent(context, SecretDetailActivity.class);
        intent.putExtra("secretID", newID);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but also passes the flag that opens the comment box and scrolls
     * to the comments on arrival.
     */
    public static void actionStart(Context context, boolean isComeComment, String newID) {
        Intent intent = new Intent(context, SecretDetailActivity.class);
        intent.putExtra("isComeComment", isComeComment);
        intent.putExtra("secretID", newID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_secret_detail;
    }

    /**
     * Sets up the status bar, toolbar, adapters and refresh listeners. Data loading is left to
     * loadData, so any tap handler here may run before detailResponse exists.
     */
    @Override
    protected void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.secret_bg), 0);
        StatusBarUtil.setDarkMode(this);
        secretID = getIntent().getStringExtra("secretID");

        toolBar.setTitle(getString(R.string.detail));
        toolBar.setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackBtn(R.mipmap.ic_back_white);
        toolBar.setTitleColor(getResources().getColor(R.color.white));
        toolBar.setRightImage(R.mipmap.ic_more_white);
        toolBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu stays closed until the detail has loaded, because both branches need
                // the author's user ID.
                if (detailResponse == null) {
                    return;
                }

                // The post's author gets the own-post menu, which offers deletion; everyone else
                // gets the menu with blacklist and report.
                if (detailResponse.getResult().getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    MenuMinePopView menuMinePopView = new MenuMinePopView(SecretDetailActivity.this);
                    menuMinePopView.setDelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delNet();
                        }
                    });
                    new XPopup.Builder(SecretDetailActivity.this).asCustom(menuMinePopView).show();
                } else {
                    MenuPopView menuPopView = new MenuPopView(SecretDetailActivity.this, false);
                    menuPopView.setBlackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is dismissed right after the request is sent; success
                            // feedback comes later from setUserBlackNet's callback.
                            setUserBlackNet();
                            menuPopView.dismiss();
                        }
                    });
                    menuPopView.setReportListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportActivity.actionStart(SecretDetailActivity.this, detailResponse.getResult().getUserInfo().getUserID());
                            menuPopView.dismiss();
                        }
                    });
                    new XPopup.Builder(SecretDetailActivity.this).asCustom(menuPopView).show();
                }
            }
        });

        // The box is opened here, before any request returns. A top-level comment sent from it
        // reads detailResponse, so it only works once the detail has arrived.
        isComeComment = getIntent().getBooleanExtra("isComeComment", false);
        if (isComeComment) {
            showCommentPop(false, false, "", "", "","", 0);
        }


        // The three lists each get a vertical LinearLayoutManager. The hot and all-comment lists
        // share one adapter class, and they differ only in the backing list and in which isHot
        // flag the handlers pass on.
        rvPhoto.setLayoutManager(new LinearLayoutManager(this));
        photoAdapter = new NewsDetailPhotoAdapter(this, imageList);
        rvPhoto.setAdapter(photoAdapter);

        rvHotComment.setLayoutManager(new LinearLayoutManager(this));
        hotCommentAdapter = new SecretDetailCommentFirstAdapter(this, hotCommentList,0);
        rvHotComment.setAdapter(hotCommentAdapter);

        rvAllComment.setLayoutManager(new LinearLayoutManager(this));
        allCommentAdapter = new SecretDetailCommentFirstAdapter(this, firstCommentList,0);
        rvAllComment.setAdapter(allCommentAdapter);
        hotCommentAdapter.setOnItemClickListener(new SecretDetailCommentFirstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap position indexes hotCommentList. It is passed on as parentPosition with
                // isHot true, so the reply result updates this same row in the hot adapter.
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);

                showCommentPop(true, true, detailResponse.getResult().getNewsID(), bean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), position);
            }

            @Override
            public void onPraiseClick(View view, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);

                // The final true makes the success callback refresh the row in hotCommentAdapter
                // rather than allCommentAdapter.
                setCommentPraiseNet(bean, position, true);
            }

            @Override
            public void onHeadClick(View view, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);
                // Tapping your own avatar does nothing. Otherwise a publishType other than 1 or 2
                // opens that user's page, 2 opens the user popup and 1 does nothing.
                if (bean.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    return;
                }
                if (bean.getUserInfo().getPublishType() != 1 && bean.getUserInfo().getPublishType() != 2) {
                    UserActivity.actionStart(SecretDetailActivity.this, bean.getUserInfo().getUserID());
                } else {
                    if (bean.getUserInfo().getPublishType() == 2) {
                        showUserPopView(bean);
                    }
                }
            }
        });

        allCommentAdapter.setOnItemClickListener(new SecretDetailCommentFirstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = firstCommentList.get(position);

                // Same as the hot-list item tap, but isHot is false, so parentPosition indexes
                // firstCommentList.
                showCommentPop(true, false, detailResponse.getResult().getNewsID(), bean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), position);

            }

            @Override
            public void onPraiseClick(View view, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = firstCommentList.get(position);

                setCommentPraiseNet(bean, position, false);
            }

            @Override
            public void onHeadClick(View view, int position) {
                // Uses the same avatar rules as the hot list, applied to a row of
                // firstCommentList.
                GetCommentListResponse.ResultBean.DataListBean bean = firstCommentList.get(position);
                if (bean.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    return;
                }
                if (bean.getUserInfo().getPublishType() != 1 && bean.getUserInfo().getPublishType() != 2) {
                    UserActivity.actionStart(SecretDetailActivity.this, bean.getUserInfo().getUserID());
                } else {
                    if (bean.getUserInfo().getPublishType() == 2) {
                        showUserPopView(bean);
                    }
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The work runs 500 ms later, and finishRefresh is called right after the request
                // is sent, so the spinner closes without waiting for the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 1 before getDetailNet makes the following comment load
                        // replace both lists rather than append.
                        pageNum = 1;
                        // false means a refresh does not post the comment-count events that follow
                        // a new comment.
                        getDetailNet(false);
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
                        // Fetches the page pageNum points to. Because pageNum only advances on
                        // success, a failed load-more is retried with the same skip next time.
                        getFirstCommentListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);

            }
        });
    }

    /**
     * Shows the user card for a comment. Its send button asks the commenter for their real
     * identity through requestRealNet and then closes the card.
     */
    private void showUserPopView(GetCommentListResponse.ResultBean.DataListBean bean) {
        ShowUserPopVIew showUserPopVIew = new ShowUserPopVIew(SecretDetailActivity.this, bean);
        showUserPopVIew.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRealNet(bean.getUserInfo().getUserID());
                showUserPopVIew.dismiss();
            }
        });
        new XPopup.Builder(SecretDetailActivity.this).asCustom(showUserPopVIew).show();
    }

    /**
     * Loads only the post detail; both comment lists are fetched from the detail callback once it
     * succeeds.
     */
    @Override
    protected void loadData() {
        getDetailNet(false);
    }


    /**
     * Sends the current user's ID and the post ID as a JSON body. On code 200 it refills the
     * header and counters and then starts both comment-list requests. isEvent decides whether the
     * new comment count is broadcast.
     */
    private void getDetailNet(boolean isEvent) {
        Map<String, Object> params = new HashMap<>();
        params.put("userID", UserCenter.getInstance().getUserID());
        params.put("newsID", secretID);

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/GetNewsDetail")
                .content(new Gson().toJson(params))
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
                        // The field is replaced only after the code is checked, so a non-200 reply
                        // keeps the held detail that the menu, share and comment actions read.
                        GetNewsDetailResponse newDetailResponse = new Gson().fromJson(response, GetNewsDetailResponse.class);
                        if (newDetailResponse.getCode() == 200) {
                            detailResponse = newDetailResponse;
                            tvName.setText(detailResponse.getResult().getUserInfo().getUserName());
                            // pubTime is parsed into a Date and then formatted as a short relative
                            // time by the project's TimeUtil.
                            Date myDate = TimeUtil.StringToDate(detailResponse.getResult().getPubTime());
                            tvTime.setText(TimeUtil.getTimeStringAutoShort2(myDate, true));

                            tvContent.setContent(detailResponse.getResult().getContents());

                            // The response gives a relative head-image path, which is joined onto
                            // the image host.
                            GlideUtil.loadCircleHeadImage(SecretDetailActivity.this, "https://image.bbs.example" + detailResponse.getResult().getUserInfo().getHeadImgUrl(), ivHead);
                            // Only the first topic's name is shown; a null or empty topic list
                            // hides the label.
                            if (detailResponse.getResult().getTopicList() != null) {
                                if (detailResponse.getResult().getTopicList().size() > 0) {
                                    tvTopicTitle.setVisibility(View.VISIBLE);
                                    tvTopicTitle.setText(detailResponse.getResult().getTopicList().get(0).getName());
                                } else {
                                    tvTopicTitle.setVisibility(View.GONE);
                                }
                            } else {
                                tvTopicTitle.setVisibility(View.GONE);
                            }

                            if (detailResponse.getResult().getImageList() != null) {
                                if (detailResponse.getResult().getImageList().size() > 0) {
                                    rvPhoto.setVisibility(View.VISIBLE);
                                    // The field points at the response's list from here on, so
                                    // later changes to the response list show up in the adapter
                                    // too.
                                    imageList = detailResponse.getResult().getImageList();
                                    photoAdapter.setDataList(imageList);
                                } else {
                                    rvPhoto.setVisibility(View.GONE);
                                }
                            } else {
                                rvPhoto.setVisibility(View.GONE);
                            }

                            // Counts come straight from the response. The like count is later
                            // changed locally by setLikeNet without reloading.
                            tvPraise.setText("" + detailResponse.getResult().getLikeCount());
                            isPraise = detailResponse.getResult().isIsLike();
                            showPraise();
                            tvMessage.setText("" + detailResponse.getResult().getCommentCount());
                            tvShare.setText(detailResponse.getResult().getShareCount() + "");
                            // Both list requests read detailResponse, so they must start only
                            // after the field is set above.
                            getHotCommentListNet();
                            getFirstCommentListNet();

                            // Only addCommentNet passes true. Listeners then get the post ID and
                            // the refreshed comment count from this response.
                            if (isEvent) {
                                EventBus.getDefault().post(new SecretAddCommentRefreshSecretEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));
                                EventBus.getDefault().post(new SecretAddCommentRefreshUserSecretEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));

                            }

                        }
                    }
                });

    }

    /**
     * Always asks for the first three hot comments (skip 0, count 3); only the total and the
     * comment ID vary.
     */
    private void getHotCommentListNet() {
        final int requestPageNum = pageNum;
        GetCommentListRequest request = new GetCommentListRequest();
        request.setSkip(0);
        request.setCount(3);
        request.setObjectID(detailResponse.getResult().getNewsID());
        request.setNewsType(2);
        request.setIsNeedReply(false);
        request.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/GetHotCommentList")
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
                        GetCommentListResponse commentListResponse = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (commentListResponse.getCode() == 200) {

                            // The header shows the server's total hot-comment count, which can be
                            // larger than the three rows loaded.
                            tvHotTitle.setText("热门评论 " + commentListResponse.getResult().getTotalCount());
                            // The hot list uses the all-comment pageNum as it was when this
                            // request was sent. It replaces its rows when that was 1 and appends
                            // otherwise.
                            if (requestPageNum == 1) {
                                hotCommentList = commentListResponse.getResult().getDataList();

                                // The hot section is hidden only on a first-page load that returns
                                // no rows.
                                if (hotCommentList.size() == 0) {
                                    llHot.setVisibility(View.GONE);
                                } else {
                                    llHot.setVisibility(View.VISIBLE);
                                }
                            } else {
                                hotCommentList.addAll(commentListResponse.getResult().getDataList());
                            }

                            // Each returned comment gets its reply paging reset to 1 and a request
                            // for its first six replies, tagged with index i, which its callback
                            // uses to refresh the row.
                            for (int i = 0; i < commentListResponse.getResult().getDataList().size(); i++) {
                                GetCommentListResponse.ResultBean.DataListBean bean = commentListResponse.getResult().getDataList().get(i);
                                bean.setPageNum(1);
                                getHotSecondCommentList(bean, i, 0);
                            }

                            // The list is handed to the adapter before the reply requests return;
                            // each of those later refreshes only its own row.
                            hotCommentAdapter.setDataList(hotCommentList);
                        }
                    }
                });


    }

    /**
     * Loads one page of replies for a hot comment. pageNum 1 asks for the first 6. Page n≥2 skips
     * (n−2)·20+6 and asks for up to 20, capped at count minus the replies already held. With count
     * 30: page 1 gets 6; page 2 skips 6 and asks for min(30−6, 20)=20; page 3 skips 26 and asks
     * for 30−26=4.
     */
    private void getHotSecondCommentList(GetCommentListResponse.ResultBean.DataListBean bean, int position, int count) {
        GetCommentListRequest request = new GetCommentListRequest();
        if (bean.getPageNum() == 1) {
            request.setSkip(0);
            request.setCount(6);
        } else {
            // On pages past the first, bean.getSecondList() must already hold the earlier replies,
            // because its size sets the count.
            request.setSkip((bean.getPageNum() - 2) * 20 + 6);

            if (count - bean.getSecondList().size() < 20) {
                request.setCount(count - bean.getSecondList().size());
            } else {
                request.setCount(20);
            }

        }
        request.setObjectID(bean.getCommentID());
        request.setNewsType(2);
        request.setIsNeedReply(true);
        request.setUserID(UserCenter.getInstance().getUserID());


        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/GetCommentList")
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
                        GetCommentListResponse commentListResponse = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (commentListResponse.getCode() == 200) {
                            // The first page replaces the reply list; later pages append to the
                            // existing list in place.
                            if (bean.getPageNum() == 1) {
                                bean.setSecondList(commentListResponse.getResult().getDataList());
                            } else {
                                List<GetCommentListResponse.ResultBean.DataListBean> dataListBeans = bean.getSecondList();
                                dataListBeans.addAll(commentListResponse.getResult().getDataList());
                                bean.setSecondList(dataListBeans);
                            }
                            // secondCount takes the server total, and pageNum moves on one, so the
                            // next expand request continues from the correct offset.
                            bean.setSecondCount(commentListResponse.getResult().getTotalCount());
                            bean.setPageNum(bean.getPageNum() + 1);
                            // position is the row index given by the caller; the bean is changed
                            // in place, so only that row is rebound.
                            hotCommentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Fetches page pageNum of top-level comments, 10 at a time. Page 1 skips 0, page 3 skips 20.
     */
    private void getFirstCommentListNet() {
        GetCommentListRequest request = new GetCommentListRequest();
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setObjectID(detailResponse.getResult().getNewsID());
        request.setNewsType(2);
        request.setIsNeedReply(false);
        request.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/GetCommentList")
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
                        GetCommentListResponse commentListResponse = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (commentListResponse.getCode() == 200) {

                            tvAllCommentTitle.setText("全部评论 " + commentListResponse.getResult().getTotalCount());
                            // pageNum is read when the response arrives, not when the request was
                            // sent, so a refresh that resets it in the meantime changes whether
                            // this page replaces or appends.
                            if (pageNum == 1) {
                                firstCommentList = commentListResponse.getResult().getDataList();

                                if (firstCommentList.size() == 0) {
                                    llAllComment.setVisibility(View.GONE);
                                } else {
                                    llAllComment.setVisibility(View.VISIBLE);
                                }

                                // The empty view reflects hotCommentList as it is at this moment,
                                // so it depends on whether the hot-list response has already come
                                // back.
                                if (hotCommentList.size() == 0 && firstCommentList.size() == 0) {
                                    llEmptyContent.setVisibility(View.VISIBLE);
                                } else {
                                    llEmptyContent.setVisibility(View.GONE);
                                }

                            } else {
                                firstCommentList.addAll(commentListResponse.getResult().getDataList());
                            }

                            // Each comment on the new page restarts its reply paging at 1 and
                            // fetches its first 6 replies. The index passed is the row's position
                            // in the whole list.
                            int startPosition = firstCommentList.size() - commentListResponse.getResult().getDataList().size();
                            for (int i = 0; i < commentListResponse.getResult().getDataList().size(); i++) {
                                GetCommentListResponse.ResultBean.DataListBean bean = commentListResponse.getResult().getDataList().get(i);
                                bean.setPageNum(1);
                                getSecondCommentList(bean, startPosition + i, 0);
                            }

                            // The adapter is given the list again because a first page swaps in a
                            // new list object.
                            allCommentAdapter.setDataList(firstCommentList);

                            // Advances only on code 200, so the skip of the next load-more follows
                            // the pages actually received.
                            pageNum++;
                        }
                    }
                });
    }

    /**
     * The paging rules match getHotSecondCommentList, but the result refreshes rows in
     * allCommentAdapter. With count 12 and 6 replies held, page 2 skips 6 and asks for 6.
     */
    private void getSecondCommentList(GetCommentListResponse.ResultBean.DataListBean bean, int position, int count) {
        GetCommentListRequest request = new GetCommentListRequest();
        if (bean.getPageNum() == 1) {
            request.setSkip(0);
            request.setCount(6);
        } else {
            request.setSkip((bean.getPageNum() - 2) * 20 + 6);
            if (count - bean.getSecondList().size() < 20) {
                request.setCount(count - bean.getSecondList().size());
            } else {
                request.setCount(20);
            }

        }
        request.setObjectID(bean.getCommentID());
        request.setNewsType(2);
        request.setIsNeedReply(true);
        request.setUserID(UserCenter.getInstance().getUserID());


        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/GetCommentList")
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
                        GetCommentListResponse commentListResponse = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (commentListResponse.getCode() == 200) {
                            if (bean.getPageNum() == 1) {
                                // The first reply page replaces any list the bean already held,
                                // which is how a collapse followed by a fresh load starts over.
                                bean.setSecondList(commentListResponse.getResult().getDataList());
                            } else {
                                List<GetCommentListResponse.ResultBean.DataListBean> dataListBeans = bean.getSecondList();
                                dataListBeans.addAll(commentListResponse.getResult().getDataList());
                                bean.setSecondList(dataListBeans);
                            }
                            bean.setSecondCount(commentListResponse.getResult().getTotalCount());
                            bean.setPageNum(bean.getPageNum() + 1);
                            // position must be the row's index in firstCommentList for the right
                            // row to redraw.
                            allCommentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }


    /**
     * Posts a top-level comment on the post. Object and parent are both the post ID, and the
     * person is the post's author. It reads the current user's gender and school, so the user info
     * must be present.
     */
    private void addCommentNet(String content) {
        AddCommentRequest request = new AddCommentRequest();
        request.setObjectID(detailResponse.getResult().getNewsID());
        request.setParentID(detailResponse.getResult().getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setCommentType(1);
        request.setPersonID(detailResponse.getResult().getUserInfo().getUserID());
        request.setContent(content);
        request.setNewsType(2);
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());

        HashMap<String, String> map = new HashMap<>();
        // The behavior map holds one entry, keyed by the post author's user ID, with a fixed code
        // string.
        map.put(detailResponse.getResult().getUserInfo().getUserID(), "21");
        request.setBehaviorType(map);

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/AddComment")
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
                        hideLoading();
                        Logger.e(response);
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            Toast.makeText(SecretDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();

                            // Instead of inserting the comment locally, it reloads the detail from
                            // page 1 with events on. That refreshes both lists and broadcasts the
                            // new comment count.
                            pageNum = 1;
                            getDetailNet(true);
                        }
                    }
                });
    }

    /**
     * Posts a reply to a comment. objectID is the post ID, parentID is the comment being answered,
     * and personID is the user being answered. On success it inserts a local copy at the top of
     * the parent's reply list rather than reloading.
     */
    private void addSecondCommentNet(String content, String objectID, String parentID, String personID, String personName ,int parentPosition,boolean isHot) {
        AddCommentRequest request = new AddCommentRequest();
        request.setObjectID(objectID);
        request.setParentID(parentID);
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setCommentType(2);
        request.setPersonID(personID);
        request.setContent(content);
        request.setNewsType(2);
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());

        HashMap<String, String> map = new HashMap<>();
        // The behavior map is keyed by the user being answered, not by the post author as in
        // addCommentNet.
        map.put(personID, "23");
        request.setBehaviorType(map);
        // parentPosition indexes the list the reply box was opened from, and the hot flag picks
        // which list that is. The parent is taken now, not when the response arrives.
        final GetCommentListResponse.ResultBean.DataListBean sentParent = isHot ? hotCommentList.get(parentPosition) : firstCommentList.get(parentPosition);

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/AddComment")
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
                            Toast.makeText(SecretDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();


                            // Uses the parent captured before sending, so a list reload while the
                            // request is in flight does not point the reply at another row.
                            GetCommentListResponse.ResultBean.DataListBean bean = sentParent;

                            // The parent's reply list must be non-null here, because the new reply
                            // is added to it directly.
                            List<GetCommentListResponse.ResultBean.DataListBean> dataListBeans = bean.getSecondList();

                            // The local reply is built from the current user's ID and gender, with
                            // publishType 2. It records whom it answers and carries the current
                            // time, formatted by TimeUtil.
                            GetCommentListResponse.ResultBean.DataListBean currentBean = new GetCommentListResponse.ResultBean.DataListBean();
                            GetCommentListResponse.ResultBean.DataListBean.UserInfoBean userInfoBean = new GetCommentListResponse.ResultBean.DataListBean.UserInfoBean();
                            userInfoBean.setHeadImgUrl("");
                            userInfoBean.setUserID(UserCenter.getInstance().getUserID());
                            userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());
                            userInfoBean.setPublishType(2);
                            userInfoBean.setUserName("我");
                            currentBean.setUserInfo(userInfoBean);

                            GetCommentListResponse.ResultBean.DataListBean.PersonInfoBean personInfoBean = new GetCommentListResponse.ResultBean.DataListBean.PersonInfoBean();

                            personInfoBean.setUserName(personName);
                            personInfoBean.setUserID(personID);
                            currentBean.setPersonInfo(personInfoBean);

                            currentBean.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
                            currentBean.setContent(content);

                            // Index 0 puts the new reply first, and secondCount grows by one to
                            // match, without going back to the server.
                            dataListBeans.add(0, currentBean);

                            bean.setSecondList(dataListBeans);
                            bean.setSecondCount(bean.getSecondCount() + 1);

                            // Every comment in both lists and every reply under the parent that
                            // has publishType 1 is switched to 2; other values are left alone.
                            for (GetCommentListResponse.ResultBean.DataListBean bean1 : hotCommentList) {
                                if (bean1.getUserInfo().getPublishType() == 1) {
                                    bean1.getUserInfo().setPublishType(2);
                                }
                            }

                            for (GetCommentListResponse.ResultBean.DataListBean bean1 : firstCommentList) {
                                if (bean1.getUserInfo().getPublishType() == 1) {
                                    bean1.getUserInfo().setPublishType(2);
                                }
                            }

                            for (GetCommentListResponse.ResultBean.DataListBean bean1 : dataListBeans) {
                                if (bean1.getUserInfo().getPublishType() == 1) {
                                    bean1.getUserInfo().setPublishType(2);
                                }
                            }

                            // Rebinds only the parent row, in whichever adapter the reply box was
                            // opened from.
                            if (isHot) {
                                hotCommentAdapter.notifyItemChanged(parentPosition);
                            } else {
                                allCommentAdapter.notifyItemChanged(parentPosition);
                            }

                        }
                    }
                });
    }


    /**
     * Toggles the current user's like on the post. Like type 2 is sent when isPraise is true and 1
     * when it is false. On success the count moves by one and isPraise flips.
     */
    private void setLikeNet() {
        SetPraiseRequest request = new SetPraiseRequest();
        request.setObjectID(detailResponse.getResult().getNewsID());
        request.setParentID(detailResponse.getResult().getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(detailResponse.getResult().getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        if (isPraise) {
            request.setLikeType(2);
        } else {
            request.setLikeType(1);
        }

        HashMap<String, String> map = new HashMap<>();
        // The behavior entry is keyed by the post author's ID, with this method's own fixed code.
        map.put(detailResponse.getResult().getUserInfo().getUserID(), "11");
        request.setBehaviorType(map);

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/SetLike")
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
                            // The count is worked out from the held detail, not read back from the
                            // server. With 5 likes and isPraise false, the success path shows 6
                            // and sets isPraise true.
                            int likeCount;
                            if (isPraise) {
                                likeCount = detailResponse.getResult().getLikeCount() - 1;
                            } else {
                                likeCount = detailResponse.getResult().getLikeCount() + 1;
                            }
                            detailResponse.getResult().setLikeCount(likeCount);
                            // isPraise flips before the events are posted, so listeners receive
                            // the new state together with the new count.
                            isPraise = !isPraise;
                            showPraise();
                            tvPraise.setText("" + likeCount);
                            // Three events carry the same post ID, like state and count, for other
                            // screens to apply.
                            EventBus.getDefault().post(new PraiseRefreshSecretEvent(detailResponse.getResult().getNewsID(), isPraise, likeCount));
                            EventBus.getDefault().post(new PraiseRefreshMineSecretEvent(detailResponse.getResult().getNewsID(), isPraise, likeCount));
                            EventBus.getDefault().post(new PraiseRefreshSecretTopicEvent(detailResponse.getResult().getNewsID(), isPraise, likeCount));
                        }
                    }
                });
    }

    /**
     * Toggles a like on one comment. The like type and the count direction come from
     * bean.isIsLike(), the parent is the post, and isHot picks which adapter redraws position.
     */
    private void setCommentPraiseNet(GetCommentListResponse.ResultBean.DataListBean bean, int position, boolean isHot) {
        SetPraiseRequest request = new SetPraiseRequest();
        request.setObjectID(bean.getCommentID());
        request.setParentID(detailResponse.getResult().getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(bean.getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        if (bean.isIsLike()) {
            request.setLikeType(2);
        } else {
            request.setLikeType(1);
        }

        HashMap<String, String> map = new HashMap<>();
        // Although the liked object is a comment, the behavior map is keyed by the post author's
        // ID.
        map.put(detailResponse.getResult().getUserInfo().getUserID(), "13");
        request.setBehaviorType(map);

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/SetLike")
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
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            int likeCount;
                            // The new like state is the inverse of bean.isLike() taken at response
                            // time; the count changes by one based on bean.isIsLike().
                            boolean isPraises = !bean.isLike();
                            if (bean.isIsLike()) {
                                likeCount = bean.getLikeCount() - 1;
                                bean.setLikeCount(likeCount);
                            } else {
                                likeCount = bean.getLikeCount() + 1;
                                bean.setLikeCount(likeCount);
                            }
                            bean.setLike(isPraises);

                            if (isHot) {
                                hotCommentAdapter.notifyItemChanged(position);
                            } else {
                                allCommentAdapter.notifyItemChanged(position);
                            }

                        }
                    }
                });
    }

    /**
     * Sends the post ID, the current user and the target user to the honesty-request endpoint; a
     * code 200 reply shows an invitation toast.
     */
    private void requestRealNet(String personID) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("newsID", detailResponse.getResult().getNewsID());
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("personID", personID);

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/RequestHonest")
                .content(new Gson().toJson(map))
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
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            Toast.makeText(SecretDetailActivity.this, getString(R.string.invite_success), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Deletes the post by passing its ID as a query parameter on a POST with no body. On code 200
     * it posts three deletion events, shows a toast and closes the screen.
     */
    private void delNet() {
        showLoading();
        String url = "https://api.bbs.example/app/DeleteNews?newsID=" + detailResponse.getResult().getNewsID();
        OkHttpUtils
                .post()
                .url(url)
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
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            EventBus.getDefault().post(new DelSecretEvent(detailResponse.getResult().getNewsID()));
                            EventBus.getDefault().post(new DelSecretUserEvent(detailResponse.getResult().getNewsID()));
                            EventBus.getDefault().post(new DelSecretTopicEvent(detailResponse.getResult().getNewsID()));

                            Toast.makeText(SecretDetailActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                            // The screen is closed only after the events have been posted, so
                            // listeners can remove the post while this activity still exists.
                            finish();
                        }
                    }
                });
    }

    /**
     * Sends a relation change from the current user to the post's author with fixed operation,
     * object and level values. Success also blacklists the author's YunXin account in the NIM SDK.
     */
    private void setUserBlackNet() {
        showLoading();
        SetUserRelationRequest request = new SetUserRelationRequest();
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(detailResponse.getResult().getUserInfo().getUserID());
        request.setOperatType(3);
        request.setObjectType(1);
        request.setLevel(1);

        OkHttpUtils
                .postString()
                .url("https://api.bbs.example/app/SetUserRelation")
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
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        if (emptyResponse.getCode() == 200) {
                            Toast.makeText(SecretDetailActivity.this, getString(R.string.black_success), Toast.LENGTH_SHORT).show();
                            // Uses the author's YunXin ID from the held detail; this runs only
                            // after the server call succeeds.
                            NIMClient.getService(FriendService.class).addToBlackList(detailResponse.getResult().getUserInfo().getYunXinID());

                            //刷新
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNowEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNewsEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());

                        }
                    }
                });
    }

    /**
     * Only the praise, share and show-all cases check for a loaded detail. The topic and
     * comment-box cases run at any time.
     */
    @OnClick({R.id.tvShowAllHotComment, R.id.tvPraise, R.id.tvShare, R.id.tvTopicTitle, R.id.llBottom})
    public void clickView(android.view.View v) {
        switch (v.getId()) {
            case R.id.tvTopicTitle:
                // Opens the topic screen without passing any topic from this post.
                SecretTopicDetailActivity.actionStart(SecretDetailActivity.this);
                break;
            case R.id.tvShowAllHotComment:
                if (detailResponse == null) {
                    break;
                }
                SecretAllHotCommentActivity.actionStart(SecretDetailActivity.this, detailResponse.getResult().getNewsID(), detailResponse.getResult().getUserInfo().getUserID());
                break;
            case R.id.tvPraise:
                if (detailResponse == null) {
                    break;
                }
                setLikeNet();
                break;
            case R.id.tvShare:

                // Returns early when SystemUtils.isNotFastClick(1000) is false, so a repeated tap
                // inside that window does not open a second share popup.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }
                if (detailResponse == null) {
                    return;
                }

                // Shares the first image, joined onto the image host, when there is one; otherwise
                // the image argument is an empty string.
                String imageUrl = "";
                if (detailResponse.getResult().getImageList() != null && detailResponse.getResult().getImageList().size() > 0) {
                    imageUrl = "https://image.bbs.example" + detailResponse.getResult().getImageList().get(0).getUrl();
                }

                SharePopView sharePopView = new SharePopView(SecretDetailActivity.this);
                String finalImageUrl = imageUrl;
                sharePopView.setShareListener(new SharePopView.ShareClickListener() {
                    @Override
                    public void onShare(SHARE_MEDIA share_media) {
                        // Title, text and link are read when a platform is chosen, so they reflect
                        // the detail held at that moment. The link carries the post ID.
                        startShare(share_media,"来自" + detailResponse.getResult().getUserInfo().getUserName() + "的小秘密", detailResponse.getResult().getContents(),"https://www.bbs.example/postDetail.html?postId="+detailResponse.getResult().getNewsID(), finalImageUrl);
                    }
                });
                new XPopup.Builder(SecretDetailActivity.this).asCustom(sharePopView).show();
                break;
            case R.id.llBottom:
                // The bottom bar always opens a top-level comment box with empty reply fields.
                showCommentPop(false,false,"","","","",0);
                break;

        }
    }

    /**
     * Swaps the left icon of the like counter to match isPraise.
     */
    private void showPraise() {
        if (isPraise) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_praise_red);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // icon would have no size and would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.bg_alunmi_record_lead);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawable, null, null, null);
        }
    }


    /**
     * Opens the comment input. isReplyOther chooses between a reply, which carries the parent,
     * target user and row index, and a top-level comment. isHot tells the reply which list
     * parentPosition indexes.
     */
    private void showCommentPop(boolean isReplyOther, boolean isHot, String newsId, String parentID, String commentUserID , String commentUserName, int parentPosition) {
        SecretSendCommentPopView sendCommentPopView = new SecretSendCommentPopView(SecretDetailActivity.this, isReplyOther, commentUserName);
        sendCommentPopView.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text shows a toast and leaves the box open; accepted
                // text is trimmed before sending.
                if (TextUtils.isEmpty(sendCommentPopView.getContent().toString().trim())) {
                    Toast.makeText(SecretDetailActivity.this, getString(R.string.comment_can_not_be_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isReplyOther) {
                    addSecondCommentNet(sendCommentPopView.getContent().toString().trim(), newsId,parentID, commentUserID,commentUserName,parentPosition,isHot);
                } else {
                    addCommentNet(sendCommentPopView.getContent().toString().trim());
                }
                // The box closes as soon as the request is sent; the comment appears only when its
                // request succeeds.
                sendCommentPopView.dismiss();
            }
        });
        // The soft keyboard opens together with the popup.
        new XPopup.Builder(SecretDetailActivity.this).autoOpenSoftInput(true).asCustom(sendCommentPopView).show();
    }

    /**
     * A reply request raised from a top-level comment's reply list opens the reply box tied to
     * firstCommentList. It reads detailResponse to get the post ID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecondCommentReplyEvent event) {

        showCommentPop(true,false, detailResponse.getResult().getNewsID(), event.getParentID(), event.getPersonID(), event.getPersonName(),event.getParentPosition());

    }


    /**
     * Same as the handler above for replies inside hot comments, so the reply later updates
     * hotCommentList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HotCommentSecondCommentReplyEvent event) {

        showCommentPop(true,true, detailResponse.getResult().getNewsID(), event.getParentID(), event.getPersonID(), event.getPersonName(),event.getParentPosition());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpandNewsCommentEvent event) {

        // A collapse resets the bean's reply paging to 1, so the fetch that follows loads only the
        // first 6 replies and replaces the list. An expand continues from the bean's current page.
        if (!event.isExpand()) {
            event.getBean().setPageNum(1);
        }
        getSecondCommentList(event.getBean(),event.getPosition(),event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpandNewsHotCommentEvent event) {

        // Same collapse and expand handling as above, applied to hot-comment replies and
        // hotCommentAdapter.
        if (!event.isExpand()) {
            event.getBean().setPageNum(1);
        }
        getHotSecondCommentList(event.getBean(),event.getPosition(),event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecretSecondShowUserEvent event) {

        // Shows the same user card as an avatar tap, for a user picked from a reply row.
        showUserPopView(event.getBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecretPraiseHotCommentEvent event) {
        int position = 0;
        // Finds the hot comment whose ID matches, stopping at the first match, copies in the like
        // state and count from the event, and rebinds that row.
        for (int i = 0; i < hotCommentList.size(); i++) {
            GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(i);
            if (bean.getCommentID().equals(event.getCommentId())) {
                bean.setIsLike(event.isPraise());
                bean.setLikeCount(event.getCount());
                position = i;
                break;
            }
        }
        hotCommentAdapter.notifyItemChanged(position);
    }


    @Override
    protected void onDestroy() {
        // Does nothing beyond the base class's teardown.
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The offset is read on every focus change. When the screen was opened to comment, each
        // regain of focus, including after the comment box closes, scrolls back to the comments
        // block.
        final int top = llCommentContent.getTop();
        if (hasFocus) {
            if (isComeComment) {
                scrollView.smoothScrollTo(0, top);
            }
        }
    }
}
