/*
 * Shows one impression with its text, its subject and creator, its like count and state, a row of
 * likers, up to three hot comments and a paged list of all comments. loadData sends independent
 * JSON POST requests whose callbacks fill shared fields and views. mImpressDto, set by the detail
 * response, is then read by the like, comment and reply actions. Comment rows report reply, like
 * and expand actions by row position, and each handler looks up the hot or the full list at that
 * position before notifying that one row. Posting a comment or liking the impression also posts
 * EventBus events that carry the new counts.
 */
package com.pelmefen.gobbs.view.impress;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.RefreshCommentEvent;
import com.pelmefen.gobbs.event.RefreshImpressPraiseEvent;
import com.pelmefen.gobbs.event.ReplyEvent;
import com.pelmefen.gobbs.model.dto.ImpressDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.CommentListReq;
import com.pelmefen.gobbs.model.req.PraiseListReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.result.CommentDetail;
import com.pelmefen.gobbs.model.result.CommentDto;
import com.pelmefen.gobbs.model.result.CommentList;
import com.pelmefen.gobbs.model.result.CommentListDto;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.ImpressDetail;
import com.pelmefen.gobbs.model.result.PraiseDto;
import com.pelmefen.gobbs.model.result.PraiseList;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.CommentAdapter;
import com.pelmefen.gobbs.view.find.NewsDetailPraiseAdapter;
import com.pelmefen.gobbs.view.find.PraiseListActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_base.view.SendDialog;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened by router path. The activity is both the refresh and the load-more listener of
 * refreshImpress, and both gestures page only the full comment list.
 */
