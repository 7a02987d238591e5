/*
 * Shows one news post with its likers and comments, and lets the user like, comment, reply, share,
 * delete, report or block its author. getNewsDetail loads the post by the intent's news ID, fills
 * the header, content, media, location and counters, and only then starts the liker, hot-comment
 * and paged full-comment requests. Each action posts JSON with OkHttp and, on code 200, patches
 * the local lists and labels in place instead of reloading. Some actions also post EventBus events
 * so other screens can sync. mNewsDto is null until the first successful detail response, and
 * nearly every handler reads it; pageNum and allCommentList hold the paging state that
 * pull-to-refresh resets.
 */
package com.pelmefen.gobbs.view.find;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.RefreshCommentEvent;
import com.pelmefen.gobbs.event.RefreshDeleteEvent;
import com.pelmefen.gobbs.event.RefreshPraiseEvent;
import com.pelmefen.gobbs.event.RefreshRelationEvent;
import com.pelmefen.gobbs.event.ReplyEvent;
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.LocationDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.CommentListReq;
import com.pelmefen.gobbs.model.req.PraiseListReq;
import com.pelmefen.gobbs.model.req.PublishNewsReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.req.UserRelationReq;
import com.pelmefen.gobbs.model.result.CommentDetail;
import com.pelmefen.gobbs.model.result.CommentDto;
import com.pelmefen.gobbs.model.result.CommentList;
import com.pelmefen.gobbs.model.result.CommentListDto;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.NewsDetail;
import com.pelmefen.gobbs.model.result.PraiseDto;
import com.pelmefen.gobbs.model.result.PraiseList;
import com.pelmefen.gobbs.utils.DistanceUtil;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.user.ReportActivity;
import com.pelmefen.gobbs.view.widget.BlackPopView;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.lib_base.base.ItemMenuClickListener;
import com.pelmefen.lib_base.base.MenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_base.base.SendListener;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.pelmefen.lib_base.view.SendDialog;
import com.pelmefen.lib_share.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

/**
 * 新鲜事详情页
 */
