/*
 * Shows one question and the chain of answers and follow-ups beneath it: the question card sits on
 * top, and the chain is shown in a list. actionStart passes the question and an optional
 * background image path as extras. init reads them, takes the first embedded answer's id as
 * answerID, decides whether the signed-in user asked the question, and styles the toolbar.
 * loadData then fills the card and, when answerID is set, fetches the chain. The last fetched
 * entry becomes answerBean, the entry a follow-up posted from the list is sent to, and a
 * successful post fetches the chain again.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.req.AnswerListReq;
import com.pelmefen.gobbs.model.req.QAReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.QaList;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;
import com.pelmefen.lib_share.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Qa问题详情
 */
public class OtherQaDetailActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.llQuestionContent)
    LinearLayout llQuestionContent;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.ivQuestionHead)
    ImageView ivQuestionHead;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.tvQuestionName)
    TextView tvQuestionName;
    @BindView(R.id.tvQuestionGradeName)
    TextView tvQuestionGradeName;
    @BindView(R.id.tvQuestionSchoolName)
    TextView tvQuestionSchoolName;
    @BindView(R.id.tvQuestionDetail)
    TextView tvQuestionDetail;
    @BindView(R.id.tvQuestionTime)
    TextView tvQuestionTime;

    /**
     * Relative image path, appended to the image host for display and Base64-encoded into the
     * share link. Null or empty selects the plain toolbar style.
     */
    private String mBgUrl;

    private QADto questionBean; // 问题实体类

    /**
     * Last entry of the most recent answer list. Follow-ups are sent to its author with its id as
     * parent. It stays null until a list with at least one entry arrives.
     */
    private QADto answerBean; // 回答实体类

    /**
     * Backs the adapter. Each successful fetch replaces it with a new list, and the item callbacks
     * read this field, so their positions index into the latest list.
     */
    private List<QADto> dataList = new ArrayList<>();

    private OtherUserQuestionDetailSecondAdapter detailAdapter;

    /**
     * Id of the first answer in the passed question's embedded list. It keys both the chain fetch
     * and the share link, and stays null when that list is empty.
     */
    private String answerID; // 用于分享的标识

    /**
     * True only when the question author's id is non-empty and equals the signed-in user's id. The
     * adapter receives it once, at construction.
     */
    private boolean isMyQuestion=false; //是否是自己的qa

    /**
     * The extra keys "qa_bean" and "user_bg" must match the ones read in init; the question
     * travels as a Serializable.
     */
    public static void actionStart(Context context, QADto qaBean, String userBg) {
        Intent intent = new Intent(context, OtherQaDetailActivity.class);
        intent.putExtra("qa_bean", qaBean);
        intent.putExtra("user_bg", userBg);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_other_user_question_detail;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.qa_detail));
        mBgUrl = getIntent().getStringExtra("user_bg");
        questionBean = (QADto) getIntent().getSerializableExtra("qa_bean");
        if (questionBean != null) {
            List<QADto> answerList = questionBean.getAnswerList().getDataList();
            if (answerList != null && answerList.size() > 0) {
                answerID = answerList.get(0).getId();
            }
            // 是否是自己的qa
            if(questionBean.getFromUserInfo() != null && !TextUtils.isEmpty(questionBean.getFromUserInfo().getUserID()) &&
                    questionBean.getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())){
                isMyQuestion=true;
            }
        }
        // With a background image, the image is drawn under a translucent status bar, so the
        // toolbar turns transparent with white icons. Without one, rlContent fits system windows
        // so its content stays below the status bar.
        if (!TextUtils.isEmpty(mBgUrl)) {
            GlideUtil.loadImage(this, "https://image.sample.example" + mBgUrl, ivBG);
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.setLightMode(this);
            toolBar.setBackBtn(R.drawable.ic_arrow_left_white);
            toolBar.setTitleColor(Color.WHITE);
            toolBar.setBackgroundColor(Color.TRANSPARENT);
            toolBar.setRightImage(R.drawable.ic_share_white);
        } else {
            toolBar.setRightImage(R.drawable.ic_share_gray);
            rlContent.setFitsSystemWindows(true);
        }
        ShadowDrawable.setShadowDrawable(llQuestionContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // isMyQuestion must be settled before this line, because the adapter only receives it
        // here.
        detailAdapter = new OtherUserQuestionDetailSecondAdapter(this, dataList,isMyQuestion);
        rvData.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new OtherUserQuestionDetailSecondAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, int position) {
            }

            @Override
            public void onShareClick(View itemView, int position) {
                shareQuestion();
            }

            @Override
            public void onAddQuestionClick(View itemView, final int position) {
                // 补充提问
                AskQuestionPopView askQuestionPopView = new AskQuestionPopView(OtherQaDetailActivity.this);
                askQuestionPopView.setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank or whitespace-only input shows a hint and leaves the popup open.
                        if (TextUtils.isEmpty(askQuestionPopView.getEtContent().getText().toString().trim())) {
                            Toast.makeText(OtherQaDetailActivity.this, OtherQaDetailActivity.this.getString(R.string.input_question), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Posts the trimmed text, then closes the popup without waiting for the
                        // server's reply.
                        addQuestionNet(dataList.get(position).getId(), askQuestionPopView.getEtContent().getText().toString().trim());
                        askQuestionPopView.dismiss();
                    }
                });
                new XPopup.Builder(OtherQaDetailActivity.this)
                        .asCustom(askQuestionPopView).show();
            }

            @Override
            public void onAskPeopleClick(View itemView, int position) {
                // 向该用户发起提问
                if (dataList.get(position).getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    Toast.makeText(OtherQaDetailActivity.this, OtherQaDetailActivity.this.getString(R.string.can_not_ask_yourself), Toast.LENGTH_SHORT).show();
                    return;
                }
                OtherAskQuestionActivity.actionStart(OtherQaDetailActivity.this,
                        dataList.get(position).getFromUserInfo().getUserID(),
                        dataList.get(position).getFromUserInfo().getQaImgUrl());
            }

        });
        // The toolbar's share icon and the list's share button both lead to shareQuestion.
        toolBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQuestion();
            }
        });
    }

    /**
     * 分享H5
     */
    private void shareQuestion() {
        // A click that fails the 1000 interval check, or a missing question, returns without
        // showing the dialog.
        if (!SystemUtils.isNotFastClick(1000)) {
            return;
        }
        if (questionBean == null) {
            return;
        }
        final String content = questionBean.getContent();
        // The question text is URI-encoded because it can contain spaces, '&' or '='. The
        // background path is Base64-encoded and then URI-encoded as well, since Base64 output can
        // contain '+', '/' and '='. A null background gives an empty aqBG value.
        final String shareUrl = "https://html5.sample.example/questionDetail.html?userId="
                + UserCenter.getInstance().getUserID()
                + "&answerId=" + answerID
                + "&queTitle=" + Uri.encode(questionBean.getContent())
                + "&queId=" + questionBean.getQuestionID()
                + "&oddTime=" + questionBean.getPubTime()
                + "&aqBG=" + (mBgUrl == null ? "" : Uri.encode(Base64.encodeToString(mBgUrl.getBytes(), Base64.NO_WRAP)));

        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.shareWeb(getString(R.string.share_question), content, shareUrl);
        shareDialog.show();
    }

    /**
     * Fills the question card from questionBean, which init must already have read; the answer
     * chain is fetched only when init found an answerID.
     */
    @Override
    protected void loadData() {
        RelativeUserDto userInfo = questionBean.getFromUserInfo();
        if (userInfo != null) {
            tvQuestionName.setText(userInfo.getUserName());
            GlideUtil.loadCircleHeadImage(this, "https://image.sample.example" + userInfo.getHeadImgUrl(), ivQuestionHead);
            if (userInfo.getEnrollmentYear() != 0) {
                // Takes the third and fourth digits of the year, so 2019 gives "19" and the label
                // "19级". A value of zero leaves the label as laid out.
                String year = String.valueOf(userInfo.getEnrollmentYear()).substring(2, 4);
                tvQuestionGradeName.setText(year + "级");
            }
            if (userInfo.getSchool() != null) {
                tvQuestionSchoolName.setText(userInfo.getSchool().getFullName());
            }
        }
        tvQuestionDetail.setText(questionBean.getContent());
        // The publish-time string is parsed to a Date and shown in the shortened form produced by
        // getTimeStringAutoShort2.
        Date date = TimeUtil.StringToDate(questionBean.getPubTime());
        tvQuestionTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
        if (!TextUtils.isEmpty(answerID)) {
            getAnswerListNet();
        }
    }

    /**
     * 查询问题下面回复列表(回复+追问)
     */
    private void getAnswerListNet() {
        // Requests the first page of the chain under answerID for the signed-in user, starting at
        // skip 0 with up to 10 entries. The loading indicator is hidden on both the error and the
        // response path.
        showLoading();
        AnswerListReq answerListReq = new AnswerListReq();
        answerListReq.setSkip(0);
        answerListReq.setCount("10");
        answerListReq.setUserID(UserCenter.getInstance().getUserID());
        answerListReq.setAnswerID(answerID);
        OkHttpUtils.postString()
                .url("https://api.sample.example/Api/GetAnswerDetail")
                .content(new Gson().toJson(answerListReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.json(response);
                QaList qaList = new Gson().fromJson(response, QaList.class);
                // Only code 200 replaces the list; any other code leaves the entries already on
                // screen unchanged.
                if (qaList.getCode() == 200) {
                    dataList = qaList.getResult().getDataList();
                    if (dataList.size() > 0) {
                        // 最后一条作为追问的对象
                        answerBean = dataList.get(dataList.size() - 1);
                    }
                    // The adapter gets the same new list object that the field now holds, so
                    // positions from item clicks match dataList.
                    detailAdapter.setDataList(dataList);
                }
            }
        });
    }

    /**
     * 追问
     */
    private void addQuestionNet(String parentID, String content) {
        // Addresses the follow-up to answerBean's author and uses answerBean's id as its parent,
        // so a chain must have been fetched first. The request's own id and questionID are sent as
        // empty strings.
        QAReq addQuestionReq = new QAReq();
        addQuestionReq.setId("");
        addQuestionReq.setQaid(questionBean.getQaid());
        addQuestionReq.setQuestionID("");
        addQuestionReq.setFromUserID(UserCenter.getInstance().getUserID());
        addQuestionReq.setToUserID(answerBean.getFromUserInfo().getUserID());
        addQuestionReq.setType(2);
        // A user with no school sends an empty school id.
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            addQuestionReq.setSchoolID(schoolDto.getSchoolID());
        } else {
            addQuestionReq.setSchoolID("");
        }
        addQuestionReq.setParentID(answerBean.getId());
        addQuestionReq.setContent(content);
        addQuestionReq.setStatus(1);
        addQuestionReq.setHandleStatus(1);
        // The follow-up keeps the anonymity setting of the original question.
        addQuestionReq.setIsAnonymous(questionBean.isIsAnonymous());
        addQuestionReq.setImageList(new ArrayList<>());
        // The publish time is the current time, formatted by TimeUtil.
        addQuestionReq.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        OkHttpUtils.postString()
                .url("https://api.sample.example/Api/SetQuestion")
                .content(new Gson().toJson(addQuestionReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e.getMessage() != null) {
                    Logger.e(e.getMessage());
                }
                // A failed request only logs and shows a toast; nothing is retried.
                Toast.makeText(OtherQaDetailActivity.this, getString(R.string.error_service), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                BooleanResult bean = new Gson().fromJson(response, BooleanResult.class);
                // The chain is fetched again only when the code is 200 and the result is true, so
                // the new follow-up appears. Any other reply changes nothing on screen.
                if (bean.getCode() == 200) {
                    if (bean.isResult()) {
                        getAnswerListNet();
                    }
                }
            }
        });
    }

}
