/*
 * Shows the paged list of hot comments for one news item, whose ids arrive as intent extras, and
 * lets the user reply to, like or expand each comment. init wires the adapter's menu callback and
 * the pull-to-refresh and load-more listeners, then loadData asks for the first page.
 * getHotCommentListNet posts a JSON request and fills hotCommentList, moving pageNum on by one for
 * each non-empty page. The adapter callbacks and the ReplyEvent handler all read hotCommentList by
 * row position. A reply sent through the dialog triggers a fresh load from page 1, while likes and
 * expanded replies update a single row in place.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.ReplyEvent;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.CommentListReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.result.CommentDto;
import com.pelmefen.gobbs.model.result.CommentList;
import com.pelmefen.gobbs.model.result.CommentListDto;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.lib_base.base.ItemMenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.pelmefen.lib_base.view.SendDialog;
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

public class AllHotCommentActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in init; every callback that changes data ends by rebinding rows through this
     * adapter.
     */
    private CommentAdapter hotCommentAdapter;
    /**
     * Used as the list's objectID, as the like's parent id and as the objectID of every reply, so
     * it must be read in init before any request.
     */
    private String newsID;
    /**
     * Used only as the key of the behavior map sent with a like.
     */
    private String newsUserID;
    /**
     * Adapter positions index straight into this list, so it must always hold the rows the adapter
     * shows; a first page swaps in a new list instance.
     */
    private List<CommentDto> hotCommentList = new ArrayList<>();
    /**
     * One-based number of the next page to request; refresh and a successful reply both reset it
     * to 1.
     */
    private int pageNum = 1;

    /**
     * The extra keys must match the ones init reads back, or both ids arrive as null.
     */
    public static void actionStart(Context context, String newsID, String newsUserID) {
        Intent starter = new Intent(context, AllHotCommentActivity.class);
        starter.putExtra("news_id", newsID);
        starter.putExtra("news_user_id", newsUserID);
        context.startActivity(starter);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_toolbar_refresh;
    }

    @Override
    protected void init() {
        newsID = getIntent().getStringExtra("news_id");
        newsUserID = getIntent().getStringExtra("news_user_id");
        rlvData.setLayoutManager(new LinearLayoutManager(this));
        // The callback reports only the row position and the chosen menu item, and each branch
        // looks the comment up in hotCommentList.
        hotCommentAdapter = new CommentAdapter(new ItemMenuClickListener() {
            @Override
            public void onClickMenu(int position, MenuEnum menu) {
                if (menu == MenuEnum.REPLY) {
                    CommentDto comment = hotCommentList.get(position);
                    // The reply is parented to this comment and addressed to its author, whose
                    // name also labels the dialog.
                    showCommentPop(newsID, comment.getCommentID(), comment.getUserInfo().getUserID(),
                            comment.getUserInfo().getUserName());
                } else if (menu == MenuEnum.PRAISE) {
                    CommentDto comment = hotCommentList.get(position);
                    setCommentPraiseNet(comment, position, true);
                } else if (menu == MenuEnum.EXPAND) {
                    getReplyByCommentID(position);
                }
            }
        });
        rlvData.setAdapter(hotCommentAdapter);

        // After a 500 ms delay the page number goes back to 1, so the next response replaces the
        // list instead of appending. finishRefresh is called as soon as the request is sent,
        // without waiting for the reply.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                pageNum = 1;
                getHotCommentListNet();
                smartRefreshLayout.finishRefresh();
            }, 500);
        });
        // Load-more uses the same 500 ms delay and requests the page at the current pageNum, which
        // each loaded page moves on.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                getHotCommentListNet();
                smartRefreshLayout.finishLoadMore();
            }, 500);
        });
    }

    @Override
    protected void loadData() {
        // First load: pageNum is still 1, so this fetches the first ten rows.
        getHotCommentListNet();
    }

    private void getHotCommentListNet() {
        CommentListReq commentListReq = new CommentListReq();
        // Ten rows per page, so the offset is the number of earlier pages times ten; pageNum 3
        // gives skip 20 and count 10.
        commentListReq.setSkip((pageNum - 1) * 10);
        commentListReq.setCount(10);
        commentListReq.setObjectID(newsID);
        commentListReq.setNewsType(1);
        commentListReq.setIsNeedReply(false);
        commentListReq.setUserID(UserCenter.getInstance().getUserID());
        Gson gson = new Gson();
        String s = gson.toJson(commentListReq);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/GetHotCommentList")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(AllHotCommentActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        // The body is parsed before any check, and only code 200 is treated as
                        // success; any other code shows the server's message as a toast.
                        CommentList commentList = new Gson().fromJson(response, CommentList.class);
                        if (commentList.getCode() == 200) {
                            CommentListDto result = commentList.getResult();
                            if (result != null) {
                                // The title carries the server's total count, not the number of
                                // rows loaded so far.
                                toolBar.setTitle("热门评论 " + result.getTotalCount());
                                List<CommentDto> dataList = result.getDataList();
                                // An empty or missing page leaves the shown list untouched. A
                                // non-empty first page replaces the whole list, a later one is
                                // appended, and pageNum moves on to the next page.
                                if (dataList != null && dataList.size() > 0) {
                                    if (pageNum == 1) {
                                        hotCommentList = dataList;
                                    } else {
                                        hotCommentList.addAll(dataList);
                                    }
                                    pageNum++;
                                    // notifyDataSetChanged rebinds every row, whether the page
                                    // replaced the list or was appended to it.
                                    hotCommentAdapter.submitList(hotCommentList);
                                    hotCommentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(AllHotCommentActivity.this, commentList.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads up to ten more replies under the comment at this position and appends them to the
     * replies that comment already holds. The comment's nested list and its data list must be
     * non-null, since both are used without checks.
     */
    private void getReplyByCommentID(final int position) {
        final CommentDto commentDto = hotCommentList.get(position);
        CommentListDto commentListDto = commentDto.getCommentList();
        final List<CommentDto> dataList = commentListDto.getDataList();
        CommentListReq commentListReq = new CommentListReq();
        // The offset is the number of replies already held, so a comment showing 3 replies asks
        // for replies 4 to 13.
        commentListReq.setSkip(dataList.size());
        commentListReq.setCount(10);
        // Here the object is the comment itself, so the server lists replies to it rather than
        // comments on the news.
        commentListReq.setObjectID(commentDto.getCommentID());
        commentListReq.setNewsType(1);
        commentListReq.setIsNeedReply(false);
        commentListReq.setUserID(UserCenter.getInstance().getUserID());
        Gson gson = new Gson();
        String s = gson.toJson(commentListReq);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/GetCommentList")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(AllHotCommentActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        CommentList commentList = new Gson().fromJson(response, CommentList.class);
                        if (commentList.getCode() == 200) {
                            CommentListDto result = commentList.getResult();
                            if (result != null) {
                                List<CommentDto> newDataList = result.getDataList();
                                if (newDataList != null && newDataList.size() > 0) {
                                    // New replies go onto the same list instance captured before
                                    // the request, then are written back onto the comment. Only
                                    // this one row is rebound.
                                    dataList.addAll(newDataList);
                                    commentListDto.setDataList(dataList);
                                    commentDto.setCommentList(commentListDto);
                                    hotCommentAdapter.notifyItemChanged(position);
                                }
                            }
                        } else {
                            ToastUtils.INSTANCE.showToast(AllHotCommentActivity.this, commentList.getMessage());
                        }
                    }
                });
    }


    /**
     * Toggles the like on one comment. The request type comes from the current state, and the
     * local state changes only after the server answers 200.
     */
    private void setCommentPraiseNet(final CommentDto bean, final int position, boolean isHot) {
        SetPraiseReq setPraiseReq = new SetPraiseReq();
        setPraiseReq.setObjectID(bean.getCommentID());
        setPraiseReq.setParentID(newsID);
        setPraiseReq.setUserID(UserCenter.getInstance().getUserID());
        setPraiseReq.setPersonID(bean.getUserInfo().getUserID());
        setPraiseReq.setGender(UserCenter.getInstance().getUserInfo().getGender());
        setPraiseReq.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // An already-liked comment sends like type 2, and one not yet liked sends type 1.
        if (bean.isLike()) {
            setPraiseReq.setLikeType(2);
        } else {
            setPraiseReq.setLikeType(1);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(newsUserID, "10");
        setPraiseReq.setBehaviorType(map);
        String gson = new Gson().toJson(setPraiseReq);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/SetLike")
                .content(gson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(AllHotCommentActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            // The new flag is computed before the count changes. For a liked
                            // comment with 5 likes, the count becomes 4 and the flag false; for an
                            // unliked one, it becomes 6 and the flag true.
                            boolean isLike = !bean.isLike();
                            if (bean.isLike()) {
                                bean.setLikeCount(bean.getLikeCount() - 1);
                            } else {
                                bean.setLikeCount(bean.getLikeCount() + 1);
                            }
                            bean.setLike(isLike);
                            hotCommentAdapter.notifyItemChanged(position);
                        } else {
                            ToastUtils.INSTANCE.showToast(AllHotCommentActivity.this, result.getMessage());
                        }
                    }
                });
    }


    /**
     * Posts a reply. objectID is the news id, parentID is the comment being answered and personID
     * is that comment's author, who is also the key of the behavior map.
     */
    private void addSecondCommentNet(String content, String objectID, String parentID, String personID) {
        AddCommentReq addCommentReq = new AddCommentReq();
        addCommentReq.setObjectID(objectID);
        addCommentReq.setParentID(parentID);
        addCommentReq.setUserID(UserCenter.getInstance().getUserID());
        addCommentReq.setCommentType(2);//评论类型:1、文章评论;2、回复评论
        addCommentReq.setPersonID(personID);
        addCommentReq.setContent(content);
        addCommentReq.setNewsType(1);
        addCommentReq.setGender(UserCenter.getInstance().getUserInfo().getGender());
        addCommentReq.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        HashMap<String, String> map = new HashMap<>();
        map.put(personID, "20");
        addCommentReq.setBehaviorType(map);
        String jsonStr = new Gson().toJson(addCommentReq);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/AddComment")
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.INSTANCE.showToast(AllHotCommentActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200) {
                            Toast.makeText(AllHotCommentActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                            // On success the hot list is requested again from page 1, so the shown
                            // rows come back from the server rather than being patched locally.
                            pageNum = 1;
                            getHotCommentListNet();
                        } else {
                            ToastUtils.INSTANCE.showToast(AllHotCommentActivity.this, result.getMessage());
                        }
                    }
                });
    }

    /**
     * Both callers pass the newsID field, so the parameter always equals it here. The typed text
     * goes to addSecondCommentNet when the user taps send.
     */
    private void showCommentPop(String newsID, String commentID, String userID, String userName) {
        SendDialog dialog = new SendDialog(this, userName);
        dialog.setSendClickListener(content -> {
            addSecondCommentNet(content, newsID, commentID, userID);
        });
        dialog.show();
    }

    /**
     * Opens the reply dialog for a reply target carried by the event, such as a nested reply shown
     * by the adapter, using this activity's news id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyEvent replyEvent) {
        showCommentPop(newsID, replyEvent.getParentID(), replyEvent.getPersonID(), replyEvent.getPersonName());
    }

}