@Route(path = "/impress/detail")
public class ImpressDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_master_flag)
    ImageView ivMasterFlag;
    @BindView(R.id.iv_photo_from)
    ImageView ivPhotoFrom;
    @BindView(R.id.tv_name_from)
    TextView tvNameFrom;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_use_name)
    TextView tvUserName;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    /**
     * Shows the impression's like count, with a red or gray icon as its left drawable, and is also
     * the like toggle handled in clickView.
     */
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_impress_content)
    TextView tvImpressContent;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.rlv_all_comment)
    RecyclerView rlvAllComment;
    @BindView(R.id.tool_impress)
    Toolbar toolBar;
    @BindView(R.id.rlv_praise)
    RecyclerView rlvPraise;
    /**
     * Wraps the likers row and is hidden whenever the like list comes back empty.
     */
    @BindView(R.id.fl_praise)
    FrameLayout flPraise;
    @BindView(R.id.rlv_hot_comment)
    RecyclerView rlvHotComment;
    /**
     * Becomes visible only once a non-empty hot comment page arrives, and nothing here hides it
     * again.
     */
    @BindView(R.id.ll_hot_comment)
    LinearLayout llHotComment;
    @BindView(R.id.tv_show_all)
    TextView tvShowAll;
    @BindView(R.id.tv_hot_comment)
    TextView tvHotComment;
    @BindView(R.id.refresh_impress)
    SmartRefreshLayout refreshImpress;
    /**
     * Shown in place of rlvAllComment while no comments are loaded, and hidden again when a page
     * or a new comment arrives.
     */
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Stays null until the detail response arrives. clickView and addComment check for that, but
     * the reply, comment-like and event paths read it directly, so they depend on the detail
     * having loaded first.
     */
    private ImpressDto mImpressDto;
    /**
     * Set once in loadData, then sent as the object or parent ID in the detail, like-list, comment
     * and like requests.
     */
    private String mImpressID;
    /**
     * One list object shared with mPraiseAdapter, which is cleared and refilled in place on each
     * like-list response.
     */
    private List<PraiseDto> mPraiseList = new ArrayList<>();
    private NewsDetailPraiseAdapter mPraiseAdapter;
    private CommentAdapter allCommentAdapter;
    /**
     * Adapter positions index straight into these lists. hotCommentList is swapped for the
     * server's list on each response, while allCommentList is always changed in place.
     */
    private CommentAdapter hotCommentAdapter;
    private List<CommentDto> allCommentList = new ArrayList<>();
    private List<CommentDto> hotCommentList = new ArrayList<>();

    /**
     * Offset for the next full-list request: 0 on refresh, or the number of loaded comments on
     * load more. getAllComment reads it once, when it sends the request.
     */
    private int mSkip;

    /**
     * Total number of comments reported by the server, plus any posted since.
     */
    private int mCommentTotal;

    @Override
    protected int bindLayout() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_impress_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The toolbar's navigation icon just closes the screen.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshImpress.setOnRefreshListener(this);
        refreshImpress.setOnLoadMoreListener(this);
        //点赞列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Likers are shown as a single horizontal row of avatars.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvPraise.setLayoutManager(manager);
        mPraiseAdapter = new NewsDetailPraiseAdapter(this, mPraiseList);
        rlvPraise.setAdapter(mPraiseAdapter);

        // Hot-list callback. Each branch indexes hotCommentList and passes isHot as true, so
        // replies, likes and expansions later update the hot list and notify the hot adapter.
        hotCommentAdapter = new CommentAdapter((position, type) -> {
            if (type == MenuEnum.REPLY) {
                CommentDto comment = hotCommentList.get(position);
                // A reply sets the impression as object, the tapped comment as parent and its
                // author as person, and the author's name goes into the dialog.
                showCommentPop(true,
                        mImpressDto.getImpressionID(),
                        comment.getCommentID(),
                        comment.getUserInfo().getUserID(),
                        comment.getUserInfo().getUserName(),
                        position, true);
            } else if (type == MenuEnum.PRAISE) {
                // Toggles the like on this hot comment and refreshes only its row.
                setCommentPraiseNet(hotCommentList.get(position), position, true);
            } else if (type == MenuEnum.EXPAND) {
                // Fetches more replies for this hot comment and appends them to its own reply
                // list.
                getReplyByCommentID(position, true);
            }
        });
        rlvHotComment.setLayoutManager(new LinearLayoutManager(this));
        rlvHotComment.setAdapter(hotCommentAdapter);

        // Full-list callback, doing the same three actions through the overloads that default
        // isHot to false.
        allCommentAdapter = new CommentAdapter((position, type) -> {
            if (type == MenuEnum.REPLY) {
                CommentDto comment = allCommentList.get(position);
                showCommentPop(true,
                        mImpressDto.getImpressionID(),
                        comment.getCommentID(),
                        comment.getUserInfo().getUserID(),
                        comment.getUserInfo().getUserName(),
                        position);
            } else if (type == MenuEnum.PRAISE) {
                setCommentPraiseNet(allCommentList.get(position), position, false);
            } else if (type == MenuEnum.EXPAND) {
                getReplyByCommentID(position);
            }
        });
        rlvAllComment.setLayoutManager(new LinearLayoutManager(this));
        rlvAllComment.setAdapter(allCommentAdapter);
    }

    /**
     * Loads the next 10 replies of one comment in the full list, or in the hot list when isHot, and
     * appends them to that comment's own reply list, without nested replies.
     */
    private void getReplyByCommentID(int position) {
        getReplyByCommentID(position, false);
    }

    private void getReplyByCommentID(int position, boolean isHot) {
        // The position comes from the adapter at tap time and picks the comment from the hot or
        // full list.
        CommentDto commentDto = (isHot ? hotCommentList : allCommentList).get(position);
        CommentListDto commentList = commentDto.getCommentList();
        // replyList is the comment's own list object, so the response appends to it in place
        // before it is set back.
        List<CommentDto> replyList = commentList.getDataList();
        CommentListReq req = new CommentListReq();
        // The offset equals the number of replies already held. For example, with 3 shown, skip 3
        // and count 10 fetch replies 4 to 13.
        req.setSkip(replyList.size());
        req.setCount(10);
        // Here the object is the comment itself, and nested replies are turned off for this page.
        req.setObjectID(commentDto.getCommentID());
        req.setNewsType(1);
        req.setIsNeedReply(false);
        req.setUserID(UserCenter.getInstance().getUserID());
        Gson gson = new Gson();
        String json = gson.toJson(req);

        // Sends the JSON body asynchronously, and one of the two callback methods below handles
        // the outcome.
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/GetCommentList")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, and the comment and its row stay
                        // unchanged.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // Only a code of 200 is acted on, so any other code leaves the comment
                        // untouched.
                        CommentList replyResult = new Gson().fromJson(response, CommentList.class);
                        if (replyResult.getCode() == 200) {
                            CommentListDto result = replyResult.getResult();
                            if (result == null) {
                                return;
                            }
                            List<CommentDto> moreData = result.getDataList();
                            // A null result or an empty page ends here without notifying the
                            // adapter.
                            if (moreData == null || moreData.size() <= 0) {
                                return;
                            }
                            // New replies go after the existing ones, and only the row at the
                            // captured position is redrawn.
                            replyList.addAll(moreData);
                            commentList.setDataList(replyList);
                            commentDto.setCommentList(commentList);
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
     * Toggles the current user's like on one comment. The parent is the impression ID and the
     * person is the comment's author, and the school ID is sent as an empty string when the user
     * has no school.
     */
    private void setCommentPraiseNet(CommentDto bean, int position, boolean isHot) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(bean.getCommentID());
        req.setParentID(mImpressID);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(bean.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        //是否点赞 只有当前状态下跟相反状态下的值不同即可
        if (bean.isLike()) {
            // The like type is chosen from the comment's current state: 2 when it is already
            // liked, 1 when it is not.
            req.setLikeType(2);
        } else {
            req.setLikeType(1);
        }

        HashMap<String, String> map = new HashMap<>();
        // Keys are user IDs. If the creator is the current user, the second put overwrites the
        // first, so the map then holds only "14".
        map.put(mImpressDto.getCreateUserInfo().getUserID(), "15");
        map.put(UserCenter.getInstance().getUserID(), "14");
        req.setBehaviorType(map);
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/SetLike")
                .content(new Gson().toJson(req))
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
                        // Unlike the impression like, the comment changes only after the server
                        // answers with code 200.
                        EmptyResult emptyResult = new Gson().fromJson(response, EmptyResult.class);
                        if (emptyResult.getCode() == 200) {
                            // The new state is computed before the count changes, and the count
                            // step still uses the old state. For example, liked with 5 likes
                            // becomes not liked with 4.
                            boolean newLike = !bean.isLike();
                            if (bean.isLike()) {
                                bean.setLikeCount(bean.getLikeCount() - 1);
                            } else {
                                bean.setLikeCount(bean.getLikeCount() + 1);
                            }
                            bean.setLike(newLike);
                            // Only the tapped row of the list it came from is redrawn.
                            if (isHot) {
                                hotCommentAdapter.notifyItemChanged(position);
                            } else {
                                allCommentAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        // The impression ID comes from the "news_id" extra. The four requests below run in
        // parallel, and their responses may arrive in any order.
        mImpressID = getIntent().getStringExtra("news_id");
        getImpressDetail();
        getPraiseList();
        getHotComment();
        getAllComment();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Zero makes the next full-list response clear the list instead of appending. The detail,
        // likers and hot comments are not fetched again.
        mSkip = 0;
        getAllComment();
        // The refresh indicator is stopped right away, without waiting for the request's answer.
        refreshImpress.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page starts after everything loaded. For example, 20 loaded gives skip 20 and
        // fetches comments 21 to 30.
        mSkip = allCommentList.size();
        // With fewer than 10 comments loaded, for example 7, no request is sent and the gesture
        // just ends.
        if (mSkip >= 10) {
            getAllComment();
        }
        refreshImpress.finishLoadMore();
    }

    /**
     * Fetches the impression by ID, together with the current user's ID, then fills the header
     * views and stores the result for later actions.
     */
    private void getImpressDetail() {
        Map<String, String> param = new HashMap<>();
        // A plain map is serialized here instead of a request class, so these two keys are the
        // whole body.
        param.put("impressionID", mImpressID);
        param.put("myUserID", UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/GetImpression")
                .content(new Gson().toJson(param))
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
                        ImpressDetail detail = new Gson().fromJson(response, ImpressDetail.class);
                        // Only a code of 200 with a non-null result updates the screen. Anything
                        // else leaves mImpressDto null.
                        if (detail.getCode() == 200) {
                            ImpressDto result = detail.getResult();
                            if (result == null) {
                                return;
                            }
                            // Stored before the views are filled, and from then on the like,
                            // comment and reply actions can read it.
                            mImpressDto = result;
                            UserDto userInfo = mImpressDto.getUserInfo();
                            UserDto createUserInfo = mImpressDto.getCreateUserInfo();
                            if (createUserInfo != null) {
                                // Avatar URLs are the image host joined to the relative path from
                                // the server. Gender 1 gets the male ring and any other value the
                                // female ring.
                                GlideUtil.loadCircleImage(ImpressDetailActivity.this,
                                        "https://image.forum.example" + createUserInfo.getHeadImgUrl(),
                                        ivPhotoFrom);

                                if (createUserInfo.getGender() == 1) {
                                    ivPhotoFrom.setBackgroundResource(R.drawable.bg_circle_male);
                                } else {
                                    ivPhotoFrom.setBackgroundResource(R.drawable.bg_circle_female);
                                }
                                // The creator's name is shown after the "—来自" prefix.
                                tvNameFrom.setText("—来自" + createUserInfo.getUserName());
                            }
                            if (userInfo != null) {
                                GlideUtil.loadCircleImage(ImpressDetailActivity.this,
                                        "https://image.forum.example" + userInfo.getHeadImgUrl(),
                                        ivUserPhoto);
                                if (userInfo.getSchool() != null) {
                                    tvSchoolName.setText(userInfo.getSchool().getFullName());
                                }

                                tvUserName.setText(userInfo.getUserName());
                                // Role 2 shows the master badge and ring and hides the grade. Any
                                // other role shows the grade and a gender-based ring.
                                if (userInfo.getRoleID() == 2) {
                                    ivMasterFlag.setVisibility(View.VISIBLE);
                                    tvGradeName.setVisibility(View.GONE);
                                    ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_master);
                                } else {
                                    // The grade is the last two digits of the enrollment year, so
                                    // 2019 gives "19级". This expects a four-digit year, and 0
                                    // leaves the grade text as it was.
                                    if (userInfo.getEnrollmentYear() != 0) {
                                        tvGradeName.setText(String.valueOf(
                                                userInfo.getEnrollmentYear())
                                                .substring(2, 4) + "级");
                                    }

                                    if (userInfo.getGender() == 1) {
                                        ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_male);
                                    } else {
                                        ivUserPhoto.setBackgroundResource(R.drawable.bg_circle_female);
                                    }
                                }
                            }

                            tvImpressContent.setText(mImpressDto.getContent());
                            // Zero counts leave the layout's own text in place rather than showing
                            // "0".
                            if (mImpressDto.getCommentCount() != 0) {
                                tvComment.setText(String.valueOf(mImpressDto.getCommentCount()));
                            }
                            if (mImpressDto.getLikeCount() != 0) {
                                tvPraise.setText(String.valueOf(mImpressDto.getLikeCount()));
                            }

                            // isLike 1 marks the impression as liked. The bounds must be set
                            // because setCompoundDrawables draws a drawable at the bounds it
                            // already has.
                            if (mImpressDto.getIsLike() == 1) {
                                Drawable drawable = getDrawable(R.drawable.ic_praise_red);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvPraise.setCompoundDrawables(drawable, null, null, null);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the first six likers of the impression (type 1). It runs on load and again after
     * each impression like request answers.
     */
    private void getPraiseList() {
        PraiseListReq req = new PraiseListReq();
        req.setSkip(0);
        req.setCount(6);
        req.setObjectID(mImpressID);
        req.setType(1);
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/GetLikeList")
                .content(new Gson().toJson(req))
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
                        // The loading view is hidden only here, in the like-list response.
                        hideLoading();
                        Logger.e(response);
                        PraiseList praiseList = new Gson().fromJson(response, PraiseList.class);
                        if (praiseList.getCode() == 200) {
                            // An empty result hides the whole likers row. Otherwise the shared
                            // list is refilled in place and handed back to the adapter.
                            List<PraiseDto> tempList = praiseList.getResult().getDataList();
                            if (tempList == null || tempList.size() <= 0) {
                                flPraise.setVisibility(View.GONE);
                                return;
                            }
                            flPraise.setVisibility(View.VISIBLE);
                            mPraiseList.clear();
                            mPraiseList.addAll(tempList);
                            mPraiseAdapter.setDataList(mPraiseList);
                        }
                    }
                });
    }

    /**
     * Requests the top three comments of the impression, with their replies, for the hot section.
     */
    private void getHotComment() {
        CommentListReq req = new CommentListReq();
        req.setSkip(0);
        req.setCount(3);
        req.setObjectID(mImpressID);
        req.setNewsType(1);
        req.setIsNeedReply(true);
        req.setUserID(UserCenter.getInstance().getUserID());

        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/GetHotCommentList")
                .content(new Gson().toJson(req))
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
                        CommentList commentList = new Gson().fromJson(response, CommentList.class);
                        if (commentList.getCode() == 200) {
                            // The heading shows the server's total even when the page is empty.
                            tvHotComment.setText("热门评论 " + commentList.getResult().getTotalCount());
                            List<CommentDto> tempList = commentList.getResult().getDataList();
                            // An empty page leaves llHotComment with its layout visibility.
                            if (tempList == null || tempList.size() <= 0) {
                                return;
                            }
                            llHotComment.setVisibility(View.VISIBLE);
                            // The list reference is replaced, and since the adapter callbacks read
                            // hotCommentList, they see the new rows.
                            hotCommentList = tempList;
                            hotCommentAdapter.submitList(hotCommentList);
                            hotCommentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Requests ten comments with replies, starting at mSkip, then replaces or extends
     * allCommentList.
     */
    private void getAllComment() {
        CommentListReq req = new CommentListReq();
        int requestSkip = mSkip;
        req.setSkip(requestSkip);
        req.setObjectID(mImpressID);
        req.setNewsType(1);
        req.setIsNeedReply(true);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCount(10);
        Gson gson = new Gson();
        String json = gson.toJson(req);

        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/GetCommentList")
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
                        CommentList commentList = new Gson().fromJson(response, CommentList.class);
                        if (commentList.getCode() == 200) {
                            CommentListDto result = commentList.getResult();
                            // The skip is taken when the request is sent. A zero here means a
                            // first page or a refresh, so the list is replaced rather than
                            // appended to.
                            if (requestSkip == 0) {
                                allCommentList.clear();
                            }
                            // The server total overwrites mCommentTotal, so any local increments
                            // from posted comments are dropped here.
                            mCommentTotal = result.getTotalCount();
                            if (result.getTotalCount() != 0) {
                                // A total of zero keeps the heading's existing text.
                                tvAllComment.setText("全部评论 " + result.getTotalCount());
                            }
                            List<CommentDto> tempList = result.getDataList();
                            // An empty page shows the empty view and hides the list only when no
                            // comments are loaded.
                            if (tempList == null || tempList.size() <= 0) {
                                //不显示更多
                                if (allCommentList.isEmpty()) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    rlvAllComment.setVisibility(View.GONE);
                                }
                            } else {
                                allCommentList.addAll(tempList);
                                tvEmpty.setVisibility(View.GONE);
                                rlvAllComment.setVisibility(View.VISIBLE);
                            }
                            // The same list object is handed to the adapter after every page, then
                            // fully redrawn.
                            allCommentAdapter.submitList(allCommentList);
                            allCommentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_input, R.id.iv_user_photo, R.id.tv_send, R.id.iv_more_praise, R.id.tv_praise})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_more_praise:
                // Opens the full likers screen for this impression.
                PraiseListActivity.Companion.actionStart(this, mImpressID);
                break;
            case R.id.iv_user_photo:
                // Ignored until the detail has loaded or while the subject's ID is empty.
                if (mImpressDto != null && !TextUtils.isEmpty(mImpressDto.getUserInfo().getUserID())) {
                    OtherHomePageActivity.actionStart(this, mImpressDto.getUserInfo().getUserID());
                }
                break;
            case R.id.tv_input:
            case R.id.tv_send:
                // A plain comment: isReplyOther is false, so the empty IDs and position are never
                // used, and the dialog gets an empty name.
                showCommentPop(false, "", "", "", "", 0);
                break;
            // The like is updated on screen first and then sent. For example, 5 likes not liked
            // becomes red with 6 and type 1, and another tap gives gray with 5, isLike 2 and type
            // 2.
            case R.id.tv_praise:
                if (mImpressDto == null) {
                    break;
                }
                int likeType;
                // Any isLike value other than 1 counts as not liked.
                if (mImpressDto.getIsLike() != 1) {
                    //添加点赞
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_praise_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPraise.setCompoundDrawables(drawable, null, null, null);

                    mImpressDto.setIsLike(1);
                    likeType = 1;
                    int likeCount = mImpressDto.getLikeCount();
                    likeCount += 1;
                    mImpressDto.setLikeCount(likeCount);
                    // A count of 0 shows blank text rather than "0".
                    if (likeCount != 0) {
                        tvPraise.setText(String.valueOf(likeCount));
                    } else {
                        tvPraise.setText("");
                    }
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_praise_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPraise.setCompoundDrawables(drawable, null, null, null);

                    mImpressDto.setIsLike(2);
                    likeType = 2;
                    int likeCount = mImpressDto.getLikeCount();
                    likeCount -= 1;
                    mImpressDto.setLikeCount(likeCount);
                    if (likeCount != 0) {
                        tvPraise.setText(String.valueOf(likeCount));
                    } else {
                        tvPraise.setText("");
                    }
                }
                setPraiseNet(likeType);
                break;
        }
    }

    private void showCommentPop(boolean isReplyOther, String objectID, String parentID, String personID, String personName, int parentPosition) {
        // Defaults isHot to false, so the reply targets the full list.
        showCommentPop(isReplyOther, objectID, parentID, personID, personName, parentPosition, false);
    }

    private void showCommentPop(boolean isReplyOther, String objectID, String parentID, String personID, String personName, int parentPosition, boolean isHot) {
        // Opens the send dialog titled with personName. The lambda keeps these arguments, so the
        // reply goes to the position captured when the dialog opened.
        SendDialog sendDialog = new SendDialog(this, personName);
        sendDialog.setSendClickListener(content -> {
            if (isReplyOther) {
                addReply(content, objectID, parentID, personID, parentPosition, isHot);
            } else {
                addComment(content);
            }
        });
        sendDialog.show();
    }

    private void addComment(String content) {
        // Ignored until the impression detail has loaded.
        if (mImpressDto == null) {
            return;
        }
        AddCommentReq req = new AddCommentReq();
        // A top-level comment uses the impression as both object and parent, with comment type 1
        // and the impression's subject as person.
        req.setObjectID(mImpressDto.getImpressionID());
        req.setParentID(mImpressDto.getImpressionID());
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(1);
        req.setPersonID(mImpressDto.getUserInfo().getUserID());
        req.setContent(content);
        req.setNewsType(1);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }

        HashMap<String, String> map = new HashMap<>();
        // The behavior map has one entry, keyed by the impression subject's user ID.
        map.put(mImpressDto.getUserInfo().getUserID(), "24");
        req.setBehaviorType(map);
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/AddComment")
                .content(new Gson().toJson(req))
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
                        CommentDetail commentDetail = new Gson().fromJson(response, CommentDetail.class);
                        // Only a code of 200 shows the success toast. The list changes only when a
                        // comment is also returned.
                        if (commentDetail.getCode() == 200) {
                            Toast.makeText(ImpressDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            CommentDto result = commentDetail.getResult();
                            if (result != null) {
                                // The new comment goes to the top. The heading shows the server's
                                // total of comments plus this one; the count below the impression
                                // and the one sent in the event, its comment count plus this one.
                                allCommentList.add(0, result);
                                mCommentTotal++;
                                mImpressDto.setCommentCount(mImpressDto.getCommentCount() + 1);
                                tvAllComment.setText("全部评论 " + mCommentTotal);
                                tvComment.setText(String.valueOf(mImpressDto.getCommentCount()));
                                allCommentAdapter.notifyItemInserted(0);
                                rlvAllComment.scrollToPosition(0);

                                //EventBus给列表和详情设置评论数量
                                EventBus.getDefault().post(new RefreshCommentEvent(mImpressID, mImpressDto.getCommentCount()));

                                // Switches from the empty view back to the list if this is the
                                // first comment shown.
                                if (tvEmpty.getVisibility() == View.VISIBLE) {
                                    tvEmpty.setVisibility(View.GONE);
                                    rlvAllComment.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Posts a reply under the comment at parentPosition in the full list, or in the hot list when
     * isHot. The reply is then shown inside that comment's reply list.
     */
    private void addReply(String content, String objectID, String parentID, String personID, int parentPosition) {
        addReply(content, objectID, parentID, personID, parentPosition, false);
    }

    /**
     * Sends a reply with comment type 2, the given comment as parent and the given person, then
     * puts the returned reply into that comment's reply list.
     */
    private void addReply(String content, String objectID, String parentID, String personID, int parentPosition, boolean isHot) {
        AddCommentReq req = new AddCommentReq();
        req.setParentID(parentID);
        req.setPersonID(personID);
        req.setObjectID(objectID);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(2);
        req.setContent(content);
        req.setNewsType(1);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        HashMap<String, String> map = new HashMap<>();
        // Reads mImpressDto for the map key, so this needs the detail to have loaded.
        map.put(mImpressDto.getUserInfo().getUserID(), "24");
        req.setBehaviorType(map);
        String json = new Gson().toJson(req);
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/AddComment")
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
                        CommentDetail commentDetail = new Gson().fromJson(response, CommentDetail.class);
                        if (commentDetail.getCode() == 200) {
                            Toast.makeText(ImpressDetailActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            CommentDto result = commentDetail.getResult();
                            if (result != null) {
                                // The parent is found again by the position captured when the
                                // dialog opened.
                                CommentDto comment = (isHot ? hotCommentList : allCommentList).get(parentPosition);
                                CommentListDto commentList = comment.getCommentList();
                                List<CommentDto> replyList = commentList.getDataList();
                                // With existing replies, the new one is inserted first. Otherwise
                                // a new CommentListDto is built with count 1 and just this reply.
                                if (replyList != null && replyList.size() > 0) {
                                    replyList.add(0, result);
                                    commentList.setDataList(replyList);
                                } else {
                                    List<CommentDto> tempList = new ArrayList<>();
                                    tempList.add(0, result);
                                    commentList = new CommentListDto(tempList.size(), tempList);
                                }
                                comment.setCommentList(commentList);
                                if (isHot) {
                                    hotCommentAdapter.notifyItemChanged(parentPosition);
                                } else {
                                    allCommentAdapter.notifyItemChanged(parentPosition);
                                }
                                // When the parent is the last row of the full list, it is scrolled
                                // into view so the added reply can be seen.
                                if (!isHot && parentPosition == allCommentList.size() - 1) {
                                    rlvAllComment.scrollToPosition(parentPosition);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reply requests from nested reply rows arrive through EventBus on the main thread. They reuse
     * the same dialog, with the impression as object. A parent found at that row of the hot list,
     * and not at that row of the full list, is a hot comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyEvent event) {
        //回复部分
        int position = event.getParentPosition();
        // Hot only when the hot row at that position has the parent's ID and the full row there
        // does not. For example, hot[1] is A and all[1] is B, with parent A, so the reply goes to
        // hot. If both match, the full list is used.
        boolean isHot = position < hotCommentList.size() && TextUtils.equals(hotCommentList.get(position).getCommentID(), event.getParentID())
                && !(position < allCommentList.size() && TextUtils.equals(allCommentList.get(position).getCommentID(), event.getParentID()));
        showCommentPop(true,
                mImpressDto.getImpressionID(),
                event.getParentID(),
                event.getPersonID(),
                event.getPersonName(),
                position,
                isHot);
    }

    /**
     * Sends the impression like with the type clickView already applied on screen. The person is
     * the impression's subject, and the behavior map matches the one used for comment likes.
     */
    private void setPraiseNet(int likeType) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(mImpressID);
        req.setParentID(mImpressID);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(mImpressDto.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        //是否点赞 只有当前状态下跟相反状态下的值不同即可
        req.setLikeType(likeType);

        HashMap<String, String> map = new HashMap<>();
        map.put(mImpressDto.getCreateUserInfo().getUserID(), "15");
        map.put(UserCenter.getInstance().getUserID(), "14");

        req.setBehaviorType(map);
        OkHttpUtils
                .postString()
                .url("https://api.forum.example/Api/SetLike")
                .content(new Gson().toJson(req))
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
                        // Runs on any answer, whatever its code. It reloads the likers row and
                        // posts the locally updated like state and count.
                        getPraiseList();
                        EventBus.getDefault().post(new RefreshImpressPraiseEvent(mImpressID,
                                mImpressDto.getIsLike(),
                                mImpressDto.getLikeCount()));
                    }
                });
    }
}
