/*
 * Shows a paged list of hot comments for one news item and lets the user like comments, reply to
 * them, and act on a commenter's avatar. The news ID and owner ID arrive as intent extras in init,
 * which also wires the adapter's row callbacks and the refresh and load-more listeners; loadData
 * then fetches page 1. pageNum and hotCommentList are shared by the fetch, refresh, load-more and
 * reply paths: every fetch reads pageNum to pick its window, and each successful reply resets it
 * to 1. Replies come either from a row's menu or from an event, and both go through showCommentPop
 * to addSecondCommentNet.
 */
package com.pelmefen.gobbs.view.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.AllHotCommentSecondCommentReplyEvent;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.AddCommentReq;
import com.pelmefen.gobbs.model.req.CommentListReq;
import com.pelmefen.gobbs.model.req.SetPraiseReq;
import com.pelmefen.gobbs.model.result.CommentDto;
import com.pelmefen.gobbs.model.result.CommentList;
import com.pelmefen.gobbs.model.result.CommentListDto;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.ShowUserPopView;
import com.pelmefen.lib_base.base.ItemMenuClickListener;
import com.pelmefen.lib_base.base.MenuEnum;
import com.pelmefen.lib_base.base.SendListener;
import com.pelmefen.lib_base.view.SendDialog;
import com.lxj.xpopup.XPopup;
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

/**
 * Each network call posts a Gson-serialized request body as JSON and acts only when the parsed
 * response code is 200; other codes are ignored and request errors are only logged.
 */
public class SecretAllHotCommentActivity extends BaseActivity {


    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Receives hotCommentList through submitList; row positions reported by its menu listener are
     * used as indexes into hotCommentList, so the adapter and this field must hold the same list.
     */
    private SecretCommentAdapter hotCommentAdapter;

    private String newsID;
    private String newsUserID;
    /**
     * Comments shown so far. A non-empty first page replaces this reference with the server's
     * list, and later pages are appended to whichever list it then points to.
     */
    private List<CommentDto> hotCommentList = new ArrayList<>();

    /**
     * 1-based page index; each fetch asks for 10 items starting at offset (pageNum-1)*10.
     */
    private int pageNum = 1;

