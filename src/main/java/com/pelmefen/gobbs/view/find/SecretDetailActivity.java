/*
 * Shows the detail screen for one 小秘密 post. It loads the post by the ID passed in the intent,
 * fills the header, then loads a hot-comment list and a paged full comment list into two
 * SecretCommentAdapter lists. Most actions (likes, comments, replies, real-name requests,
 * blocking) go as JSON POSTs through OkHttpUtils; deletion sends the post ID as a query parameter.
 * On a 200 code each callback patches the in-memory lists, counters and views directly rather than
 * reloading. mNewsDto is set only by getNewsDetail, so actions that read it work only after the
 * first detail response, and results other screens show are broadcast over EventBus.
 */
package com.pelmefen.gobbs.view.find;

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

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.RefreshCommentEvent;
import com.pelmefen.gobbs.event.RefreshDeleteEvent;
import com.pelmefen.gobbs.event.RefreshPraiseEvent;
import com.pelmefen.gobbs.event.ReplyEvent;
import com.pelmefen.gobbs.event.SecretSecondShowUserEvent;
import com.pelmefen.gobbs.model.dto.ImageDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.CommentListReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.req.UserRelationReq;
import com.pelmefen.gobbs.model.result.CommentDetail;
import com.pelmefen.gobbs.model.result.CommentDto;
import com.pelmefen.gobbs.model.result.CommentList;
import com.pelmefen.gobbs.model.result.CommentListDto;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.NewsDetail;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.user.ReportActivity;
import com.pelmefen.gobbs.view.widget.BlackPopView;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.MsgDialog;
import com.pelmefen.gobbs.view.widget.ShowUserPopView;
import com.pelmefen.lib_base.base.ItemMenuClickListener;
import com.pelmefen.lib_base.base.MenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_base.base.SendListener;
import com.pelmefen.lib_base.view.SendDialog;
import com.pelmefen.lib_share.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
 * Description: 小秘密详情页面
 */