@Route(path = "/new/detail")
public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Video player, made visible only when the post has a video URL. Back presses go to it first,
     * and all players are released in onDestroy.
     */
    @BindView(R.id.jzVideo)
    JzvdStd jzVideo;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.iv_master_flag)
    ImageView ivMasterFlag;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Post text. Its mention links are resolved against the post's mention list in the listener
     * set in getNewsDetail.
     */
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    /**
     * Vertical list of the post's images, hidden when the post has none.
     */
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.rlAddress)
    FrameLayout rlAddress;          //地址拦
    @BindView(R.id.tvAddressName)
    TextView tvAddressName;         //地址
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;       //地址详细
    /**
     * Horizontal row of liker avatars, filled from the first 6 likers returned by getLikeListNet.
     */
    @BindView(R.id.rvPraise)
    RecyclerView rvPraise;

    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;            //热门评论标题
    /**
     * Hot comments: at most 3, requested with their replies included.
     */
    @BindView(R.id.rvHotComment)
    RecyclerView rvHotComment;

    @BindView(R.id.tvAllCommentTitle)
    TextView tvAllCommentTitle;     //全部评论标题
    /**
     * Paged list of all comments. addComment and addReply insert into its backing list directly.
     */
    @BindView(R.id.rvAllComment)
    RecyclerView rvAllComment;
    /**
     * Empty-state label. It is shown only when the first page comes back empty, and hidden again
     * when the user adds a comment.
     */
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Hot comment section, made visible only when the hot list comes back non-empty; no code here
     * hides it again. The liker section's visibility follows whether the liker list is empty.
     */
    @BindView(R.id.llHot) LinearLayout llHot;
    @BindView(R.id.llPraise) FrameLayout llPraise;

    /**
     * Scrolled to llCommentContent when the screen was opened with need_comment.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    //互动区
    @BindView(R.id.tvPraise)
    TextView tvPraise;              //点赞
    @BindView(R.id.tvShare)
    TextView tvShare;               //转发
    @BindView(R.id.tvMessage)
    TextView tvMessage;             //消息

    /**
     * Pull-to-refresh reloads the whole screen; load-more fetches the next page of all comments.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Top of the comment area, used as the scroll target in onWindowFocusChanged.
     */
    @BindView(R.id.llCommentContent)
    LinearLayout llCommentContent;


    /**
     * Post loaded by the last successful detail response; null before that. Replaced on every
     * refresh.
     */
    private NewsDto mNewsDto;
    /**
     * ID from the "news_id" intent extra. It is used for the detail request and for opening the
     * hot-comment list, while other requests use mNewsDto's ID.
     */
    private String newsID;

    private NewsDetailPhotoAdapter photoAdapter;
    private NewsDetailPraiseAdapter praiseAdapter;
    private CommentAdapter hotCommentAdapter;
    private CommentAdapter allCommentAdapter;
    /**
     * Rebuilt on every tap of the more menu, with flags chosen by whether the post belongs to the
     * current user.
     */
    private BlackPopView mBlackPop;

    /**
     * Replaced by the response's list reference when the post has images.
     */
    private List<ImageDto> imageList = new ArrayList<>();
    private List<PraiseDto> praiseList = new ArrayList<>();
    private List<CommentDto> allCommentList = new ArrayList<>();
    private List<CommentDto> hotCommentList = new ArrayList<>();
    /**
     * Whether the current user likes the post. It is seeded from the detail response and flipped
     * after each successful like request, so it decides whether the next request likes or unlikes.
     */
    private boolean isPraise = false;
    /**
     * Set just before a like request is sent and cleared in both callbacks, so taps during a
     * pending request are ignored.
     */
    private boolean isPraising = false;
    /**
     * The like label's layout text, captured before any count overwrites it and restored when the
     * count falls to zero.
     */
    private CharSequence praiseDefaultText;
    /**
     * True when opened with need_comment. It is never reset, so it affects every later focus gain.
     */
    private boolean fromComment = false;
    /**
     * 1-based page to request next; the request skips (pageNum-1)*10 rows. A first page that
     * returns rows moves it to 2. Any later page with a non-null list moves it up by one, even
     * when that list is empty.
     */
    private int pageNum = 1;
    /**
     * Server total of comments, increased by one for each comment the user adds here, and shown in
     * the all-comment title.
     */
    private int allCommentTotal = 0;


    @Override
    protected int bindLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void init() {
        toolBar.inflateMenu(R.menu.menu_detail);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        // Must run before any detail response sets a count on the label; otherwise the restored
        // default would be a number.
        praiseDefaultText = tvPraise.getText();

        // With need_comment set, the send dialog opens at once, before the detail has loaded. A
        // send before the detail arrives is dropped.
        fromComment = getIntent().getBooleanExtra("need_comment", false);
        newsID = getIntent().getStringExtra("news_id");
        if (fromComment) {
            //直接评论
            showCommentPop(false, "", "", "", "", 0);
        }

        // Images are stacked vertically, one per row.
        rvPhoto.setLayoutManager(new LinearLayoutManager(this));
        photoAdapter = new NewsDetailPhotoAdapter(this, imageList);
        rvPhoto.setAdapter(photoAdapter);

        // Horizontal layout, so liker avatars sit in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPraise.setLayoutManager(manager);
        praiseAdapter = new NewsDetailPraiseAdapter(this, praiseList);
        rvPraise.setAdapter(praiseAdapter);

        rvHotComment.setLayoutManager(new LinearLayoutManager(this));
        // Replies typed on a hot comment are inserted under the same comment in the full list.
        // indexOfAllComment maps the hot comment to its row there; the result is -1 when that
        // comment is not on a loaded page, and addReply then makes no local insert.
        hotCommentAdapter = new CommentAdapter(new ItemMenuClickListener() {
            @Override
            public void onClickMenu(int position, MenuEnum menu) {
                if (menu == MenuEnum.REPLY) {
                    CommentDto remark = hotCommentList.get(position);
                    showCommentPop(true, mNewsDto.getNewsID(), remark.getCommentID(),
                            remark.getUserInfo().getUserID(), remark.getUserInfo().getUserName(), indexOfAllComment(remark.getCommentID()));
                } else if (menu == MenuEnum.PRAISE) {
                    CommentDto remark = hotCommentList.get(position);
                    // The true flag makes the success handler refresh the hot adapter's row; the
                    // comment object is the one held in hotCommentList, so it is updated in place.
                    setCommentPraiseNet(remark, position, true);
                } else if (menu == MenuEnum.EXPAND) {
                    // Loads more replies under this hot comment and appends them to that comment's
                    // reply list.
                    getReplyByCommentID(position, true);
                }
            }
        });
        rvHotComment.setAdapter(hotCommentAdapter);

        rvAllComment.setLayoutManager(new LinearLayoutManager(NewsDetailActivity.this));
        // Here the adapter position is already the row in allCommentList, so it is passed through
        // unchanged as the reply's parent position.
        allCommentAdapter = new CommentAdapter(new ItemMenuClickListener() {
            @Override
            public void onClickMenu(int position, MenuEnum menu) {
                if (menu == MenuEnum.REPLY) {
                    //回复
                    CommentDto remark = allCommentList.get(position);
                    showCommentPop(true, mNewsDto.getNewsID(), remark.getCommentID(),
                            remark.getUserInfo().getUserID(), remark.getUserInfo().getUserName(), position);
                } else if (menu == MenuEnum.PRAISE) {
                    //点赞
                    CommentDto remark = allCommentList.get(position);
                    setCommentPraiseNet(remark, position, false);
                } else if (menu == MenuEnum.EXPAND) {
                    //展开
                    getReplyByCommentID(position, false);
                }
            }
        });
        rvAllComment.setAdapter(allCommentAdapter);

        // After a 500 ms delay, resets paging to page 1 and reloads the detail, which in turn
        // reloads likers, hot comments and the first comment page. The spinner is finished as soon
        // as the request starts, not when it returns, and resetNoMoreData re-enables load-more.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            pageNum = 1;
            getNewsDetail();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.resetNoMoreData();
        }, 500));

        // After a 500 ms delay, requests page pageNum of all comments. getAllCommentList reads
        // mNewsDto, so this relies on the detail having loaded.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getAllCommentList();
            smartRefreshLayout.finishLoadMore();
        }, 500));
    }

    @Override
    protected void loadData() {
        getNewsDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more && mNewsDto != null) {
            if (mNewsDto.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {//自己的

                mBlackPop = new BlackPopView(this, true, false);

            } else {    //别人的
                mBlackPop = new BlackPopView(this, false, true);
            }

            // Delete, report and block are dispatched from here, and the popup is dismissed after
            // any choice.
            mBlackPop.setMenuClickListener(new MenuClickListener() {
                @Override
                public void onClickMenu(MenuEnum menu) {
                    switch (menu) {
                        case DELETE:
                            delNet();
                            break;
                        case REPORT:
                            ReportActivity.actionStart(NewsDetailActivity.this, mNewsDto.getUserInfo().getUserID());
                            break;
                        case BLACK:
                            // Blocking runs only after the user confirms the dialog.
                            MsgDialog.showDialog(
                                    NewsDetailActivity.this,
                                    getString(R.string.black_other_title),
                                    view -> setUserBlackNet());
                            break;
                    }

                    mBlackPop.dismiss();
                }
            });

            new XPopup.Builder(this)
                    .asCustom(mBlackPop)
                    .show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the post for newsID with the current user's ID and fills every header, content,
     * media and counter view from it. On success it then starts the liker, hot-comment and
     * full-comment requests.
     */
    private void getNewsDetail() {
        // Body is the JSON object {"userID": ..., "newsID": ...}, serialized by Gson.
        Map<String, String> map = new HashMap<>();
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("newsID", newsID);

        String url = "https://api.app.example/App/GetNewsDetail";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // Code 200 means success. Any other code shows the server message and
                        // changes nothing.
                        NewsDetail dto = new Gson().fromJson(response, NewsDetail.class);
                        if (dto.getCode() == 200) {

                            mNewsDto = dto.getResult();
                            // A null result leaves the screen as it was and starts none of the
                            // list requests.
                            if (mNewsDto == null) return;

                            UserDto user = mNewsDto.getUserInfo();

                            if (user != null) {
                                tvName.setText(user.getUserName());

                                if (user.getSchool() != null) {
                                    tvSchoolName.setText(user.getSchool().getFullName());
                                }

                                // For roleID 2, the grade label is hidden and the flag and its
                                // head background are shown; every other role takes the student
                                // branch.
                                if (user.getRoleID() == 2) {
                                    tvGradeName.setVisibility(View.GONE);
                                    ivMasterFlag.setVisibility(View.VISIBLE);
                                    ivHead.setBackground(getDrawable(R.drawable.bg_circle_master));
                                } else {
                                    //学生
                                    if (user.getEnrollmentYear() != 0) {
                                        // Takes characters 2 to 3 of the year, so 2019 becomes
                                        // "19级". It expects a year of at least four digits, and a
                                        // year of 0 leaves the label unset.
                                        tvGradeName.setText(String.valueOf(user.getEnrollmentYear()).substring(2, 4) + "级");
                                    }

                                    // Gender 1 gets the male ring; every other value, including 0,
                                    // gets the female ring.
                                    if (user.getGender() == 1) {
                                        ivHead.setBackgroundResource(R.drawable.bg_circle_male);
                                    } else {
                                        ivHead.setBackgroundResource(R.drawable.bg_circle_female);
                                    }
                                }
                            }

                            // pubTime is parsed to a Date and shown in the short relative form
                            // from TimeUtil.
                            Date date = TimeUtil.StringToDate(mNewsDto.getPubTime());
                            tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
                            tvContent.setContent(mNewsDto.getContents());

                            // For a mention link, drops the tag's first character and compares the
                            // rest with each mentioned user's name. Every entry with that name and
                            // a non-empty user ID opens that user's page; a name with no match
                            // does nothing.
                            tvContent.setLinkClickListener((type, tag, extra) -> {
                                if (type.equals(LinkType.MENTION_TYPE)) {
                                    List<PublishNewsReq.MentionBean> mentionBeanList = mNewsDto.getMentionUserList();
                                    if (mentionBeanList != null && mentionBeanList.size() > 0) {
                                        String s = tag.substring(1, tag.length());
                                        for (PublishNewsReq.MentionBean bean : mentionBeanList) {
                                            if (bean.getUserName().equals(s) && !TextUtils.isEmpty(bean.getUserID())) {
                                                OtherHomePageActivity.actionStart(NewsDetailActivity.this, bean.getUserID());
                                            }
                                        }
                                    }
                                }
                            });

                            // Head image URL is the image host followed by the relative path from
                            // the response.
                            String userHeadUrl = "https://image.app.example" + mNewsDto.getUserInfo().getHeadImgUrl();
                            GlideUtil.loadCircleHeadImage(NewsDetailActivity.this, userHeadUrl, ivHead);

                            // Only the first topic is shown. The label is hidden when the list is
                            // null or empty, which also keeps clicks on it from reaching topic
                            // index 0.
                            if (mNewsDto.getTopicList() != null) {
                                if (mNewsDto.getTopicList().size() > 0) {
                                    tvTopicTitle.setVisibility(View.VISIBLE);
                                    tvTopicTitle.setText(mNewsDto.getTopicList().get(0).getName());
                                } else {
                                    tvTopicTitle.setVisibility(View.GONE);
                                }
                            } else {
                                tvTopicTitle.setVisibility(View.GONE);
                            }

                            // With images, the view is shown and the adapter gets the response
                            // list; null or empty hides it.
                            if (mNewsDto.getImageList() != null) {
                                if (mNewsDto.getImageList().size() > 0) {
                                    rvPhoto.setVisibility(View.VISIBLE);
                                    imageList = mNewsDto.getImageList();
                                    photoAdapter.setDataList(imageList);
                                } else {
                                    rvPhoto.setVisibility(View.GONE);
                                }

                            } else {
                                rvPhoto.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(mNewsDto.getVideoUrl())) {
                                jzVideo.setVisibility(View.VISIBLE);
                                jzVideo.setUp(mNewsDto.getVideoUrl(), "视频");
                                // The fullscreen button is made invisible, not removed, so the
                                // player's layout keeps its space.
                                jzVideo.fullscreenButton.setVisibility(View.INVISIBLE);
                            } else {
                                jzVideo.setVisibility(View.GONE);
                            }

                            // A location with coordinates shows the bar with a distance from
                            // DistanceUtil; a location without coordinates ends up hidden even
                            // though its text fields are still set.
                            LocationDto location = mNewsDto.getLocation();
                            if (location != null) {
                                rlAddress.setVisibility(View.VISIBLE);

                                String dis = "";
                                if (location.getLocatAdress() != null) {
                                    rlAddress.setVisibility(View.VISIBLE);
                                    double latitude = location.getLocatAdress().getLatitude();
                                    double longitude = location.getLocatAdress().getLongitude();
                                    dis = DistanceUtil.getDistance(latitude, longitude);
                                } else {
                                    rlAddress.setVisibility(View.GONE);
                                }

                                // The distance goes after whichever line is last. With no remark,
                                // "describe distance" sits on the name line and the detail line is
                                // hidden; otherwise the detail line reads "remark distance".
                                if (TextUtils.isEmpty(location.getRemark())) {
                                    tvAddressDetail.setVisibility(View.GONE);
                                    tvAddressName.setText(location.getDescribe() + " " + dis);
                                } else {
                                    tvAddressName.setText(location.getDescribe());
                                    tvAddressDetail.setVisibility(View.VISIBLE);
                                    tvAddressDetail.setText(location.getRemark() + " " + dis);
                                }
                            } else {
                                rlAddress.setVisibility(View.GONE);
                            }

                            // A zero count leaves the label's current text, so the layout default
                            // shows instead of "0". Share and comment counts follow the same rule.
                            if (mNewsDto.getLikeCount() != 0) {
                                tvPraise.setText(String.valueOf(mNewsDto.getLikeCount()));
                            }

                            // Stores the like state and redraws the icon; setLikeNet reads
                            // isPraise to choose like or unlike.
                            isPraise = mNewsDto.isIsLike();
                            showPraise();

                            if (mNewsDto.getShareCount() != 0) {
                                tvShare.setText(String.valueOf(mNewsDto.getShareCount()));
                            }

                            if (mNewsDto.getCommentCount() != 0) {
                                tvMessage.setText(String.valueOf(mNewsDto.getCommentCount()));
                            }

                            // These requests read mNewsDto.getNewsID(), so they run only after a
                            // successful detail response has set it. A null result returns earlier
                            // and sends none.
                            getLikeListNet();
                            getHotCommentList();
                            getAllCommentList();

                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, dto.getMessage());
                        }
                    }
                });
    }

    /**
     * Likes or unlikes the post depending on isPraise, at most one request at a time. On success
     * the count moves by one, for example 5 becomes 6 on a like or 4 on an unlike, isPraise flips,
     * and the icon, label and liker row are refreshed. A RefreshPraiseEvent carries the new state
     * to other screens.
     */
    private void setLikeNet() {
        if (isPraising) return;
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(mNewsDto.getNewsID());
        req.setParentID(mNewsDto.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(mNewsDto.getUserInfo().getUserID());
        // Gender and school come from the current user's profile; a missing school is sent as an
        // empty string.
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());

        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }

        if (isPraise) {
            req.setLikeType(2); //取消赞
        } else {
            req.setLikeType(1);  //赞
        }

        // Behavior map keyed by the post author's user ID, with code "10" for a post like.
        HashMap<String, String> behaviorMap = new HashMap<>();
        behaviorMap.put(mNewsDto.getUserInfo().getUserID(), "10");
        req.setBehaviorType(behaviorMap);

        String url = "https://api.app.example/App/SetLike";
        // Set only after the request is fully built, just before it is sent, and cleared in both
        // onError and onResponse.
        isPraising = true;
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isPraising = false;
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        isPraising = false;
                        Logger.e(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            int likeCount;
                            // isPraise still holds the state from before the request, so it picks
                            // the direction; it is flipped only after the count is computed.
                            if (isPraise) {
                                //取消赞
                                likeCount = mNewsDto.getLikeCount() - 1;
                            } else {
                                likeCount = mNewsDto.getLikeCount() + 1;
                            }

                            mNewsDto.setLikeCount(likeCount);
                            isPraise = !isPraise;
                            showPraise();
                            // Reaching zero restores the captured default text rather than showing
                            // "0".
                            if (likeCount != 0) {
                                tvPraise.setText(String.valueOf(likeCount));
                            } else {
                                tvPraise.setText(praiseDefaultText);
                            }

                            EventBus.getDefault().post(new RefreshPraiseEvent(mNewsDto.getNewsID(), isPraise, likeCount));
                            // Reloads the first 6 likers so the user's own avatar appears or
                            // disappears.
                            getLikeListNet();

                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, result.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the first 6 likers of this post (type 1) and shows the liker row only when the list
     * is non-empty.
     */
    private void getLikeListNet() {
        PraiseListReq req = new PraiseListReq();
        req.setSkip(0);
        req.setCount(6);
        req.setObjectID(mNewsDto.getNewsID());
        req.setType(1); //新鲜事点赞
        String url = "https://api.app.example/App/GetLikeList";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Hides the base class's loading indicator when this request returns; the
                        // error path does not hide it.
                        hideLoading();
                        Logger.d(response);
                        PraiseList list = new Gson().fromJson(response, PraiseList.class);
                        if (list.getCode() == 200) {
                            // The field is replaced by the response list, and the adapter is given
                            // that same list.
                            praiseList = list.getResult().getDataList();
                            praiseAdapter.setDataList(praiseList);
                            if (praiseList.size() > 0) {
                                llPraise.setVisibility(View.VISIBLE);
                            } else {
                                llPraise.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, list.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the top 3 hot comments for the post, with replies, and shows the server's total in
     * the section title.
     */
    private void getHotCommentList() {
        CommentListReq req = new CommentListReq();
        req.setSkip(0);
        req.setCount(3);
        req.setObjectID(mNewsDto.getNewsID());
        req.setNewsType(1);  //新鲜事
        req.setIsNeedReply(true);
        req.setUserID(UserCenter.getInstance().getUserID());

        String url = "https://api.app.example/App/GetHotCommentList";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentList list = new Gson().fromJson(response, CommentList.class);
                        if (list.getCode() == 200) {
                            CommentListDto dto = list.getResult();
                            if (dto != null) {
                                tvHotTitle.setText("热门评论 " + dto.getTotalCount());
                                List<CommentDto> daList = dto.getDataList();
                                // An empty or null list leaves the section hidden and keeps any
                                // earlier hot list.
                                if (daList != null && daList.size() > 0) {
                                    llHot.setVisibility(View.VISIBLE);
                                    hotCommentList = daList;
                                    hotCommentAdapter.submitList(hotCommentList);
                                    hotCommentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, list.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests 10 comments starting at (pageNum-1)*10; for example, pageNum 3 skips 20. Page 1
     * replaces the list and later pages append to it.
     */
    private void getAllCommentList() {
        CommentListReq req = new CommentListReq();
        req.setSkip((pageNum - 1) * 10);
        req.setCount(10);
        req.setObjectID(mNewsDto.getNewsID());
        req.setNewsType(1);  //新鲜事
        req.setIsNeedReply(true);
        req.setUserID(UserCenter.getInstance().getUserID());

        String url = "https://api.app.example/App/GetCommentList";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentList list = new Gson().fromJson(response, CommentList.class);
                        if (list.getCode() == 200) {
                            CommentListDto dto = list.getResult();
                            // Kept so addComment can raise the total locally without refetching.
                            allCommentTotal = dto.getTotalCount();
                            // A zero total leaves the title text unchanged.
                            if (dto.getTotalCount() != 0) {
                                tvAllCommentTitle.setText("全部评论 " + dto.getTotalCount());
                            }

                            List<CommentDto> daList = dto.getDataList();
                            if (daList != null) {
                                // Traced from a refresh: page 1 with 10 rows replaces the list and
                                // sets pageNum to 2, and the next load-more skips 10 and appends.
                                // Page 1 with no rows shows the empty label and leaves pageNum at
                                // 1.
                                if (pageNum == 1) {
                                    if (daList.size() == 0) {
                                        rvAllComment.setVisibility(View.GONE);
                                        tvEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        rvAllComment.setVisibility(View.VISIBLE);
                                        tvEmpty.setVisibility(View.GONE);
                                        pageNum++;
                                        // Replaces the list reference, so rows from before a
                                        // refresh are dropped, not merged.
                                        allCommentList = daList;
                                    }
                                } else {
                                    pageNum++;
                                    allCommentList.addAll(daList);
                                }
                            }

                            // The adapter is given the current list and redrawn in full after
                            // every page.
                            allCommentAdapter.submitList(allCommentList);
                            allCommentAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, list.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads up to 10 more replies under one comment. It skips as many as the comment already
     * holds, so with 3 shown the request skips 3. The new replies are appended to that same reply
     * list and only the parent's row is redrawn. The parent must already hold a non-null reply
     * list.
     */
    private void getReplyByCommentID(int parentPosition, boolean isHot) {
        CommentDto parentComment = (isHot ? hotCommentList : allCommentList).get(parentPosition);
        CommentListDto commentListDto = parentComment.getCommentList();
        List<CommentDto> dataList = commentListDto.getDataList();

        CommentListReq req = new CommentListReq();
        req.setSkip(dataList.size());
        req.setCount(10);
        req.setObjectID(parentComment.getCommentID());
        req.setNewsType(1);  //新鲜事
        // Replies are fetched flat, without their own nested replies.
        req.setIsNeedReply(false);
        req.setUserID(UserCenter.getInstance().getUserID());

        String content = new Gson().toJson(req);
        String url = "https://api.app.example/App/GetCommentList";
        OkHttpUtils.postString()
                .url(url)
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentList list = new Gson().fromJson(response, CommentList.class);
                        if (list.getCode() == 200) {
                            CommentListDto dto = list.getResult();
                            if (dto != null) {
                                List<CommentDto> daList = dto.getDataList();
                                if (daList != null && daList.size() > 0) {
                                    // Appends to the list object the parent already holds, then
                                    // sets it back on the parent and the parent on its row.
                                    dataList.addAll(daList);
                                    commentListDto.setDataList(dataList);
                                    parentComment.setCommentList(commentListDto);
                                    (isHot ? hotCommentAdapter : allCommentAdapter).notifyItemChanged(parentPosition);
                                }
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, list.getMessage());
                        }
                    }
                });
    }

    /**
     * Linear search by comment ID over the loaded full list. It returns -1 when no loaded row has
     * that ID, for example when the comment sits on a page not yet fetched.
     */
    private int indexOfAllComment(String commentID) {
        for (int i = 0; i < allCommentList.size(); i++) {
            if (TextUtils.equals(allCommentList.get(i).getCommentID(), commentID)) return i;
        }
        return -1;
    }

    /**
     * Posts a top-level comment (commentType 1) whose object and parent are both the post,
     * addressed to the post's author. Returns without sending when the post has not loaded, which
     * covers a send from the dialog opened in init.
     */
    private void addComment(String content) {
        if (mNewsDto == null) return;
        AddCommentReq req = new AddCommentReq();
        req.setObjectID(mNewsDto.getNewsID());
        req.setParentID(mNewsDto.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(1);
        req.setPersonID(mNewsDto.getUserInfo().getUserID());
        req.setContent(content);
        req.setNewsType(1);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());

        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        // Behavior map keyed by the post author's user ID, with code "20" for a comment.
        HashMap<String, String> behaviorMap = new HashMap<>();
        behaviorMap.put(mNewsDto.getUserInfo().getUserID(), "20");
        req.setBehaviorType(behaviorMap);

        OkHttpUtils.postString()
                .url("https://api.app.example/App/AddComment")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentDetail dto = new Gson().fromJson(response, CommentDetail.class);
                        if (dto.getCode() == 200) {
                            Toast.makeText(NewsDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();

                            // On success with a null result, only the toast is shown; no list or
                            // counter changes.
                            CommentDto result = dto.getResult();
                            if (result != null) {
                                // The new comment goes to the top of the loaded list, and both
                                // count labels then show their server total, one higher.
                                allCommentList.add(0, result);
                                allCommentTotal++;
                                // The post's own comment count is raised separately from
                                // allCommentTotal and shown on the message button; the event below
                                // carries it to other screens.
                                mNewsDto.setCommentCount(mNewsDto.getCommentCount() + 1);
                                tvAllCommentTitle.setText("全部评论 " + allCommentTotal);
                                tvMessage.setText(String.valueOf(mNewsDto.getCommentCount()));

                                // Only the inserted row is announced, so existing rows keep their
                                // state, and the list scrolls to the top so the new comment is
                                // visible.
                                allCommentAdapter.notifyItemInserted(0);
                                rvAllComment.scrollToPosition(0);

                                // If the first page was empty, the empty label gives way to the
                                // list now holding this comment.
                                if (tvEmpty.getVisibility() == View.VISIBLE) {
                                    tvEmpty.setVisibility(View.GONE);
                                    rvAllComment.setVisibility(View.VISIBLE);
                                }

                                //通知列表
                                EventBus.getDefault().post(new RefreshCommentEvent(mNewsDto.getNewsID(), mNewsDto.getCommentCount()));
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, dto.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a reply (commentType 2) under parentID, addressed to personID. On success it inserts
     * the reply at the top of that parent's reply list in allCommentList and redraws the row. A
     * negative parentPosition, meaning the parent is not on a loaded page, skips the local update.
     */
    private void addReply(String content, String objectID, String parentID, String personID, int parentPosition) {
        AddCommentReq req = new AddCommentReq();
        req.setObjectID(objectID);
        req.setParentID(parentID);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(2);
        req.setPersonID(personID);
        req.setContent(content);
        req.setNewsType(1);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());

        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }

        HashMap<String, String> behaviorMap = new HashMap<>();
        // Behavior map keyed by the replied-to user's ID, with code "22" for a reply.
        behaviorMap.put(personID, String.valueOf(22));

        req.setBehaviorType(behaviorMap);

        OkHttpUtils.postString()
                .url("https://api.app.example/App/AddComment")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentDetail dto = new Gson().fromJson(response, CommentDetail.class);
                        if (dto.getCode() == 200) {
                            Toast.makeText(NewsDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();

                            CommentDto resultDto = dto.getResult();
                            if (resultDto != null && parentPosition >= 0) {
                                // parentPosition indexes allCommentList, not the hot list, which
                                // is why hot-comment replies are mapped with indexOfAllComment
                                // first.
                                CommentDto parentComment = allCommentList.get(parentPosition);
                                CommentListDto commentListDto = parentComment.getCommentList();
                                List<CommentDto> dataList = commentListDto.getDataList();

                                // Existing replies get the new one at index 0. With none, a new
                                // CommentListDto is built whose count is 1, the size of the new
                                // list.
                                if (dataList != null && dataList.size() > 0) {
                                    dataList.add(0, resultDto);
                                    commentListDto.setDataList(dataList);
                                } else {
                                    List<CommentDto> newDataList = new ArrayList<>();
                                    newDataList.add(0, resultDto);
                                    commentListDto = new CommentListDto(newDataList.size(), newDataList);
                                }

                                parentComment.setCommentList(commentListDto);

                                allCommentAdapter.notifyItemChanged(parentPosition);
                                // When the parent is the last row, scrolling to it keeps the grown
                                // row on screen.
                                if (parentPosition == allCommentList.size() - 1) rvAllComment.scrollToPosition(parentPosition);
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, dto.getMessage());
                        }
                    }
                });
    }

    /**
     * Likes or unlikes one comment depending on its isLike flag. The comment is the object, the
     * post is the parent, and the comment's author is the person. On success the same CommentDto
     * is changed in place, its count moving by one and its flag flipping, and only its row in the
     * chosen adapter is redrawn.
     */
    private void setCommentPraiseNet(CommentDto bean, int position, boolean isHot) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(bean.getCommentID());
        req.setParentID(mNewsDto.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(bean.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());

        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }

        if (bean.isLike()) {
            req.setLikeType(2); //取消赞
        } else {
            req.setLikeType(1);  //赞
        }

        HashMap<String, String> behaviorMap = new HashMap<>();
        // Behavior map keyed by the post author's user ID, not the comment author's, with code
        // "12".
        behaviorMap.put(mNewsDto.getUserInfo().getUserID(), "12");
        req.setBehaviorType(behaviorMap);

        String url = "https://api.app.example/App/SetLike";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            // The new state is read before the count changes, and the old isLike
                            // still decides whether the count goes up or down.
                            boolean newLike = !bean.isLike();
                            if (bean.isLike()) {
                                //取消赞
                                bean.setLikeCount(bean.getLikeCount() - 1);
                            } else {
                                bean.setLikeCount(bean.getLikeCount() + 1);
                            }

                            bean.setLike(newLike);

                            if (isHot) {
                                hotCommentAdapter.notifyItemChanged(position);
                            } else {
                                allCommentAdapter.notifyItemChanged(position);
                            }

                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, result.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes the post with a form POST that passes newsID as a query parameter. On success it
     * posts a RefreshDeleteEvent with the ID, shows a toast and closes the screen.
     */
    private void delNet() {
        String url = "https://api.app.example/App/DeleteNews?newsID=" + mNewsDto.getNewsID();
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            EventBus.getDefault().post(new RefreshDeleteEvent(mNewsDto.getNewsID()));

                            Toast.makeText(NewsDetailActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, result.getMessage());
                        }
                    }
                });
    }

    /**
     * Blocks the post's author with operatType 3, objectType 1 and level 1. On success the
     * author's YunXin ID is also added to the NIM SDK's blacklist, and a RefreshRelationEvent is
     * posted. The screen stays open.
     */
    private void setUserBlackNet() {
        UserRelationReq req = new UserRelationReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(mNewsDto.getUserInfo().getUserID());
        req.setOperatType(3);   //拉黑
        req.setObjectType(1);
        req.setLevel(1);

        String url = "https://api.app.example/App/SetUserRelation";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            Toast.makeText(NewsDetailActivity.this, getString(R.string.black_success), Toast.LENGTH_SHORT).show();

                            //同时对该用户进行云信黑名单操作
                            NIMClient.getService(FriendService.class).addToBlackList(mNewsDto.getUserInfo().getYunXinID());
                            // The event carries no data; subscribers just reload their relation
                            // state.
                            EventBus.getDefault().post(new RefreshRelationEvent());

                        } else {
                            ToastUtils.INSTANCE.showToast(NewsDetailActivity.this, result.getMessage());
                        }
                    }
                });
    }

    @OnClick(value = {R.id.ivHead, R.id.llPraise, R.id.rlAddress, R.id.tvTopicTitle, R.id.tvShowAllHotComment,
            R.id.tv_input, R.id.tv_send, R.id.tvPraise, R.id.tvShare, R.id.tvMessage})
    public void clickView(View view) {
        // Every button reads mNewsDto (a comment is sent with it), so none works before the detail
        // has loaded.
        if (mNewsDto == null) return;
        switch (view.getId()) {
            case R.id.ivHead: //头像
                // Opens the author's page only when the author has a non-empty user ID.
                if (!TextUtils.isEmpty(mNewsDto.getUserInfo().getUserID())) {
                    OtherHomePageActivity.actionStart(this, mNewsDto.getUserInfo().getUserID());
                }
                break;
            case R.id.llPraise:
                // Opens the full liker list for this post.
                PraiseListActivity.Companion.actionStart(this, mNewsDto.getNewsID());
                break;
            case R.id.rlAddress:
                NewsLocationDetailActivity.actionStart(this, mNewsDto.getLocation());
                break;
            case R.id.tvTopicTitle:
                // Index 0 cannot fail here, because the topic label is gone unless the list has at
                // least one topic.
                TopicDetailActivity.actionStart(this, mNewsDto.getTopicList().get(0));
                break;
            case R.id.tvShowAllHotComment:
                // Passes the intent's newsID and the post author's ID.
                AllHotCommentActivity.actionStart(this, newsID, mNewsDto.getUserInfo().getUserID());
                break;
            case R.id.tv_input:
            case R.id.tv_send:
                // The input box and the send button both open the same top-level comment dialog.
                showCommentPop(false, "", "", "", "", 0);
                break;
            case R.id.tvPraise: //点赞
                setLikeNet();
                break;
            case R.id.tvShare: //分享
                showShareDialog();
                break;
            // The message button is listed but has no action.
            case R.id.tvMessage: //消息
                break;
        }
    }

    /**
     * Opens the share sheet for the post as a web page. A call that
     * SystemUtils.isNotFastClick(1000) rejects returns without opening anything. The thumbnail is
     * the video cover if there is one, otherwise the first image, otherwise an empty string. The
     * title is "来自" plus the author's name plus "的新鲜事", and the page address is built from the
     * news ID.
     */
    private void showShareDialog() {
        NewsDto data = mNewsDto;
        if (!SystemUtils.isNotFastClick(1000)) return;
        String url = "";
        if (!TextUtils.isEmpty(data.getVideoImageUrl())) {
            url = "https://image.app.example" + data.getVideoImageUrl();
        } else if (data.getImageList() != null && data.getImageList().size() > 0) {
            ImageDto img = data.getImageList().get(0);
            url = "https://image.app.example" + img.getUrl();
        }
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setNewsID(data.getNewsID());
        String title = "来自" + data.getUserInfo().getUserName() + "的新鲜事";
        shareDialog.shareWeb(title, data.getContents(), "https://html5.app.example/postDetail.html?postId=" + data.getNewsID(), url);
        shareDialog.show();
    }

    /**
     * Draws the red or gray thumb at the left of the like label. setBounds is needed because
     * setCompoundDrawables uses the drawable's own bounds and would otherwise draw nothing.
     */
    private void showPraise() {
        Drawable drawable;
        if (isPraise) {
            drawable = getDrawable(R.drawable.ic_praise_red);
        } else {
            drawable = getDrawable(R.drawable.ic_praise_gray);
        }

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPraise.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Opens a new send dialog each time; personName is passed to it, empty for a plain comment. On
     * send, isReplyOther picks addReply with the captured IDs and parent position, or addComment.
     */
    private void showCommentPop(boolean isReplyOther, String objectID, String parentID, String personID, String personName, int parentPos) {
        SendDialog sendDialog = new SendDialog(NewsDetailActivity.this, personName).setSendClickListener(new SendListener() {
            @Override
            public void onSend(String content) {
                if (isReplyOther) {
                    //回复他人的
                    addReply(content, objectID, parentID, personID, parentPos);
                } else {
                    //普通评论
                    addComment(content);
                }
            }
        });

        sendDialog.show();
    }

    //评论回复
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyEvent event) {
        // A ReplyEvent opens the reply dialog for the parent given in the event, under this news;
        // the reply goes to that comment's row in the full list.
        showCommentPop(true, mNewsDto.getNewsID(), event.getParentID(), event.getPersonID(), event.getPersonName(), indexOfAllComment(event.getParentID()));
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, for example by leaving fullscreen, the
        // screen stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players after the base class's teardown, so no video keeps playing once the
        // screen is gone.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int top = llCommentContent.getTop();
        if (hasFocus && fromComment) {
            scrollView.smoothScrollTo(0, top);
        }
    }
}
