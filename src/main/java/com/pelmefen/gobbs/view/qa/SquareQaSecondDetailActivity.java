/*
 * Shows one question from the question-and-answer square with a single answer thread, and lets the
 * signed-in user follow up on it, reply with text and images, open the asker's page and share. The
 * question comes in the launching Intent as a serialized QADto, together with an answer id; init
 * wires the toolbar and list adapter, and loadData fills the question card and the current user's
 * reply card from questionBean and then fetches the thread. The last item of each non-empty
 * fetched thread becomes answerBean, which the follow-up, reply and answer-share code all read, so
 * those need a thread to have loaded first. An image reply runs through a chain of steps: a
 * ReplyQuestionPermissionEvent starts a permission request, then the gallery pick, then delayed
 * Luban compression into compressList, then one upload per file into uploadSucccessFile. The
 * answer is posted only after every upload has returned, and after that the thread is fetched
 * again.
 */
package com.pelmefen.gobbs.view.qa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.ReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.model.dto.PublishCompressPhotoBean;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.AnswerListReq;
import com.pelmefen.gobbs.model.req.QAReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.model.result.QaDetail;
import com.pelmefen.gobbs.model.result.QaList;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;
import com.pelmefen.lib_share.ShareDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for one question and one answer thread; the views below are bound through ButterKnife,
 * and the network callbacks update the fields and the adapter.
 */
