/*
 * Displays one news post with its likers, hot comments and paged top-level comments, and lets the
 * user like, comment, reply, share, delete, block or report. actionStart passes the post ID, and
 * loadData calls getDetailNet. A successful detail response is stored in detailResponse, fills the
 * header views, then fires the hot-comment, liker and first-comment-page requests; each returned
 * comment in turn fetches its first replies. Write handlers check for a 200 code, patch the
 * in-memory beans and adapters, and post EventBus events so other list screens can mirror the
 * change. Many actions read detailResponse and so assume a detail load has succeeded, while
 * pageNum, shared by refresh, load-more and new-comment flows, decides whether a comment page
 * replaces or extends the list.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.TimeUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.AddCommentRequest;
import com.pelmefen.gobbs.bean.request.GetCommentListRequest;
import com.pelmefen.gobbs.bean.request.GetPraiseListRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.request.SetUserRelationRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetCommentListResponse;
import com.pelmefen.gobbs.bean.response.GetNewsDetailResponse;
import com.pelmefen.gobbs.bean.response.GetPraiseListResponse;
import com.pelmefen.gobbs.event.CommentRefreshFocusEvent;
import com.pelmefen.gobbs.event.CommentRefreshLocateDetailEvent;
import com.pelmefen.gobbs.event.CommentRefreshRecommendEvent;
import com.pelmefen.gobbs.event.CommentRefreshSchoolEvent;
import com.pelmefen.gobbs.event.CommentRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.CommentRefreshUserNewsEvent;
import com.pelmefen.gobbs.event.DelNewsFocusEvent;
import com.pelmefen.gobbs.event.DelNewsLocateDetailEvent;
import com.pelmefen.gobbs.event.DelNewsRecommendEvent;
import com.pelmefen.gobbs.event.DelNewsSchoolEvent;
import com.pelmefen.gobbs.event.DelNewsUserHomeEvent;
import com.pelmefen.gobbs.event.DelNewsUserNewsEvent;
import com.pelmefen.gobbs.event.ExpandNewsCommentEvent;
import com.pelmefen.gobbs.event.ExpandNewsHotCommentEvent;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNewsEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshHomeNowEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.event.HotCommentSecondCommentReplyEvent;
import com.pelmefen.gobbs.event.PraiseHotCommentEvent;
import com.pelmefen.gobbs.event.PraiseRefreshFocusEvent;
import com.pelmefen.gobbs.event.PraiseRefreshLocateDetailEvent;
import com.pelmefen.gobbs.event.PraiseRefreshRecommendEvent;
import com.pelmefen.gobbs.event.PraiseRefreshSchoolEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserHomeEvent;
import com.pelmefen.gobbs.event.PraiseRefreshUserNewsEvent;
import com.pelmefen.gobbs.event.SecondCommentReplyEvent;
import com.pelmefen.gobbs.ui.adapter.DetailCommentFirstAdapter;
import com.pelmefen.gobbs.ui.adapter.NewsDetailPhotoAdapter;
import com.pelmefen.gobbs.ui.adapter.NewsDetailPraiseAdapter;
import com.pelmefen.gobbs.ui.popup.MenuMinePopView;
import com.pelmefen.gobbs.ui.popup.MenuPopView;
import com.pelmefen.gobbs.ui.popup.SendCommentPopView;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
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

public class NewsDetailActivity extends BaseActivity {

    /**
     * Gets its title, a right-side menu icon and a divider in init; tapping the icon opens the
     * owner or visitor menu.
     */
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    /**
     * Pull-to-refresh reloads everything from page 1; load-more fetches the next page of top-level
     * comments.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    /**
     * Receives the post text through setContent once the detail response arrives.
     */
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    /**
     * Made visible and given a source only when the detail carries a non-empty video URL; its
     * fullscreen button is then hidden.
     */
    @BindView(R.id.jzVideo)
    JzvdStd jzVideo;
    /**
     * Holds the location name and detail lines; it is hidden when the post has no location or the
     * location lacks coordinates, and tapping it opens LocationDetailActivity.
     */
    @BindView(R.id.rlAddress)
    FrameLayout rlAddress;
    @BindView(R.id.tvAddressName)
    TextView tvAddressName;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvShare)
    TextView tvShare;
    /**
     * Row of liker avatars, hidden when the liker list comes back empty; tapping it opens
     * PraiseListActivity for the post.
     */
    @BindView(R.id.llPraise)
    FrameLayout llPraise;
    @BindView(R.id.rvPraise)
    RecyclerView rvPraise;
    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;
    @BindView(R.id.rvHotComment)
    RecyclerView rvHotComment;
    /**
     * Wraps the hot-comment section and is hidden when the first hot-comment page is empty.
     */
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.tvAllCommentTitle)
    TextView tvAllCommentTitle;
    @BindView(R.id.rvAllComment)
    RecyclerView rvAllComment;
    /**
     * Its top edge is the scroll target used when the screen is opened to comment.
     */
    @BindView(R.id.llCommentContent)
    LinearLayout llCommentContent;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    /**
     * Shown only when the first page of top-level comments is empty and the hot list is also empty
     * at that moment.
     */
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * The adapter is handed the response's image list through setDataList, so it does not rely on
     * the initial empty list staying the same object.
     */
    private NewsDetailPhotoAdapter photoAdapter;
    /**
     * Starts empty and is replaced by the response's own list, not copied, when the post has
     * images.
     */
    private List<GetNewsDetailResponse.ResultBean.ImageListBean> imageList = new ArrayList<>();

    /**
     * Read from the launching intent. It is sent with the detail request and passed to
     * AllHotCommentActivity; most other requests use the news ID inside detailResponse instead.
     */
    private String newsID;
    private NewsDetailPraiseAdapter praiseAdapter;
    /**
     * Replaced wholesale by each liker response, which asks for at most 6 entries.
     */
    private List<GetPraiseListResponse.ResultBean.DataListBean> praiseList = new ArrayList<>();
    /**
     * Built with flag 1, while the all-comments adapter gets 0; the two adapters otherwise share
     * one class and the same click callbacks.
     */
    private DetailCommentFirstAdapter hotCommentAdapter;

    private DetailCommentFirstAdapter allCommentAdapter;

    /**
     * Top-level comments accumulated across pages. A page-1 response replaces the list and later
     * pages are appended, so adapter positions index this list when a single row is redrawn.
     */
    private List<GetCommentListResponse.ResultBean.DataListBean> firstCommentList = new ArrayList<>();
    /**
     * At most 3 hot comments, asked for with skip 0 and count 3.
     */
    private List<GetCommentListResponse.ResultBean.DataListBean> hotCommentList = new ArrayList<>();
    /**
     * Whether the current user has liked the post. Seeded from the detail response, it picks the
     * SetLike likeType and the praise icon, and is flipped only after a SetLike call succeeds.
     */
    private boolean isPraise = false;
    /**
     * When true, the comment popup opens during init and the scroll view jumps to the comments
     * each time the window gains focus. Nothing resets it after launch.
     */
    private boolean isComeComment = false;
    /**
     * Null until the first detail response is parsed, then replaced on every detail response,
     * including ones whose code is not 200. The toolbar menu and addCommentNet check for null; the
     * other readers assume it is set.
     */
    private GetNewsDetailResponse detailResponse;
    /**
     * 1-based page of top-level comments to fetch next, 10 per page; pageNum 3 means skip 20. It
     * is reset to 1 on refresh and after posting a comment, and incremented after each successful
     * page.
     */
    private int pageNum = 1;

    /**
     * Opens the post without the comment popup, since isComeComment then falls back to false when
     * read in init.
     */
    public static void actionStart(Context context, String newsID) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("newsID", newsID);
        context.startActivity(intent);
    }

    /**
     * Same as above, but isComeComment true also opens the comment popup and scrolls to the
     * comment area once the window has focus.
     */
    public static void actionStart(Context context, String newsID, boolean isComeComment) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("isComeComment", isComeComment);
        intent.putExtra("newsID", newsID);
        context.startActivity(intent);
    }

    /**
     * Layout inflated by the base class; the ButterKnife bindings above refer to IDs in it.
     */
    @Override
    protected int bindLayout() {
        return R.layout.activity_news_detail;
    }

    /**
     * Sets up views, adapters and listeners only; no request is made here, as the first detail
     * request comes from loadData.
     */
    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.detail));
        toolBar.setRightImage(R.mipmap.ic_more_gray);
        toolBar.showDivider();

        // Both extras must be read before the popup check below, and newsID is needed by
        // getDetailNet.
        isComeComment = getIntent().getBooleanExtra("isComeComment", false);
        newsID = getIntent().getStringExtra("newsID");

        // Opens a top-level comment popup; the empty strings and 0 are ignored because
        // isReplyOther is false.
        if (isComeComment) {
            showCommentPop(false, false, "", "", "", "", 0);
        }

        // Images are stacked vertically, one per row.
        rvPhoto.setLayoutManager(new LinearLayoutManager(this));
        photoAdapter = new NewsDetailPhotoAdapter(this, imageList);
        rvPhoto.setAdapter(photoAdapter);

        // Liker avatars run horizontally in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPraise.setLayoutManager(manager);


        praiseAdapter = new NewsDetailPraiseAdapter(this, praiseList);
        rvPraise.setAdapter(praiseAdapter);

        rvHotComment.setLayoutManager(new LinearLayoutManager(this));
        hotCommentAdapter = new DetailCommentFirstAdapter(this, hotCommentList, 1);
        rvHotComment.setAdapter(hotCommentAdapter);

        rvAllComment.setLayoutManager(new LinearLayoutManager(this));
        allCommentAdapter = new DetailCommentFirstAdapter(this, firstCommentList, 0);
        rvAllComment.setAdapter(allCommentAdapter);

        // Row taps open a reply popup aimed at that hot comment: the news ID becomes objectID, the
        // comment ID parentID, and its author the reply target. The position is passed so the
        // posted reply can be inserted into that same row. It reads detailResponse, which is set
        // by the time rows exist.
        hotCommentAdapter.setOnItemClickListener(new DetailCommentFirstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);
                showCommentPop(true, true, detailResponse.getResult().getNewsID(), bean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), position);
            }

            @Override
            public void onPraiseClick(View view, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);
                setCommentPraiseNet(bean, position, true);
            }
        });


        // Same wiring as the hot list, but with isHot false, so replies and likes resolve against
        // firstCommentList and redraw through allCommentAdapter.
        allCommentAdapter.setOnItemClickListener(new DetailCommentFirstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = firstCommentList.get(position);
                showCommentPop(true, false, detailResponse.getResult().getNewsID(), bean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), position);
            }

            @Override
            public void onPraiseClick(View view, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = firstCommentList.get(position);
                setCommentPraiseNet(bean, position, false);

            }
        });

        // After a 500 ms delay the page counter is reset and the detail is reloaded, which
        // cascades into hot comments, likers and page 1 of comments. The refresh indicator is
        // finished as soon as the request is issued, and the views change when the responses
        // arrive.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed((Runnable) () -> {

                    pageNum = 1;
                    getDetailNet(false);
                    smartRefreshLayout.finishRefresh();
                    // Clears any no-more-data state so load-more can trigger again after a
                    // refresh.
                    smartRefreshLayout.resetNoMoreData();
                }, 500);
            }
        });

        // After a 500 ms delay, asks for page pageNum of top-level comments; pageNum then advances
        // only if that response succeeds.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed((Runnable) () -> {

                    getFirstCommentListNet();
                    smartRefreshLayout.finishLoadMore();

                }, 500);
            }
        });

        // Does nothing until a detail has loaded, since both menus act on the post and its author.
        toolBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailResponse == null) {
                    return;
                }

                // The author's user ID is compared with the logged-in user's: the author gets a
                // delete menu, anyone else gets block and report.
                if (detailResponse.getResult().getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    MenuMinePopView minePopView = new MenuMinePopView(NewsDetailActivity.this);
                    minePopView.setDelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 删除动态
                            delNet();
                        }
                    });
                    new XPopup.Builder(NewsDetailActivity.this)
                            .asCustom(minePopView)
                            .show();
                } else {
                    // Visitor menu, built with flag true; its block and report actions close the
                    // popup themselves.
                    MenuPopView menuPopView = new MenuPopView(NewsDetailActivity.this, true);
                    menuPopView.setBlackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blocking is fired off and the popup is dismissed without waiting for
                            // the result.
                            setUserBlackNet();
                            menuPopView.dismiss();
                        }
                    });

                    menuPopView.setReportListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the report screen with the post author's user ID, not the post
                            // ID.
                            ReportActivity.actionStart(NewsDetailActivity.this, detailResponse.getResult().getUserInfo().getUserID());
                            menuPopView.dismiss();
                        }
                    });
                    new XPopup.Builder(NewsDetailActivity.this)
                            .asCustom(menuPopView)
                            .show();
                }

            }
        });

    }

    /**
     * First load passes isEvent false, so no comment-count events are broadcast.
     */
    @Override
    protected void loadData() {
        getDetailNet(false);
    }

    /**
     * Posts the current user ID and newsID as a JSON map. On code 200 it fills every header
     * section from the result, then starts the dependent comment and liker requests. When isEvent
     * is true it also broadcasts the fresh comment count. Errors and non-200 codes are only
     * logged, leaving the views as they were.
     */
    private void getDetailNet(boolean isEvent) {
        Map<String, String> params = new HashMap<>();
        params.put("userID", UserCenter.getInstance().getUserID());
        params.put("newsID", newsID);
        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/GetNewsDetail")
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
                        Logger.d(response);
                        // Assigned before the code check, so the field holds whatever the server
                        // returned last.
                        detailResponse = new Gson().fromJson(response, GetNewsDetailResponse.class);
                        if (detailResponse.getCode() == 200) {
                            // user info & time & content
                            tvName.setText(detailResponse.getResult().getUserInfo().getUserName());
                            // The server's publish time string is parsed to a Date and then
                            // formatted by TimeUtil in its short form.
                            Date date = TimeUtil.StringToDate(detailResponse.getResult().getPubTime());
                            tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
                            // Two-digit class label taken from the enrollment year. For example,
                            // 2019 gives "19级"; a year under four digits (an unset 0) shows none.
                            String year = String.valueOf(detailResponse.getResult().getUserInfo().getEnrollmentYear());
                            tvGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
                            tvSchoolName.setText(detailResponse.getResult().getUserInfo().getSchool().getFullName());
                            tvContent.setContent(detailResponse.getResult().getContents());
                            GlideUtil.loadCircleHeadImage(NewsDetailActivity.this, "https://image.campus.example" + detailResponse.getResult().getUserInfo().getHeadImgUrl(), ivHead);
                            // Gender 1 gets the male circle background; any other value, including
                            // 0, gets the female one.
                            if (detailResponse.getResult().getUserInfo().getGender() == 1) {
                                ivHead.setBackground(getResources().getDrawable(R.drawable.bg_circle_male));
                            } else {
                                ivHead.setBackground(getResources().getDrawable(R.drawable.bg_circle_female));
                            }

                            // topic
                            if (detailResponse.getResult().getTopicList() != null) {
                                // Only the first topic is shown, and it is the one opened when the
                                // title is tapped.
                                if (detailResponse.getResult().getTopicList().size() > 0) {
                                    tvTopicTitle.setVisibility(View.VISIBLE);

                                    tvTopicTitle.setText(detailResponse.getResult().getTopicList().get(0).getName());
                                } else {
                                    tvTopicTitle.setVisibility(View.GONE);

                                }
                            } else {
                                tvTopicTitle.setVisibility(View.GONE);

                            }


                            // photo
                            if (detailResponse.getResult().getImageList() != null) {
                                // imageList is repointed at the response list and handed to the
                                // adapter; an empty or missing list just hides the photo area.
                                if (detailResponse.getResult().getImageList().size() > 0) {
                                    rvPhoto.setVisibility(View.VISIBLE);
                                    imageList = detailResponse.getResult().getImageList();
                                    photoAdapter.setDataList(imageList);
                                } else {
                                    rvPhoto.setVisibility(View.GONE);
                                }
                            } else {
                                rvPhoto.setVisibility(View.GONE);
                            }

                            // video
                            if (!TextUtils.isEmpty(detailResponse.getResult().getVideoUrl())) {
                                // The video is set up with a fixed title and its fullscreen button
                                // hidden.
                                jzVideo.setVisibility(View.VISIBLE);
                                jzVideo.setUp(detailResponse.getResult().getVideoUrl(), "视频");
                                jzVideo.fullscreenButton.setVisibility(View.INVISIBLE);
                            } else {
                                jzVideo.setVisibility(View.GONE);
                            }


                            // address
                            if (detailResponse.getResult().getLocation() != null) {
                                // Visibility is decided twice: shown for any location, then hidden
                                // again if the nested coordinates object is missing. The distance
                                // string is computed only from those coordinates, and stays empty
                                // otherwise.
                                rlAddress.setVisibility(View.VISIBLE);
                                String distanceStr = "";

                                if (detailResponse.getResult().getLocation().getLocatAdress() != null) {
                                    rlAddress.setVisibility(View.VISIBLE);
                                    distanceStr = DistanceUtil.getDistance(detailResponse.getResult().getLocation().getLocatAdress().getLatitude(), detailResponse.getResult().getLocation().getLocatAdress().getLongitude());
                                } else {
                                    rlAddress.setVisibility(View.GONE);
                                }
                                // The distance goes on whichever line is last. With no remark,
                                // describe "Library" and distance D give the name line "Library D"
                                // and the detail line is hidden. With remark "Room 2", the name
                                // line is "Library" and the detail line is "Room 2 D".
                                if (TextUtils.isEmpty(detailResponse.getResult().getLocation().getRemark())) {
                                    tvAddressDetail.setVisibility(View.GONE);
                                    tvAddressName.setText(detailResponse.getResult().getLocation().getDescribe() + " " + distanceStr);
                                } else {
                                    tvAddressName.setText(detailResponse.getResult().getLocation().getDescribe());
                                    tvAddressDetail.setVisibility(View.VISIBLE);
                                    tvAddressDetail.setText(detailResponse.getResult().getLocation().getRemark() + " " + distanceStr);

                                }
                            } else {
                                rlAddress.setVisibility(View.GONE);
                            }

                            // Like count is written on every load, while the share and comment
                            // counts below are written only when non-zero, so a zero there leaves
                            // the text already in the view.
                            tvPraise.setText("" + detailResponse.getResult().getLikeCount());
                            isPraise = detailResponse.getResult().isIsLike();
                            showPraise();

                            if (detailResponse.getResult().getShareCount() != 0) {
                                tvShare.setText(String.valueOf(detailResponse.getResult().getShareCount()));
                            }

                            if (detailResponse.getResult().getCommentCount() != 0) {
                                tvMessage.setText(String.valueOf(detailResponse.getResult().getCommentCount()));
                            }


                            // All three read the news ID from detailResponse, so they must follow
                            // its assignment. They run independently and their callbacks may
                            // arrive in any order.
                            getHotCommentListNet();
                            getLikeListNet();
                            getFirstCommentListNet();

                            // Sent only after a comment was added, so every list screen can update
                            // its count for this news ID. The count comes from the freshly loaded
                            // detail, not a local increment.
                            if (isEvent) {
                                EventBus.getDefault().post(new CommentRefreshRecommendEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));
                                EventBus.getDefault().post(new CommentRefreshSchoolEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));
                                EventBus.getDefault().post(new CommentRefreshFocusEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));
                                EventBus.getDefault().post(new CommentRefreshFocusEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));
                                EventBus.getDefault().post(new CommentRefreshUserHomeEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));
                                EventBus.getDefault().post(new CommentRefreshUserNewsEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));
                                EventBus.getDefault().post(new CommentRefreshLocateDetailEvent(detailResponse.getResult().getNewsID(), detailResponse.getResult().getCommentCount()));
                            }

                        }
                    }
                });
    }

    /**
     * One handler for the bottom bar and header taps. Most cases read detailResponse, so they
     * assume the detail has loaded; both input views open the same top-level comment popup.
     */
    @OnClick({R.id.ivHead, R.id.tv_input, R.id.tvPraise, R.id.tvMessage, R.id.tvShare, R.id.tvTopicTitle, R.id.rlAddress, R.id.tv_send, R.id.llPraise, R.id.tvShowAllHotComment})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvPraise:
                setLikeNet();
                break;
            case R.id.llPraise:
                PraiseListActivity.actionStart(this, detailResponse.getResult().getNewsID());
                break;
            case R.id.ivHead:
                UserActivity.actionStart(this, detailResponse.getResult().getUserInfo().getUserID());
                break;
            case R.id.tv_input:
            case R.id.tv_send:
                showCommentPop(false, false, "", "", "", "", 0);
                break;
            case R.id.rlAddress:
                LocationDetailActivity.actionStart(this, detailResponse.getResult().getLocation());
                break;
            case R.id.tvShare:
                showShareDialog();
                break;
            case R.id.tvTopicTitle:
                // Opens the first topic, the same one whose name is shown.
                TopicDetailActivity.actionStart(this, detailResponse.getResult().getTopicList().get(0));
                break;
            case R.id.tvShowAllHotComment:
                // Passes the newsID field together with the post author's ID.
                AllHotCommentActivity.actionStart(this, newsID, detailResponse.getResult().getUserInfo().getUserID());

                break;
            default:
                break;
        }
    }

    /**
     * Sends likeType 2 when the post is already liked and 1 when it is not, with the post ID as
     * both object and parent. The behaviour map is keyed by the author's user ID with code "10".
     * On success the like count and flag are updated locally, other screens are told, and the
     * liker row is reloaded.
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
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(detailResponse.getResult().getUserInfo().getUserID(), "10");
        request.setBehaviorType(behaviorType);
        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/SetLike")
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
                        // The new count derives from the stored count and the old flag: liked at 5
                        // goes to 4, not liked at 5 goes to 6. It is written back into
                        // detailResponse so the next toggle starts from it. The flag flips only
                        // after the count is computed, because that branch reads the old value.
                        Logger.e(response);
                        EmptyResponse response1 = new Gson().fromJson(response, EmptyResponse.class);
                        if (response1.getCode() == 200) {
                            int praiseCount;
                            if (isPraise) {
                                praiseCount = detailResponse.getResult().getLikeCount() - 1;
                            } else {
                                praiseCount = detailResponse.getResult().getLikeCount() + 1;
                            }
                            detailResponse.getResult().setLikeCount(praiseCount);
                            isPraise = !isPraise;
                            showPraise();

                            tvPraise.setText(String.valueOf(praiseCount));

                            // Each event carries the news ID, the new like state and the new
                            // count, one per list screen that may show this post.
                            EventBus.getDefault().post(new PraiseRefreshRecommendEvent(detailResponse.getResult().getNewsID(), isPraise, praiseCount));
                            EventBus.getDefault().post(new PraiseRefreshSchoolEvent(detailResponse.getResult().getNewsID(), isPraise, praiseCount));
                            EventBus.getDefault().post(new PraiseRefreshFocusEvent(detailResponse.getResult().getNewsID(), isPraise, praiseCount));
                            EventBus.getDefault().post(new PraiseRefreshUserHomeEvent(detailResponse.getResult().getNewsID(), isPraise, praiseCount));
                            EventBus.getDefault().post(new PraiseRefreshUserNewsEvent(detailResponse.getResult().getNewsID(), isPraise, praiseCount));
                            EventBus.getDefault().post(new PraiseRefreshLocateDetailEvent(detailResponse.getResult().getNewsID(), isPraise, praiseCount));


                            // Reloads the avatar row so the current user appears in or drops out
                            // of the first 6 likers.
                            getLikeListNet();
                        }
                    }
                });

    }

    /**
     * Requests the first 6 likers of the post, with skip 0 and type 1. The response list replaces
     * praiseList and the row hides when it is empty.
     */
    private void getLikeListNet() {
        GetPraiseListRequest request = new GetPraiseListRequest();
        request.setSkip(0);
        request.setCount(6);
        request.setObjectID(detailResponse.getResult().getNewsID());
        request.setType(1);
        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/GetLikeList")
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
                        // Clears a loading indicator even though this request does not show one.
                        hideLoading();
                        Logger.e(response);
                        GetPraiseListResponse response1 = new Gson().fromJson(response, GetPraiseListResponse.class);
                        if (response1.getCode() == 200) {
                            praiseList = response1.getResult().getDataList();
                            praiseAdapter.setDataList(praiseList);

                            if (praiseList.size() > 0) {
                                llPraise.setVisibility(View.VISIBLE);
                            } else {
                                llPraise.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    // 获取热门评论
    private void getHotCommentListNet() {
        // Fetches the top 3 hot comments without replies, then fetches each one's first replies.
        // The title shows the server's total, which can exceed the 3 rows displayed.
        GetCommentListRequest request = new GetCommentListRequest();
        request.setSkip(0);
        request.setCount(3);
        // Captured when the request starts, not when it returns. All three detail-triggered loads
        // run with pageNum at 1, so the response replaces the list.
        final boolean isFirstPage = pageNum == 1;
        request.setObjectID(detailResponse.getResult().getNewsID());
        request.setNewsType(1);
        request.setIsNeedReply(false);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/GetHotCommentList")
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
                        Logger.d(response);
                        GetCommentListResponse response1 = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (response1.getCode() == 200) {

                            tvHotTitle.setText("热门评论 " + response1.getResult().getTotalCount());

                            // A first page replaces the list and decides whether the hot section
                            // is shown; otherwise the new items are appended.
                            if (isFirstPage) {
                                hotCommentList = response1.getResult().getDataList();
                                if (hotCommentList.size() == 0) {
                                    llHot.setVisibility(View.GONE);
                                } else {
                                    llHot.setVisibility(View.VISIBLE);
                                }
                            } else {
                                hotCommentList.addAll(response1.getResult().getDataList());
                            }


                            // Each comment's reply cursor is reset to page 1 and its first 6
                            // replies are requested. The index i is the row to redraw, which
                            // matches hotCommentList when this page replaced it.
                            for (int i = 0; i < response1.getResult().getDataList().size(); i++) {
                                GetCommentListResponse.ResultBean.DataListBean bean = response1.getResult().getDataList().get(i);
                                bean.setPageNum(1);
                                getHotSecondCommentList(bean, i, 0);
                            }


                            // Hands the possibly new list object to the adapter; reply data
                            // arrives later and redraws rows one by one.
                            hotCommentAdapter.setDataList(hotCommentList);
                        }
                    }
                });
    }


    // 获取热门评论的二级评论信息
    private void getHotSecondCommentList(GetCommentListResponse.ResultBean.DataListBean bean, int position, int count) {
        // Reply paging is 6 on the first page and 20 after that, so skip is 6 + (page - 2) * 20.
        // With page 3 and count 30 total replies, 26 are already loaded, so skip is 26 and the
        // request asks for 30 - 26 = 4. count is read only on pages after the first, so callers
        // pass 0 for page 1.
        GetCommentListRequest request = new GetCommentListRequest();
        if (bean.getPageNum() == 1) {
            request.setSkip(0);
            request.setCount(6);
        } else {
            request.setSkip(6 + (bean.getPageNum() - 2) * 20);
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

        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/GetCommentList")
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
                        Logger.d(response);
                        GetCommentListResponse response1 = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (response1.getCode() == 200) {

                            // Page 1 replaces the bean's reply list, which is also how a collapse
                            // resets it; later pages append to the existing list.
                            if (bean.getPageNum() == 1) {
                                bean.setSecondList(response1.getResult().getDataList());
                            } else {
                                List<GetCommentListResponse.ResultBean.DataListBean> secondList = bean.getSecondList();
                                secondList.addAll(response1.getResult().getDataList());
                                bean.setSecondList(secondList);
                            }

                            // The reply total comes from the server, and the page advances so the
                            // next expansion fetches the following slice.
                            bean.setSecondCount(response1.getResult().getTotalCount());
                            bean.setPageNum(bean.getPageNum() + 1);


                            // Redraws only the parent row at the position given by the caller.
                            hotCommentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Requests page pageNum of top-level comments, 10 per page and without replies, then fetches
     * replies for each one. A spinner covers the request.
     */
    private void getFirstCommentListNet() {
        showLoading();
        GetCommentListRequest request = new GetCommentListRequest();
        // Page 1 skips 0 and page 2 skips 10.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setObjectID(detailResponse.getResult().getNewsID());
        request.setNewsType(1);
        request.setIsNeedReply(false);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/GetCommentList")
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
                        GetCommentListResponse response1 = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (response1.getCode() == 200) {
                            // The title is left unchanged when the server reports zero comments.
                            if (response1.getResult().getTotalCount() != 0) {
                                tvAllCommentTitle.setText("全部评论 " + response1.getResult().getTotalCount());
                            }

                            // Page 1 replaces the list and sets the list and empty-state
                            // visibility; later pages append, and visibility is left as it was.
                            if (pageNum == 1) {
                                firstCommentList = response1.getResult().getDataList();

                                if (firstCommentList.size() == 0) {
                                    rvAllComment.setVisibility(View.GONE);
                                } else {
                                    rvAllComment.setVisibility(View.VISIBLE);
                                }


                                // Reads hotCommentList as it stands when this response arrives.
                                if (hotCommentList.size() == 0 && firstCommentList.size() == 0) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                            } else {
                                firstCommentList.addAll(response1.getResult().getDataList());
                            }

                            // index of this page's first item within the whole list
                            int offset = firstCommentList.size() - response1.getResult().getDataList().size();
                            // On page 2, appending 10 items to 10 gives 20, so offset is 10 and
                            // the reply fetches redraw rows 10 to 19.
                            for (int i = 0; i < response1.getResult().getDataList().size(); i++) {
                                GetCommentListResponse.ResultBean.DataListBean bean = response1.getResult().getDataList().get(i);
                                bean.setPageNum(1);
                                getSecondCommentList(bean, offset + i, 0);
                            }

                            // pageNum is incremented only after a successful page, so a failed
                            // load retries the same page next time.
                            allCommentAdapter.setDataList(firstCommentList);
                            pageNum++;


                        }
                    }
                });
    }


    /**
     * Same reply paging as getHotSecondCommentList, but it shows a spinner and redraws rows
     * through allCommentAdapter. Each call adds a showLoading and its callbacks a hideLoading, so
     * one page of 10 comments starts 10 of these pairs.
     */
    private void getSecondCommentList(GetCommentListResponse.ResultBean.DataListBean bean, int position, int count) {
        showLoading();
        GetCommentListRequest request = new GetCommentListRequest();
        if (bean.getPageNum() == 1) {
            request.setSkip(0);
            request.setCount(6);
        } else {
            request.setSkip(6 + (bean.getPageNum() - 2) * 20);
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

        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/GetCommentList")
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
                        GetCommentListResponse response1 = new Gson().fromJson(response, GetCommentListResponse.class);
                        if (response1.getCode() == 200) {

                            if (bean.getPageNum() == 1) {
                                bean.setSecondList(response1.getResult().getDataList());
                            } else {
                                List<GetCommentListResponse.ResultBean.DataListBean> secondList = bean.getSecondList();
                                secondList.addAll(response1.getResult().getDataList());
                                bean.setSecondList(secondList);
                            }

                            bean.setSecondCount(response1.getResult().getTotalCount());
                            bean.setPageNum(bean.getPageNum() + 1);


                            allCommentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Posts a top-level comment of type 1 on the post, with the post ID as object and parent and
     * the author as the person. On success the detail is reloaded with broadcasting turned on.
     */
    private void addCommentNet(String content) {
        if (detailResponse == null) {
            return;
        }
        showLoading();
        AddCommentRequest request = new AddCommentRequest();
        request.setObjectID(detailResponse.getResult().getNewsID());
        request.setParentID(detailResponse.getResult().getNewsID());
        request.setUserID(UserCenter.getInstance().getUserID());
        // commentType 1 marks a comment on the post, and 2 is used for replies.
        request.setCommentType(1);
        request.setPersonID(detailResponse.getResult().getUserInfo().getUserID());
        request.setContent(content);
        request.setNewsType(1);
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        HashMap<String, String> behaviorType = new HashMap<>();
        // Behaviour code "20" is keyed by the post author's ID.
        behaviorType.put(detailResponse.getResult().getUserInfo().getUserID(), "20");
        request.setBehaviorType(behaviorType);

        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/AddComment")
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
                        EmptyResponse response1 = new Gson().fromJson(response, EmptyResponse.class);
                        if (response1.getCode() == 200) {
                            Toast.makeText(NewsDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            // pageNum must be 1 before the reload so the comment and hot responses
                            // replace their lists instead of appending.
                            pageNum = 1;
                            getDetailNet(true);
                        }
                    }
                });

    }


    /**
     * Posts a reply of type 2, then puts a local copy of it at the head of the parent's reply list
     * rather than reloading. objectID is the news ID and parentID the top-level comment ID, and
     * personID or personName is the user being replied to. parentPosition indexes the hot or all
     * list according to isHot.
     */
    private void addSecondCommentNet(String content, String objectID, String parentID, String personID, String personName, int parentPosition, boolean isHot) {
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
        HashMap<String, String> behaviorType = new HashMap<>();
        // Behaviour code "22" is keyed by the replied-to user, unlike the post-level calls, which
        // key by the post author.
        behaviorType.put(personID, "22");
        request.setBehaviorType(behaviorType);
        // The parent bean is looked up before the request, so the position must be valid in the
        // chosen list at send time.
        GetCommentListResponse.ResultBean.DataListBean parentBean = isHot ? hotCommentList.get(parentPosition) : firstCommentList.get(parentPosition);

        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/AddComment")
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
                        Logger.d(response);
                        EmptyResponse response1 = new Gson().fromJson(response, EmptyResponse.class);
                        if (response1.getCode() == 200) {
                            Toast.makeText(NewsDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            // parentPosition indexes the hot list or the top-level list depending
                            // on isHot. The parent was taken from that list when the reply was sent.
                            GetCommentListResponse.ResultBean.DataListBean dataListBean = parentBean;

                            List<GetCommentListResponse.ResultBean.DataListBean> secondList = dataListBean.getSecondList();

                            // The reply row is built from the current user's profile and the reply
                            // target, with the publish time set to now, so it renders without
                            // another fetch.
                            GetCommentListResponse.ResultBean.DataListBean bean = new GetCommentListResponse.ResultBean.DataListBean();
                            GetCommentListResponse.ResultBean.DataListBean.UserInfoBean userInfoBean = new GetCommentListResponse.ResultBean.DataListBean.UserInfoBean();
                            userInfoBean.setHeadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
                            userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());
                            userInfoBean.setUserName(UserCenter.getInstance().getUserInfo().getNickName());
                            bean.setUserInfo(userInfoBean);

                            GetCommentListResponse.ResultBean.DataListBean.PersonInfoBean personInfoBean = new GetCommentListResponse.ResultBean.DataListBean.PersonInfoBean();
                            personInfoBean.setUserName(personName);
                            personInfoBean.setUserID(personID);
                            bean.setPersonInfo(personInfoBean);

                            bean.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
                            bean.setContent(content);


                            // The reply goes in at index 0 so it shows first, and the reply count
                            // is bumped by one, from 5 to 6 for example.
                            secondList.add(0, bean);

                            dataListBean.setSecondList(secondList);
                            dataListBean.setSecondCount(dataListBean.getSecondCount() + 1);

                            // Only the parent row in the matching adapter is redrawn.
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
     * Toggles the current user's like on a comment: likeType 2 when the bean says it is liked, 1
     * otherwise. The person is the comment's author. The behaviour map, with code "12", is keyed
     * by the post author. On success the bean's count and flag are updated and its row redrawn.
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
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(detailResponse.getResult().getUserInfo().getUserID(), "12");
        request.setBehaviorType(behaviorType);
        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/SetLike")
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
                        EmptyResponse response1 = new Gson().fromJson(response, EmptyResponse.class);
                        if (response1.getCode() == 200) {
                            // Computed as the negation of isLike() before the bean changes, and
                            // stored through setLike at the end.
                            boolean isLike = !bean.isLike();

                            // The count branch reads isIsLike(): 4 becomes 3 when it is true and 5
                            // otherwise.
                            if (bean.isIsLike()) {
                                int praiseCount = bean.getLikeCount() - 1;
                                bean.setLikeCount(praiseCount);
                            } else {
                                int praiseCount = bean.getLikeCount() + 1;
                                bean.setLikeCount(praiseCount);
                            }

                            bean.setLike(isLike);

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
     * Deletes the post by passing its ID in the query string, with no body. On success it tells
     * the list screens to drop it, shows a toast and closes this screen.
     */
    private void delNet() {
        String url = "https://api.campus.example/Api/DeleteNews?newsID=" + detailResponse.getResult().getNewsID();
        OkHttpUtils.post()
                .url(url)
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
                        // The news ID is read from detailResponse again here, before finish.
                        if (emptyResponse.getCode() == 200) {
                            EventBus.getDefault().post(new DelNewsRecommendEvent(detailResponse.getResult().getNewsID()));
                            EventBus.getDefault().post(new DelNewsSchoolEvent(detailResponse.getResult().getNewsID()));
                            EventBus.getDefault().post(new DelNewsFocusEvent(detailResponse.getResult().getNewsID()));
                            EventBus.getDefault().post(new DelNewsUserHomeEvent(detailResponse.getResult().getNewsID()));
                            EventBus.getDefault().post(new DelNewsUserNewsEvent(detailResponse.getResult().getNewsID()));
                            EventBus.getDefault().post(new DelNewsLocateDetailEvent(detailResponse.getResult().getNewsID()));
                            Toast.makeText(NewsDetailActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }


    /**
     * Sends a user-relation request for the current user and the post author, with operation type
     * 3, object type 1 and level 1. On success it adds the author's messaging account to the NIM
     * SDK blacklist and posts refresh events for the screens listed below.
     */
    private void setUserBlackNet() {
        SetUserRelationRequest request = new SetUserRelationRequest();
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(detailResponse.getResult().getUserInfo().getUserID());
        request.setOperatType(3);
        request.setObjectType(1);
        request.setLevel(1);
        OkHttpUtils.postString()
                .url("https://api.campus.example/Api/SetUserRelation")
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
                        Logger.d(response);
                        EmptyResponse response1 = new Gson().fromJson(response, EmptyResponse.class);
                        if (response1.getCode() == 200) {
                            Toast.makeText(NewsDetailActivity.this, getString(R.string.black_success), Toast.LENGTH_SHORT).show();

                            // Uses the author's YunXinID, a separate identifier from the userID
                            // sent to the server.
                            NIMClient.getService(FriendService.class).addToBlackList(detailResponse.getResult().getUserInfo().getYunXinID());
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNowEvent());
                            EventBus.getDefault().post(new FocusSuccessRefreshHomeNewsEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());
                        }
                    }
                });
    }

    /**
     * Picks a share thumbnail and opens the share popup. The thumbnail is the video cover if there
     * is one, otherwise the first image, otherwise an empty string.
     */
    private void showShareDialog() {
        GetNewsDetailResponse.ResultBean resultBean = detailResponse.getResult();
        // Returns without showing anything when SystemUtils.isNotFastClick(1000) returns false.
        // detailResponse has already been read above this check.
        if (!SystemUtils.isNotFastClick(1000)) {
            return;
        }
        String url = "";

        // A non-empty video cover path takes priority over the image list.
        if (!TextUtils.isEmpty(resultBean.getVideoImageUrl())) {
            url = "https://image.campus.example" + resultBean.getVideoImageUrl();
        } else {
            if (resultBean.getImageList() != null) {
                if (resultBean.getImageList().size() > 0) {
                    url = "https://image.campus.example" + resultBean.getImageList().get(0).getUrl();
                }

            }
        }
        // Copied into a final local so the listener below can capture it.
        String finalUrl = url;


        SharePopView sharePopView = new SharePopView(this);
        sharePopView.setShareListener(new SharePopView.ShareClickListener() {
            // Each chosen platform gets the author-based title, the post text, a link built from
            // the news ID and the picked thumbnail URL.
            @Override
            public void onShare(SHARE_MEDIA shareMedia) {
                // 分享
                startShare(shareMedia, "来自" + resultBean.getUserInfo().getUserName() + "的新鲜事", resultBean.getContents(), "https://www.campus.example/postDetail.html?postId=" + resultBean.getNewsID(), finalUrl);
            }
        });
        new XPopup.Builder(this)
                .asCustom(sharePopView)
                .show();
    }

    /**
     * Picks the red or plain praise icon from isPraise. setBounds is required because
     * setCompoundDrawables draws a drawable only with the bounds it already has.
     */
    private void showPraise() {
        if (isPraise) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_praise_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Opens the comment input popup with the soft keyboard raised. isReplyOther chooses between a
     * reply with the given IDs and position, and a top-level comment that ignores them.
     */
    private void showCommentPop(boolean isReplyOther, boolean isHot, String objectID, String parentID, String personID, String personName, int parentPosition) {
        // personName goes into the popup, which can show it when replying.
        SendCommentPopView sendCommentPopView = new SendCommentPopView(NewsDetailActivity.this, isReplyOther, personName);
        sendCommentPopView.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input is rejected. Other input is trimmed before it is sent.
                if (TextUtils.isEmpty(sendCommentPopView.getContent().toString().trim())) {
                    // The popup stays open here, because the return comes before dismiss.
                    Toast.makeText(NewsDetailActivity.this, getString(R.string.comment_can_not_be_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replies go through addSecondCommentNet with the target IDs; top-level comments
                // need only the text.
                if (isReplyOther) {
                    addSecondCommentNet(sendCommentPopView.getContent().toString().trim(), objectID, parentID, personID, personName, parentPosition, isHot);
                } else {
                    addCommentNet(sendCommentPopView.getContent().toString().trim());
                }
                // Dismissed right after the request starts, without waiting for its result.
                sendCommentPopView.dismiss();
            }
        });
        new XPopup.Builder(NewsDetailActivity.this)
                .autoOpenSoftInput(true)
                .asCustom(sendCommentPopView)
                .show();
    }

    /**
     * A reply to a reply inside the all-comments list: the event supplies the parent comment,
     * target user and row position, and the news ID comes from the loaded detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecondCommentReplyEvent event) {
        showCommentPop(true, false, detailResponse.getResult().getNewsID(), event.getParentID(), event.getPersonID(), event.getPersonName(), event.getParentPosition());
    }

    /**
     * Same as above for a reply inside a hot comment, so the result is inserted into
     * hotCommentList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HotCommentSecondCommentReplyEvent event) {
        showCommentPop(true, true, detailResponse.getResult().getNewsID(), event.getParentID(), event.getPersonID(), event.getPersonName(), event.getParentPosition());
    }

    /**
     * When isExpand is false the bean's page is reset to 1, so the fetch replaces its replies with
     * the first 6. Otherwise the next slice is fetched using the event's total count, with the row
     * redrawn at the event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpandNewsCommentEvent event) {
        if (!event.isExpand()) {
            event.getBean().setPageNum(1);
        }
        getSecondCommentList(event.getBean(), event.getPosition(), event.getCount());
    }

    /**
     * Hot-list version of the expand handler, routed through getHotSecondCommentList and
     * hotCommentAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpandNewsHotCommentEvent event) {
        if (!event.isExpand()) {
            event.getBean().setPageNum(1);
        }
        getHotSecondCommentList(event.getBean(), event.getPosition(), event.getCount());
    }

    /**
     * Applies a like state and count from an event to the hot comment with the same comment ID,
     * stopping at the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseHotCommentEvent event) {
        int position = 0;
        for (int i = 0; i < hotCommentList.size(); i++) {
            GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(i);
            if (bean.getCommentID().equals(event.getCommentId())) {
                bean.setIsLike(event.isPraise());
                bean.setLikeCount(event.getCount());
                position = i;
                break;
            }
        }
        // position stays 0 when no comment ID matches, so row 0 is then redrawn.
        hotCommentAdapter.notifyItemChanged(position);
    }


    /**
     * When JzvdStd.backPress() returns true the player has consumed the press and the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player once the activity is destroyed.
        Jzvd.releaseAllVideos();
    }

    /**
     * The top of the comment area is read on each focus change. When the window gains focus and
     * the screen was opened to comment, the scroll view scrolls to that point, which happens again
     * on every later focus gain.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int top = llCommentContent.getTop();
        if (hasFocus && isComeComment) {
            scrollView.smoothScrollTo(0, top);
        }

    }
}
