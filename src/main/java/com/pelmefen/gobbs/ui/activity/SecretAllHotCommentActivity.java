/*
 * Shows a paged list of the most popular comments on one news item, and lets the user reply to
 * them, like them and ask to meet a comment's author. actionStart passes the news ID and its
 * author's ID in the intent; init reads them and wires up the list and pull-to-refresh, and
 * loadData fetches the first page. Each page of top-level comments triggers one reply fetch per
 * comment, which fills that comment's reply list and refreshes its row. Taps in the list and
 * EventBus events from the rows lead into the same reply pop-up, reply paging and user pop-up. All
 * of these paths share hotCommentList and pageNum.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.AddCommentRequest;
import com.pelmefen.gobbs.bean.request.GetCommentListRequest;
import com.pelmefen.gobbs.bean.request.SetPraiseRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.GetCommentListResponse;
import com.pelmefen.gobbs.event.AllHotCommentSecondCommentReplyEvent;
import com.pelmefen.gobbs.event.ExpandNewsAllHotCommentEvent;
import com.pelmefen.gobbs.event.SecretHotCommentSecondShowUserEvent;
import com.pelmefen.gobbs.event.SecretPraiseHotCommentEvent;
import com.pelmefen.gobbs.ui.adapter.SecretDetailCommentFirstAdapter;
import com.pelmefen.gobbs.ui.popup.SendCommentPopView;
import com.pelmefen.gobbs.ui.popup.ShowUserPopVIew;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecretAllHotCommentActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in init; its row callbacks and the row refreshes done here all use positions in
     * hotCommentList.
     */
    private SecretDetailCommentFirstAdapter hotCommentAdapter;
    /**
     * Top-level comments in display order; the positions passed to the reply, like and expand
     * paths are indexes into this list.
     */
    private List<GetCommentListResponse.ResultBean.DataListBean> hotCommentList = new ArrayList<>();

    /**
     * 1-based index of the next page of ten to fetch. It is raised only after a successful page
     * response and reset to 1 by pull-to-refresh, so a failed request leaves it in place for a
     * retry.
     */
    private int pageNum = 1;
    /**
     * Read from the intent in init; used as the object ID of every top-level fetch and reply, the
     * parent ID of likes and the news ID of meet requests.
     */
    private String newsID;
    /**
     * Author of the news item; used only as the key of the behaviour map sent with a like.
     */
    private String newsUserID;

    /**
     * Starts this screen; init reads both extras back under the same keys, so the key strings must
     * match there.
     */
    public static void actionStart(Context context, String newsID, String newsUserID) {
        Intent intent = new Intent(context, SecretAllHotCommentActivity.class);
        intent.putExtra("newsID", newsID);
        intent.putExtra("newsUserID", newsUserID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_secret_all_hot_comment;
    }

    @Override
    protected void init() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.secret_bg), 0);
        StatusBarUtil.setDarkMode(this);
        newsID = getIntent().getStringExtra("newsID");
        newsUserID = getIntent().getStringExtra("newsUserID");

        toolBar.setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackBtn(R.mipmap.ic_back_white);
        toolBar.setTitleColor(getResources().getColor(R.color.white));

        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The list passed here is the initial empty one; later pages reach the adapter through
        // setDataList, because the first page replaces the list object.
        hotCommentAdapter = new SecretDetailCommentFirstAdapter(SecretAllHotCommentActivity.this, hotCommentList, 2);
        rvData.setAdapter(hotCommentAdapter);
        hotCommentAdapter.setOnItemClickListener(new SecretDetailCommentFirstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the reply pop-up aimed at the tapped comment: the news ID as object, the
                // comment ID as parent and the comment's author as the person replied to.
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);
                showCommentPop(true, true, newsID, bean.getCommentID(), bean.getUserInfo().getUserID(), bean.getUserInfo().getUserName(), position);
            }

            @Override
            public void onPraiseClick(View v, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);
                // Toggles this comment's like; passing true makes the response refresh this row.
                setCommentPraiseNet(bean, position, true);
            }

            @Override
            public void onHeadClick(View v, int position) {
                GetCommentListResponse.ResultBean.DataListBean bean = hotCommentList.get(position);
                // Tapping one's own avatar does nothing. Otherwise, publish type 2 opens the user
                // pop-up, type 1 does nothing, and any other type opens the author's profile
                // screen.
                if (bean.getUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    return;
                }
                if (bean.getUserInfo().getPublishType() == 1 || bean.getUserInfo().getPublishType() == 2) {
                    if (bean.getUserInfo().getPublishType() == 2) {
                        showUserPopView(bean);
                    }
                } else {
                    UserActivity.actionStart(SecretAllHotCommentActivity.this, bean.getUserInfo().getUserID());
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After a 500 ms delay the first page is requested again. finishRefresh runs as
                // soon as the request is queued, not when its response arrives, because the
                // request is asynchronous.
                refreshlayout.getLayout().postDelayed(new Runnable() {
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
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests page pageNum, which the last successful response already
                        // advanced. For example, after pages 1 and 2 have loaded, pageNum is 3 and
                        // skip becomes 20.
                        getHotCommentListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });

    }

    @Override
    protected void loadData() {
        // With pageNum at 1, the response replaces the list instead of appending to it.
        getHotCommentListNet();
    }

    /**
     * 获取热评列表
     */
    private void getHotCommentListNet() {
        showLoading();
        GetCommentListRequest request = new GetCommentListRequest();
        // Pages hold ten comments each: skip = (pageNum - 1) * 10, so page 1 skips 0 and page 4
        // skips 30.
        request.setSkip((pageNum - 1) * 10);
        request.setCount(10);
        request.setObjectID(newsID);
        request.setNewsType(2);
        request.setIsNeedReply(false);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString().url("https://api.forum.example/app/GetHotCommentList").content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.e(response);
                GetCommentListResponse getCommentListResponse = new Gson().fromJson(response, GetCommentListResponse.class);
                // A code other than 200 is ignored, leaving the list and pageNum unchanged.
                if (getCommentListResponse.getCode() == 200) {
                    // The title shows a fixed label followed by the server's total count, not the
                    // number of comments loaded.
                    toolBar.setTitle("热门评论 " + getCommentListResponse.getResult().getTotalCount());
                    if (pageNum == 1) {
                        // The first page takes the server's list object as the new hotCommentList;
                        // later pages append to it.
                        hotCommentList = getCommentListResponse.getResult().getDataList();
                    } else {
                        hotCommentList.addAll(getCommentListResponse.getResult().getDataList());
                    }
                    // Each new comment gets its first reply page fetched. Its index is the list
                    // size minus the number of new items plus i, which is where the item sits
                    // after appending. For example, 10 comments already shown plus 10 new ones
                    // give a size of 20, so item i = 0 is at index 10. On page 1 this reduces to
                    // i.
                    for (int i = 0; i < getCommentListResponse.getResult().getDataList().size(); i++) {
                        GetCommentListResponse.ResultBean.DataListBean bean = getCommentListResponse.getResult().getDataList().get(i);
                        // Setting pageNum to 1 makes getHotSecondCommentList fetch the first six
                        // replies and replace the reply list, so the total of 0 passed below is
                        // never read.
                        bean.setPageNum(1);
                        getHotSecondCommentList(bean, hotCommentList.size() - getCommentListResponse.getResult().getDataList().size() + i, 0);
                    }
                    // Hands the possibly new list object to the adapter before pageNum moves on.
                    hotCommentAdapter.setDataList(hotCommentList);
                    pageNum++;
                }
            }
        });
    }

    /**
     * @param secondCommentCount 二级评论总数  用于判断是否分页显示
     */
    private void getHotSecondCommentList(final GetCommentListResponse.ResultBean.DataListBean bean, final int position, int secondCommentCount) {
        // Fetches one page of replies to bean and refreshes its row at position. bean.getPageNum()
        // is the reply page to load; secondCommentCount is the total reply count and is read only
        // for pages after the first.
        showLoading();
        GetCommentListRequest request = new GetCommentListRequest();
        // The first page holds six replies; later pages hold up to twenty, starting after those
        // six. Page 2 skips 6 and page 3 skips 26. When fewer than twenty remain, the count is the
        // number of replies not yet held: with a total of 30 and 26 held, page 3 asks for 4.
        if (bean.getPageNum() == 1) {
            request.setSkip(0);
            request.setCount(6);
        } else {
            request.setSkip(6 + (bean.getPageNum() - 2) * 20);
            if ((secondCommentCount - bean.getSecondList().size()) < 20) {
                request.setCount(secondCommentCount - bean.getSecondList().size());
            } else {
                request.setCount(20);
            }

        }
        // The parent comment's ID is the object whose replies are listed.
        request.setObjectID(bean.getCommentID());
        request.setNewsType(2);
        request.setIsNeedReply(true);
        request.setUserID(UserCenter.getInstance().getUserID());
        OkHttpUtils.postString().url("https://api.forum.example/app/GetCommentList").content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.e(response);
                GetCommentListResponse getCommentListResponse = new Gson().fromJson(response, GetCommentListResponse.class);
                if (getCommentListResponse.getCode() == 200) {

                    // Page 1 replaces the reply list. Later pages append in place to the existing
                    // list, so that list must already exist from an earlier page.
                    if (bean.getPageNum() == 1) {

                        bean.setSecondList(getCommentListResponse.getResult().getDataList());
                    } else {
                        List<GetCommentListResponse.ResultBean.DataListBean> secondResultList = bean.getSecondList();
                        secondResultList.addAll(getCommentListResponse.getResult().getDataList());
                        bean.setSecondList(secondResultList);
                    }
                    // The server total becomes the reply count, and the page number advances so
                    // the next expand fetches the following page.
                    bean.setSecondCount(getCommentListResponse.getResult().getTotalCount());
                    bean.setPageNum(bean.getPageNum() + 1);
                    // position was fixed when the request was made, so this refreshes whatever row
                    // sits at that index now.
                    hotCommentAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Sends a like or unlike for a comment on behalf of the current user and, on success, updates
     * the bean locally. isHot decides whether that row is refreshed here.
     */
    private void setCommentPraiseNet(final GetCommentListResponse.ResultBean.DataListBean bean, final int position, final boolean isHot) {
        SetPraiseRequest request = new SetPraiseRequest();
        request.setObjectID(bean.getCommentID());
        request.setParentID(newsID);
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(bean.getUserInfo().getUserID());
        request.setGender(UserCenter.getInstance().getUserInfo().getGender());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // Like type 2 is sent when the comment is already liked and 1 otherwise, so each call
        // toggles the state.
        if (bean.isIsLike()) {
            request.setLikeType(2);
        } else {
            request.setLikeType(1);
        }
        // The behaviour map holds one entry, keyed by the news author's ID.
        HashMap<String, String> behaviorType = new HashMap<>();
        behaviorType.put(newsUserID, "10");
        request.setBehaviorType(behaviorType);
        OkHttpUtils.postString().url("https://api.forum.example/app/SetLike").content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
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
                    // The new state is the negation of isLike(). The count goes down by one when
                    // isIsLike() is set and up by one otherwise; for example, 5 likes with
                    // isIsLike() unset become 6.
                    boolean isLike = !bean.isLike();
                    int likeCount;
                    if (bean.isIsLike()) {
                        likeCount = bean.getLikeCount() - 1;
                        bean.setLikeCount(likeCount);
                    } else {
                        likeCount = bean.getLikeCount() + 1;
                        bean.setLikeCount(likeCount);
                    }
                    bean.setLike(isLike);
                    if (isHot) {
                        hotCommentAdapter.notifyItemChanged(position);
                    }
                    // Posts the comment ID, new state and new count on the default EventBus for
                    // any subscribers.
                    EventBus.getDefault().post(new SecretPraiseHotCommentEvent(bean.getCommentID(), isLike, likeCount));
                }
            }
        });
    }

    /**
     * 增加二级评论
     */
    private void addSecondCommentNet(final String content, String objectID, String parentID, final String personID, final String personName, final int parentPosition, final boolean isHot) {
        // Posts a reply under a comment and, on success, inserts a local copy at the top of the
        // parent's reply list without refetching. objectID is the news item, parentID the comment
        // replied under, and personID and personName the user replied to.
        showLoading();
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
        HashMap<String, String> behaviorType = new HashMap<>();
        // The behaviour map holds one entry, keyed by the person replied to.
        behaviorType.put(personID, "20");
        request.setBehaviorType(behaviorType);
        // The parent bean is taken before the request, so the response updates the comment that
        // was replied to even if hotCommentList is replaced while the request runs.
        final GetCommentListResponse.ResultBean.DataListBean sentParent = isHot ? hotCommentList.get(parentPosition) : null;
        OkHttpUtils.postString().url("https://api.forum.example/app/AddComment").content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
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
                    Toast.makeText(SecretAllHotCommentActivity.this, getString(R.string.comment_success), Toast.LENGTH_SHORT).show();
                    // The parent, taken when the reply was sent, is set only when isHot is set;
                    // every call shown here passes true.
                    GetCommentListResponse.ResultBean.DataListBean parentBean = null;
                    if (isHot) {
                        parentBean = sentParent;
                    }
                    List<GetCommentListResponse.ResultBean.DataListBean> secondResultList = parentBean.getSecondList();
                    // The local reply is built from the current user, with publish type 2 and a
                    // fixed display name; it is addressed to personName and stamped with the
                    // current time.
                    GetCommentListResponse.ResultBean.DataListBean dataListBean = new GetCommentListResponse.ResultBean.DataListBean();
                    GetCommentListResponse.ResultBean.DataListBean.UserInfoBean userInfoBean = new GetCommentListResponse.ResultBean.DataListBean.UserInfoBean();
                    userInfoBean.setHeadImgUrl("");
                    userInfoBean.setUserID(UserCenter.getInstance().getUserID());
                    userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());
                    userInfoBean.setPublishType(2);
                    userInfoBean.setUserName("我");
                    dataListBean.setUserInfo(userInfoBean);
                    GetCommentListResponse.ResultBean.DataListBean.PersonInfoBean personInfoBean = new GetCommentListResponse.ResultBean.DataListBean.PersonInfoBean();
                    personInfoBean.setUserName(personName);
                    personInfoBean.setUserID(personID);
                    dataListBean.setPersonInfo(personInfoBean);
                    String timeStr = TimeUtil.dateToString(TimeUtils.getNowDate());
                    dataListBean.setPubTime(timeStr);
                    dataListBean.setContent(content);
                    // Inserted at index 0 so the new reply shows first; the reply count then grows
                    // by one to match.
                    secondResultList.add(0, dataListBean);
                    parentBean.setSecondList(secondResultList);
                    parentBean.setSecondCount(parentBean.getSecondCount() + 1);
                    // Every author with publish type 1, in the top-level list and in this parent's
                    // replies, is switched to 2. By onHeadClick's rules, tapping those avatars
                    // then opens the user pop-up instead of doing nothing.
                    for (GetCommentListResponse.ResultBean.DataListBean bean : hotCommentList) {
                        if (bean.getUserInfo().getPublishType() == 1) {
                            bean.getUserInfo().setPublishType(2);
                        } 
                    }
                    for (GetCommentListResponse.ResultBean.DataListBean bean : secondResultList) {
                        if (bean.getUserInfo().getPublishType() == 1) {
                            bean.getUserInfo().setPublishType(2);
                        }
                    }
                    if (isHot) {
                        hotCommentAdapter.notifyItemChanged(parentPosition);
                    }
                }
            }
        });
    }

    /**
     * 想要认识ta
     */
    private void requestRealNet(String personID) {
        // Sends a meet request for personID on this news item as a JSON map of three fields, and
        // shows a success toast when the server answers 200; failures only reach the log.
        showLoading();
        Map<String, String> doLikeParamMap = new HashMap<>();
        doLikeParamMap.put("newsID", newsID);
        doLikeParamMap.put("userID", UserCenter.getInstance().getUserID());
        doLikeParamMap.put("personID", personID);
        OkHttpUtils.postString().url("https://api.forum.example/app/RequestHonest").content(new Gson().toJson(doLikeParamMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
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
                    Toast.makeText(SecretAllHotCommentActivity.this, getString(R.string.invite_success), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * @param isReplyOther    是否是给自己插入二级评论
     */
    private void showCommentPop(final boolean isReplyOther, final boolean isHot, final String objectID, final String parentID, final String personID, final String personName, final int parentPosition) {
        // Opens the comment input pop-up with the keyboard raised. Sending posts a reply only when
        // isReplyOther is set; otherwise the send button just closes the pop-up. Both callers in
        // this class pass true.
        final SendCommentPopView sendCommentPopView = new SendCommentPopView(this, isReplyOther, personName);
        sendCommentPopView.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only content is refused with a toast, and the pop-up stays open.
                if (TextUtils.isEmpty(sendCommentPopView.getContent().toString().trim())) {
                    Toast.makeText(SecretAllHotCommentActivity.this, getString(R.string.comment_can_not_be_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isReplyOther) {
                    addSecondCommentNet(sendCommentPopView.getContent().toString().trim(), objectID, parentID, personID, personName, parentPosition, isHot);
                }
                sendCommentPopView.dismiss();
            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(sendCommentPopView)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllHotCommentSecondCommentReplyEvent allHotCommentSecondCommentReplyEvent) {
        // A reply tapped inside a row's reply list opens the same pop-up as a row tap, aimed at
        // the parent and person that the event carries.
        showCommentPop(true, true, newsID, allHotCommentSecondCommentReplyEvent.getParentID(), allHotCommentSecondCommentReplyEvent.getPersonID(), allHotCommentSecondCommentReplyEvent.getPersonName(), allHotCommentSecondCommentReplyEvent.getParentPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpandNewsAllHotCommentEvent expandUp) {
        // Collapsing resets the bean to reply page 1, so the fetch reloads and replaces the first
        // six replies. Expanding fetches the next page, using the event's count as the total.
        if (!expandUp.isExpand()) {
            expandUp.getBean().setPageNum(1);
        }
        getHotSecondCommentList(expandUp.getBean(), expandUp.getPosition(), expandUp.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecretHotCommentSecondShowUserEvent secondUserEvent) {
        // A tapped reply author opens the user pop-up for that reply's bean.
        showUserPopView(secondUserEvent.getBean());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a user card for the bean's author; its send button requests a meeting with that user
     * and then closes the card.
     */
    private void showUserPopView(final GetCommentListResponse.ResultBean.DataListBean bean) {
        final ShowUserPopVIew showUserPopVIew = new ShowUserPopVIew(this, bean);
        showUserPopVIew.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRealNet(bean.getUserInfo().getUserID());
                showUserPopVIew.dismiss();
            }
        });
        new XPopup.Builder(this)
                .asCustom(showUserPopVIew)
                .show();
    }
}
