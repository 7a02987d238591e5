/*
 * Shows one post, opened by its ID: the author, text with tappable mentions, photos or a video, a
 * location, likes, a hot-comment block and a paged list of all comments. loadData calls
 * getNewsDetail, which fills mNewsDto and the header views. Only after that does it request the
 * like list, the hot comments and the first comment page, because those requests all read
 * mNewsDto's news ID. Liking the post or a comment, commenting, replying, deleting, blocking and
 * sharing each start a request, and local state and adapters change only when the response code is
 * 200. Likes, new comments and deletion are announced to other screens through EventBus. The
 * injected needComment extra decides whether the comment dialog opens at once and whether the page
 * scrolls to the comments.
 */
package com.pelmefen.gobbs.view.find;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.pelmefen.lib_base.base.MenuEnum;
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

@Route(path = "/love/detail")
public class LoveDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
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
    @BindView(R.id.rlAddress)
    FrameLayout rlAddress;
    @BindView(R.id.rvPraise)
    RecyclerView rvPraise;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;
    @BindView(R.id.rvHotComment)
    RecyclerView rvHotComment;
    @BindView(R.id.tvAllCommentTitle)
    TextView tvAllCommentTitle;
    @BindView(R.id.rvAllComment)
    RecyclerView rvAllComment;
    @BindView(R.id.tvAddressName)
    TextView tvAddressName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.jzVideo)
    JzvdStd jzVideo;
    @BindView(R.id.tvAddressDetail)
    TextView tvAddressDetail;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llCommentContent)
    LinearLayout llCommentContent;
    @BindView(R.id.llPraise)
    FrameLayout llPraise;

    /**
     * The post returned by the detail request, null until that response arrives. Many actions
     * below read it, so they rely on the detail having loaded.
     */
    private NewsDto mNewsDto;
    private NewsDetailPhotoAdapter photoAdapter;
    private NewsDetailPraiseAdapter praiseAdapter;
    private CommentAdapter hotCommentAdapter;
    private CommentAdapter allCommentAdapter;

    /**
     * Rebuilt on each tap of the delete icon and kept in a field so its own menu listener can
     * dismiss it.
     */
    private BlackPopView mBlackPop;

    /**
     * Backing lists for the adapters. The response handlers may replace these references with
     * lists from the server and then hand the new list to the matching adapter.
     */
    private List<ImageDto> imageList = new ArrayList<>();
    private List<PraiseDto> praiseList = new ArrayList<>();
    private List<CommentDto> allCommentList = new ArrayList<>();
    private List<CommentDto> hotCommentList = new ArrayList<>();

    /**
     * Whether the current user likes the post. It is set from the detail response, flipped after
     * each successful like request, and read by showPraise to pick the icon.
     */
    private boolean isPraise = false;
    /**
     * Next page of all comments to request, counted from 1. Pull-to-refresh resets it to 1, and
     * getAllCommentList advances it after a response that carries a list, except that an empty
     * first page leaves it at 1.
     */
    private int pageNum = 1;
    /**
     * Total number of top-level comments, taken from the comment list response.
     */
    private int allCommentTotal = 0;
    /**
     * The post's comment count (comments and replies), taken from the detail response.
     */
    private int commentCount = 0;

    // Filled from the "news_id" extra by ARouter injection
    public String newsID;

    // Filled from the "need_comment" extra by ARouter injection
    public boolean needComment;

    @Override
    protected int bindLayout() {
        return R.layout.activity_love_detail;
    }

    @Override
    protected void init() {
        // Injection must run first, because the needComment check below and the later newsID
        // request both read the injected extras.
        ARouter.getInstance().inject(this);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // With isReplyOther false the dialog sends its text through addComment, which returns
        // early if the detail has not loaded yet.
        if (needComment) {
            showCommentPop(false, "", "", "", "", 0);
        }

        rvPhoto.setLayoutManager(new LinearLayoutManager(this));
        photoAdapter = new NewsDetailPhotoAdapter(this, imageList);
        rvPhoto.setAdapter(photoAdapter);

        // Likers' avatars scroll in a horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPraise.setLayoutManager(layoutManager);
        praiseAdapter = new NewsDetailPraiseAdapter(this, praiseList);
        rvPraise.setAdapter(praiseAdapter);

        rvHotComment.setLayoutManager(new LinearLayoutManager(this));
        // Hot comments are a separate list, but replies are stored under the matching entry of
        // allCommentList. The parent position is therefore looked up there by comment ID, giving
        // -1 when that comment is not on a loaded page, in which case addReply skips the local
        // insert.
        hotCommentAdapter = new CommentAdapter(new ItemMenuClickListener() {
            @Override
            public void onClickMenu(int position, MenuEnum menu) {
                if (menu == MenuEnum.REPLY) {
                    CommentDto commentDto = hotCommentList.get(position);
                    showCommentPop(true, mNewsDto.getNewsID(), commentDto.getCommentID(), commentDto.getUserInfo().getUserID(), commentDto.getUserInfo().getUserName(), indexOfComment(commentDto.getCommentID()));
                } else if (menu == MenuEnum.PRAISE) {
                    CommentDto commentDto = hotCommentList.get(position);
                    setCommentPraiseNet(commentDto, position, true);
                } else if (menu == MenuEnum.EXPAND) {
                    getReplyByCommentID(position, true);
                }
            }
        });
        rvHotComment.setAdapter(hotCommentAdapter);

        rvAllComment.setLayoutManager(new LinearLayoutManager(this));
        // Here the adapter position is already the index into allCommentList, so it is passed
        // straight through as the parent position.
        allCommentAdapter = new CommentAdapter(new ItemMenuClickListener() {
            @Override
            public void onClickMenu(int position, MenuEnum menu) {
                if (menu == MenuEnum.REPLY) {
                    CommentDto commentDto = allCommentList.get(position);
                    showCommentPop(true, mNewsDto.getNewsID(), commentDto.getCommentID(), commentDto.getUserInfo().getUserID(), commentDto.getUserInfo().getUserName(), position);
                } else if (menu == MenuEnum.PRAISE) {
                    CommentDto commentDto = allCommentList.get(position);
                    setCommentPraiseNet(commentDto, position, false);
                } else if (menu == MenuEnum.EXPAND) {
                    getReplyByCommentID(position, false);
                }
            }
        });
        rvAllComment.setAdapter(allCommentAdapter);

        // Refresh waits 500 ms, resets paging and reloads the detail, which in turn reloads likes,
        // hot comments and the first comment page. The refresh indicator closes as soon as the
        // request starts, not when it finishes.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                pageNum = 1;
                getNewsDetail();
                smartRefreshLayout.finishRefresh();
            }, 500);
        });
        // Load-more asks for the page held in pageNum, and its indicator also closes without
        // waiting for the response.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getAllCommentList();
            smartRefreshLayout.finishLoadMore();
        }, 500));
    }

    @Override
    protected void loadData() {
        getNewsDetail();
    }

    /**
     * Loads up to 10 more replies for the comment at position in the hot or all list and appends
     * them to the replies it already holds. skip equals the number of replies already loaded, so
     * with 3 replies shown the request uses skip 3 and starts after them.
     */
    private void getReplyByCommentID(int position, boolean isHot) {
        CommentDto commentDto = (isHot ? hotCommentList : allCommentList).get(position);
        // Assumes the comment already carries a reply container with a list. That list is captured
        // here, and the response appends to this same object.
        CommentListDto commentListDto = commentDto.getCommentList();
        List<CommentDto> list = commentListDto.getDataList();

        CommentListReq req = new CommentListReq();
        req.setSkip(list.size());
        req.setCount(10);
        req.setObjectID(commentDto.getCommentID());
        // This is the same endpoint getAllCommentList uses, but with the comment's ID as objectID
        // and isNeedReply set to false.
        req.setNewsType(1);
        req.setIsNeedReply(false);
        req.setUserID(UserCenter.getInstance().getUserID());

        // Each request in this class serializes a request object or map with Gson and posts it as
        // a UTF-8 JSON body, then parses the response with Gson and checks it for code 200.
        String s = new Gson().toJson(req);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetCommentList")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentList data = new Gson().fromJson(response, CommentList.class);
                        if (data.getCode() == 200) {
                            CommentListDto result = data.getResult();
                            if (result != null) {
                                List<CommentDto> dataList = result.getDataList();
                                // An empty or missing page changes nothing. Otherwise only that
                                // one row is redrawn, now showing the longer reply list.
                                if (dataList != null && dataList.size() > 0) {
                                    list.addAll(dataList);
                                    commentListDto.setDataList(list);
                                    commentDto.setCommentList(commentListDto);
                                    (isHot ? hotCommentAdapter : allCommentAdapter).notifyItemChanged(position);
                                }
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });

    }

    /**
     * Requests the post by newsID for the current user, binds every header view from the result,
     * and then starts the like, hot-comment and comment-page requests. A code other than 200 only
     * shows the server's message.
     */
    private void getNewsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("newsID", newsID);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetNewsDetail")
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        NewsDetail data = new Gson().fromJson(response, NewsDetail.class);
                        if (data.getCode() == 200) {
                            mNewsDto = data.getResult();
                            UserDto userInfo = mNewsDto.getCreateUser();
                            if (userInfo != null) {
                                tvName.setText(userInfo.getUserName());
                                // A year of 0 leaves the grade label as it is. Otherwise the third
                                // and fourth digits are shown with a suffix, so 2019 becomes "19".
                                if (userInfo.getEnrollmentYear() != 0) {
                                    String s = String.valueOf(userInfo.getEnrollmentYear()).substring(2, 4);
                                    tvGradeName.setText(s + "级");
                                }

                                if (userInfo.getSchool() != null) {
                                    tvSchoolName.setText(userInfo.getSchool().getFullName());
                                }

                                // The head image path from the server is appended to a fixed image
                                // host before loading.
                                GlideUtil.loadCircleHeadImage(LoveDetailActivity.this, "https://image.app.example" + userInfo.getHeadImgUrl(), ivHead);
                                // Gender 1 gets the male circle background, and any other value
                                // gets the female one.
                                if (userInfo.getGender() == 1) {
                                    ivHead.setBackgroundResource(R.drawable.bg_circle_male);
                                } else {
                                    ivHead.setBackgroundResource(R.drawable.bg_circle_female);
                                }
                            }

                            // The publish time string is parsed to a Date and then formatted by
                            // TimeUtil's short format.
                            Date date = TimeUtil.StringToDate(mNewsDto.getPubTime());
                            tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));

                            tvContent.setContent(mNewsDto.getContents());
                            // A tap on a mention link drops the link text's first character and
                            // compares the rest with the post's mention list by user name. Each
                            // match that has a non-empty user ID opens that user's home page.
                            tvContent.setLinkClickListener((type, content, selfContent) -> {
                                if (type.equals(LinkType.MENTION_TYPE)) {
                                    List<PublishNewsReq.MentionBean> mentionUserList = mNewsDto.getMentionUserList();
                                    if (mentionUserList != null && mentionUserList.size() > 0) {
                                        String targetName = content.substring(1, content.length());
                                        for (PublishNewsReq.MentionBean bean : mentionUserList) {
                                            if (bean.getUserName().equals(targetName) && !TextUtils.isEmpty(bean.getUserID())) {
                                                OtherHomePageActivity.actionStart(LoveDetailActivity.this, bean.getUserID());
                                            }
                                        }
                                    }
                                }
                            });
                            // The photo list is shown only when the post has at least one image,
                            // so a null or empty list hides it.
                            if (mNewsDto.getImageList() != null) {
                                if (mNewsDto.getImageList().size() > 0) {
                                    rvPhoto.setVisibility(View.VISIBLE);
                                    // imageList now refers to the post's own list rather than the
                                    // initial empty one.
                                    imageList = mNewsDto.getImageList();
                                    photoAdapter.setDataList(imageList);
                                } else {
                                    rvPhoto.setVisibility(View.GONE);
                                }
                            } else {
                                rvPhoto.setVisibility(View.GONE);
                            }

                            // A null or empty video URL hides the player. Otherwise the player
                            // gets the URL and its fullscreen button is made invisible.
                            if (!TextUtils.isEmpty(mNewsDto.getVideoUrl())) {
                                jzVideo.setVisibility(View.VISIBLE);
                                jzVideo.setUp(mNewsDto.getVideoUrl(), "视频");
                                jzVideo.fullscreenButton.setVisibility(View.INVISIBLE);
                            } else {
                                jzVideo.setVisibility(View.GONE);
                            }
                            // A location without coordinates hides the whole address row, even
                            // though the describe and remark texts below are still set. With
                            // coordinates, the distance text from DistanceUtil is appended to the
                            // remark, or to the describe text when the remark is empty.
                            if (mNewsDto.getLocation() != null) {
                                rlAddress.setVisibility(View.VISIBLE);

                                String distance = "";
                                if (mNewsDto.getLocation().getLocatAdress() != null) {
                                    rlAddress.setVisibility(View.VISIBLE);
                                    distance = DistanceUtil.getDistance(mNewsDto.getLocation().getLocatAdress().getLatitude(), mNewsDto.getLocation().getLocatAdress().getLongitude());
                                } else {
                                    rlAddress.setVisibility(View.GONE);
                                }

                                if (TextUtils.isEmpty(mNewsDto.getLocation().getRemark())) {
                                    tvAddressDetail.setVisibility(View.GONE);
                                    tvAddressName.setText(mNewsDto.getLocation().getDescribe() + " " + distance);
                                } else {
                                    tvAddressName.setText(mNewsDto.getLocation().getDescribe());
                                    tvAddressDetail.setVisibility(View.VISIBLE);
                                    tvAddressDetail.setText(mNewsDto.getLocation().getRemark() + " " + distance);
                                }
                            } else {
                                rlAddress.setVisibility(View.GONE);
                            }

                            // A zero count leaves the like, share or message label's existing text
                            // in place.
                            if (mNewsDto.getLikeCount() != 0) {
                                tvPraise.setText(String.valueOf(mNewsDto.getLikeCount()));
                            }
                            // isPraise is taken from the server before showPraise runs, so the
                            // icon matches the loaded state.
                            isPraise = mNewsDto.isIsLike();
                            showPraise();

                            if (mNewsDto.getShareCount() != 0) {
                                tvShare.setText(String.valueOf(mNewsDto.getShareCount()));
                            }

                            // commentCount is kept so addComment can raise it without another
                            // detail request.
                            commentCount = mNewsDto.getCommentCount();
                            if (mNewsDto.getCommentCount() != 0) {
                                tvMessage.setText(String.valueOf(mNewsDto.getCommentCount()));
                            }

                            // These three requests read mNewsDto, so they start only after it is
                            // set here.
                            getLikeListNet();
                            getHotCommentList();
                            getAllCommentList();
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Toggles the current user's like on the post. likeType is 2 when the post is already liked
     * and 1 when it is not, and the request carries the author's ID, the user's gender and the
     * school ID, which is empty when the user has no school.
     */
    private void setLikeNet() {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(mNewsDto.getNewsID());
        req.setParentID(mNewsDto.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(mNewsDto.getCreateUser().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            req.setSchoolID(schoolDto.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        if (isPraise) {
            req.setLikeType(2);
        } else {
            req.setLikeType(1);
        }
        HashMap<String, String> behaviorTypeMap = new HashMap<>();
        // The behavior map keys the post author's ID to type 17.
        behaviorTypeMap.put(mNewsDto.getCreateUser().getUserID(), String.valueOf(17));
        req.setBehaviorType(behaviorTypeMap);

        OkHttpUtils.postString()
                .url("https://api.app.example/Api/SetLike")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResult data = new Gson().fromJson(response, EmptyResult.class);
                        // Local state changes only after the server accepts the request. The count
                        // moves by one against the old isPraise, so a liked post with 5 likes
                        // becomes unliked with 4, and then isPraise flips.
                        if (data.getCode() == 200) {
                            int num;
                            if (isPraise) {
                                num = mNewsDto.getLikeCount() - 1;
                            } else {
                                num = mNewsDto.getLikeCount() + 1;
                            }
                            mNewsDto.setLikeCount(num);
                            isPraise = !isPraise;
                            showPraise();
                            // When the new count is 0 the label text is not rewritten.
                            if (num != 0) {
                                tvPraise.setText(String.valueOf(num));
                            }
                            // Other screens receive the post ID, the new liked state and the new
                            // count, and the liker row is then reloaded from the server.
                            EventBus.getDefault().post(new RefreshPraiseEvent(mNewsDto.getNewsID(), isPraise, num));

                            getLikeListNet();
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the first 6 likers of the post and shows the liker row only when at least one comes
     * back.
     */
    private void getLikeListNet() {
        PraiseListReq req = new PraiseListReq();
        req.setSkip(0);
        req.setCount(6);
        req.setObjectID(mNewsDto.getNewsID());
        req.setType(1);

        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetLikeList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // hideLoading runs on any response, before the code check, but not on a
                        // network error.
                        hideLoading();
                        Logger.e(response);
                        PraiseList data = new Gson().fromJson(response, PraiseList.class);
                        if (data.getCode() == 200) {
                            // Assumes a 200 response has a result with a list, and the adapter is
                            // given that new list reference.
                            praiseList = data.getResult().getDataList();
                            praiseAdapter.setDataList(praiseList);
                            if (praiseList.size() > 0) {
                                llPraise.setVisibility(View.VISIBLE);
                            } else {
                                llPraise.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }


    /**
     * Fetches up to 3 hot comments starting at skip 0. The title gets the server's total, while an
     * empty or missing list leaves the hot block's visibility unchanged.
     */
    private void getHotCommentList() {
        CommentListReq req = new CommentListReq();
        req.setSkip(0);
        req.setCount(3);
        req.setObjectID(mNewsDto.getNewsID());
        req.setNewsType(1);
        req.setIsNeedReply(false);
        req.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetHotCommentList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentList data = new Gson().fromJson(response, CommentList.class);
                        if (data.getCode() == 200) {
                            CommentListDto commentListDto = data.getResult();
                            if (commentListDto != null) {
                                tvHotTitle.setText("热门评论 " + commentListDto.getTotalCount());
                                List<CommentDto> dataList = commentListDto.getDataList();
                                if (dataList != null && dataList.size() > 0) {
                                    llHot.setVisibility(View.VISIBLE);
                                    // The fetched list replaces hotCommentList, so later clicks
                                    // index into it by adapter position.
                                    hotCommentList = dataList;
                                    hotCommentAdapter.submitList(hotCommentList);
                                    hotCommentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches one page of 10 top-level comments with replies included. skip is (pageNum - 1) * 10,
     * so page 1 asks for skip 0 and page 3 for skip 20.
     */
    private void getAllCommentList() {
        CommentListReq req = new CommentListReq();
        req.setSkip((pageNum - 1) * 10);
        req.setCount(10);
        req.setObjectID(mNewsDto.getNewsID());
        req.setNewsType(1);
        req.setIsNeedReply(true);
        req.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetCommentList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentList data = new Gson().fromJson(response, CommentList.class);
                        if (data.getCode() == 200) {
                            CommentListDto commentListDto = data.getResult();
                            // The total is stored even when it is 0, so addComment can build the
                            // title from it. A total of 0 leaves the title text untouched.
                            allCommentTotal = commentListDto.getTotalCount();
                            if (commentListDto.getTotalCount() != 0) {
                                tvAllCommentTitle.setText("全部评论 " + commentListDto.getTotalCount());
                            }

                            List<CommentDto> dataList = commentListDto.getDataList();
                            if (dataList != null) {
                                // On page 1 the list is replaced, or the empty notice is shown
                                // when nothing came back; later pages append instead. An empty
                                // first page keeps pageNum at 1, so load-more asks for the first
                                // page again.
                                if (pageNum == 1) {
                                    if (dataList.size() == 0) {
                                        rvAllComment.setVisibility(View.GONE);
                                        tvEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        rvAllComment.setVisibility(View.VISIBLE);
                                        tvEmpty.setVisibility(View.GONE);
                                        pageNum++;
                                        allCommentList = dataList;
                                    }
                                } else {
                                    pageNum++;
                                    allCommentList.addAll(dataList);
                                }
                            }

                            // The adapter is resubmitted and fully redrawn even when dataList was
                            // null.
                            allCommentAdapter.submitList(allCommentList);
                            allCommentAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a top-level comment on the post with comment type 1 and the post ID as both object and
     * parent, tagging the author with behavior type 26.
     */
    private void addComment(String content) {
        // The comment dialog can open from init before the detail response arrives, and without
        // the post there is nothing to attach the comment to.
        if (mNewsDto == null) {
            return;
        }
        AddCommentReq req = new AddCommentReq();
        req.setObjectID(mNewsDto.getNewsID());
        req.setParentID(mNewsDto.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(1);
        req.setPersonID(mNewsDto.getCreateUser().getUserID());
        req.setContent(content);
        req.setNewsType(1);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            req.setSchoolID(schoolDto.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        HashMap<String, String> behaviorTypeMap = new HashMap<>();
        behaviorTypeMap.put(mNewsDto.getCreateUser().getUserID(), String.valueOf(26));
        req.setBehaviorType(behaviorTypeMap);

        OkHttpUtils.postString()
                .url("https://api.app.example/Api/AddComment")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentDetail data = new Gson().fromJson(response, CommentDetail.class);
                        if (data.getCode() == 200) {
                            Toast.makeText(LoveDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            CommentDto commentDto = data.getResult();
                            if (commentDto != null) {
                                // The new comment goes to the top of the list. The title shows
                                // the server's comment total plus this comment, the message
                                // counter the post's count (replies included) plus this comment.
                                allCommentList.add(0, commentDto);
                                allCommentTotal++;
                                commentCount++;
                                tvAllCommentTitle.setText("全部评论 " + allCommentTotal);
                                tvMessage.setText(String.valueOf(commentCount));
                                allCommentAdapter.notifyItemInserted(0);
                                rvAllComment.scrollToPosition(0);

                                // The first comment on a post that had none replaces the empty
                                // notice.
                                if (tvEmpty.getVisibility() == View.VISIBLE) {
                                    tvEmpty.setVisibility(View.GONE);
                                    rvAllComment.setVisibility(View.VISIBLE);
                                }

                                // Other screens receive the new comment count, taken as the
                                // post's count.
                                EventBus.getDefault().post(new RefreshCommentEvent(mNewsDto.getNewsID(), commentCount));
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a reply with comment type 2 under parentID. On success it puts the reply at the top of
     * the reply list of allCommentList at parentPosition. A negative position, which
     * indexOfComment returns for a comment not on a loaded page, skips that local update, though
     * the reply is still sent.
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
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            req.setSchoolID(schoolDto.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        HashMap<String, String> behaviorTypeMap = new HashMap<>();
        behaviorTypeMap.put(personID, String.valueOf(27));
        req.setBehaviorType(behaviorTypeMap);

        OkHttpUtils.postString()
                .url("https://api.app.example/Api/AddComment")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentDetail data = new Gson().fromJson(response, CommentDetail.class);
                        if (data.getCode() == 200) {
                            Toast.makeText(LoveDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            // A null result or a negative parent position still shows the success
                            // toast, but leaves the list untouched.
                            CommentDto commentDto = data.getResult();
                            if (commentDto != null && parentPosition >= 0) {
                                CommentDto parentCommentDto = allCommentList.get(parentPosition);
                                CommentListDto commentListDto = parentCommentDto.getCommentList();
                                List<CommentDto> dataList = commentListDto.getDataList();
                                // An empty or null reply list is replaced by a new container built
                                // from a one-item list and its size, 1.
                                if (dataList != null && dataList.size() > 0) {
                                    dataList.add(0, commentDto);
                                    commentListDto.setDataList(dataList);
                                } else {
                                    List<CommentDto> list = new ArrayList<>();
                                    list.add(0, commentDto);
                                    commentListDto = new CommentListDto(list.size(), list);
                                }
                                parentCommentDto.setCommentList(commentListDto);
                                allCommentAdapter.notifyItemChanged(parentPosition);

                                if (parentPosition == allCommentList.size() - 1) {
                                    rvAllComment.scrollToPosition(parentPosition);
                                }
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Toggles the user's like on one comment: likeType is 2 if the comment is liked and 1
     * otherwise, with the comment's author as person and the post as parent. After a 200 response
     * the bean's count moves by one and its flag flips, so an unliked comment with 4 likes becomes
     * liked with 5. Only that row of the hot or all adapter is redrawn.
     */
    private void setCommentPraiseNet(CommentDto bean, int position, boolean isHot) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(bean.getCommentID());
        req.setParentID(mNewsDto.getNewsID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(bean.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            req.setSchoolID(schoolDto.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        if (bean.isLike()) {
            req.setLikeType(2);
        } else {
            req.setLikeType(1);
        }
        HashMap<String, String> behaviorTypeMap = new HashMap<>();
        behaviorTypeMap.put(mNewsDto.getCreateUser().getUserID(), String.valueOf(17));
        req.setBehaviorType(behaviorTypeMap);

        OkHttpUtils.postString()
                .url("https://api.app.example/Api/SetLike")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResult data = new Gson().fromJson(response, EmptyResult.class);
                        if (data.getCode() == 200) {
                            // This local isPraise shadows the field, so the post's own like state
                            // is not touched.
                            boolean isPraise = !bean.isLike();
                            if (bean.isLike()) {
                                bean.setLikeCount(bean.getLikeCount() - 1);
                            } else {
                                bean.setLikeCount(bean.getLikeCount() + 1);
                            }
                            bean.setLike(isPraise);

                            if (isHot) {
                                hotCommentAdapter.notifyItemChanged(position);
                            } else {
                                allCommentAdapter.notifyItemChanged(position);
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Routes taps on the bound views. Every case except the delete icon and the two comment inputs
     * reads mNewsDto directly, so those taps rely on the detail response having set it.
     */
    @OnClick({R.id.iv_delete, R.id.tvShare, R.id.tvMessage, R.id.tvPraise, R.id.tv_input, R.id.tv_send, R.id.rlAddress, R.id.llPraise,
            R.id.tvShowAllHotComment, R.id.ivHead})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                if (mNewsDto == null) {
                    return;
                }

                UserDto userDto = mNewsDto.getCreateUser();
                if (userDto == null) {
                    return;
                }

                if (userDto.getUserID() == null) {
                    return;
                }

                // The author of the post gets the popup built with flags (true, false) and anyone
                // else gets (false, true). The menu handler below acts on report, block and
                // delete.
                if (UserCenter.getInstance().getUserID().equals(userDto.getUserID())) {
                    mBlackPop = new BlackPopView(this, true, false);
                } else {
                    mBlackPop = new BlackPopView(this, false, true);
                }
                mBlackPop.setMenuClickListener(menu -> {
                    switch (menu) {
                        case REPORT:
                            ReportActivity.actionStart(LoveDetailActivity.this, userDto.getUserID());
                            break;
                        case BLACK:
                            // Blocking runs only after the confirm dialog is accepted, while
                            // delete runs at once.
                            MsgDialog.showDialog(LoveDetailActivity.this, getString(R.string.black_other_title), v -> setUserBlackNet());
                            break;
                        case DELETE:
                            delNet();
                            break;
                        default:
                            break;
                    }
                    // The popup is dismissed after every menu choice. In the block case the
                    // confirm dialog still decides whether the request runs.
                    mBlackPop.dismiss();
                });
                new XPopup.Builder(this).asCustom(mBlackPop).show();
                break;
            case R.id.ivHead:
                // The author's home page opens only when privateLevel is 1 and the author ID is
                // non-empty.
                if (mNewsDto.getPrivateLevel() == 1) {
                    if (!TextUtils.isEmpty(mNewsDto.getCreateUser().getUserID())) {
                        OtherHomePageActivity.actionStart(this, mNewsDto.getCreateUser().getUserID());
                    }
                }
                break;
            case R.id.llPraise:
                PraiseListActivity.Companion.actionStart(this, mNewsDto.getNewsID());
                break;
            case R.id.rlAddress:
                NewsLocationDetailActivity.actionStart(this, mNewsDto.getLocation());
                break;
            case R.id.tvShowAllHotComment:
                // Passes the injected newsID rather than mNewsDto's ID.
                AllHotCommentActivity.actionStart(this, newsID, mNewsDto.getCreateUser().getUserID());
                break;
            case R.id.tv_send:
            case R.id.tv_input:
                showCommentPop(false, "", "", "", "", 0);
                break;
            case R.id.tvPraise:
                setLikeNet();
                break;
            case R.id.tvShare:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the post with its ID in the query string and no body. On success other screens
     * receive the deleted ID and this screen closes.
     */
    private void delNet() {
        String url = "https://api.app.example/Api/DeleteNews?newsID=" + mNewsDto.getNewsID();
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.json(response);
                        EmptyResult data = new Gson().fromJson(response, EmptyResult.class);
                        if (data.getCode() == 200) {
                            EventBus.getDefault().post(new RefreshDeleteEvent(mNewsDto.getNewsID()));
                            Toast.makeText(LoveDetailActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends a relation change from the current user to the post author with operation 3, object
     * type 1 and level 1. Only after the server accepts is the author's YunXin ID also added to
     * NIMClient's FriendService blacklist and a RefreshRelationEvent posted.
     */
    private void setUserBlackNet() {
        UserRelationReq req = new UserRelationReq();
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(mNewsDto.getCreateUser().getUserID());
        req.setOperatType(3);
        req.setObjectType(1);
        req.setLevel(1);

        OkHttpUtils.postString()
                .url("https://api.app.example/Api/SetUserRelation")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        EmptyResult data = new Gson().fromJson(response, EmptyResult.class);
                        if (data.getCode() == 200) {
                            Toast.makeText(LoveDetailActivity.this, getString(R.string.black_success), Toast.LENGTH_SHORT).show();
                            NIMClient.getService(FriendService.class).addToBlackList(mNewsDto.getCreateUser().getYunXinID());
                            EventBus.getDefault().post(new RefreshRelationEvent());
                        } else {
                            ToastUtils.INSTANCE.showToast(LoveDetailActivity.this, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Opens a web share of the post, returning early when SystemUtils.isNotFastClick(1000) is
     * false. The cover is the video cover if set, else the first image, else empty, with each path
     * prefixed by the image host. The share link carries the post ID and the current user's ID.
     */
    private void showShareDialog() {
        NewsDto newsDto = mNewsDto;
        if (!SystemUtils.isNotFastClick(1000)) {
            return;
        }
        String cover = "";
        if (!TextUtils.isEmpty(newsDto.getVideoImageUrl())) {
            cover = "https://image.app.example" + newsDto.getVideoImageUrl();
        } else {
            if (newsDto.getImageList() != null && newsDto.getImageList().size() > 0) {
                cover = "https://image.app.example" + newsDto.getImageList().get(0).getUrl();
            }
        }
        ShareDialog shareDialog = new ShareDialog(LoveDetailActivity.this);
        shareDialog.setNewsID(newsDto.getNewsID());
        shareDialog.shareWeb("来自" + newsDto.getCreateUser().getUserName() + "的表白",
                newsDto.getContents(),
                "https://html5.app.example/confession.html?postId=" + newsDto.getNewsID() + "&userId=" + UserCenter.getInstance().getUserID(),
                cover);
        shareDialog.show();
    }

    /**
     * Searches the loaded top-level comments by ID in order and returns the first match. It
     * returns -1 when the ID is absent, which addReply treats as having no local parent.
     */
    private int indexOfComment(String commentID) {
        for (int i = 0; i < allCommentList.size(); i++) {
            if (TextUtils.equals(allCommentList.get(i).getCommentID(), commentID)) {
                return i;
            }
        }
        return -1;
    }

    private void showPraise() {
        Drawable drawable;
        if (isPraise) {
            drawable = getDrawable(R.drawable.ic_love_green);
        } else {
            drawable = getDrawable(R.drawable.ic_love_gray);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without that the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPraise.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Opens the send dialog labelled with personName and routes the entered text: a reply goes to
     * addReply with the given IDs and parent index, otherwise it goes to addComment. The ID and
     * position arguments are not used for top-level comments, which is why those callers pass
     * empty strings and 0.
     */
    private void showCommentPop(boolean isReplyOther, String objectID, String parentID, String personID, String personName, int parentPosition) {
        new SendDialog(LoveDetailActivity.this, personName)
                .setSendClickListener(content -> {
                    if (isReplyOther) {
                        addReply(content, objectID, parentID, personID, parentPosition);
                    } else {
                        addComment(content);
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Reply requests raised elsewhere arrive on the main thread and open the reply dialog with the
     * event's parent, person and position. This needs mNewsDto to be set, because its news ID
     * becomes the reply's object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyEvent event) {
        showCommentPop(true, mNewsDto.getNewsID(), event.getParentID(), event.getPersonID(), event.getPersonName(), event.getParentPosition());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player instance when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reading the comment block's top here happens after layout, when the value reflects its
        // real position. The page scrolls there each time the window gains focus while needComment
        // is set.
        int top = llCommentContent.getTop();
        if (hasFocus && needComment) {
            scrollView.smoothScrollTo(0, top);
        }
    }

}