    /**
     * Passes both IDs under the extra keys newsID and newsUserID, which init reads back; a missing
     * extra leaves the matching field null.
     */
    public static void actionStart(Context mContext, String newsID, String newsUserID){
        Intent intent = new Intent(mContext, SecretAllHotCommentActivity.class);
        intent.putExtra("newsID",newsID);
        intent.putExtra("newsUserID",newsUserID);
        mContext.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_secret_all_hot_comment;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.secret_color),0);
        StatusBarUtil.setDarkMode(this);

        // Both IDs must be read before any request is sent: every request uses newsID, and the
        // like request keys its behavior map by newsUserID.
        newsID = getIntent().getStringExtra("newsID");
        newsUserID = getIntent().getStringExtra("newsUserID");

        toolBar.setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackBtn(R.drawable.ic_arrow_left_white);
        toolBar.setTitleColor(Color.WHITE);

        rvData.setLayoutManager(new LinearLayoutManager(this));
        // REPLY opens the reply dialog addressed to that comment's author, PRAISE sends a like
        // toggle for it, and SECRET_HEAD_CLICK decides what tapping the avatar does.
        hotCommentAdapter = new SecretCommentAdapter(new ItemMenuClickListener() {
            @Override
            public void onClickMenu(int position, MenuEnum menu) {
                if (menu == MenuEnum.REPLY){
                    CommentDto bean = hotCommentList.get(position);
                    showCommentPop(newsID,bean.getCommentID(),bean.getUserInfo().getUserID(),bean.getUserInfo().getUserName());
                }else if (menu == MenuEnum.PRAISE){
                    CommentDto bean = hotCommentList.get(position);
                    setCommentPraiseNet(bean,position,true);
                }else if (menu == MenuEnum.SECRET_HEAD_CLICK){
                    CommentDto bean = hotCommentList.get(position);
                    UserDto userInfo = bean.getUserInfo();
                    if (userInfo != null) {
                        // Tapping one's own avatar does nothing. For any other author, publishType
                        // 1 does nothing, 2 opens the user pop-up, and any other value opens the
                        // author's home page when the user ID is not empty.
                        if (userInfo.getUserID() != null && userInfo.getUserID().equals(UserCenter.getInstance().getUserID())) {
                        } else {
                            if (bean.getUserInfo().getPublishType() == 1) {
                            } else if (bean.getUserInfo().getPublishType() == 2) {
                                showUserPopView(bean);
                            } else {
                                if (!TextUtils.isEmpty(userInfo.getUserID()))
                                    OtherHomePageActivity.actionStart(SecretAllHotCommentActivity.this, userInfo.getUserID());
                            }
                        }
                    }
                }
            }
        });
        rvData.setAdapter(hotCommentAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay, the page is reset to 1 and refetched; finishRefresh runs
                // right after the request is started, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getHotCommentListNet();
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Uses the same 500 ms delay, then advances pageNum and fetches the next page.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNum is advanced before the request is sent, so the fetch reads the
                        // new value; going from 1 to 2 asks for skip 10 and count 10.
                        pageNum++;
                        getHotCommentListNet();

                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });


    }
    /**
     * Builds a pop-up for the comment's author; its send button calls requestRealNet with that
     * author's user ID and then dismisses the pop-up.
     */
    private void showUserPopView(CommentDto bean) {
        ShowUserPopView showUserPopVIew = new ShowUserPopView(this,bean);
        showUserPopVIew.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestRealNet(bean.getUserInfo().getUserID());
                showUserPopVIew.dismiss();
            }
        });
        new XPopup.Builder(this).asCustom(showUserPopVIew).show();
    }

    @Override
    protected void loadData() {
        // The first load uses pageNum as initialized, so it requests page 1 with skip 0 and count
        // 10.
        getHotCommentListNet();
    }

    /**
     * Requests the window for pageNum with newsType 2 and no replies; for example, pageNum 3 gives
     * skip 20 and count 10. On a code-200 result with a body, the toolbar title becomes a fixed
     * label followed by totalCount, and the page is merged into hotCommentList.
     */
    private void getHotCommentListNet() {
        showLoading();
        CommentListReq req = new CommentListReq();
        req.setSkip((pageNum-1)*10);
        req.setCount(10);
        req.setObjectID(newsID);
        req.setNewsType(2);
        req.setIsNeedReply(false);
        req.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Service/GetHotCommentList")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        CommentList commentList = new Gson().fromJson(response, CommentList.class);
                        // Any other code, or a null result body, leaves both the title and the
                        // list unchanged.
                        if (commentList.getCode() == 200){
                            CommentListDto commentListDto = commentList.getResult();
                            if (commentListDto != null){
                                toolBar.setTitle("热门评论 "+commentListDto.getTotalCount());
                                List<CommentDto> dataList = commentListDto.getDataList();
                                // An empty or null page leaves the shown list as it was. A
                                // non-empty first page replaces it, later pages are appended, and
                                // the adapter is handed the list.
                                if (dataList != null && dataList.size() > 0){
                                    if (pageNum == 1) {
                                        hotCommentList = dataList;
                                    } else {
                                        hotCommentList.addAll(dataList);
                                    }
                                    hotCommentAdapter.submitList(hotCommentList);
                                    hotCommentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Sends a like or unlike for one comment and then updates that comment in place. The request
     * carries the comment ID, newsID as the parent, the current user, the comment's author, and
     * the user's gender and school ID; the school ID is empty when the user has no school.
     */
    private void setCommentPraiseNet(CommentDto bean, int position,boolean isHot) {
        SetPraiseReq req = new SetPraiseReq();
        req.setObjectID(bean.getCommentID());
        req.setParentID(newsID);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setPersonID(bean.getUserInfo().getUserID());
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }
        // likeType is 2 when the comment is already liked and 1 otherwise, so the same call works
        // in both directions.
        if (bean.isLike()) {
            req.setLikeType(2);
        } else {
            req.setLikeType(1);
        }
        // The behavior map has a single entry, keyed by the news owner's ID, with the value "10".
        HashMap<String, String> map = new HashMap<>();
        map.put(newsUserID, "10");
        req.setBehaviorType(map);

        OkHttpUtils
                .postString()
                .url("https://api.app.example/Service/SetLike")
                .content(new Gson().toJson(req))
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
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200){
                            // The new state is computed before setLike runs, and the count is
                            // adjusted from the old state. A liked comment with 5 likes becomes
                            // unliked with 4; an unliked one with 5 becomes liked with 6.
                            boolean isLike = !bean.isLike();
                            if (bean.isLike()){
                                bean.setLikeCount(bean.getLikeCount()-1);
                            }else{
                                bean.setLikeCount(bean.getLikeCount()+1);
                            }
                            bean.setLike(isLike);
                            // position was captured when the like was sent, and only that row is
                            // redrawn.
                            hotCommentAdapter.notifyItemChanged(position);

                        }
                    }

                });
    }

    /**
     * Posts a reply with commentType 2 and newsType 2. It carries the content, the target object
     * and parent comment IDs, the person replied to, and the current user's gender and school ID,
     * which is empty when the user has no school. The behavior map has one entry, keyed by
     * personID, with the value "21".
     */
    private void addSecondCommentNet(String content,final String objectID,String parentID,String personID) {
        AddCommentReq req = new AddCommentReq();
        req.setObjectID(objectID);
        req.setParentID(parentID);
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setCommentType(2);
        req.setPersonID(personID);
        req.setContent(content);
        req.setNewsType(2);
        req.setGender(UserCenter.getInstance().getUserInfo().getGender());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if (school != null) {
            req.setSchoolID(school.getSchoolID());
        } else {
            req.setSchoolID("");
        }

        HashMap<String, String> map = new HashMap<>();
        map.put(personID, String.valueOf(21));
        req.setBehaviorType(map);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Service/AddComment")
                .content(new Gson().toJson(req))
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
                        EmptyResult emptyResult = new Gson().fromJson(response, EmptyResult.class);
                        if (emptyResult.getCode() == 200){
                            Toast.makeText(SecretAllHotCommentActivity.this,getString(R.string.comment_success),Toast.LENGTH_SHORT).show();
                            // On success the list is fetched again from page 1.
                            pageNum = 1;
                            getHotCommentListNet();
                        }
                    }

                });
    }

    /**
     * Builds the body from a raw map, so it is sent as a JSON object with the keys newsID, userID
     * and personID; a toast is shown only when the response code is 200.
     */
    private void requestRealNet(String personID) {
        HashMap map = new HashMap();
        map.put("newsID", newsID);
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("personID", personID);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Service/RequestHonest")
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        EmptyResult result = new Gson().fromJson(response, EmptyResult.class);
                        if (result.getCode() == 200){
                            Toast.makeText(SecretAllHotCommentActivity.this,getString(R.string.invite_success),Toast.LENGTH_SHORT).show();

                        }
                    }

                });
    }


    /**
     * Opens a send dialog labeled with the replied-to person's name; each send passes the typed
     * content to addSecondCommentNet along with the IDs captured here.
     */
    private void showCommentPop(final String objectID,final String parentID,final String personID,String personName) {
        new SendDialog(SecretAllHotCommentActivity.this,personName).setSendClickListener(new SendListener() {
            @Override
            public void onSend(String content) {
                addSecondCommentNet(content,objectID,parentID,personID);
            }
        }).show();
    }

    /**
     * Runs on the main thread for each delivered event and opens the same reply dialog for newsID,
     * using the event's parent comment and person.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllHotCommentSecondCommentReplyEvent event) {
        showCommentPop(newsID,event.getParentID(),event.getPersonID(),event.getPersonName());

    }
}
