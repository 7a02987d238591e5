/*
 * Shows one question thread: a card for the question's author, a card for the signed-in user as
 * the answerer, and a list of answers and follow-ups fetched from the server. The question and
 * answer ID come in as intent extras from actionStart. init reads them and wires the list and
 * toolbar, and loadData fills both cards and fetches the thread. A reply starts in a popup; picked
 * images are compressed in onActivityResult into compressList, uploaded one by one into
 * uploadSucccessFile, and only then does setAnswerNet post the reply. Each successful post
 * refetches the thread, and answerBean, the last fetched item, is the target of follow-ups,
 * replies and answer shares.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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
import com.pelmefen.gobbs.model.dto.CompressPhotoBean;
import com.pelmefen.gobbs.bean.PublishCompressPhotoBean;
import com.pelmefen.gobbs.bean.request.GetAnswerListRequest;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.ReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.model.dto.AnswerResultDTO;
import com.pelmefen.gobbs.model.dto.GetAnswerDetail;
import com.pelmefen.gobbs.model.dto.SetAnswer;
import com.pelmefen.gobbs.model.dto.SetQARequest;
import com.pelmefen.gobbs.model.dto.SetQuestion;
import com.pelmefen.gobbs.ui.adapter.FindQuestionSecondAdapter;
import com.pelmefen.gobbs.ui.popup.AskQuestionPopView;
import com.pelmefen.gobbs.ui.popup.ReplyQuestionPopView;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.luck.picture.lib.DialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FindQuestionDetailSecondActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.cl_question)
    ConstraintLayout clQuestion;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.iv_question_head)
    ImageView ivQuestionHead;
    @BindView(R.id.tv_question_user_name)
    TextView tvQuestionUserName;
    @BindView(R.id.tv_question_gradeName)
    TextView tvQuestionGradeName;
    @BindView(R.id.tv_question_schoolName)
    TextView tvQuestionSchoolName;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;
    @BindView(R.id.cl_answer)
    ConstraintLayout clAnswer;
    @BindView(R.id.iv_answer_head)
    ImageView ivAnswerHead;
    @BindView(R.id.tv_answer_user_name)
    TextView tvAnswerUserName;
    @BindView(R.id.tv_answer_gradeName)
    TextView tvAnswerGradeName;
    @BindView(R.id.tv_answer_schoolName)
    TextView tvAnswerSchoolName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Rows shown by the adapter. getAnswerListNet replaces this reference with each fetched list,
     * so the adapter callbacks index into whatever list was fetched last.
     */
    private List<AnswerResultDTO> dataList = new ArrayList<>();
    private FindQuestionSecondAdapter questionAdapter;
    /**
     * Question passed in through the "qa_bean" extra; loadData, the share methods and both post
     * methods read its author, content and IDs.
     */
    private AnswerResultDTO questionBean;
    /**
     * Last entry of the most recent non-empty fetch and null before one arrives; follow-ups,
     * replies and answer shares take their parent, target user and answer ID from it.
     */
    private AnswerResultDTO answerBean;

    /**
     * Answer ID from the "main_id" extra; when empty, loadData skips the fetch and the list stays
     * empty.
     */
    private String answerID;
    /**
     * Kept so the compression callback in onActivityResult can hand the finished image list to the
     * popup that is currently open.
     */
    private ReplyQuestionPopView replyQuestionPopView;
    /**
     * True when the signed-in user wrote the question; it is given to the adapter only at
     * construction, so it is fixed for the life of the screen.
     */
    private boolean isMyQuestion = false;
    /**
     * Images chosen in the picker, compressed images with their selection index, and uploaded
     * paths with their upload index. The reply button clears all three together, and the reply
     * flow compares their sizes to know when each stage is done.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<CompressPhotoBean> compressList = new ArrayList<>();
    private List<PublishCompressPhotoBean> uploadSucccessFile = new ArrayList<>();

    /**
     * The two extra keys written here are the ones init reads back, so a caller must pass both the
     * question and the answer ID through this method.
     */
    public static void actionStart(Context context, AnswerResultDTO bean, String answerID) {
        Intent intent = new Intent(context, FindQuestionDetailSecondActivity.class);
        intent.putExtra("qa_bean", bean);
        intent.putExtra("main_id", answerID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_find_question_detail_second;
    }

    /**
     * Reads the extras and sets up the adapter. loadData dereferences questionBean, so it depends
     * on this having run first.
     */
    @Override
    protected void init() {
        // Both cards get the same rounded white background and shadow settings.
        ShadowDrawable.setShadowDrawable(clQuestion,
                Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16.0F),
                Color.parseColor("#26000000"),
                ScreenUtil.dp2px(5.0F),
                ScreenUtil.dp2px(0.0F),
                ScreenUtil.dp2px(0.0F));
        ShadowDrawable.setShadowDrawable(clAnswer,
                Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16.0F),
                Color.parseColor("#26000000"),
                ScreenUtil.dp2px(5.0F),
                ScreenUtil.dp2px(0.0F),
                ScreenUtil.dp2px(0.0F));

        toolBar.setBackBtn(R.mipmap.ic_back_dark_gray);
        toolBar.setRightImage(R.mipmap.ic_share);
        toolBar.setTitle(getString(R.string.qa_detail));

        questionBean = (AnswerResultDTO) getIntent().getSerializableExtra("qa_bean");
        answerID = getIntent().getStringExtra("main_id");

        // String comparison of user IDs decides ownership. The question author's user info must be
        // present, because it is dereferenced here.
        if (questionBean.getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
            isMyQuestion = true;
        }

        rvData.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new FindQuestionSecondAdapter(this, dataList, isMyQuestion);
        rvData.setAdapter(questionAdapter);
        // Every callback position is an index into dataList as last set by getAnswerListNet.
        questionAdapter.setOnItemClickListener(new FindQuestionSecondAdapter.OnItemClickListener() {
            @Override
            public void onAskPeopleClick(View v, int position) {
                // A user cannot open the ask page for their own answer row.
                if (dataList.get(position).getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    Toast.makeText(FindQuestionDetailSecondActivity.this, getString(R.string.can_not_ask_yourself), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Opens the ask page for the author of the tapped row, passing that author's QA
                // image path along.
                OtherAskQuestionActivity.actionStart(FindQuestionDetailSecondActivity.this, dataList.get(position).getFromUserInfo().getUserID(), dataList.get(position).getFromUserInfo().getQaImgUrl());

            }

            @Override
            public void onAddQuestionClick(View v, int position) {
                AskQuestionPopView askQuestionPopView = new AskQuestionPopView(FindQuestionDetailSecondActivity.this);
                askQuestionPopView.setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The emptiness check runs on the trimmed text, and the trimmed text is
                        // what gets sent.
                        if (TextUtils.isEmpty(askQuestionPopView.getEtContent().getText().toString().trim())) {
                            Toast.makeText(FindQuestionDetailSecondActivity.this, FindQuestionDetailSecondActivity.this.getString(R.string.input_question), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The text is sent only after the empty check passes. The popup closes
                        // only on a send that gets this far, so an empty send leaves it open with
                        // the toast.
                        addQuestionNet(dataList.get(position).getId(), askQuestionPopView.getEtContent().getText().toString().trim());
                        askQuestionPopView.dismiss();
                    }
                });
                new XPopup.Builder(FindQuestionDetailSecondActivity.this).asCustom(askQuestionPopView).show();
            }

            @Override
            public void onShareClick(View v, int position) {
                // The share uses answerBean, the last fetched item, whatever row was tapped.
                shareAnswer();
            }

            @Override
            public void onItemClick(View v, int position) {

            }

        });

        // The toolbar share icon shares the question, while the per-row share shares the answer.
        toolBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQuestion();
            }
        });
    }

    /**
     * The link is built inside onShare, at tap time, so it uses the answerBean current when the
     * user picks a target. It carries the signed-in user's ID, the answer's ID, the question
     * author's ID and the question ID, with the question text as the summary.
     */
    private void shareAnswer() {
        String title = FindQuestionDetailSecondActivity.this.getString(R.string.share_question);
        String summary = questionBean.getContent();
        SharePopView shareView = new SharePopView(this);
        shareView.setShareListener(new SharePopView.ShareClickListener() {
            @Override
            public void onShare(SHARE_MEDIA share) {
                String url = "https://www.app.example/postShareDetail.html?userId=" + UserCenter.getInstance().getUserID()
                        + "&answerId=" + answerBean.getId()
                        + "&nowUserId=" + questionBean.getFromUserInfo().getUserID()
                        + "&queId=" + questionBean.getQuestionID();
                startShare(share, title, summary, url, "");
            }
        });
        new XPopup.Builder(FindQuestionDetailSecondActivity.this).asCustom(shareView).show();
    }

    /**
     * Same popup as shareAnswer, but the link carries only the signed-in user's ID and the
     * question ID.
     */
    private void shareQuestion() {
        String title = FindQuestionDetailSecondActivity.this.getString(R.string.share_question);
        String summary = questionBean.getContent();
        SharePopView shareView = new SharePopView(this);
        shareView.setShareListener(new SharePopView.ShareClickListener() {
            @Override
            public void onShare(SHARE_MEDIA share) {
                String url = "https://www.app.example/postQuestionShare.html?userId=" + UserCenter.getInstance().getUserID()
                        + "&queId=" + questionBean.getQuestionID();
                startShare(share, title, summary, url, "");
            }
        });
        new XPopup.Builder(FindQuestionDetailSecondActivity.this).asCustom(shareView).show();
    }

    /**
     * The question card is filled from the question author's info. The answer card is filled from
     * the signed-in user's own profile in UserCenter, not from any fetched answer.
     */
    @Override
    protected void loadData() {
        AnswerResultDTO.FromUserInfoDTO questionUserInfo = questionBean.getFromUserInfo();
        // Head image paths are relative and get the image host prefix before loading.
        GlideUtil.loadCircleHeadImage(this, "https://image.app.example" + questionUserInfo.getHeadImgUrl(), ivQuestionHead);
        tvQuestionUserName.setText(questionUserInfo.getUserName());
        // The grade label keeps the last two digits of the enrollment year, so 2019 becomes "19级".
        // A year of fewer than four digits (such as an unset 0) shows no grade.
        String year = String.valueOf(questionUserInfo.getEnrollmentYear());
        tvQuestionGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
        if (questionUserInfo.getSchool() != null) {
            tvQuestionSchoolName.setText(questionUserInfo.getSchool().getFullName());
        }
        tvQuestionContent.setText(questionBean.getContent());

        // pubTime is parsed into a Date first, then formatted as a short relative time string.
        Date questionDate = TimeUtil.StringToDate(questionBean.getPubTime());
        tvQuestionTime.setText(TimeUtil.getTimeStringAutoShort2(questionDate, true));

        GlideUtil.loadCircleHeadImage(this, "https://image.app.example" + UserCenter.getInstance().getUserInfo().getHeadImgUrl(), ivAnswerHead);
        tvAnswerUserName.setText(UserCenter.getInstance().getUserInfo().getNickName());
        // Applies the same two-digit grade rule to the signed-in user's enrollment year.
        String answerYear = String.valueOf(UserCenter.getInstance().getUserInfo().getEnrollmentYear());
        tvAnswerGradeName.setText(answerYear.length() >= 4 ? answerYear.substring(2, 4) + "级" : "");
        tvAnswerSchoolName.setText(UserCenter.getInstance().getUserInfo().getSchool().getFullName());

        if (!TextUtils.isEmpty(answerID))
            getAnswerListNet();
    }

    /**
     * Fetches the whole thread in one request with skip 0 and a large count. On code 200 the list
     * and answerBean are replaced. Any other code only logs the server message, and network errors
     * are only logged, so the screen keeps its previous rows.
     */
    private void getAnswerListNet() {
        GetAnswerListRequest request = new GetAnswerListRequest();
        request.setSkip(0);
        // The count is sent as a string, unlike skip, which is an int.
        request.setCount("100000");
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setAnswerID(answerID);

        String json = new Gson().toJson(request);
        OkHttpUtils.postString().url("https://api.app.example/Api/GetAnswerDetail")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                GetAnswerDetail answerList = new Gson().fromJson(response, GetAnswerDetail.class);
                if (answerList.getCode() == 200) {
                    // The adapter receives the same list object that dataList now refers to, so
                    // callback positions match the rows on screen.
                    dataList = answerList.getResult().getDataList();
                    questionAdapter.setDataList(dataList);
                    // An empty result leaves answerBean at its previous value, or null if nothing
                    // was fetched before.
                    if (dataList.size() > 0)
                        answerBean = dataList.get(dataList.size() - 1);
                } else Logger.d(answerList.getMessage());
            }
        });
    }

    /**
     * Posts a follow-up question to answerBean's author, with answerBean's ID as the parent. The
     * thread's qaid and the question's anonymity flag are copied from questionBean. The list is
     * refetched only when the reply has code 200 and a true result; otherwise nothing visible
     * happens.
     */
    private void addQuestionNet(String parentQuestionID, String qaContent) {
        SetQARequest request = new SetQARequest();
        // The ID and question ID are sent blank, unlike setAnswerNet, which fills them from
        // answerBean.
        request.setId("");
        request.setQaid(questionBean.getQaid());
        request.setQuestionID("");
        request.setFromUserID(UserCenter.getInstance().getUserID());
        request.setToUserID(answerBean.getFromUserInfo().getUserID());
        // Type 2 here sets this request apart from the reply in setAnswerNet, which sends type 3
        // on the same request class.
        request.setType(2);
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        request.setParentID(answerBean.getId());
        request.setContent(qaContent);
        request.setStatus(1);
        request.setHandleStatus(1);
        request.setIsAnonymous(questionBean.isIsAnonymous());
        request.setImageList(new ArrayList<String>());
        // The publish time is taken from the device clock and formatted by TimeUtil.
        request.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));

        String json = new Gson().toJson(request);
        OkHttpUtils.postString().url("https://api.app.example/Api/SetQuestion")
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                Logger.e(e.getMessage());
                Toast.makeText(FindQuestionDetailSecondActivity.this, getString(R.string.error_service), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                Logger.d(response);
                SetQuestion question = new Gson().fromJson(response, SetQuestion.class);
                if (question.getCode() == 200) {
                    if (question.isResult())
                        getAnswerListNet();
                }
            }
        });
    }

    /**
     * Posts a reply to answerBean's author, reusing answerBean's ID, question ID, parent ID and
     * handle status, and it is never anonymous. A reply sent before any answer has been fetched is
     * dropped by the null check.
     */
    private void setAnswerNet(String content) {
        //回复答案
        if (answerBean == null)
            return;
        SetQARequest request = new SetQARequest();
        request.setId(answerBean.getId());
        request.setQaid(questionBean.getQaid());
        request.setQuestionID(answerBean.getQuestionID());
        request.setFromUserID(UserCenter.getInstance().getUserID());
        request.setToUserID(answerBean.getFromUserInfo().getUserID());
        request.setType(3);
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        request.setParentID(answerBean.getParentID());
        request.setContent(content);
        request.setStatus(1);
        request.setHandleStatus(answerBean.getHandleStatus());
        request.setIsAnonymous(false);
        request.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        // Paths come in the order uploadImageFile sorted them. For example, images uploaded as
        // positions 2, 0 and 1 are sent as 0, 1, 2, matching the picker's order. With no uploads
        // an empty list is sent, not null.
        if (uploadSucccessFile.size() > 0) {
            List<String> imagePathList = new ArrayList<>();
            for (PublishCompressPhotoBean bean : uploadSucccessFile) {
                imagePathList.add(bean.getUploadPath());
            }
            request.setImageList(imagePathList);
        } else {
            request.setImageList(new ArrayList<String>());
        }

        // A code-200 reply refetches the thread. Errors are only logged, and no toast is shown
        // here.
        OkHttpUtils.postString().url("https://api.app.example/Api/SetAnswer")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                SetAnswer answer = new Gson().fromJson(response, SetAnswer.class);
                if (answer.getCode() == 200) {
                    getAnswerListNet();
                }
            }
        });
    }

    /**
     * Uploads one compressed file and records its returned path with the given position. The reply
     * posts only when the number of recorded uploads equals compressList's size. A failed upload
     * shows a toast, so the count never reaches the total and that reply is not posted.
     */
    private void uploadImageFile(File file, final int position, String qaContent) {
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.app.example/Api/UploadPicture")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        hideLoading();
                        Toast.makeText(FindQuestionDetailSecondActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        UploadResponse uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                        if (uploadResponse.getCode() == 200) {
                            if (uploadResponse.getResult() != null) {
                                if (uploadResponse.getResult().size() > 0) {
                                    // Only the first returned path is kept for this file.
                                    uploadSucccessFile.add(new PublishCompressPhotoBean(position, uploadResponse.getResult().get(0)));
                                } else {
                                    hideLoading();
                                    Toast.makeText(FindQuestionDetailSecondActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The counts become equal on the last success only, so
                                // setAnswerNet runs once per batch. With three files, the third
                                // success to arrive triggers the sort and the post.
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    Collections.sort(uploadSucccessFile, new Comparator<PublishCompressPhotoBean>() {
                                        @Override
                                        public int compare(PublishCompressPhotoBean o1, PublishCompressPhotoBean o2) {
                                            // Positions are small selection indices (at most nine
                                            // images), so subtracting them cannot overflow.
                                            return o1.getPosition() - o2.getPosition();
                                        }
                                    });
                                    setAnswerNet(qaContent);
                                }
                            }
                        } else {
                            hideLoading();
                            Toast.makeText(FindQuestionDetailSecondActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * The head image opens the question author's profile; the edit button opens the reply popup.
     */
    @OnClick({R.id.iv_question_head, R.id.tv_edit})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_question_head:
                if (questionBean == null)
                    return;
                UserActivity.actionStart(this, questionBean.getFromUserInfo().getUserID());
                break;
            case R.id.tv_edit:
                // Clearing all three lists makes the size checks for this reply start from zero,
                // so images from an earlier reply are not counted or uploaded again.
                selectList.clear();
                compressList.clear();
                uploadSucccessFile.clear();

                replyQuestionPopView = new ReplyQuestionPopView(this, this);
                replyQuestionPopView.setSendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(replyQuestionPopView.getEtContent().getText().toString().trim())) {
                            Toast.makeText(FindQuestionDetailSecondActivity.this, getString(R.string.input_reply_content), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // With images attached, the reply waits for compression; without them,
                        // only the text is posted.
                        if (selectList.size() > 0) {
                            // The popup stays open until every selected image is compressed.
                            if (compressList.size() < selectList.size()) {
                                return;
                            }
                            List<File> uploadFileList = new ArrayList<>();
                            for (CompressPhotoBean compressPhotoBean : compressList) {
                                uploadFileList.add(compressPhotoBean.getFile());
                            }
                            // Each index is passed as the upload position. compressList is already
                            // sorted by selection index, so the upload results sort back into
                            // picker order.
                            for (int i = 0; i < uploadFileList.size(); i++) {
                                uploadImageFile(uploadFileList.get(i), i, replyQuestionPopView.getEtContent().getText().toString().trim());
                            }
                        } else {
                            setAnswerNet(replyQuestionPopView.getEtContent().getText().toString().trim());
                        }
                        // The popup closes while uploads and posting continue in the background.
                        replyQuestionPopView.dismiss();
                    }
                });
                new XPopup.Builder(this).asCustom(replyQuestionPopView).show();
                break;
        }
    }

    /**
     * Request code 100 matches getPhotoPermission. Even on success, both permissions are checked
     * again before the picker opens, and the picker opens only if both are held.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                if (AndPermission.hasPermission(FindQuestionDetailSecondActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                Toast.makeText(FindQuestionDetailSecondActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Runs when the reply popup posts a ReplyQuestionPermissionEvent; the listener above opens the
     * picker once permission is granted.
     */
    private void getPhotoPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    /**
     * Allows one to nine images with camera capture and preview. The current selectList is passed
     * in so earlier picks show as selected. The picker's own compression is off because
     * onActivityResult compresses with Luban.
     */
    private void startChooseMultiPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩

                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(60)// 裁剪压缩质量
                .minimumCompressSize(600)// 小于600kb的图片不压缩

                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Only a RESULT_OK picker result is handled. The selection is read at once and read again 2000
     * ms later on the Handler of the calling thread. Each image is then compressed through Luban,
     * and the sorted list is handed to the open popup once every image has finished.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                selectList = PictureSelector.obtainMultipleResult(data);
                                compressList.clear();
                                // Clearing here means a new selection replaces any earlier
                                // compressed set rather than adding to it.
                                for (int i = 0; i < selectList.size(); i++) {

                                    // The loop index is copied so each async callback records the
                                    // selection slot it belongs to.
                                    final int finalIndex = i;
                                    Luban.with(FindQuestionDetailSecondActivity.this)
                                            .load(selectList.get(i).getPath())
                                            .ignoreBy(600)
                                            .filter(new CompressionPredicate() {
                                                @Override
                                                public boolean apply(String path) {
                                                    // Returning false keeps a path out of compression:
                                                    // empty paths and paths ending in .gif, whatever
                                                    // their case.
                                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                }
                                            })
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    Logger.e("压缩后路径：" + file.getPath());
                                                    // Callbacks can finish out of order, so each entry
                                                    // stores its selection index along with the original
                                                    // path.
                                                    compressList.add(new CompressPhotoBean(finalIndex, selectList.get(finalIndex).getPath(), file));

                                                    // Completion is detected by count. For example,
                                                    // three images finishing as 1, 2, 0 are sorted back
                                                    // to 0, 1, 2 before the popup receives the
                                                    // selection.
                                                    if (compressList.size() == selectList.size()) {
                                                        DialogUtil.dismissLoading();
                                                        Collections.sort(compressList, new Comparator<CompressPhotoBean>() {
                                                            @Override
                                                            public int compare(CompressPhotoBean o1, CompressPhotoBean o2) {
                                                                return o1.getPosition() - o2.getPosition();
                                                            }
                                                        });
                                                        // The popup is null when no reply popup has been
                                                        // opened on this screen.
                                                        if (replyQuestionPopView != null)
                                                            replyQuestionPopView.setSelectList(selectList);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // After a failure compressList stays short of
                                                    // selectList, so the send handler keeps returning
                                                    // early until the user picks again.
                                                    DialogUtil.dismissLoading();
                                                    Toast.makeText(FindQuestionDetailSecondActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                                }
                                            }).launch();
                                }

                            }
                        }, 2000);

                        break;
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so the permission request and the picker start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyQuestionPermissionEvent event) {
        getPhotoPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
