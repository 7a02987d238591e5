/*
 * Shows a user's question box: a header with avatar, name, introduction and an optional decorated
 * background, above a paged list of answered questions fetched as JSON from the GetQAList
 * endpoint. actionStart packs the screen's inputs into intent extras; init reads them and wires
 * the adapter and refresh listeners, and loadData depends on those fields to fill the header and
 * request the first page. The shared counter pageNum ties the fetch, the refresh and load-more
 * handlers, and the response check together. isOther switches between the visitor's view and the
 * owner's view. EventBus handlers restyle the header or reload the list when related events
 * arrive.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.request.GetUserQBRequest;
import com.pelmefen.gobbs.event.DelQuestionRefreshOtherUserEvent;
import com.pelmefen.gobbs.event.DeleteMyAnswerEvent;
import com.pelmefen.gobbs.event.EditUserQBSuccessEvent;
import com.pelmefen.gobbs.model.dto.AnswerResultDTO;
import com.pelmefen.gobbs.model.dto.GetQAList;
import com.pelmefen.gobbs.ui.adapter.UserTopicAdapter;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户问答箱
 */
public class UserQuestionBoxActivity extends BaseActivity {

    /**
     * These view fields are filled by UserQuestionBoxActivity_ViewBinding and are null before
     * binding and after unbind.
     */
    @BindView(R.id.backup)
    ImageView backup;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.tvAnswerNum)
    TextView tvAnswerNum;
    @BindView(R.id.tvQuestionBoxAlert)
    TextView tvQuestionBoxAlert;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvQBIntroduce)
    TextView tvQBIntroduce;


    /**
     * True when viewing another user's box; it selects the hint text, the item detail screen, and
     * what tapping the header does.
     */
    private boolean isOther;
    private String userId;
    /**
     * Relative image path appended to the image host; an empty value means the plain, undecorated
     * style.
     */
    private String qbBG;
    private String qbIntroduce;
    private String userName;
    private String userHead;

    /**
     * The extra keys written here must match the keys read back in init.
     */
    public static void actionStart(Context context, boolean isOther, String userID, String qbBG, String qbIntroduce, String userName, String userHead) {
        Intent intent = new Intent(context, UserQuestionBoxActivity.class);
        intent.putExtra("isOther", isOther);
        intent.putExtra("userId", userID);
        intent.putExtra("qbBG", qbBG);
        intent.putExtra("qbIntroduce", qbIntroduce);
        intent.putExtra("userName", userName);
        intent.putExtra("userHead", userHead);
        context.startActivity(intent);
    }

    /**
     * Backs both the adapter and the item click handler; a first-page response replaces this
     * reference and later pages append to it.
     */
    private List<AnswerResultDTO> dataList = new ArrayList<>();
    private UserTopicAdapter userTopicAdapter;
    private boolean isPretend = false;
    /**
     * The 1-based page to request next, with 10 items per page; it is advanced only when a
     * response is accepted.
     */
    private int pageNum = 1;


    @Override
    protected int bindLayout() {
        return R.layout.activity_user_question_box;
    }

    @Override
    protected void init() {
        isOther = getIntent().getBooleanExtra("isOther", false);
        userId = getIntent().getStringExtra("userId");
        qbBG = getIntent().getStringExtra("qbBG");
        qbIntroduce = getIntent().getStringExtra("qbIntroduce");
        userName = getIntent().getStringExtra("userName");
        userHead = getIntent().getStringExtra("userHead");

        rvData.setLayoutManager(new LinearLayoutManager(this));
        userTopicAdapter = new UserTopicAdapter(this, dataList);
        rvData.setAdapter(userTopicAdapter);

        // The decorated style is used only when a background path was passed; an empty or missing
        // path keeps isPretend false.
        if (!TextUtils.isEmpty(qbBG)) {
            isPretend = true;
        }
        setPretend();
        tvTitle.setText(userName + "的问答箱");
        if (isOther) {
            tvQuestionBoxAlert.setText(getString(R.string.click_ask_me_question));
        } else {
            tvQuestionBoxAlert.setText(getString(R.string.get_new_question));
            tvRight.setText(getString(R.string.decorate));
            tvRight.setVisibility(View.VISIBLE);
        }

        // Opens the detail screen with the first answer's id, or an empty id when the question has
        // no answers. Visitors and owners get different detail screens.
        userTopicAdapter.setOnItemClickListener((view, position) -> {
            AnswerResultDTO dto = dataList.get(position);
            List<AnswerResultDTO> answers = dto.getAnswerList().getDataList();
            String answerId = "";
            if (answers != null && answers.size() > 0) {
                answerId  = answers.get(0).getId();
            }
            if (isOther) {
                OtherUserQuestionDetailActivity.actionStart(this, dto, answerId, qbBG);
            } else {
                UserQuestionDetailActivity.actionStart(this, dto, answerId, qbBG, true);
            }
        });

        // After a 500 ms delay, refresh restarts at page 1. The refresh indicator is finished as
        // soon as the request is sent, not when the response arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getAnswerListNet();
                        smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        // Load-more requests whatever pageNum currently holds, without resetting it, and finishes
        // the indicator right after sending.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAnswerListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    /**
     * Decorated style loads the background, makes the status bar translucent, and switches the
     * back icon and text to white with a white shadow. The plain style uses dark icons and text
     * with a translucent black shadow.
     */
    private void setPretend() {
        if (isPretend) {
            GlideUtil.loadImage(this, "https://image.qabox.example" + qbBG, ivBG);
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.setLightMode(this);
            backup.setImageResource(R.mipmap.ic_back_white);
            tvTitle.setTextColor(Color.WHITE);
            tvRight.setTextColor(Color.WHITE);
            tvAnswerNum.setTextColor(getResources().getColor(R.color.white));
            ShadowDrawable.setShadowDrawable(llTop, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16), Color.parseColor("#ffffff"),
                    ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        } else {
            backup.setImageResource(R.mipmap.ic_back_dark_gray);
            tvTitle.setTextColor(getResources().getColor(R.color.text_black));
            tvRight.setTextColor(getResources().getColor(R.color.text_black));
            tvAnswerNum.setTextColor(getResources().getColor(R.color.text_black));
            ShadowDrawable.setShadowDrawable(llTop, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16), Color.parseColor("#26000000"),
                    ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        }
    }

    /**
     * An empty introduction is replaced by the welcome string and written back to qbIntroduce, so
     * the share title in clickView uses the same text.
     */
    private void setBoxInfo() {
        if (TextUtils.isEmpty(qbIntroduce)) {
            qbIntroduce = getString(R.string.welcome_to_ask);
        }
        tvQBIntroduce.setText(qbIntroduce);
    }

    @Override
    protected void loadData() {
        // The avatar URL is built by appending the stored relative path to the image host.
        GlideUtil.loadCircleHeadImage(this, "https://image.qabox.example" + userHead, ivHead);
        tvUserName.setText(userName);
        setBoxInfo();
        getAnswerListNet();
    }

    /**
     * Builds a request for page pageNum, where skip = (pageNum - 1) * 10; for example, pageNum 3
     * gives skip 20, count 10. The page number is captured so the response can be checked against
     * it.
     */
    private void getAnswerListNet() {
        GetUserQBRequest getUserQBRequest = new GetUserQBRequest();
        final int requestPage = pageNum;
        getUserQBRequest.setSkip((pageNum - 1) * 10);
        getUserQBRequest.setCount(10);
        getUserQBRequest.setUserID(userId);
        getUserQBRequest.setType(4);
        OkHttpUtils
                .postString()
                .url("https://api.qabox.example/Api/GetQAList")
                .content(new Gson().toJson(getUserQBRequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; pageNum stays the same, so the next load
                        // retries the same page.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetQAList getQAList = new Gson().fromJson(response, GetQAList.class);
                        // A response is accepted only if its page still matches pageNum. Example:
                        // two load-mores both ask for page 2; the first response advances pageNum
                        // to 3, so the second is dropped. A refresh that resets pageNum to 1
                        // likewise discards an earlier page-3 response.
                        if (getQAList.getCode() == 200 && requestPage == pageNum) {
                            tvAnswerNum.setText("已回答问题(" + getQAList.getResult().getTotalCount() + ")");

                            // Page 1 replaces the whole list, so a refresh drops everything loaded
                            // before.
                            if (pageNum == 1) {
                                dataList = getQAList.getResult().getDataList();
                            } else {
                                dataList.addAll(getQAList.getResult().getDataList());
                            }
                            userTopicAdapter.setDataList(dataList);
                            // Advancing here, and only on success, means the next load-more asks
                            // for the following page.
                            pageNum++;
                        }
                    }
                });
    }

    /**
     * Dispatches by view id for the three views wired in the binding class.
     */
    @OnClick({R.id.backup, R.id.llTop, R.id.tv_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.backup:
                finish();
                break;
            case R.id.llTop:
                if (isOther) {
                    OtherAskQuestionActivity.actionStart(this, userId, qbBG);
                } else {
                    // The owner shares their own box: the title is the current introduction, and
                    // the link uses the logged-in user's ID from UserCenter.
                    String title = qbIntroduce;
                    SharePopView sharePopView = new SharePopView(this);
                    sharePopView.setShareListener(media ->
                            startShare(media, title, getString(R.string.ask_me_question), "https://www.qabox.example/questionShare.html?userId=" + UserCenter.getInstance().getUserID(), ""));

                    new XPopup.Builder(this)
                            .asCustom(sharePopView)
                            .show();
                }
                break;
            case R.id.tv_right:
                // Edits made on that screen come back through the EditUserQBSuccessEvent handler
                // below.
                PretendQuestionBoxActivity.actionStart(this);
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserQBSuccessEvent editUserQBSuccessEvent) {
        // After an edit, the new image path and introduction are read from UserCenter, and the
        // screen uses decorated style only when the new image path is not empty.
        qbBG = UserCenter.getInstance().getUserInfo().getQaImgUrl();
        qbIntroduce = UserCenter.getInstance().getUserInfo().getQaIntroduce();
        isPretend = !TextUtils.isEmpty(qbBG);
        setPretend();
        setBoxInfo();
    }

    /**
     * 删除了回答
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteMyAnswerEvent deleteMyAnswerEvent) {
        // autoRefresh goes through the refresh listener, so the list reloads from page 1 after the
        // same 500 ms delay, with the refresh animation.
        smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelQuestionRefreshOtherUserEvent delQuestionRefreshOtherUserEvent) {
        // Reloads page 1 immediately, without showing the refresh animation.
        pageNum = 1;
        getAnswerListNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
