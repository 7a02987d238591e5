/*
 * Shows one question's detail: the asker header, the question text and time, and a paged list of
 * answers. It also offers controls to follow the question, follow answer authors, share, or show
 * only answers from the user's own school. getListNet loads answers ten at a time, with pageNum as
 * the shared cursor that refresh, the school checkbox and load-more all drive. The first page also
 * fills the header, and later pages append to answerList. Follow actions call the server, and on
 * success they flip local state and post EventBus events. onEvent updates the rows when follow
 * state changes elsewhere.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.req.QaDetailReq;
import com.pelmefen.gobbs.model.req.UserRelationReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.event.FocusChangeRefreshAlumniRecordEvent;
import com.pelmefen.gobbs.event.FocusQustionChangeEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshFindQuestionEvent;
import com.pelmefen.gobbs.event.FocusSuccessRefreshMineEvent;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.result.QaDetail;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.lib_share.ShareDialog;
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
 * 问题的详细讨论
 */
public class SquareQaDetailActivity extends BaseActivity {
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvQuestionTitle)
    TextView tvQuestionTitle;
    @BindView(R.id.tvQuestionTime)
    TextView tvQuestionTime;
    @BindView(R.id.tvCountTotal)
    TextView tvCountTotal;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cbShowSchool)
    CheckBox cbShowSchool;
    /**
     * init creates this over answerList, and getListNet later hands it new lists through
     * setDataList.
     */
    private FindQuestionDetailAdapter answerAdapter;

    /**
     * Holds the answers currently shown. Page 1 replaces it with the server's list and later pages
     * append to it. Tap handlers index into it by adapter position.
     */
    private List<QADto> answerList = new ArrayList<>();

    private boolean isOnlyShowMySchool = false; // 是否仅显示同校答案

    /**
     * The 1-based page to request next. It advances only after a successful response, so a failed
     * load asks for the same page again.
     */
    private int pageNum = 1;
    private String questionID;
    /**
     * The last parsed detail response, null until the first one arrives. Header taps, sharing and
     * answer taps read it.
     */
    private QaDetail qaDetail;
    /**
     * Starts the screen for one question. The id travels in the question_id extra, which init
     * reads back.
     */
    public static void actionStart(Context context, String questionId) {
        Intent it = new Intent(context, SquareQaDetailActivity.class);
        it.putExtra("question_id", questionId);
        context.startActivity(it);
    }
    @Override
    protected int bindLayout() {
        return R.layout.activity_find_question_detail;
    }

    @Override
    protected void init() {
        // The question id read here is sent with every list request and with the follow-question
        // call.
        questionID = getIntent().getStringExtra("question_id");
        rvData.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new FindQuestionDetailAdapter(this, answerList);
        rvData.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(new FindQuestionDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the second-level detail with the whole question result and the tapped
                // answer's id.
                SquareQaSecondDetailActivity.actionStart(SquareQaDetailActivity.this,qaDetail.getResult(),answerList.get(position).getId());
            }

            @Override
            public void onAskQuestionClick(View view, int position) {
                QADto dto = answerList.get(position);
                OtherAskQuestionActivity.actionStart(SquareQaDetailActivity.this,dto.getFromUserInfo().getUserID(),dto.getFromUserInfo().getHeadImgUrl());
            }

            @Override
            public void onFocusClick(View view, int position) {
                // The answer object itself is passed, so the response handler can flip its
                // author's relation type in place.
                setUserRelationTypeNet(answerList.get(position),position);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs after a 500 ms delay. The refresh indicator closes right after
                // the request is sent, not when its response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 makes the response replace answerList and refill the
                        // header.
                        pageNum = 1;
                        getListNet();
                        smartRefreshLayout.finishRefresh();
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
                        // Load-more reuses the current pageNum, which the last successful response
                        // already moved to the next page.
                        getListNet();
                        smartRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
        cbShowSchool.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the filter restarts from page 1, so the list is replaced with the
                // filtered first page.
                isOnlyShowMySchool = isChecked;
                pageNum = 1;
                getListNet();
            }
        });

    }

    /**
     * Whether the current user follows this question. The first page of each load sets it, and a
     * successful follow call flips it.
     */
    private boolean isFocus = false;
    private void setFocus() {
        if (isFocus) {
            tvFocus.setText(getString(R.string.focused));
        } else {
            tvFocus.setText(getString(R.string.focus));
        }
    }
    @Override
    protected void loadData() {
        getListNet();
    }

    private void getListNet() {
        QaDetailReq request = new QaDetailReq();
        // Pages are ten answers wide, so page 3 skips (3 - 1) × 10 = 20 answers.
        request.setSkip((pageNum -1)*10);
        request.setCount(10);
        request.setQuestionID(questionID);
        // The page is captured now because pageNum can change before the asynchronous response
        // returns. The response is then handled by the page it asked for.
        final int requestPage = pageNum;
        request.setUserID(UserCenter.getInstance().getUserID());
        // The request carries the user's school id only when the filter is on.
        if (isOnlyShowMySchool) {
            request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        }
        OkHttpUtils
                .postString()
                .url("https://api.app.example/api/GetQADetail")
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
                        qaDetail = new Gson().fromJson(response, QaDetail.class);
                        // A code of 200 is the only case that updates the screen. Any other code
                        // is logged and leaves the list and pageNum unchanged.
                        if (qaDetail.getCode() == 200) {
                            List<QADto> tempList = qaDetail.getResult().getAnswerList().getDataList();
                            // The first page also fills the header: total answer count, follow
                            // state, asker, question text and time.
                            if (requestPage == 1) {
                                tvCountTotal.setText(qaDetail.getResult().getAnswerList().getTotalCount() + "个回答");
                                isFocus = qaDetail.getResult().isIsFocus();
                                setFocus();
                                RelativeUserDto userInfo = qaDetail.getResult().getFromUserInfo();
                                // This keeps the last two digits of the enrollment year, so 2018
                                // becomes "18级". A shorter year, such as an unset 0, shows no grade.
                                String year = String.valueOf(userInfo.getEnrollmentYear());
                                tvGradeName.setText(year.length() >= 4 ? year.substring(2,4) + "级" : "");
                                if (userInfo.getSchool() != null) {
                                    tvSchoolName.setText(userInfo.getSchool().getFullName());
                                }
                                tvName.setText(userInfo.getUserName());
                                GlideUtil.loadCircleHeadImage(SquareQaDetailActivity.this, "https://image.app.example" + userInfo.getHeadImgUrl(), ivHead);
                                tvQuestionTitle.setText(qaDetail.getResult().getContent());
                                Date date = TimeUtil.StringToDate(qaDetail.getResult().getPubTime());
                                tvQuestionTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
                                // A page 1 response with no list gives an empty list, so a null
                                // result still clears the previous answers.
                                answerList = tempList != null ? tempList : new ArrayList<QADto>();
                            } else {
                                // Later pages append only non-empty results, so an empty page
                                // leaves the list as it is.
                                if (tempList != null && tempList.size() > 0) {
                                    answerList.addAll(tempList);
                                }
                            }
                            answerAdapter.setDataList(answerList);
                            // The next page follows the one that was requested; for example, a
                            // successful page 2 sets pageNum to 3.
                            pageNum = requestPage + 1;
                        } else {
                            Logger.d(qaDetail.getMessage());
                        }
                    }
                });
    }

    /**
     * 收藏接口
     */
    private void addFocusQuestionNet() {
        // operatType is "2" when the question is already followed and "1" otherwise, so each tap
        // asks for the opposite of the current state. The type field is always "2" here.
        String type = isFocus ? "2" : "1";
        Map<String,Object> map = new HashMap<>();
        map.put("userID", UserCenter.getInstance().getUserID());
        map.put("objectID", questionID);
        map.put("type", "2");
        map.put("operatType", type);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/api/SetCollection")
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
                        Logger.e(response);
                        EmptyResult emptyResponse = new Gson().fromJson(response, EmptyResult.class);
                        if (emptyResponse.getCode() == 200) {
                            // Local state flips only after the server confirms, and the new state
                            // is then posted on EventBus together with the question id.
                            isFocus = !isFocus;
                            if (isFocus)
                                Toast.makeText(SquareQaDetailActivity.this, getString(R.string.focus_success), Toast.LENGTH_SHORT).show();
                            setFocus();
                            EventBus.getDefault().post(new FocusQustionChangeEvent(questionID,isFocus));
                        } else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 关注用户
     */
    private void setUserRelationTypeNet(QADto answer, int position) {
        // A loading indicator is shown for the duration of the call and hidden in both callbacks.
        showLoading();
        RelativeUserDto userInfo = answer.getFromUserInfo();
        UserRelationReq request = new UserRelationReq();
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setPersonID(userInfo.getUserID());
        request.setObjectType(1);
        request.setLevel(1);

        // Relation types 1 and 3 count as already followed, so operatType 2 is sent; any other
        // value sends 1.
        if (userInfo.getRelationType() == 1 || userInfo.getRelationType() == 3) {
            request.setOperatType(2);
        } else {
            request.setOperatType(1);
        }

        OkHttpUtils
                .postString()
                .url("https://api.app.example/api/SetUserRelation")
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
                        EmptyResult emptyResponse = new Gson().fromJson(response, EmptyResult.class);
                        if (emptyResponse.getCode() == 200) {
                            // The relation type is tested again on the same object to pick the new
                            // value. A followed author becomes 0, anyone else becomes 1, and only
                            // that row is redrawn.
                            if (userInfo.getRelationType() == 1 || userInfo.getRelationType() == 3) {
                                userInfo.setRelationType(0);
                            } else {
                                userInfo.setRelationType(1);
                            }

                            answerAdapter.notifyItemChanged(position);
                            // Both events are created without arguments, so subscribers learn only
                            // that some follow state changed.
                            EventBus.getDefault().post(new FocusSuccessRefreshMineEvent());
                            EventBus.getDefault().post(new FocusChangeRefreshAlumniRecordEvent());
                        } else {
                            Logger.d(emptyResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * One handler serves the back, avatar, share and follow-question views, and picks the action
     * by view id.
     */
    @OnClick({R.id.ivBack, R.id.ivHead, R.id.ivRight, R.id.tvFocus})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivHead:
                // Until a detail response has arrived there is no asker to open, so the tap is
                // ignored.
                if (qaDetail == null || qaDetail.getResult() == null)
                    break;
                OtherHomePageActivity.actionStart(this, qaDetail.getResult().getFromUserInfo().getUserID());
                break;
            case R.id.ivRight: // 分享问题
                shareQuestion();
                break;
            case R.id.tvFocus: // 关注问题
                addFocusQuestionNet();
                break;
        }
    }

    /**
     * 分享问题
     */
    private void shareQuestion() {
        // Rapid repeat taps, as judged by isNotFastClick with 1000, return early, and so do taps
        // before any detail has loaded.
        if (!SystemUtils.isNotFastClick(1000))
            return;
        if (qaDetail == null)
            return;
        String content = qaDetail.getResult().getContent();
        ShareDialog shareDialog = new ShareDialog(this);
        // The share link carries the current user id and the loaded question's id as query
        // parameters.
        shareDialog.shareWeb("分享你一个问题", content, "https://www.app.example/postQuestionShare.html?userId="+UserCenter.getInstance().getUserID()+"&queId="+qaDetail.getResult().getQuestionID());
        shareDialog.show();
    }

    /**
     * 关注状态变化后刷新回答列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusSuccessRefreshFindQuestionEvent event) {
        // Every answer by the user named in the event gets relation type 1 or 0 to match the
        // event's follow flag, and then all rows are redrawn.
        for (int i = 0; i < answerList.size(); i++) {
            QADto answer = answerList.get(i);
            if (answer.getFromUserInfo().getUserID().equals(event.getUserID())) {
                if (event.isFocus()) {
                    answer.getFromUserInfo().setRelationType(1);
                } else {
                    answer.getFromUserInfo().setRelationType(0);
                }
            }
        }
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
