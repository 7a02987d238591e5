/*
 * Shows one question with the signed-in user's reply thread and lets that user answer, edit the
 * last reply, attach photos, share, blacklist the asker or delete the reply. Intent extras written
 * by actionStart are read in init, loadData fills the question and answerer cards, and
 * getAnswerListNet loads the whole thread into the adapter, keeping its last entry as answerBean.
 * Replies go from answerPopView to setAnswerNet, which posts to SetAnswer and then reloads the
 * thread; deletion posts to the same endpoint. Photo picking starts from an EventBus event, and
 * each picked file is compressed and uploaded separately. The picker result, the upload callbacks
 * and the delete-photo event all share selectList, uploadIntroList, haveUploadPhotoList and
 * uploadingCount.
 */
package com.pelmefen.gobbs.ui.activity;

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
import com.pelmefen.gobbs.bean.PublishUploadPhotoBean;
import com.pelmefen.gobbs.bean.request.GetAnswerListRequest;
import com.pelmefen.gobbs.bean.response.CheckBlackResponse;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.DelChoosePhotodEvent;
import com.pelmefen.gobbs.event.DeleteMyAnswerEvent;
import com.pelmefen.gobbs.event.ReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.model.dto.AnswerResultDTO;
import com.pelmefen.gobbs.model.dto.GetAnswerDetail;
import com.pelmefen.gobbs.model.dto.SetAnswer;
import com.pelmefen.gobbs.model.dto.SetQARequest;
import com.pelmefen.gobbs.ui.adapter.UserQuestionDetailAdapter;
import com.pelmefen.gobbs.ui.popup.QuestionDetailPopView;
import com.pelmefen.gobbs.ui.popup.ReplyQuestionPopView;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for one question thread. The views are bound by ButterKnife through BaseActivity, so init
 * and loadData may touch them directly.
 */