public class SquareQaSecondDetailActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.cl_question)
    ConstraintLayout clQuestion;
    @BindView(R.id.cl_answer)
    ConstraintLayout clAnswer;
    @BindView(R.id.iv_question_head)
    ImageView ivQuestionHead;//问题提出者头像
    @BindView(R.id.tv_question_user_name)
    TextView tvQuestionUserName;//提问者名字
    @BindView(R.id.tv_question_gradeName)
    TextView tvQuestionGradeName;
    @BindView(R.id.tv_question_schoolName)
    TextView tvQuestionSchoolName;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;
    @BindView(R.id.iv_answer_head)
    ImageView ivAnswerHead;//回答问题者头像
    @BindView(R.id.tv_answer_user_name)
    TextView tvAnswerUserName;//回答问题者名字
    @BindView(R.id.tv_answer_gradeName)
    TextView tvAnswerGradeName;
    @BindView(R.id.tv_answer_schoolName)
    TextView tvAnswerSchoolName;

    /**
     * Starts empty and is replaced as a whole by each non-empty fetched thread; adapter callbacks
     * pass positions that index into this list.
     */
    private List<QADto> dataList = new ArrayList<>();//问答数据列表
    /**
     * Read from the "qa_bean" extra in init; most methods use it without a null check.
     */
    private QADto questionBean;//问题bean
    /**
     * Last element of the most recent non-empty thread; it stays null until the first such fetch
     * succeeds.
     */
    private QADto answerBean;//回复者bean
    /**
     * Comes from the "answer_id" extra; when it is empty, loadData never fetches a thread.
     */
    private String answerID;//回答的唯一id

    /**
     * The current gallery pick. The reply send listener compares its size with compressList to
     * tell whether compression has finished.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//图片选择
    /**
     * Filled by Luban callbacks in the order they complete, then sorted by position once its size
     * reaches selectList's size.
     */
    private List<CompressPhotoBean> compressList = new ArrayList<>();//压缩图片
    /**
     * Filled by upload callbacks in arrival order, then sorted by position once its size equals
     * compressList's size, just before the answer is posted.
     */
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();//上传成功的文件

    private SquareQaSecondDetailAdapter mSquareQaSecondDetailAdapter;
    /**
     * True only when the asker's user id is non-empty and equals the signed-in user's id; it is
     * handed to the adapter once in init and is not refreshed afterwards.
     */
    private boolean isMyQuestion = false;//是不是自己的问题
    /**
     * Kept as a field so compressImage can pass the finished selection into the open popup; it is
     * null until tv_edit is first tapped.
     */
    private ReplyQuestionPopView replyQuestionPopView;

    /**
     * The extra keys "qa_bean" and "answer_id" must match the ones init reads back.
     */
    public static void actionStart(Context context, QADto bean, String answerID) {
        Intent intent = new Intent(context, SquareQaSecondDetailActivity.class);
        intent.putExtra("qa_bean", bean);
        intent.putExtra("answer_id", answerID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_find_question_detail_second;
    }

    @Override
    protected void init() {
        // Both cards get a white fill with 16dp corners and a translucent black 5dp shadow with no
        // x or y offset.
        ShadowDrawable.setShadowDrawable(clQuestion, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(clAnswer, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        toolBar.setBackBtn(R.drawable.ic_arrow_left_gray);
        toolBar.setRightImage(R.drawable.ic_share_gray);
        toolBar.setTitle(getString(R.string.qa_detail));
        // Cast without a null check, so the activity must be started with a "qa_bean" extra, as
        // actionStart does.
        questionBean = (QADto) getIntent().getSerializableExtra("qa_bean");
        answerID = getIntent().getStringExtra("answer_id");
        RelativeUserDto model = questionBean.getFromUserInfo();
        // The null and empty checks keep a question without author info, or without a user id,
        // from counting as the user's own.
        if (model != null && !TextUtils.isEmpty(model.getUserID()) && model.getUserID().equals(UserCenter.getInstance().getUserID())) {
            isMyQuestion = true;
        }
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the empty list here; later data arrives through setDataList.
        mSquareQaSecondDetailAdapter = new SquareQaSecondDetailAdapter(this, dataList, isMyQuestion);
        rvData.setAdapter(mSquareQaSecondDetailAdapter);
        mSquareQaSecondDetailAdapter.setOnItemClickListener(new SquareQaSecondDetailAdapter.OnItemClickListener() {
            @Override
            public void onShareClick(View view, int position) {
                shareAnswer();
            }

            @Override
            public void onAddQuestionClick(View view, int position) {
                AskQuestionPopView askQuestionPopView = new AskQuestionPopView(SquareQaSecondDetailActivity.this);
                askQuestionPopView.setSendListener(view1 -> {
                    // The text is trimmed before the empty check, so whitespace-only input is
                    // refused and the popup stays open.
                    if (TextUtils.isEmpty(askQuestionPopView.getEtContent().getText().toString().trim())) {
                        Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.input_question), Toast.LENGTH_SHORT).show();
                    } else {
                        // The follow-up targets the current answerBean; the popup closes before
                        // the request returns.
                        addQuestionNet(dataList.get(position).getId(), askQuestionPopView.getEtContent().getText().toString().trim());
                        askQuestionPopView.dismiss();
                    }


                });
                new XPopup.Builder(SquareQaSecondDetailActivity.this)
                        .asCustom(askQuestionPopView)
                        .show();
            }

            @Override
            public void onAskPeopleClick(View view, int position) {
                //写问题前先判断是不是自己
                if (dataList.get(position).getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.can_not_ask_yourself), Toast.LENGTH_SHORT).show();
                } else {
                    //如果不是自己
                    OtherAskQuestionActivity.actionStart(SquareQaSecondDetailActivity.this,
                            dataList.get(position).getFromUserInfo().getUserID(),
                            dataList.get(position).getFromUserInfo().getQaImgUrl());
                }
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // The toolbar's right icon shares the question, not the answer.
        toolBar.setRightImageListener(view -> {
            shareQuestion();
        });
    }

    private void shareAnswer() {
        //回答页面分享
        ShareDialog shareDialog = new ShareDialog(this);
        // The answer link carries the current user id, answerBean's id, the asker's id and the
        // question id, so it reads answerBean set by a completed thread fetch.
        shareDialog.shareWeb(getString(R.string.share_question),
                questionBean.getContent(),
                "https://html5.app.example/postShareDetail.html?" +
                        "userId=" + UserCenter.getInstance().getUserID() +
                        "&answerId=" + answerBean.getId() +
                        "&nowUserId=" + questionBean.getFromUserInfo().getUserID() +
                        "&queId=" + questionBean.getQuestionID());
        shareDialog.show();
    }

    private void shareQuestion() {
        //发布的问题页面分享
        ShareDialog shareDialog = new ShareDialog(this);
        // The question link needs only the current user id and the question id, so it works before
        // any thread has loaded.
        shareDialog.shareWeb(getString(R.string.share_question),
                questionBean.getContent(),
                "https://html5.app.example/postQuestionShare.html?" +
                        "userId=" + UserCenter.getInstance().getUserID() +
                        "&queId=" + questionBean.getQuestionID());
        shareDialog.show();
    }

    @Override
    protected void loadData() {
        RelativeUserDto model = questionBean.getFromUserInfo();
        // Without author info, nothing is filled, not even the reply card, and no thread is
        // fetched.
        if (model == null) {
            return;
        }
        // The head image path from the model is appended to a fixed image base URL and drawn as a
        // circle.
        GlideUtil.loadCircleHeadImage(SquareQaSecondDetailActivity.this, "https://image.app.example" + model.getHeadImgUrl(), ivQuestionHead);
        tvQuestionUserName.setText(model.getUserName());
        // A question author without an enrollment year gets no grade label; the school, content,
        // time and answer area below are still filled.
        if (model.getEnrollmentYear() != 0) {
            // Two digits are cut from the enrollment year for the grade label, e.g. 2019 becomes
            // "19级"; this needs a year of at least four digits, which the zero check does not
            // ensure.
            tvQuestionGradeName.setText(String.valueOf(model.getEnrollmentYear()).substring(2, 4) +"级");
        }
        if (model.getSchool() != null ) {
            tvQuestionSchoolName.setText(model.getSchool().getFullName());
        }
        tvQuestionContent.setText(questionBean.getContent());//详细内容
        // The publish time string is parsed into a Date and then shown in the short relative form.
        Date date = TimeUtil.StringToDate(questionBean.getPubTime());
        tvQuestionTime.setText(TimeUtil.getTimeStringAutoShort2(date,true));
        //我的回答区域 需要回答人数的信息
        UserDto userInfo = UserCenter.getInstance().getUserInfo();
        // Without a signed-in user's info, the reply card stays empty and the thread is not
        // fetched.
        if (userInfo == null) {
            return;
        }
        GlideUtil.loadCircleHeadImage(SquareQaSecondDetailActivity.this, "https://image.app.example" + userInfo.getHeadImgUrl(), ivAnswerHead);
        tvAnswerUserName.setText(userInfo.getNickName());
        // Same two-digit grade rule as the question card, for example 2021 becomes "21级".
        if (userInfo.getEnrollmentYear() != 0 ) {
            tvAnswerGradeName.setText(String.valueOf(userInfo.getEnrollmentYear()).substring(2, 4) +"级");
        }
        if (userInfo.getSchool() != null) {
            tvAnswerSchoolName.setText(userInfo.getSchool().getFullName());
        }
        // A thread is fetched only when an answer id was passed in.
        if (!TextUtils.isEmpty(answerID)) {
            getAnswerListNet();
        }
    }

    /**
     * 获取回答列表
     */
    private void getAnswerListNet() {
        // Asks for the answer thread from skip 0 with a count of "100000", so the whole thread is
        // requested in one page rather than paged.
        AnswerListReq answerListReq = new AnswerListReq();
        answerListReq.setSkip(0);
        answerListReq.setCount("100000");
        answerListReq.setUserID(UserCenter.getInstance().getUserID());
        answerListReq.setAnswerID(answerID);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/GetAnswerDetail")
                .content(new Gson().toJson(answerListReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed fetch is only logged, and the list and answerBean keep their
                        // earlier values.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // On code 200, getResult() is read without a null check.
                        QaList result = new Gson().fromJson(response, QaList.class);
                        if (result.getCode() == 200) {
                            List<QADto> temp = result.getResult().getDataList();
                            // A null or empty list leaves the shown data and answerBean as they
                            // were.
                            if (temp != null && temp.size() > 0) {
                                // The field is replaced before the adapter gets it, so callback
                                // positions and dataList refer to the same list.
                                dataList = temp;
                                mSquareQaSecondDetailAdapter.setDataList(dataList);
                                //获取最后一个作为回答bean
                                answerBean = dataList.get(dataList.size() - 1);
                            }
                        }
                    }
                });
    }

    /**
     * 追问网络请求接口
     */
    private void addQuestionNet(String id, String content) {
        // Builds a follow-up: id and questionID are empty, the parent is the current answer, the
        // recipient is that answer's author, the type is 2, there are no images and anonymity is
        // copied from the question. answerBean must already be set.
        QAReq qaReq = new QAReq();
        qaReq.setId("");
        qaReq.setQaid(questionBean.getQaid());
        qaReq.setQuestionID("");
        qaReq.setFromUserID(UserCenter.getInstance().getUserID());
        qaReq.setToUserID(answerBean.getFromUserInfo().getUserID());
        qaReq.setType(2);
        // A user with no school sends an empty school id.
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            qaReq.setSchoolID(schoolDto.getSchoolID());
        } else {
            qaReq.setSchoolID("");
        }
        qaReq.setParentID(answerBean.getId());
        qaReq.setContent(content);
        qaReq.setStatus(1);
        qaReq.setHandleStatus(1);
        qaReq.setIsAnonymous(questionBean.isIsAnonymous());
        qaReq.setImageList(new ArrayList<>());
        // The publish time is the device's current time, formatted by TimeUtil.
        qaReq.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        String json = new Gson().toJson(qaReq);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/SetQuestion")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        // Any transport failure shows the service error toast.
                        Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.error_service), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.d(response);
                        BooleanResult result = new Gson().fromJson(response, BooleanResult.class);
                        // The thread is fetched again only when both the code is 200 and the
                        // result is true; other replies change nothing and show no message.
                        if (result.getCode() == 200) {
                            if (result.isResult()) {
                                //更新到列表
                                getAnswerListNet();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the user's answer as type 3 under answerBean's parent, with that answer's id, question
     * id and handle status, and never anonymously. It returns before building any request when no
     * thread has loaded.
     */
    private void QaDetailNet(String content) {
        if (answerBean == null) {
            return;
        }
        QAReq qaReq = new QAReq();
        qaReq.setId(answerBean.getId());
        qaReq.setQaid(questionBean.getQaid());
        qaReq.setQuestionID(answerBean.getQuestionID());
        qaReq.setFromUserID(UserCenter.getInstance().getUserID());
        qaReq.setToUserID(answerBean.getFromUserInfo().getUserID());
        qaReq.setType(3);
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            qaReq.setSchoolID(schoolDto.getSchoolID());
        } else {
            qaReq.setSchoolID("");
        }
        qaReq.setParentID(answerBean.getParentID());
        qaReq.setContent(content);
        qaReq.setStatus(1);
        qaReq.setHandleStatus(answerBean.getHandleStatus());
        qaReq.setIsAnonymous(false);
        qaReq.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        // Upload paths are added in uploadSucccessFile order, which the upload callback has
        // already sorted by position, so the images keep the order they were picked in.
        if (uploadSucccessFile.size() > 0) {
            List<String> imagelist = new ArrayList<>();
            for (PublishCompressPhotoBean bean : uploadSucccessFile) {
                imagelist.add(bean.getUploadPath());
            }
            qaReq.setImageList(imagelist);
        } else {
            qaReq.setImageList(new ArrayList<>());
        }
        OkHttpUtils
                .postString()
                .url("https://api.app.example/App/SetAnswer")
                .content(new Gson().toJson(qaReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        // The popup is gone, so the user is told the reply was not sent.
                        Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.error_service), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        QaDetail detail = new Gson().fromJson(response, QaDetail.class);
                        // Only code 200 triggers a new thread fetch; other codes show nothing.
                        if (detail.getCode() == 200) {
                            //获取回答列表数据
                            getAnswerListNet();
                        }
                    }
                });
    }

    /**
     * Uploads one file as a multipart part named "request". The position tags the returned URL so
     * the upload order can be restored afterwards.
     */
    private void uploadImageFile(File file, int position, String content) {
        OkHttpUtils.post ()//
                .addFile("request", file.getName() , file)//
                .url("https://api.app.example/App/UploadPicture")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        hideLoading();
                        Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        ImageUrlList result = new Gson().fromJson(response, ImageUrlList.class);
                        if (result.getCode() == 200) {
                            if (result.getResult() != null) {
                                if (result.getResult().size() > 0) {
                                    // Only the first URL in the result is kept for this file.
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position,result.getResult().get(0)));//成功插入图片url
                                } else {
                                    // An empty URL list counts as a failed upload. This file is
                                    // never added, so the all-done check below can never pass for
                                    // this reply.
                                    hideLoading();
                                    Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The answer is posted once, on the last success. For example,
                                // with three files whose responses come back for positions 2, 0
                                // and 1, the list is [2,0,1] and is sorted to [0,1,2] when the
                                // third one arrives.
                                if (uploadSucccessFile.size() == compressList.size()) {//全部上传成功
                                    Collections.sort(uploadSucccessFile, (o1, o2) -> o1.getPosition() - o2.getPosition());//升序 按照position
                                    QaDetailNet(content);
                                }
                            }
                        } else {
                            hideLoading();
                            Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_question_head,R.id.tv_edit})
    public void clickView(View view) {
        switch (view.getId()) {
            // Tapping the asker's avatar opens their home page, but only when the user id is
            // non-empty.
            case R.id.iv_question_head://问题提出者信息
                if (questionBean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(questionBean.getFromUserInfo().getUserID())) {
                    OtherHomePageActivity.actionStart(SquareQaSecondDetailActivity.this,questionBean.getFromUserInfo().getUserID());
                }
                break;
            case R.id.tv_edit://回答问题
                // The three image lists are cleared so a new reply does not reuse an earlier pick
                // or earlier uploads.
                selectList.clear();
                compressList.clear();
                uploadSucccessFile.clear();
                replyQuestionPopView = new ReplyQuestionPopView(this,this);
                replyQuestionPopView.setSendListener(view1 -> {
                    // Empty or whitespace-only reply text is refused with a toast, and the popup
                    // stays open.
                    if (TextUtils.isEmpty(replyQuestionPopView.getEtContent().getText().toString().trim())) {
                        Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.input_reply_content), Toast.LENGTH_SHORT).show();
                    } else {
                        //调用上传图片接口 然后调用回答接口
                        if (selectList.size() > 0) {//回答问题页面有图片
                            // The popup stays open until every selected image is compressed.
                            if (compressList.size() < selectList.size()) {
                                return;
                            }
                            // Files are taken in compressList order, which has been sorted by
                            // position once all compressions finished.
                            List<File> list = new ArrayList<>();
                            for (CompressPhotoBean bean : compressList) {
                                list.add(bean.getFile());
                            }
                            // Each file is uploaded under its index i, and each upload carries the
                            // trimmed reply text read at this moment.
                            for (int i=0;i< list.size();i++) {//上传图片
                                uploadImageFile(list.get(i),i,replyQuestionPopView.getEtContent().getText().toString().trim());//注意不可以直接传list
                            }
                        } else {
                            //调用接口并做处理(最后的编辑数据在界面中)
                            QaDetailNet(replyQuestionPopView.getEtContent().getText().toString().trim());
                        }
                        // The popup closes as soon as the uploads or the answer request have been
                        // started, without waiting for their results.
                        replyQuestionPopView.dismiss();
                    }


                });
                new XPopup.Builder(this)
                        .asCustom(replyQuestionPopView)
                        .show();

                break;
        }
    }

    /**
     * Handles only request code 100, the code getPhotoPermission uses. The gallery opens only if
     * storage and camera permission are both held.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case 100:
                    if (AndPermission.hasPermission(SquareQaSecondDetailActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)) {//说明申请的权限都被允许了
                        startChooseMultiPhoto();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    // Any denial under code 100 shows the permission hint and does not open the
                    // gallery.
                    Toast.makeText(SquareQaSecondDetailActivity.this,getString(R.string.permission_fail_hint),Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 获取照片、存储权限
     */
    private void getPhotoPermission() {
        // The request code must stay equal to the case handled in listener.
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    /**
     * Opens a multi-select gallery of 1 to 9 images, with a camera entry and the current
     * selectList preselected. The picker's own compression is off because compressImage does that
     * step with Luban.
     */
    private void startChooseMultiPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(false)// 是否压缩,单独使用Luban压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .selectionData(selectList)// 是否传入已选图片
                .cutOutQuality(60)// 裁剪输出质量 默认100
                .minimumCompressSize(600)// 小于600k的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST is the request code passed to forResult in startChooseMultiPhoto.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The earlier pick's compressed files go at once, so a reply sent before this
                    // pick is compressed waits for it instead of sending them.
                    compressList.clear();
                    //延迟2秒后压缩
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        // The result is read again and compressList cleared again inside the
                        // delayed task, and then compression starts once per index.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        compressList.clear();
                        for (int i =0; i< selectList.size();i++) {
                            compressImage(i);
                        }
                    },2000);

                    break;
            }
        }
    }

    /**
     * 压缩图片
     */
    private void compressImage(int position) {
        // Compresses the image at this position of selectList from its real path. Images under 600
        // KB are ignored by size, and empty paths or paths ending in ".gif" are excluded by the
        // filter.
        Luban.with(this)
                .load(selectList.get(position).getRealPath())                     //传入要压缩的图片
                .ignoreBy(600)                                  //忽略不压缩图片的大小 600kb
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))//设置过滤
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The position is stored so that out-of-order completions can be sorted
                        // later; the original path and the output file are kept together.
                        compressList.add(new CompressPhotoBean(position, selectList.get(position).getPath(),file));
                        // When the last file completes, the list is sorted by position and the
                        // whole selection is handed to the open reply popup.
                        if (compressList.size() == selectList.size()) {//全部压缩完成
                            Collections.sort(compressList, (o1, o2) -> o1.getPosition() - o2.getPosition());//升序 按照position
                            if (replyQuestionPopView != null) {
                                replyQuestionPopView.setSelectList(selectList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression shows a toast only. Its index is never added, so
                        // compressList stays shorter than selectList and the send listener keeps
                        // returning early.
                        Toast.makeText(SquareQaSecondDetailActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();

                    }
                }).launch();//启动压缩
    }

    /**
     * Each ReplyQuestionPermissionEvent received on the main thread starts the permission request,
     * which is the first step toward picking reply images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyQuestionPermissionEvent tagEvent) {
        getPhotoPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
