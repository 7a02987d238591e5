/*
 * Shows one question with its asker's avatar, name, grade, school, text and time, lists
 * classmates' replies below it, and lets the user share the question or a reply, post a follow-up,
 * or go ask a reply's author. actionStart packs the question, a reply ID and an optional
 * background path into the Intent. init reads them back, styles the toolbar and wires the adapter
 * callbacks. loadData fills the header and fetches the reply list only when a reply ID arrived. A
 * successful follow-up resets pageNum to 1 and reloads, so the new list replaces the old one.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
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
import com.pelmefen.gobbs.bean.request.GetAnswerListRequest;
import com.pelmefen.gobbs.model.dto.AnswerResultDTO;
import com.pelmefen.gobbs.model.dto.GetAnswerDetail;
import com.pelmefen.gobbs.model.dto.SetQARequest;
import com.pelmefen.gobbs.model.dto.SetQuestion;
import com.pelmefen.gobbs.ui.adapter.OtherUserQuestionDetailSecondAdapter;
import com.pelmefen.gobbs.ui.popup.AskQuestionPopView;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

//跳转问题的详情
public class OtherUserQuestionDetailActivity extends BaseActivity {

    /**
     * Each bound field here is assigned by OtherUserQuestionDetailActivity_ViewBinding from the
     * view with the matching ID, and set back to null by its unbind.
     */
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.ivQuestionHead)
    ImageView ivQuestionHead;
    @BindView(R.id.tvQuestionName)
    TextView tvQuestionName;
    @BindView(R.id.tvQuestionGradeName)
    TextView tvQuestionGradeName;
    @BindView(R.id.tvQuestionSchoolName)
    TextView tvQuestionSchoolName;
    @BindView(R.id.llQuestionContent)
    LinearLayout llQuestionContent;
    @BindView(R.id.tvQuestionDetail)
    TextView tvQuestionDetail;
    @BindView(R.id.tvQuestionTime)
    TextView tvQuestionTime;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    /**
     * A path that is appended to the image host; when it is empty the screen keeps a plain toolbar
     * instead of a transparent one over the image.
     */
    private String bgUrl;//顶部背景图

    /**
     * Read from the Intent and then used by init, loadData, both share methods and addQuestionNet;
     * init reads its sender info with no null check, so a caller must pass a bean that has sender
     * info.
     */
    private AnswerResultDTO questionBean;//问题
    /**
     * Set to the last item after each successful load; addQuestionNet takes the recipient and the
     * parent ID from it, so it holds a value only once a load has returned at least one reply.
     */
    private AnswerResultDTO answerBean;//同学回复
    private OtherUserQuestionDetailSecondAdapter detailAdapter;
    /**
     * Handed to the adapter when it is built and replaced wholesale on a first-page load; the
     * positions from adapter callbacks index into it.
     */
    private List<AnswerResultDTO> dataList = new ArrayList<>();
    /**
     * Starts at 1, goes up by one after each successful load, and is set back to 1 by a successful
     * follow-up.
     */
    private int pageNum = 1;
    /**
     * Comes from the "main_id" extra; when it is empty, loadData fetches no replies.
     */
    private String answerID;
    private String mainId;
    /**
     * Must be settled before the adapter is built in init, because it is passed into the adapter's
     * constructor.
     */
    private boolean isMyQuestion = false;//是否是我的问问题

    /**
     * @param context
     * @param questionBean 问题数据
     * @param answerID
     */
    public static void actionStart(Context context, AnswerResultDTO questionBean, String answerID, String bgUrl) {
        // The answerID argument travels under the "main_id" key, and init reads all three extras
        // back under the same keys, so the keys have to stay in step.
        Intent intent = new Intent(context, OtherUserQuestionDetailActivity.class);
        intent.putExtra("qa_bean", questionBean);
        intent.putExtra("main_id", answerID);
        intent.putExtra("user_bg", bgUrl);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_other_user_question_detail;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.qa_detail));
        // Reads the question, reply ID and background path back from the extras that actionStart
        // wrote.
        questionBean = (AnswerResultDTO) getIntent().getSerializableExtra("qa_bean");
        answerID = getIntent().getStringExtra("main_id");
        bgUrl = getIntent().getStringExtra("user_bg");

        // With a background image, the status bar goes translucent over it and the toolbar gets
        // white icons and title on a transparent background; without one, the content fits system
        // windows so it sits below the status bar.
        if (!TextUtils.isEmpty(bgUrl)) {
            GlideUtil.loadImage(this, "https://image.qa-app.example" + bgUrl, ivBG);
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.setLightMode(this);
            toolBar.setBackBtn(R.mipmap.ic_back_white);
            toolBar.setTitleColor(getResources().getColor(R.color.white));
            toolBar.setBackgroundColor(Color.TRANSPARENT);
            toolBar.setRightImage(R.mipmap.ic_share_white);
        } else {
            toolBar.setRightImage(R.mipmap.ic_share);
            rlContent.setFitsSystemWindows(true);
        }

        // The question counts as the current user's only when the sender ID is non-empty and
        // equals the logged-in ID; an empty sender ID leaves the flag false.
        if (!TextUtils.isEmpty(questionBean.getFromUserInfo().getUserID()) && questionBean.getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
            isMyQuestion = true;
        }

        // Gives the question block a white background with a translucent black shadow, using dp
        // sizes converted to pixels.
        ShadowDrawable.setShadowDrawable(llQuestionContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16),
                Color.parseColor("#26000000"),
                ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        rvData.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new OtherUserQuestionDetailSecondAdapter(this, dataList, isMyQuestion);
        rvData.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new OtherUserQuestionDetailSecondAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onShareClick(View view, int position) {
                // Shares the tapped reply by passing its ID into the share link.
                shareAnswer(dataList.get(position).getId());
            }

            //添加追问
            @Override
            public void onAddQuestionClick(View view, final int position) {
                AskQuestionPopView askQuestionPopView = new AskQuestionPopView(OtherUserQuestionDetailActivity.this);
                askQuestionPopView.setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty or whitespace-only input shows a toast and keeps the popup open;
                        // otherwise the trimmed text is sent and the popup closes.
                        if (TextUtils.isEmpty(askQuestionPopView.getEtContent().getText().toString().trim())) {
                            Toast.makeText(OtherUserQuestionDetailActivity.this, getString(R.string.input_question), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        addQuestionNet(dataList.get(position).getId(), askQuestionPopView.getEtContent().getText().toString().trim());
                        askQuestionPopView.dismiss();
                    }
                });
                new XPopup.Builder(OtherUserQuestionDetailActivity.this)
                        .asCustom(askQuestionPopView)
                        .show();
            }

            @Override
            public void onAskPeopleClick(View view, int position) {
                // Refuses to ask oneself by comparing the reply author's ID with the logged-in ID;
                // otherwise opens OtherAskQuestionActivity with the author's ID and image path.
                if (dataList.get(position).getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    Toast.makeText(OtherUserQuestionDetailActivity.this, getString(R.string.can_not_ask_yourself), Toast.LENGTH_SHORT).show();
                } else {
                    OtherAskQuestionActivity.actionStart(OtherUserQuestionDetailActivity.this, dataList.get(position).getFromUserInfo().getUserID(), dataList.get(position).getFromUserInfo().getQaImgUrl());
                }

            }
        });

        toolBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQuestion();
            }
        });
    }

    private void shareAnswer(String answerId) {
        // Both share methods ignore a second tap within 1000 ms and return when there is no
        // question bean.
        if (SystemUtils.isNotFastClick(1000) == false) {
            return;
        }

        if (questionBean == null) {
            return;
        }
        final String content = questionBean.getContent();

        SharePopView sharePopView = new SharePopView(this);
        sharePopView.setShareListener(new SharePopView.ShareClickListener() {
            @Override
            public void onShare(SHARE_MEDIA shareMedia) {
                // The question text is URI-encoded because it may hold spaces, & or non-ASCII
                // characters that would break the query string; the other values are appended as
                // they are. The link is built only once a platform is picked.
                String url = "https://www.qa-app.example/postShareDetail.html?userId=" + UserCenter.getInstance().getUserID() + "&answerId=" + answerId +
                "&queTitle=" + Uri.encode(questionBean.getContent()) + "&queId=" + questionBean.getQuestionID() + "&oddTime=" + questionBean.getPubTime();
                startShare(shareMedia, getString(R.string.share_question), content, url, "");
            }
        });

        new XPopup.Builder(this)
                .asCustom(sharePopView)
                .show();
    }

    private void shareQuestion() {
        if (SystemUtils.isNotFastClick(1000) == false) {
            return;
        }

        if (questionBean == null) {
            return;
        }
        final String content = questionBean.getContent();

        SharePopView sharePopView = new SharePopView(this);
        sharePopView.setShareListener(new SharePopView.ShareClickListener() {
            @Override
            public void onShare(SHARE_MEDIA shareMedia) {
                // Unlike the reply link, this one names the asker rather than the current user and
                // carries only the question ID.
                String url = "https://www.qa-app.example/postQuestionShare.html?userId=" + questionBean.getFromUserInfo().getUserID() +
                "&queId=" + questionBean.getQuestionID();
                startShare(shareMedia, getString(R.string.share_question), content, url, "");
            }
        });

        new XPopup.Builder(this)
                .asCustom(sharePopView)
                .show();
    }

    @Override
    protected void loadData() {
        //加载问题的详情
        AnswerResultDTO.FromUserInfoDTO fromUserInfoDTO = questionBean.getFromUserInfo();
        // The avatar path from the sender info is appended to the image host and loaded as a
        // circle.
        GlideUtil.loadCircleHeadImage(this, "https://image.qa-app.example" + fromUserInfoDTO.getHeadImgUrl(), ivQuestionHead);
        tvQuestionName.setText(fromUserInfoDTO.getUserName());
        // This needs a year of at least four digits: 2019 gives "19级". A shorter value leaves
        // the grade unset.
        String enrollmentYear = String.valueOf(fromUserInfoDTO.getEnrollmentYear());
        if (enrollmentYear.length() >= 4) {
            tvQuestionGradeName.setText(enrollmentYear.substring(2, 4) + "级");
        }
        if (fromUserInfoDTO.getSchool() != null) {
            tvQuestionSchoolName.setText(fromUserInfoDTO.getSchool().getFullName());
        }

        tvQuestionDetail.setText(questionBean.getContent());
        // The publish time string is parsed to a Date and then formatted by TimeUtil for display.
        Date date = TimeUtil.StringToDate(questionBean.getPubTime());
        tvQuestionTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));

        // With no reply ID the list stays empty and no request is sent.
        if (!TextUtils.isEmpty(answerID)) {
            getAnswerListNet();
        }
    }

    //获取同学的回复
    private void getAnswerListNet() {
        // Both callbacks call hideLoading, so the spinner closes on success and on failure.
        showLoading();
        GetAnswerListRequest getAnswerListRequest = new GetAnswerListRequest();
        // The request always starts at offset 0 and asks for 10 items, so pageNum changes only how
        // the result is merged, not which items come back.
        getAnswerListRequest.setSkip(0);
        getAnswerListRequest.setCount("10");
        getAnswerListRequest.setUserID(UserCenter.getInstance().getUserID());
        getAnswerListRequest.setAnswerID(answerID);
        OkHttpUtils.postString().url("https://api.qa-app.example/QaApp/GetAnswerDetail").content(new Gson().toJson(getAnswerListRequest)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.e(response);
                GetAnswerDetail detail = new Gson().fromJson(response, GetAnswerDetail.class);
                // Any code other than 200 leaves the list, answerBean and pageNum as they were.
                if (detail.getCode() == 200) {
                    // A load with pageNum 1 replaces dataList with the server's list. Every
                    // later load appends to it. Either way, the adapter gets the current list
                    // through setDataList.
                    if (pageNum == 1) {
                        dataList = detail.getResult().getDataList();
                    } else {
                        dataList.addAll(detail.getResult().getDataList());
                    }
                    //追问时回复的是最后一条同学回复
                    if (dataList != null && dataList.size() > 0) {
                        answerBean = dataList.get(dataList.size() - 1);
                    }
                    detailAdapter.setDataList(dataList);
                    // The counter goes up only after a successful load, so the next load appends
                    // unless something resets the counter first.
                    pageNum = pageNum + 1;
                }

            }
        });
    }

    //同学回复提交追问
    private void addQuestionNet(String parentID, String content) {
        SetQARequest setQARequest = new SetQARequest();
        // The record is sent with an empty ID and an empty question ID, type 2, and status and
        // handle status of 1.
        setQARequest.setId("");
        setQARequest.setQaid(questionBean.getQaid());
        setQARequest.setQuestionID("");//创建问题的ID

        setQARequest.setFromUserID(UserCenter.getInstance().getUserID());
        // The recipient and the parent both come from answerBean, the last reply loaded, so this
        // needs at least one reply loaded first.
        setQARequest.setToUserID(answerBean.getFromUserInfo().getUserID());
        setQARequest.setType(2);
        // The school ID comes from the logged-in user's profile.
        setQARequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        setQARequest.setParentID(answerBean.getId());//提交追问时ParentID是同学回复的回复ID
        setQARequest.setContent(content);//追问的内容
        setQARequest.setStatus(1);//默认给1
        setQARequest.setHandleStatus(1);//默认给1
        // Anonymity is copied from the original question, and the publish time is the current
        // moment formatted by TimeUtil.
        setQARequest.setIsAnonymous(questionBean.isIsAnonymous());
        setQARequest.setImageList(new ArrayList<>());
        setQARequest.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        OkHttpUtils.postString().url("https://api.qa-app.example/QaApp/SetQuestion").content(new Gson().toJson(setQARequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                // A network failure only logs and shows a generic service error; the list is left
                // alone.
                Toast.makeText(OtherUserQuestionDetailActivity.this, getString(R.string.error_service), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                SetQuestion setQuestion = new Gson().fromJson(response, SetQuestion.class);
                // Only code 200 with a true result reloads the list; pageNum goes back to 1 first
                // so the fresh list, new follow-up included, replaces the old one.
                if (setQuestion.getCode() == 200 && setQuestion.isResult()) {
                    pageNum = 1;
                    getAnswerListNet() ;//刷新追问
                }
            }
        });
    }
}