public class UserQuestionDetailActivity extends BaseActivity {
    @BindView(R.id.backup)
    ImageView backup;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivQuestionHead)
    ImageView ivQuestionHead;
    @BindView(R.id.tvQuestionTime)
    TextView tvQuestionTime;
    @BindView(R.id.tv_question_user_name)
    TextView tvQuestionUserName;
    @BindView(R.id.tvQuestionGradeName)
    TextView tvQuestionGradeName;
    @BindView(R.id.tvQuestionSchoolName)
    TextView tvQuestionSchoolName;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.ivAnswerHead)
    ImageView ivAnswerHead;
    @BindView(R.id.tv_answer_user_name)
    TextView tvAnswerUserName;
    @BindView(R.id.tvAnswerGradeName)
    TextView tvAnswerGradeName;
    @BindView(R.id.tvAnswerSchoolName)
    TextView tvAnswerSchoolName;
    @BindView(R.id.llAnswerContent)
    ConstraintLayout llAnswerContent;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.llQuestionContent)
    ConstraintLayout llQuestionContent;
    /**
     * Built once in init over the first resultList; later loads hand it the new list through
     * setDataList.
     */
    private UserQuestionDetailAdapter detailAdapter;
    /**
     * The question being answered, read from the "qa_bean" extra. loadData, the share links and
     * every request builder dereference it, so the caller must pass a non-null bean.
     */
    private AnswerResultDTO questionBean;
    /**
     * Last entry of the most recent thread load, or null until a load returns at least one entry.
     * It picks the share target on tvShare and the entry that setAnswerStatus removes.
     */
    private AnswerResultDTO answerBean;
    /**
     * Thread entries in server order. Each successful load replaces the whole reference, and the
     * code reads the last element as the newest entry.
     */
    private List<AnswerResultDTO> resultList = new ArrayList<>();
    /**
     * Relative background image path. When it is non-empty the header switches to white icons and
     * title.
     */
    private String qaBgUrl;
    /**
     * Id of the thread being shown. It may be empty on entry, which skips the first load; after a
     * successful SetAnswer the returned id replaces it.
     */
    private String answerID;
    /**
     * Switches iv_right between the manage menu (checkBlackNet) and plain question sharing, and
     * also picks its icon.
     */
    private boolean canDelete;

    /**
     * The reply popup currently open, or null before the first one. Upload callbacks push photo
     * list changes into it.
     */
    private ReplyQuestionPopView replyQuestionPopView;
    /**
     * Photos shown in the reply popup. Server images from an edited reply are stored with the
     * image host prefix so the upload loop can skip them; local picks keep their device path.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Each entry pairs a pick index with the server path. setAnswerNet sends these paths in list
     * order, so the list is sorted by index once all uploads finish.
     */
    private List<PublishUploadPhotoBean> uploadIntroList = new ArrayList<>();//已上传照片
    /**
     * Device paths that are queued or already uploaded in this popup session. A path is removed
     * again when its compression or upload fails, so picking it once more retries it.
     */
    private List<String> haveUploadPhotoList = new ArrayList<>();//是否已上传过该照片
    /**
     * Number of compressions or uploads started but not yet finished. It rises once per queued
     * photo and falls once per upload result or compression failure; reaching zero closes the
     * loading dialog.
     */
    private int uploadingCount = 0;

    /**
     * Single entry point for this screen. The four extra keys must match the ones init reads, and
     * the bean travels as a Serializable extra.
     */
    public static void actionStart(Context context, AnswerResultDTO bean, String answerID, String qaBgUrl, boolean canDelete) {
        Intent intent = new Intent(context, UserQuestionDetailActivity.class);
        intent.putExtra("qa_bean", bean);
        intent.putExtra("main_id", answerID);
        intent.putExtra("user_bg", qaBgUrl);
        intent.putExtra("can_delete", canDelete);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_user_qa_detail;
    }

    @Override
    protected void init() {
        // The status bar is made translucent over the header image and given dark icons before any
        // view state is set.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The cast assumes the "qa_bean" extra was written by actionStart. A missing extra yields
        // null, and loadData would then fail.
        questionBean = (AnswerResultDTO) getIntent().getSerializableExtra("qa_bean");
        answerID = getIntent().getStringExtra("main_id");
        qaBgUrl = getIntent().getStringExtra("user_bg");
        // When the extra is absent, canDelete defaults to false, which gives the share-only
        // header.
        canDelete = getIntent().getBooleanExtra("can_delete", false);

        // With a custom background, white icons keep the header readable. Without one, the gray or
        // dark icon set is used; in both cases canDelete decides between menu and share icons.
        if (!TextUtils.isEmpty(qaBgUrl)) {
            // The stored path is relative, so it is joined to the image host prefix before
            // loading.
            GlideUtil.loadImage(this, "https://image.qaapp.example" + qaBgUrl, ivBG);
            backup.setImageResource(R.mipmap.ic_back_white);
            tvTitle.setTextColor(Color.WHITE);
            if (canDelete) {
                ivRight.setImageResource(R.mipmap.ic_menu_white);
            } else {
                ivRight.setImageResource(R.mipmap.ic_share_white);
            }
        } else {
            if (canDelete) {
                ivRight.setImageResource(R.mipmap.ic_more_gray);
            } else {
                ivRight.setImageResource(R.mipmap.ic_share);
            }
        }

        // Both cards get the same white rounded background with a shadow, so they read as separate
        // panels over the header image.
        ShadowDrawable.setShadowDrawable(llQuestionContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16),
                Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(llAnswerContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16),
                Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        rvData.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new UserQuestionDetailAdapter(this, resultList);
        // The adapter only reports share taps per entry, and they are sent to shareAnswer with
        // that entry's id.
        detailAdapter.setOnItemClickListener(new UserQuestionDetailAdapter.OnItemClickListener(){

            @Override
            public void onShareClick(String answerID) {
                shareAnswer(answerID);
            }
        });
        rvData.setAdapter(detailAdapter);
    }

    @Override
    protected void loadData() {
        // The question card shows the asker, while the answer card below always shows the
        // signed-in user from UserCenter.
        GlideUtil.loadCircleHeadImage(this, "https://image.qaapp.example" + questionBean.getFromUserInfo().getHeadImgUrl(), ivQuestionHead);
        tvQuestionUserName.setText(questionBean.getFromUserInfo().getUserName());
        // Only the last two digits of the enrollment year are shown, e.g. 2019 gives "19级". A year
        // with fewer than four digits (such as an unset 0) shows no grade.
        String year = String.valueOf(questionBean.getFromUserInfo().getEnrollmentYear());
        tvQuestionGradeName.setText(year.length() >= 4 ? year.substring(2, 4) + "级" : "");
        // The asker's school may be missing, and then the school label keeps its layout text.
        if (questionBean.getFromUserInfo().getSchool() != null)
            tvQuestionSchoolName.setText(questionBean.getFromUserInfo().getSchool().getFullName());

        tvQuestionContent.setText(questionBean.getContent());

        // pubTime is a server string, parsed to a Date and then formatted in the short relative
        // style.
        Date date = TimeUtil.StringToDate(questionBean.getPubTime());
        tvQuestionTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));

        GlideUtil.loadCircleHeadImage(this, "https://image.qaapp.example" + UserCenter.getInstance().getUserInfo().getHeadImgUrl(), ivAnswerHead);
        tvAnswerUserName.setText(UserCenter.getInstance().getUserInfo().getNickName());
        String answerYear = String.valueOf(UserCenter.getInstance().getUserInfo().getEnrollmentYear());
        // The signed-in user's grade follows the same two-digit rule as the asker's, e.g. 2021
        // gives "21级".
        tvAnswerGradeName.setText(answerYear.length() >= 4 ? answerYear.substring(2, 4) + "级" : "");
        tvAnswerSchoolName.setText(UserCenter.getInstance().getUserInfo().getSchool().getFullName());

        // A screen opened without a thread id shows only the question until a first reply creates
        // one.
        if (!TextUtils.isEmpty(answerID))
            getAnswerListNet();
    }

    /**
     * 获取我的回答数据列表
     */
    private void getAnswerListNet() {
        // Skip 0 with a count of "100000" asks for the whole thread in one page, so no paging is
        // done here.
        GetAnswerListRequest request = new GetAnswerListRequest();
        request.setSkip(0);
        request.setCount("100000");
        request.setUserID(UserCenter.getInstance().getUserID());
        request.setAnswerID(answerID);

        String json = new Gson().toJson(request);
        OkHttpUtils
                .postString()
                .url("https://api.qaapp.example/QaApp/GetAnswerDetail")
                .content(json)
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
                        // Only code 200 updates the screen. Any other code only logs the message
                        // and leaves the previous thread in place.
                        GetAnswerDetail responseBean = new Gson().fromJson(response, GetAnswerDetail.class);
                        if (responseBean.getCode() == 200) {
                            // The reference is replaced rather than filled in, so every later read
                            // of resultList sees this response's list.
                            resultList = responseBean.getResult().getDataList();
                            if (resultList.size()>0) {
                                // The newest entry becomes answerBean. For example, a thread of
                                // three entries makes index 2 the share and delete target.
                                answerBean = resultList.get(resultList.size() - 1);
                                // The answerer card is hidden when the newest entry was written by
                                // the signed-in user.
                                if (UserCenter.getInstance().getUserID().equals(answerBean.getFromUserInfo().getUserID()))
                                    llAnswerContent.setVisibility(View.GONE);
                            }
                            // The adapter is switched to the new list; otherwise it would keep
                            // rendering the list it was built with.
                            detailAdapter.setDataList(resultList);
                        } else {
                            Logger.d(responseBean.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.backup, R.id.ivQuestionHead, R.id.iv_right, R.id.tvAskQuestion, R.id.tvShare})
    public void clickView(View view) {
        // Taps on the five bound views are routed here by view id.
        switch (view.getId()) {
            case R.id.backup:
                finish();
                break;
            case R.id.ivQuestionHead:{
                // Anonymous askers do not open a profile; the tap does nothing.
                if (!questionBean.isIsAnonymous())
                    UserActivity.actionStart(UserQuestionDetailActivity.this, questionBean.getFromUserInfo().getUserID());
            }
                break;
            case R.id.iv_right:{
                // Only screens opened with canDelete=true go through the blacklist check to the
                // manage popup; others share the question directly.
                if (canDelete) {
                    checkBlackNet();
                } else {
                    shareQuestion();
                }
            }
                break;
            case R.id.tvAskQuestion: {
                // The three photo lists are cleared before every popup, so photos from an earlier
                // draft are not resent with the new reply.
                selectList.clear();
                uploadIntroList.clear();
                haveUploadPhotoList.clear();

                // If the newest entry has type 3, the same type setAnswerNet sends, the popup
                // opens in edit mode with that entry's text and images. Otherwise it opens empty
                // for a new reply.
                if (resultList.size() > 0 && resultList.get(resultList.size() - 1).getType() == 3) {
                    answerPopView(1, resultList.get(resultList.size() - 1).getContent(), resultList.get(resultList.size() - 1).getImageList());
                } else {
                    answerPopView(0, "", new ArrayList<String>());
                }
            }
            break;
            case R.id.tvShare:{
                // Once a thread has loaded, its newest entry is shared; before that the question
                // itself is shared.
                if (answerBean!=null)
                    shareAnswer(answerBean.getId());
                else
                    shareQuestion();
            }
            break;
        }
    }

    private void shareAnswer(String answerID) {
        // Returns early when SystemUtils.isNotFastClick(1000) reports a repeat tap, so rapid taps
        // open only one share popup.
        if (!SystemUtils.isNotFastClick(1000)) return;
        if (questionBean==null) return;

        // The question text is captured now and used as the share body. The link is built only
        // when a platform is chosen, so it uses the user id at that moment.
        String content = questionBean.getContent();
        SharePopView shareView = new SharePopView(this);
        shareView.setShareListener(new SharePopView.ShareClickListener() {
            @Override
            public void onShare(SHARE_MEDIA platform) {
                // The link carries the sharer, the answer id, the asker and the question id. The
                // last argument passes an empty string.
                startShare(platform, getString(R.string.share_question),
                        content,
                        "https://www.qaapp.example/postShareDetail.html?userId=" + UserCenter.getInstance().getUserID() + "&answerId=" + answerID +
                                "&nowUserId=" + questionBean.getFromUserInfo().getUserID() + "&queId=" + questionBean.getQuestionID(),
                        "");
            }
        });
        new XPopup.Builder(this)
                .asCustom(shareView)
                .show();
    }

    private void shareQuestion() {
        // Same repeat-tap guard as shareAnswer. The link here carries only the sharer and the
        // question id.
        if (!SystemUtils.isNotFastClick(1000)) return;

        if (questionBean==null) return;
        String title = getString(R.string.share_question);
        String content = questionBean.getContent();
        SharePopView shareView = new SharePopView(this);
        shareView.setShareListener(new SharePopView.ShareClickListener() {
            @Override
            public void onShare(SHARE_MEDIA platform) {
                startShare(platform, title,
                        content,
                        "https://www.qaapp.example/postQuestionShare.html?userId=" + UserCenter.getInstance().getUserID() + "&queId=" + questionBean.getQuestionID(),
                        "");
            }
        });
        new XPopup.Builder(this)
                .asCustom(shareView)
                .show();
    }

    /**
     * type is passed through unchanged to setAnswerNet: 0 for a new reply, 1 for editing the
     * newest entry.
     */
    private void answerPopView(int type, String content, List<String> list) {
        if (list != null) {
            // In edit mode, each existing image is counted as already uploaded at index i, so it
            // is resent without uploading again. Its popup copy gets the host prefix, which the
            // upload loop uses to skip it.
            for (int i = 0; i < list.size(); i++) {
                uploadIntroList.add(new PublishUploadPhotoBean(i, list.get(i)));
                LocalMedia photo = new LocalMedia();
                photo.setPath("https://image.qaapp.example" + list.get(i));
                selectList.add(photo);
            }
        }

        // The popup is built on the shared selectList, so picks and deletions made later in this
        // activity are reflected in it.
        replyQuestionPopView = new ReplyQuestionPopView(this, this, content, selectList);
        replyQuestionPopView.setSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming shows a toast and keeps the popup open. Valid
                // text is sent trimmed, and the popup then closes without waiting for the server.
                if (TextUtils.isEmpty(replyQuestionPopView.getEtContent().getText().toString().trim())) {
                    Toast.makeText(UserQuestionDetailActivity.this, getString(R.string.input_reply_content), Toast.LENGTH_SHORT).show();
                } else {
                    setAnswerNet(replyQuestionPopView.getEtContent().getText().toString().trim(), type);
                    replyQuestionPopView.dismiss();
                }
            }
        });
        new XPopup.Builder(this)
                .asCustom(replyQuestionPopView)
                .show();
    }

    /**
     * 回答
     *
     * @param content
     * @param status  0为回答提问，1为修改最后一条回答
     */
    private void setAnswerNet(String content, int status) {
        // Status 0 creates a reply parented to answerID and addressed to the asker. Status 1
        // reuses the id, parent and question of the last entry, also addressed to the asker, so the server
        // overwrites that entry instead of adding one.
        SetQARequest request = new SetQARequest();
        if (status == 0) {
            request.setId("");
            request.setParentID(answerID);
            request.setQuestionID(questionBean.getQuestionID());
            request.setToUserID(questionBean.getFromUserInfo().getUserID());
        } else {
            request.setId(resultList.get(resultList.size() - 1).getId());
            request.setParentID(resultList.get(resultList.size() - 1).getParentID());
            request.setQuestionID(resultList.get(resultList.size() - 1).getQuestionID());
            request.setToUserID(questionBean.getFromUserInfo().getUserID());
        }
        // qaid is filled with the question id here, while setAnswerStatus fills it from getQaid.
        request.setQaid(questionBean.getQuestionID());
        request.setFromUserID(UserCenter.getInstance().getUserID());
        // Every reply sent from this screen carries type 3, which is what lets a later tap on
        // tvAskQuestion reopen it for editing.
        request.setType(3);
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        request.setHandleStatus(1);
        request.setStatus(1);
        request.setContent(content);
        request.setIsAnonymous(false);
        // The publish time is the device's current time, formatted by TimeUtil.
        request.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));

        // Image paths are sent in uploadIntroList order. When nothing is attached an empty list is
        // sent rather than null.
        if (uploadIntroList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (PublishUploadPhotoBean bean : uploadIntroList) {
                list.add(bean.getUploadPath());
            }
            request.setImageList(list);
        } else {
            request.setImageList(new ArrayList<String>());
        }

        String json = new Gson().toJson(request);
        OkHttpUtils
                .postString()
                .url("https://api.qaapp.example/QaApp/SetAnswer")
                .content(json)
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
                        SetAnswer responseBean = new Gson().fromJson(response, SetAnswer.class);
                        if (responseBean.getCode() == 200) {
                            // The returned id becomes the thread id before reloading. This lets a
                            // first reply on an empty screen load its own thread and makes
                            // setAnswerStatus usable.
                            if (responseBean.getResult() != null)
                                answerID = responseBean.getResult().getId();
                            getAnswerListNet();
                        }
                    }
                });
    }


    /**
     * Asks the server whether the asker and the signed-in user are blacklisted, and opens the
     * manage popup only after a 200 reply so that it can be given the current state.
     */
    private void checkBlackNet() {
        HashMap<String, String> param = new HashMap<>();
        param.put("qUserID", questionBean.getFromUserInfo().getUserID());
        param.put("aUserID", UserCenter.getInstance().getUserID());

        String json = new Gson().toJson(param);
        OkHttpUtils
                .postString()
                .url("https://api.qaapp.example/QaApp/ExistBlackList")
                .content(json)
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
                        CheckBlackResponse responseBean = new Gson().fromJson(response, CheckBlackResponse.class);
                        if (responseBean.getCode() == 200) {
                            QuestionDetailPopView popView = new QuestionDetailPopView(UserQuestionDetailActivity.this,
                                    questionBean.getFromUserInfo().getUserID(), UserCenter.getInstance().getUserID(), responseBean.isResult());
                            popView.setForbidListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both blacklist actions close the popup right away; the
                                    // outcome only appears as a toast from setQABlackNet.
                                    setQABlackNet(1);
                                    popView.dismiss();
                                }
                            });
                            popView.setCancelForbidListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setQABlackNet(2);
                                    popView.dismiss();
                                }
                            });

                            popView.setDelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Delete leaves the popup open. On success setAnswerStatus
                                    // finishes the whole activity.
                                    setAnswerStatus();
                                }
                            });

                            popView.setShareListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The popup is closed before the share popup opens, so the two
                                    // are not stacked.
                                    popView.dismiss();
                                    shareQuestion();
                                }
                            });

                            new XPopup.Builder(UserQuestionDetailActivity.this)
                                    .asCustom(popView)
                                    .show();
                        } else {
                            Logger.d(responseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 设置拉黑接口
     *
     * @param type 1为拉黑，2为取消拉黑
     */
    private void setQABlackNet(int type) {
        // The asker goes in as userID and type is sent as text, e.g. "1".
        HashMap<String, String> param = new HashMap<>();
        param.put("userID", questionBean.getFromUserInfo().getUserID());
        // The blacklisted person is taken from the first thread entry; while the thread is empty
        // (not answered yet) it is the signed-in user.
        param.put("personID", resultList.isEmpty() ? UserCenter.getInstance().getUserID() : resultList.get(0).getFromUserInfo().getUserID());
        // Builds the type string by concatenating with an empty string, so 2 becomes "2".
        param.put("type", "" + type);

        String json = new Gson().toJson(param);
        OkHttpUtils
                .postString()
                .url("https://api.qaapp.example/QaApp/SetQABlackList")
                .content(json)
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
                        EmptyResponse responseBean = new Gson().fromJson(response, EmptyResponse.class);
                        // Only code 200 shows the success toast; other codes are only logged.
                        if (responseBean.getCode() == 200) {
                            Toast.makeText(UserQuestionDetailActivity.this, getString(R.string.setting_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Logger.d(responseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletion is a soft update through SetAnswer. The last entry's fields are resent unchanged,
     * with status 2 and handleStatus 3. answerBean is only set after a non-empty thread load, so
     * the empty-answerID and null answerBean checks must stay in front.
     */
    private void setAnswerStatus() {
        if (TextUtils.isEmpty(answerID) || answerBean == null) {
            Toast.makeText(UserQuestionDetailActivity.this, getString(R.string.delete_yourself_reply), Toast.LENGTH_SHORT).show();
            return;
        }

        SetQARequest request = new SetQARequest();
        // Every field is copied from answerBean so that the entry is sent back otherwise
        // unchanged.
        request.setId(answerBean.getId());
        request.setQaid(questionBean.getQaid());
        request.setQuestionID(answerBean.getQuestionID());
        request.setParentID(answerBean.getParentID());
        request.setToUserID(questionBean.getFromUserInfo().getUserID());
        // The sender stays the author of the newest entry, not the signed-in user.
        request.setFromUserID(answerBean.getFromUserInfo().getUserID());
        request.setContent(answerBean.getContent());
        request.setIsAnonymous(answerBean.isIsAnonymous());
        request.setIsSync(answerBean.isIsSync());
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        request.setBindCode(answerBean.getBindCode());

        request.setStatus(2);
        request.setHandleStatus(3);
        request.setType(answerBean.getType());
        // A null image list is sent as an empty list, matching what setAnswerNet sends.
        if (answerBean.getImageList() == null) {
            request.setImageList(new ArrayList<String>());
        } else {
            request.setImageList(answerBean.getImageList());
        }
        // The original publish time is kept instead of the current time.
        request.setPubTime(answerBean.getPubTime());

        OkHttpUtils
                .postString()
                .url("https://api.qaapp.example/QaApp/SetAnswer")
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
                        SetAnswer responseBean = new Gson().fromJson(response, SetAnswer.class);
                        if (responseBean.getCode() == 200) {
                            Toast.makeText(UserQuestionDetailActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                            // A DeleteMyAnswerEvent is posted for any subscriber before this
                            // screen closes, since the closed screen cannot refresh itself.
                            EventBus.getDefault().post(new DeleteMyAnswerEvent());
                            finish();
                        } else {
                            Logger.d(responseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks for storage and camera access under request code 100, which is the code the listener
     * checks. This is reached from onEvent(ReplyQuestionPermissionEvent).
     */
    private void getPhotoPermission() {
        //先获取SD卡写权限
        AndPermission.with(this)
                .requestCode(100)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .callback(listener)
                .start();
    }

    /**
     * PermissionListener 为权限申请的监听，可自动根据状态回调给对应的方法，开发者使用时就面向接口就好
     */
    PermissionListener listener = new PermissionListener() {
        // Besides matching code 100, the picker opens only when both permissions are actually
        // held, so a partial grant does not open it.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            if (requestCode == 100) {
                if (AndPermission.hasPermission(UserQuestionDetailActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {
                // Any denial under code 100 shows a hint toast and does not open the picker.
                Toast.makeText(UserQuestionDetailActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Opens a multi-select image picker with a limit of 9, preselecting selectList so that photos
     * already in the popup stay chosen. Picker-side compression is off because Luban compresses
     * later. The result comes back to onActivityResult under code 188.
     */
    private void startChooseMultiPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(false)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(60)
                .minimumCompressSize(600)// 小于600kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 188 is handled; a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // The loading dialog stays up until every started upload has finished, or
                // until a compress or upload failure dismisses it.
                DialogUtil.showLoading(UserQuestionDetailActivity.this, "提示", "图片上传中，请稍后");
                (new Handler()).postDelayed(new Runnable() {
                    public void run() {
                        // The picker result replaces selectList, including server images that were
                        // passed in as preselected.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        //上传照片
                        for (final int[] position = {0 }; position[0] < selectList.size(); position[0]++) {
                            // Skipped here are server images, recognised by the host prefix, and
                            // local paths already queued or uploaded in this session. Only new
                            // local picks are compressed and uploaded.
                            if (!selectList.get(position[0]).getPath().contains("https://image.qaapp.example") && !haveUploadPhotoList.contains(selectList.get(position[0]).getPath())) {
                                haveUploadPhotoList.add(selectList.get(position[0]).getPath());
                                // The count is raised before compression starts, so a callback
                                // that finishes early cannot bring it to zero while others are
                                // still queued.
                                uploadingCount++;

                                final int finalI = position[0];
                                Luban.with(UserQuestionDetailActivity.this)
                                        .load(selectList.get(position[0]).getPath())
                                        .ignoreBy(600)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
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
                                                // The popup is updated with the new selection before
                                                // the upload finishes, so the chosen thumbnails
                                                // appear right away.
                                                if (replyQuestionPopView != null)
                                                    replyQuestionPopView.setSelectList(selectList);
                                                // The compressed file is uploaded, but the original
                                                // device path and pick index go with it, so a
                                                // failure can clear the right path and a success
                                                // keeps pick order.
                                                uploadImageFile(file, selectList.get(finalI).getPath(), finalI);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A compression failure counts as finished, closes
                                                // the dialog and frees the path so that a later pick
                                                // retries it.
                                                uploadingCount--;
                                                DialogUtil.dismissLoading();
                                                haveUploadPhotoList.remove(selectList.get(finalI).getPath());
                                                Toast.makeText(UserQuestionDetailActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                            }
                                        }).launch();
                            }
                        }
                        // Zero here means no upload was queued. For example, re-picking two
                        // already uploaded photos closes the dialog at once and only refreshes the
                        // popup.
                        if (uploadingCount == 0) {
                            DialogUtil.dismissLoading();
                            if (replyQuestionPopView != null)
                                replyQuestionPopView.setSelectList(selectList);
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * Sends one file as multipart field "request"; the first path in the result is taken as the
     * stored image.
     */
    private void uploadImageFile(File file, String originalPath, int position) {
        OkHttpUtils.post()//
                .addFile("request", file.getName(), file)//
                .url("https://api.qaapp.example/QaApp/UploadPicture")
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // A network failure also counts as finished and frees the original path
                        // for a retry. The dialog is closed even if other uploads are still
                        // pending.
                        uploadingCount--;
                        DialogUtil.dismissLoading();
                        haveUploadPhotoList.remove(originalPath);
                        Toast.makeText(UserQuestionDetailActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // The count falls before the body is checked, so every response, accepted
                        // or not, counts toward completion.
                        uploadingCount--;
                        UploadResponse responseBean = new Gson().fromJson(response, UploadResponse.class);
                        if (responseBean.getCode() == 200) {
                            if (responseBean.getResult() != null) {
                                if (responseBean.getResult().size() > 0) {
                                    // The upload is recorded under its pick index, e.g. the third
                                    // photo gets position 2, whatever order the uploads finish in.
                                    uploadIntroList.add(new PublishUploadPhotoBean(position, responseBean.getResult().get(0)));
                                }
                                // Completion is detected when no started upload is still pending.
                                if (uploadingCount == 0) {
                                    DialogUtil.dismissLoading();
                                    if (replyQuestionPopView != null) {
                                        // The popup's adapter gets the current selectList only
                                        // once the last pending upload is done.
                                        replyQuestionPopView.getAdapter().setList(selectList);
                                        replyQuestionPopView.getAdapter().notifyDataSetChanged();
                                    }
                                    //按照选择顺序排序
                                    Collections.sort(uploadIntroList, new Comparator<PublishUploadPhotoBean>() {
                                        @Override
                                        public int compare(PublishUploadPhotoBean o1, PublishUploadPhotoBean o2) {
                                            return o1.getPosition() - o2.getPosition();
                                        }
                                    });
                                }

                            }
                        } else {
                            // A non-200 reply frees the path and closes the dialog; its count was
                            // already lowered above.
                            DialogUtil.dismissLoading();
                            haveUploadPhotoList.remove(originalPath);
                            Toast.makeText(UserQuestionDetailActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * The reply popup posts this event to ask for photo access; it is handled on the main thread
     * because it leads to a permission request and the picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyQuestionPermissionEvent event) {
        getPhotoPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelChoosePhotodEvent event) {
        //删除照片操作
        if (uploadIntroList != null && uploadIntroList.size() != 0) {
            try {
                // The same position indexes both lists, which holds only while uploadIntroList is
                // in pick order. The adapter posts this event before it removes the item, so the
                // path read from selectList here is still the deleted photo's.
                uploadIntroList.remove(event.getPosition());
                haveUploadPhotoList.remove(selectList.get(event.getPosition()).getPath());
                // After the removals, selectList is taken from the adapter so that it matches what
                // the popup shows.
                selectList = replyQuestionPopView.getAdapter().getList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing to the base class teardown.
        super.onDestroy();
    }
}