public class SecretDetailActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.rvHotComment)
    RecyclerView rvHotComment;
    @BindView(R.id.rvAllComment)
    RecyclerView rvAllComment;
    @BindView(R.id.tvAllCommentTitle)
    TextView tvAllCommentTitle;
    @BindView(R.id.llCommentContent)
    LinearLayout llCommentContent;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Post ID read from the intent in init; it is used only to request the detail, after which the
     * code reads the ID from mNewsDto instead.
     */
    private String secretID;
    /**
     * Set only by a 200 detail response and replaced on each refresh; the menu, like, share,
     * load-more and comment paths check it for null before use.
     */
    private NewsDto mNewsDto;
    private BlackPopView mBlackPop;
    /**
     * Starts empty so the photo adapter has a list before the detail arrives; it is repointed at
     * the post's own image list once the detail is loaded.
     */
    private List<ImageDto> imageList = new ArrayList<>();
    private NewsDetailPhotoAdapter photoAdapter;
    /**
     * Two adapters of the same type, one per list, so hot and full rows are redrawn independently
     * by position.
     */
    private SecretCommentAdapter hotCommentAdapter;
    private SecretCommentAdapter allCommentAdapter;
    /**
     * Full comment list: page 1 replaces it with the server list and later pages append, so
     * adapter callback positions index into it directly.
     */
    private List<CommentDto> allCommentList = new ArrayList<>();
    /**
     * Holds at most three rows, because the hot request asks for count 3, and is replaced
     * wholesale by each non-empty hot response.
     */
    private List<CommentDto> hotCommentList = new ArrayList<>();
    /**
     * Current user's like state for the post; it picks likeType (2 when true, 1 when false) and is
     * flipped only after the server returns 200.
     */
    private boolean isPraise = false;
    /**
     * 1-based number of the next full-list page to fetch; skip is (pageNum - 1) * 10, so pageNum 3
     * asks for items 20 to 29.
     */
    private int pageNum = 1;
    /**
     * Comment count from the post detail, raised locally for each new top-level comment and sent
     * to other screens in RefreshCommentEvent.
     */
    private int commentCount = 0;
    /**
     * Total from the full-list response, shown in the list title; it is tracked apart from
     * commentCount because the two come from different responses.
     */
    private int allCommentTotal = 0;
    private boolean isComeComment = false; //是否从评论入口进入，进入后滚动到评论区

    /**
     * Omits the comment-entry flag, so init reads isComeComment with its default of false.
     */
    public static void actionStart(Context context, String secretID) {
        Intent intent = new Intent(context, SecretDetailActivity.class);
        intent.putExtra("secretID", secretID);
        context.startActivity(intent);
    }

    /**
     * When isComeComment is true, init opens the comment input at once and onWindowFocusChanged
     * scrolls to the comment area.
     */
    public static void actionStart(Context context, boolean isComeComment, String secretID) {
        Intent intent = new Intent(context, SecretDetailActivity.class);
        intent.putExtra("isComeComment", isComeComment);
        intent.putExtra("secretID", secretID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_secret_detail;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.secret_color), 0);
        StatusBarUtil.setDarkMode(this);
        // Read before any request, because loadData's detail request sends it as the news ID.
        secretID = getIntent().getStringExtra("secretID");

        toolBar.setTitle(getString(R.string.detail));
        // Transparent toolbar with white back arrow, title and menu icon, drawn over the status
        // bar colour set above.
        toolBar.setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackBtn(R.drawable.ic_arrow_left_white);
        toolBar.setTitleColor(Color.WHITE);
        toolBar.setRightImage(R.drawable.ic_more_white_vertical);
        toolBar.setRightImageListener(new View.OnClickListener() {
            // 更多菜单：举报、拉黑、删除
            @Override
            public void onClick(View view) {
                // The menu does nothing until the detail has loaded, since every option needs the
                // author from mNewsDto.
                if (mNewsDto == null) {
                    return;
                }
                // The popup's first constructor argument is true only when the current user wrote
                // the post; it is rebuilt on each tap so it follows the loaded author.
                if (mNewsDto.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    mBlackPop = new BlackPopView(SecretDetailActivity.this, true, false);
                } else {
                    mBlackPop = new BlackPopView(SecretDetailActivity.this, false, false);
                }
                mBlackPop.setMenuClickListener(new MenuClickListener() {
                    @Override
                    public void onClickMenu(MenuEnum menu) {
                        switch (menu) {
                            case BLACK:
                                // Blocking asks for confirmation first, while report and delete
                                // act at once.
                                MsgDialog.showDialog(SecretDetailActivity.this, getString(R.string.black_other_title), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setUserBlackNet();
                                    }
                                });
                                break;
                            case REPORT:
                                // Report is filed against the post author's user ID, not against
                                // the post.
                                ReportActivity.actionStart(SecretDetailActivity.this, mNewsDto.getUserInfo().getUserID());
                                break;
                            case DELETE:
                                delNet();
                                break;
                        }
                        // Dismissed after any option, including BLACK, whose confirmation dialog
                        // has already been shown by then.
                        mBlackPop.dismiss();
                    }
                });
                new XPopup.Builder(SecretDetailActivity.this)
                        .asCustom(mBlackPop)
                        .show();
            }
        });

        isComeComment = getIntent().getBooleanExtra("isComeComment", false);
        // Opens the input before the lists load, so a user arriving from a comment entry can type
        // at once; isReplyOther false makes it a top-level comment.
        if (isComeComment) {
            showCommentPop(false, "", "", "", "", 0);
        }

        // Photos are stacked vertically in a single column.
        rvPhoto.setLayoutManager(new LinearLayoutManager(this));
        photoAdapter = new NewsDetailPhotoAdapter(this, imageList);
        rvPhoto.setAdapter(photoAdapter);

        // hot
        rvHotComment.setLayoutManager(new LinearLayoutManager(this));
        // Hot-list callbacks: positions index hotCommentList, and replies pass isHot true so their
        // results update this adapter.
        hotCommentAdapter = new SecretCommentAdapter(new ItemMenuClickListener() {
            @Override
            public void onClickMenu(int position, MenuEnum menu) {
                if (menu == MenuEnum.REPLY) {
                    CommentDto commentDto = hotCommentList.get(position);
                    // The tapped comment's author name goes to the input dialog, and the post ID
                    // is the object of the reply.
                    showCommentPop(true, mNewsDto.getNewsID(), commentDto.getCommentID(), commentDto.getUserInfo().getUserID(),
                            commentDto.getUserInfo().getUserName(), position, true);
                } else if (menu == MenuEnum.PRAISE) {
                    CommentDto commentDto = hotCommentList.get(position);
                    // isHot true makes the like callback redraw the row in the hot adapter.
                    setCommentPraiseNet(commentDto, position, true);
                } else if (menu == MenuEnum.SECRET_HEAD_CLICK) {
                    CommentDto bean = hotCommentList.get(position);
                    UserDto userDto = bean.getUserInfo();
                    if (userDto != null) {
                        // Taps on the current user's own avatar are ignored.
                        if (userDto.getUserID() != null && userDto.getUserID().equals(UserCenter.getInstance().getUserID())) {
                            return;
                        }
                        // publishType 1 does nothing, 2 offers the real-name request card, and any
                        // other value opens the author's home page when an ID is present.
                        if (bean.getUserInfo().getPublishType() != 1) {
                            if (bean.getUserInfo().getPublishType() == 2) {
                                //请求实名制
                                showUserPopView(bean);
                            } else {
                                //检查用户userID是否为空
                                if (TextUtils.isEmpty(userDto.getUserID())) {
                                    return;
                                }
                                OtherHomePageActivity.actionStart(SecretDetailActivity.this, userDto.getUserID());
                            }
                        }
                    }
                } else if (menu == MenuEnum.EXPAND) {
                    // Uses the same reply fetch as the full list, for this row of the hot list.
                    getReplyByCommentID(position, true);
                }
            }
        });
        rvHotComment.setAdapter(hotCommentAdapter);

        // all
        rvAllComment.setLayoutManager(new LinearLayoutManager(this));
        // Full-list callbacks mirror the hot ones but index allCommentList and use the overloads
        // whose isHot is false.
        allCommentAdapter = new SecretCommentAdapter(new ItemMenuClickListener() {
            @Override
            public void onClickMenu(int position, MenuEnum menu) {
                if (menu == MenuEnum.REPLY) {
                    CommentDto commentDto = allCommentList.get(position);
                    // Uses the six-argument overload, which sends isHot false so the reply lands
                    // in allCommentList.
                    showCommentPop(true, mNewsDto.getNewsID(), commentDto.getCommentID(), commentDto.getUserInfo().getUserID(),
                            commentDto.getUserInfo().getUserName(), position);
                } else if (menu == MenuEnum.PRAISE) {
                    CommentDto commentDto = allCommentList.get(position);
                    setCommentPraiseNet(commentDto, position, false);
                } else if (menu == MenuEnum.SECRET_HEAD_CLICK) {
                    CommentDto bean = allCommentList.get(position);
                    UserDto userDto = bean.getUserInfo();
                    if (userDto != null) {
                        if (userDto.getUserID() != null && userDto.getUserID().equals(UserCenter.getInstance().getUserID())) {
                            return;
                        }
                        if (bean.getUserInfo().getPublishType() != 1) {
                            // Same publishType rules as the hot list: 1 is ignored, 2 shows the
                            // real-name card, others open the home page.
                            if (bean.getUserInfo().getPublishType() == 2) {
                                //请求实名制
                                showUserPopView(bean);
                            } else {
                                //检查用户userID是否为空
                                if (TextUtils.isEmpty(userDto.getUserID())) {
                                    return;
                                }
                                OtherHomePageActivity.actionStart(SecretDetailActivity.this, userDto.getUserID());
                            }
                        }
                    }
                } else if (menu == MenuEnum.EXPAND) {
                    // Fetches the next batch of replies under this comment in the full list.
                    getReplyByCommentID(position);
                }
            }
        });
        rvAllComment.setAdapter(allCommentAdapter);

        // Pull-to-refresh reloads the post and both lists from page 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 500 ms delay runs before the request; finishRefresh is called right after
                // the request is sent, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting pageNum makes the next full-list response replace
                        // allCommentList instead of appending to it.
                        pageNum = 1;
                        getNewsDetail();
                        smartRefreshLayout.finishRefresh();
                        // Re-enables load-more in case an earlier load marked the list as having
                        // no more data.
                        smartRefreshLayout.resetNoMoreData();
                    }
                }, 500);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the detail has arrived there is no post ID to page over, so
                        // load-more only stops its spinner.
                        if (mNewsDto != null) {
                            getAllCommentList();
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /**
     * Shows the user card for a comment; its send button posts a real-name request for the comment
     * author and closes the card. Avatar taps and SecretSecondShowUserEvent both lead here.
     */
    private void showUserPopView(final CommentDto bean) {
        ShowUserPopView showUserPopVIew = new ShowUserPopView(SecretDetailActivity.this, bean);
        showUserPopVIew.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRealNet(bean.getUserInfo().getUserID());
                showUserPopVIew.dismiss();
            }
        });
        new XPopup.Builder(SecretDetailActivity.this)
                .asCustom(showUserPopVIew)
                .show();
    }

    @Override
    protected void loadData() {
        // Only the post detail is requested here; both comment lists follow from its response.
        getNewsDetail();
    }

    /**
     * Fetches the post by secretID, fills the header and counters, and on success chains into both
     * comment requests, which need mNewsDto's ID.
     */
    private void getNewsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("newsID", secretID);

        // The user and news IDs go as a JSON object in the body.
        OkHttpUtils.postString().url("https://api.app.example/Api/GetNewsDetail").content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                NewsDetail bean = new Gson().fromJson(response, NewsDetail.class);
                // Any non-200 code leaves the screen unchanged and mNewsDto as it was.
                if (bean.getCode() == 200) {
                    mNewsDto = bean.getResult();
                    tvName.setText(mNewsDto.getUserInfo().getUserName());
                    // School name is shown only when the author has a school; otherwise the label
                    // keeps its existing text.
                    if (mNewsDto.getUserInfo().getSchool() != null) {
                        tvSchoolName.setText(mNewsDto.getUserInfo().getSchool().getFullName());
                    }
                    if (mNewsDto.getUserInfo().getEnrollmentYear() != 0) {
                        // Shows the last two digits of the enrollment year plus 级, e.g. 2019
                        // becomes "19级"; a year of 0 leaves the label as it was, and the substring
                        // needs at least four digits.
                        tvGradeName.setText(String.valueOf(mNewsDto.getUserInfo().getEnrollmentYear()).substring(2, 4) + "级");
                    }
                    Date date = TimeUtil.StringToDate(mNewsDto.getPubTime());
                    tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
                    tvContent.setContent(mNewsDto.getContents());
                    // The head image path from the server is relative, so the image host is
                    // prefixed.
                    GlideUtil.loadCircleHeadImage(SecretDetailActivity.this, "https://image.app.example" + mNewsDto.getUserInfo().getHeadImgUrl(), ivHead);

                    if (mNewsDto.getTopicList() != null) {
                        if (mNewsDto.getTopicList().size() > 0) {
                            tvTopicTitle.setVisibility(View.VISIBLE);
                            // Only the first topic is shown, and tapping it opens that same first
                            // topic.
                            tvTopicTitle.setText(mNewsDto.getTopicList().get(0).getName());
                        } else {
                            tvTopicTitle.setVisibility(View.GONE);
                        }
                    } else {
                        tvTopicTitle.setVisibility(View.GONE);
                    }

                    if (mNewsDto.getImageList() != null) {
                        if (mNewsDto.getImageList().size() > 0) {
                            rvPhoto.setVisibility(View.VISIBLE);
                            // imageList is repointed at the post's own list before handing it to
                            // the adapter.
                            imageList = mNewsDto.getImageList();
                            photoAdapter.setDataList(imageList);
                        } else {
                            rvPhoto.setVisibility(View.GONE);
                        }
                    } else {
                        rvPhoto.setVisibility(View.GONE);
                    }

                    // A zero count leaves the label's existing text instead of writing 0; the same
                    // holds for the share and comment counts below.
                    if (mNewsDto.getLikeCount() != 0) {
                        tvPraise.setText(mNewsDto.getLikeCount() + "");
                    }
                    // Copied before showPraise so the icon matches the server's like state for
                    // this user.
                    isPraise = mNewsDto.isIsLike();
                    showPraise();

                    if (mNewsDto.getShareCount() != 0) {
                        tvShare.setText(String.valueOf(mNewsDto.getShareCount()));
                    }
                    // Stored even when 0, so later local increments start from the server value.
                    commentCount = mNewsDto.getCommentCount();
                    if (mNewsDto.getCommentCount() != 0) {
                        tvMessage.setText(String.valueOf(mNewsDto.getCommentCount()));
                    }

                    // Both lists load only after mNewsDto is set, since each request uses its news
                    // ID; on refresh pageNum is already 1, so the full list is replaced.
                    getAllCommentList();
                    getHotCommentList();
                }
            }
        });
    }

    /**
     * Requests the first three hot comments together with their replies.
     */
    private void getHotCommentList() {
        CommentListReq req = new CommentListReq();
        req.setSkip(0);
        req.setCount(3);
        // Hot comments are requested for the post, not for a comment, so the object ID is the news
        // ID.
        req.setObjectID(mNewsDto.getNewsID());
        req.setNewsType(2); //小秘密类型是2，其他是1
        req.setIsNeedReply(true);
        req.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils.postString().url("https://api.app.example/Api/GetHotCommentList").content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                CommentList commentList = new Gson().fromJson(response, CommentList.class);
                if (commentList.getCode() == 200) {
                    CommentListDto result = commentList.getResult();
                    if (result != null) {
                        // The title shows the server total even when no rows arrive, while the
                        // section is made visible only when at least one row comes back.
                        tvHotTitle.setText("热门评论 " + result.getTotalCount());
                        List<CommentDto> dataList = result.getDataList();
                        if (dataList != null && dataList.size() > 0) {
                            llHot.setVisibility(View.VISIBLE);
                            // An empty or missing list keeps the previous hot rows and the
                            // section's previous visibility.
                            hotCommentList = dataList;
                            hotCommentAdapter.submitList(hotCommentList);
                            hotCommentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests one page of ten top-level comments, each with its replies.
     */
    private void getAllCommentList() {
        CommentListReq req = new CommentListReq();
        // Example: pageNum 1 gives skip 0 and pageNum 2 gives skip 10, with count fixed at 10.
        req.setSkip((pageNum - 1) * 10);
        req.setCount(10);
        req.setObjectID(mNewsDto.getNewsID());
        req.setNewsType(2); //小秘密类型是2，其他是1
        req.setIsNeedReply(true);
        req.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils.postString().url("https://api.app.example/Api/GetCommentList").content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                CommentList commentList = new Gson().fromJson(response, CommentList.class);
                if (commentList.getCode() == 200) {
                    CommentListDto result = commentList.getResult();
                    // A total of 0 keeps the previous title text but is still stored, so
                    // addComment's increment starts from 0.
                    allCommentTotal = result.getTotalCount();
                    if (result.getTotalCount() != 0) {
                        tvAllCommentTitle.setText("全部评论 " + result.getTotalCount());
                    }
                    List<CommentDto> dataList = result.getDataList();
                    if (dataList != null) {
                        // The first page decides between the list and the empty placeholder;
                        // pageNum advances only when it had rows, so an empty first page is
                        // fetched again from skip 0 on load-more.
                        if (pageNum == 1) {
                            if (dataList.size() == 0) { //如果第一次加载就为0，把列表隐藏，显示占位图
                                rvAllComment.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rvAllComment.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                                pageNum++;
                                allCommentList = dataList;
                            }
                        } else {
                            // Later pages append and always advance pageNum, even when the page
                            // came back empty.
                            pageNum++;
                            allCommentList.addAll(dataList);
                        }
                    }
                    // The same list is resubmitted and then fully redrawn, for both the replace
                    // and the append cases.
                    allCommentAdapter.submitList(allCommentList);
                    allCommentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getReplyByCommentID(final int position) {
        getReplyByCommentID(position, false);
    }

    /**
     * Loads more replies under a comment in the hot list or the full list, keyed by its position there.
     */
    private void getReplyByCommentID(final int position, final boolean isHot) {
        // Reads the parent comment from the list chosen by isHot; its reply container and that
        // container's data list must both be present, because the list size becomes the skip.
        CommentDto commentDto = (isHot ? hotCommentList : allCommentList).get(position);
        CommentListDto commentListDto = commentDto.getCommentList();
        final List<CommentDto> dataList = commentListDto.getDataList();
        CommentListReq req = new CommentListReq();
        // Example: a comment already showing 3 replies asks for skip 3 and count 10, so the next
        // call continues where this batch ends.
        req.setSkip(dataList.size());
        req.setCount(10);
        req.setObjectID(commentDto.getCommentID());
        // Replies are listed with newsType 1, the comment ID as object and no further nesting.
        req.setNewsType(1);
        req.setIsNeedReply(false);
        req.setUserID(UserCenter.getInstance().getUserID());
        String s = new Gson().toJson(req);
        OkHttpUtils.postString().url("https://api.app.example/Api/GetCommentList").content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                CommentList bean = new Gson().fromJson(response, CommentList.class);
                if (bean.getCode() == 200) {
                    CommentListDto result = bean.getResult();
                    if (result != null) {
                        List<CommentDto> newDataList = result.getDataList();
                        if (newDataList != null && newDataList.size() > 0) {
                            // New replies are appended to the very list the row already holds and
                            // written back, then only that row is redrawn.
                            dataList.addAll(newDataList);
                            commentListDto.setDataList(dataList);
                            commentDto.setCommentList(commentListDto);
                            (isHot ? hotCommentAdapter : allCommentAdapter).notifyItemChanged(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts a top-level comment on the post and, on success, inserts it at the top of the full
     * list without reloading.
     */
    private void addComment(String content) {
        if (mNewsDto == null) {
            return;
        }
        AddCommentReq req = new AddCommentReq();
        req.setObjectID(mNewsDto.getNewsID());
        req.setParentID(mNewsDto.getNewsID()); //对新闻的评论父ID就是它本身
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(1); //评论分类（1：对新闻的评论，2：对评论的回复）
        // personID is the post author, the person being commented on.
        req.setPersonID(mNewsDto.getUserInfo().getUserID());
        req.setContent(content);
        req.setNewsType(2); //小秘密类型是2，其他是1
        // Gender and school come from the logged-in user's cached profile, so that profile must
        // already be present.
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        // A missing school sends an empty school ID rather than leaving the field out; the other
        // requests below do the same.
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        //被评论人的行为类型参数
        HashMap<String, String> map = new HashMap<>();
        // The behaviour map is keyed by the post author with value 21.
        map.put(mNewsDto.getUserInfo().getUserID(), String.valueOf(21));
        req.setBehaviorType(map);

        OkHttpUtils.postString().url("https://api.app.example/Api/AddComment").content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                CommentDetail baseBean = new Gson().fromJson(response, CommentDetail.class);
                if (baseBean.getCode() == 200) {
                    Toast.makeText(SecretDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                    CommentDto result = baseBean.getResult();
                    if (result != null) {
                        // Inserted at index 0 so the newest comment shows first, matching
                        // notifyItemInserted(0) and the scroll to the top.
                        allCommentList.add(0, result);
                        // The server totals shown in the title, the bottom bar and the
                        // RefreshCommentEvent each grow by one for the new comment.
                        allCommentTotal++;
                        commentCount++;
                        tvAllCommentTitle.setText("全部评论 " + allCommentTotal);
                        tvMessage.setText(String.valueOf(commentCount));
                        allCommentAdapter.notifyItemInserted(0);
                        rvAllComment.scrollToPosition(0);
                        // The first comment on a post whose first page was empty swaps the
                        // placeholder out for the list.
                        if (tvEmpty.getVisibility() == View.VISIBLE) {
                            tvEmpty.setVisibility(View.GONE);
                            rvAllComment.setVisibility(View.VISIBLE);
                        }
                        //最后通知其他页面刷新评论数
                        EventBus.getDefault().post(new RefreshCommentEvent(mNewsDto.getNewsID(), commentCount));
                    }
                }
            }
        });
    }

    /**
     * Reply from a full-list row; delegates with isHot false.
     */
    private void addReply(String content, String objectID, String parentID, String personID, final int parentPosition) {
        addReply(content, objectID, parentID, personID, parentPosition, false);
    }

    /**
     * Posts a reply under the comment at parentPosition in the hot list or the full list.
     */
    private void addReply(String content, String objectID, String parentID, String personID, final int parentPosition, final boolean isHot) {
        AddCommentReq req = new AddCommentReq();
        req.setObjectID(objectID);
        req.setParentID(parentID); //对评论的回复，父评论ID就是该评论本身的ID
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(2); //评论分类（1：对新闻的评论，2：对评论的回复）
        req.setPersonID(personID);
        req.setContent(content);
        req.setNewsType(2); //小秘密类型是2，其他是1
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        //被回复人的行为类型参数
        HashMap<String, String> map = new HashMap<>();
        // Keyed by the person being replied to with value 23, whereas a top-level comment keys the
        // post author with 21.
        map.put(personID, String.valueOf(23));
        req.setBehaviorType(map);

        OkHttpUtils.postString().url("https://api.app.example/Api/AddComment").content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                CommentDetail baseBean = new Gson().fromJson(response, CommentDetail.class);
                if (baseBean.getCode() == 200) {
                    Toast.makeText(SecretDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                    CommentDto result = baseBean.getResult();
                    if (result != null) {
                        // The parent is looked up again by position when the response arrives, in
                        // the list that isHot names.
                        CommentDto commentDto = (isHot ? hotCommentList : allCommentList).get(parentPosition);
                        CommentListDto commentListDto = commentDto.getCommentList();
                        List<CommentDto> dataList = commentListDto.getDataList();
                        // With no prior replies a fresh container is built with count 1 and the
                        // single reply; otherwise the reply goes first in the existing list.
                        if (dataList == null || dataList.size() <= 0) {
                            List<CommentDto> newDataList = new ArrayList<>();
                            newDataList.add(0, result);
                            commentListDto = new CommentListDto(newDataList.size(), newDataList);
                        } else {
                            dataList.add(0, result);
                            commentListDto.setDataList(dataList);
                        }
                        // The container is written back in both branches, since the empty case
                        // built a new object.
                        commentDto.setCommentList(commentListDto);
                        (isHot ? hotCommentAdapter : allCommentAdapter).notifyItemChanged(parentPosition);
                        // Scrolls only when the reply went to the last comment of the full list, so
                        // its grown row stays in view.
                        if (!isHot && parentPosition == allCommentList.size() - 1) {
                            rvAllComment.scrollToPosition(parentPosition);
                        }
                    }
                }
            }
        });
    }

    /**
     * Toggles the current user's like on the post: the request type follows isPraise, and only a
     * 200 response flips it and adjusts the count.
     */
    private void setLikeNet() {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(mNewsDto.getNewsID());
        req.setParentID(mNewsDto.getNewsID()); //对新闻的评论父ID就是它本身
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(mNewsDto.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        if (isPraise) {
            req.setLikeType(2); //点赞分类（1：点赞，2：取消点赞）
        } else {
            req.setLikeType(1); //点赞分类（1：点赞，2：取消点赞）
        }
        //被点赞人的行为类型参数
        HashMap<String, String> map = new HashMap<>();
        // The behaviour map keys the post author with value 11.
        map.put(mNewsDto.getUserInfo().getUserID(), "11");
        req.setBehaviorType(map);

        OkHttpUtils.postString().url("https://api.app.example/Api/SetLike").content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                EmptyResult baseBean = new Gson().fromJson(response, EmptyResult.class);
                if (baseBean.getCode() == 200) {
                    int likeCount;
                    // Example: liked with 5 likes gives 4 and isPraise false, while not liked with
                    // 5 gives 6 and true. Until a response arrives, repeated taps send the same
                    // likeType.
                    if (isPraise) {
                        likeCount = mNewsDto.getLikeCount() - 1;
                    } else {
                        likeCount = mNewsDto.getLikeCount() + 1;
                    }
                    mNewsDto.setLikeCount(likeCount);
                    isPraise = !isPraise;
                    showPraise();
                    // Written even when the new count is 0, unlike the detail load, which skips
                    // zero counts.
                    tvPraise.setText(String.valueOf(likeCount));

                    //最后通知其他页面改变点赞状态
                    EventBus.getDefault().post(new RefreshPraiseEvent(mNewsDto.getNewsID(), isPraise, likeCount));
                }
            }
        });
    }

    /**
     * Toggles a like on one comment; bean is the list element itself, so updating it in place and
     * redrawing its position is enough.
     */
    private void setCommentPraiseNet(final CommentDto bean, final int position, final boolean isHot) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(bean.getCommentID());
        req.setParentID(mNewsDto.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        // personID is the comment author, while the behaviour map below is keyed by the post
        // author with value 13.
        req.setPersonID(bean.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        if (bean.isLike()) {
            req.setLikeType(2); //点赞分类（1：点赞，2：取消点赞）
        } else {
            req.setLikeType(1); //点赞分类（1：点赞，2：取消点赞）
        }

        //被点赞人的行为类型参数
        HashMap<String, String> map = new HashMap<>();
        map.put(mNewsDto.getUserInfo().getUserID(), "13");
        req.setBehaviorType(map);
        OkHttpUtils.postString().url("https://api.app.example/Api/SetLike").content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // hideLoading runs on both outcomes before anything else in the callback.
                hideLoading();
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.e(response);
                EmptyResult baseBean = new Gson().fromJson(response, EmptyResult.class);
                if (baseBean.getCode() == 200) {
                    // The new state and count are both derived from the state before the flip:
                    // liked with 2 becomes not liked with 1.
                    boolean like = !bean.isLike();
                    int likeCount;
                    if (bean.isLike()) {
                        likeCount = bean.getLikeCount() - 1;
                        bean.setLikeCount(likeCount);
                    } else {
                        likeCount = bean.getLikeCount() + 1;
                        bean.setLikeCount(likeCount);
                    }
                    bean.setLike(like);

                    // isHot picks which adapter holds the row at this position.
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
     * Asks for the real name of personID in the context of this post; a success only shows a
     * toast.
     */
    private void requestRealNet(String personID) {
        Map<String, String> map = new HashMap<>();
        map.put("newsID", mNewsDto.getNewsID());
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("personID", personID);

        OkHttpUtils.postString().url("https://api.app.example/Api/RequestHonest").content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                EmptyResult baseBean = new Gson().fromJson(response, EmptyResult.class);
                if (baseBean.getCode() == 200) {
                    Toast.makeText(SecretDetailActivity.this, getString(R.string.invite_success), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 删除一条小秘密
    private void delNet() {
        // Deletion sends the post ID as a query parameter with no JSON body.
        String url = "https://api.app.example/Api/DeleteNews?newsID=" + mNewsDto.getNewsID();
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                EmptyResult baseBean = new Gson().fromJson(response, EmptyResult.class);
                if (baseBean.getCode() == 200) {
                    // The event goes out before finish so lists on other screens can drop the
                    // post.
                    EventBus.getDefault().post(new RefreshDeleteEvent(mNewsDto.getNewsID()));
                    Toast.makeText(SecretDetailActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * Blocks the post author on the server with operation type 3, object type 1 and level 1; on
     * success it also adds the author's YunXin ID to the NetEase IM SDK blacklist.
     */
    private void setUserBlackNet() {
        UserRelationReq req = new UserRelationReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(mNewsDto.getUserInfo().getUserID());
        req.setOperatType(3);
        req.setObjectType(1);
        req.setLevel(1);
        OkHttpUtils.postString().url("https://api.app.example/Api/SetUserRelation").content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                EmptyResult baseBean = new Gson().fromJson(response, EmptyResult.class);
                if (baseBean.getCode() == 200) {
                    Toast.makeText(SecretDetailActivity.this, getString(R.string.black_success), Toast.LENGTH_SHORT).show();
                    //加入云信黑名单
                    NIMClient.getService(FriendService.class).addToBlackList(mNewsDto.getUserInfo().getYunXinID());
                }
            }
        });
    }

    /**
     * Handles the bottom bar and header taps. Every branch except share and like uses mNewsDto without a
     * null check.
     */
    @OnClick({R.id.tvPraise, R.id.tvShare, R.id.llBottom, R.id.tvShowAllHotComment, R.id.tvTopicTitle})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tvShowAllHotComment:
                // Opens the page listing all hot comments, passing the post ID and its author's
                // ID.
                SecretAllHotCommentActivity.actionStart(this, mNewsDto.getNewsID(), mNewsDto.getUserInfo().getUserID());
                break;
            case R.id.tvPraise:
                if (mNewsDto == null) { return; }
                // The network call itself decides the like or unlike type from isPraise.
                setLikeNet();
                break;
            case R.id.tvShare:
                // Share ignores taps within 1000 ms of the previous one, before any other check.
                if (!SystemUtils.isNotFastClick(1000)) { return;}
                if (mNewsDto == null) { return; }
                // The share icon is the first image of the post, or an empty URL when the post has
                // none.
                String iconUrl = "";
                if (mNewsDto.getImageList() != null && mNewsDto.getImageList().size() > 0) {
                    iconUrl = "https://image.app.example" + mNewsDto.getImageList().get(0).getUrl();
                }
                ShareDialog dialog = new ShareDialog(SecretDetailActivity.this);
                dialog.setNewsID(mNewsDto.getNewsID());
                // The title is the author's name plus 的小秘密; the web link carries the post ID and
                // type=1.
                dialog.shareWeb(mNewsDto.getUserInfo().getUserName() + "的小秘密", mNewsDto.getContents(), "https://h5.app.example/postDetail.html?postId=" + mNewsDto.getNewsID() + "&type=1", iconUrl);
                dialog.show();
                break;
            case R.id.llBottom:
                // The bottom bar opens the input for a top-level comment, with empty reply fields.
                showCommentPop(false, "", "", "", "", 0);
                break;
            case R.id.tvTopicTitle:
                // Opens the page for the first topic, the one shown in tvTopicTitle.
                SecretTopicDetailActivity.actionStart(this, mNewsDto.getTopicList().get(0));
                break;
        }
    }

    /**
     * Red icon when liked, gray otherwise, drawn to the left of the count.
     */
    private void showPraise() {
        Drawable drawable;
        if (isPraise) {
            drawable = getDrawable(R.drawable.ic_praise_red); //已点赞
        } else {
            drawable = getDrawable(R.drawable.ic_praise_gray);
        }
        // Bounds are set by hand because setCompoundDrawables draws with the drawable's own
        // bounds, which start empty.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPraise.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Overload used by the full list and for top-level comments; isHot is false.
     */
    private void showCommentPop(final boolean isReplyOther, final String objectID, final String parentID, final String personID, final String personName, final int parentPosition) {
        showCommentPop(isReplyOther, objectID, parentID, personID, personName, parentPosition, false);
    }

    private void showCommentPop(final boolean isReplyOther, final String objectID, final String parentID, final String personID, final String personName, final int parentPosition, final boolean isHot) {
        // personName is handed to the dialog for replies, while top-level comments pass an empty
        // name.
        SendDialog dialog = new SendDialog(this, personName);
        dialog.setSendClickListener(new SendListener() {
            @Override
            public void onSend(String content) {
                // isReplyOther picks addReply with all the target fields, else addComment, which
                // ignores them.
                if (isReplyOther) {
                    addReply(content, objectID, parentID, personID, parentPosition, isHot);
                } else {
                    addComment(content);
                }
            }
        }).show();
    }

    // 针对评论回复点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyEvent event) {
        // Replies from a nested item use this post's ID as the object. Parent, person and position
        // come from the event; a position whose full-list comment is not the parent is a hot row.
        int position = event.getParentPosition();
        // The size check must come first so get never goes out of range. Example: with 2 full-list
        // comments, position 3 is hot; position 1 is also hot when that full-list comment's ID
        // differs from the event's parent ID.
        boolean isHot = position >= allCommentList.size() || !event.getParentID().equals(allCommentList.get(position).getCommentID());
        showCommentPop(true, mNewsDto.getNewsID(), event.getParentID(), event.getPersonID(), event.getPersonName(),
                position, isHot);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecretSecondShowUserEvent event) {
        // Shows the same card as an avatar tap, for taps that arrive from nested rows through
        // EventBus.
        showUserPopView(event.getBean());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // top is read on each focus change, so it reflects the current laid-out position of the
        // comment area.
        int top = llCommentContent.getTop();
        if (hasFocus) {
            // isComeComment is never reset after init, so the scroll repeats each time the window
            // regains focus, such as after the input dialog closes.
            if (isComeComment) {
                scrollView.smoothScrollTo(0, top);
            }
        }
    }

}
