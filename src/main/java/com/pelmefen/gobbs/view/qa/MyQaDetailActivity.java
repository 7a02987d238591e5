/*
 * Shows one question with the signed-in user's answer thread under it, and lets that user reply
 * with text and photos, share the question, block or unblock the asker, or delete the newest
 * entry. init reads the question and answer id that actionStart put in the intent and sets up the
 * list; loadData fills the question and answerer cards and, when an answer id exists, fetches the
 * thread with getAnswerListNet. A reply goes from answerPopView through the permission event, the
 * picker, Luban compression and upload into uploadIntroList, and QaDetailNet then sends it and
 * reloads the thread. resultList, answerBean, answerID and the three photo lists are shared by
 * these callbacks, and the photo lists are kept aligned by index.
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
import com.pelmefen.gobbs.event.DelChoosePhotodEvent;
import com.pelmefen.gobbs.event.DeleteMyAnswerEvent;
import com.pelmefen.gobbs.event.ReplyQuestionPermissionEvent;
import com.pelmefen.gobbs.model.dto.PublishUploadPhotoBean;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.AnswerListReq;
import com.pelmefen.gobbs.model.req.QAReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.model.result.QaDetail;
import com.pelmefen.gobbs.model.result.QaList;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyQaDetailActivity extends BaseActivity {

    @BindView(R.id.backup)
    ImageView backup;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ivQuestionHead)
    ImageView ivQuestionHead;
    @BindView(R.id.tv_question_user_name)
    TextView tvQuestionUserName;
    @BindView(R.id.tvQuestionGradeName)
    TextView tvQuestionGradeName;
    @BindView(R.id.tvQuestionSchoolName)
    TextView tvQuestionSchoolName;
    @BindView(R.id.tvQuestionTime)
    TextView tvQuestionTime;
    @BindView(R.id.llQuestionContent)
    ConstraintLayout llQuestionContent;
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
    @BindView(R.id.ivBG)
    ImageView ivBG;

    private MyQaDetailAdapter mMyQaDetailAdapter;
    /**
     * The question shown on this screen, read from the "qa_bean" extra in init and not reassigned
     * afterwards; most methods read it without a null check.
     */
    private QADto questionBean;
    /**
     * The last entry of the latest thread load. It stays null until a load returns a non-empty
     * list, and QaDetailStatus refuses to delete while it is null.
     */
    private QADto answerBean;
    /**
     * Starts as the "answer_id" extra and is replaced by the id that SetAnswer returns, so a first
     * reply on a screen opened without an id can then load its own thread.
     */
    private String answerID;
    /**
     * Relative image path from the user's profile; when it is non-empty, the background image is
     * loaded and the header icons and title switch to their white variants.
     */
    private String qaBgUrl;

    /**
     * The current thread, with the newest entry last. Each load replaces this reference rather
     * than filling it, which is why the adapter is handed the new list through setDataList.
     */
    private List<QADto> resultList = new ArrayList<>();

    /**
     * The most recently built reply popup. It is kept after dismiss, and the compression and
     * upload callbacks push photo changes into it whenever it is non-null.
     */
    private ReplyQuestionPopView replyQuestionPopView;

    /**
     * answerID may be null or empty. In that case loadData makes no request and the screen opens
     * with an empty thread, ready for a first reply.
     */
    public static void actionStart(Context context, QADto bean, String answerID) {
        Intent intent = new Intent(context, MyQaDetailActivity.class);
        intent.putExtra("qa_bean", bean);
        intent.putExtra("answer_id", answerID);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this,0, null);
        StatusBarUtil.setLightMode(this);
        questionBean = (QADto) getIntent().getSerializableExtra("qa_bean");
        answerID = getIntent().getStringExtra("answer_id");

        // Requires a signed-in user, because the profile returned by getUserInfo() is used here
        // without a check.
        qaBgUrl = UserCenter.getInstance().getUserInfo().getQaImgUrl();
        if(!TextUtils.isEmpty(qaBgUrl)) {
            GlideUtil.loadImage(this, "https://image.app.example" + qaBgUrl, ivBG);
            backup.setImageResource(R.drawable.ic_arrow_left_white);
            tvTitle.setTextColor(Color.WHITE);
            ivRight.setImageResource(R.drawable.ic_more_white_horizontal);
        }else{
            ivRight.setImageResource(R.drawable.ic_more_gray_horizontal);
        }

        ShadowDrawable.setShadowDrawable(llQuestionContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(llAnswerContent, Color.parseColor("#ffffff"),
                ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));

        rvData.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts on the empty resultList. Its share callback ignores the answer id it
        // receives and shares the whole question instead.
        mMyQaDetailAdapter = new MyQaDetailAdapter(this, resultList);
        mMyQaDetailAdapter.setOnItemClickListener(new MyQaDetailAdapter.OnItemClickListener() {
            @Override
            public void onShareClick(String answerId) {
                shareQuestion();
            }
        });
        rvData.setAdapter(mMyQaDetailAdapter);
    }


    @Override
    protected void loadData() {
        // The asker's card is filled only when the question carries sender info. Name, grade and
        // school are each set only when present, so missing parts leave the layout defaults.
        RelativeUserDto userInfo = questionBean.getFromUserInfo();
        if (userInfo != null) {
            GlideUtil.loadCircleHeadImage(this, "https://image.app.example" + userInfo.getHeadImgUrl()
                    , ivQuestionHead);
            tvQuestionUserName.setText(userInfo.getUserName());
            // Grade label is the last two digits of the enrollment year plus the suffix, for
            // example 2019 gives "19级". substring(2, 4) expects at least a four-digit year, and 0
            // is treated as "no year".
            if (userInfo.getEnrollmentYear() != 0)
                tvQuestionGradeName.setText(String.valueOf(userInfo.getEnrollmentYear()).substring(2, 4) + "级");
            if (userInfo.getSchool() != null) {
                tvQuestionSchoolName.setText(userInfo.getSchool().getFullName());
            }
        }

        tvQuestionContent.setText(questionBean.getContent());
        Date date = TimeUtil.StringToDate(questionBean.getPubTime());
        tvQuestionTime.setText(TimeUtil.getTimeStringAutoShort2(date,true));


        // The answer card shows the signed-in user, since they are the one replying here; it uses
        // the nickname, whereas the asker's card uses userName.
        UserDto currentUserInfo = UserCenter.getInstance().getUserInfo();
        if(currentUserInfo != null){
            GlideUtil.loadCircleHeadImage(this, "https://image.app.example" + currentUserInfo.getHeadImgUrl()
                    , ivAnswerHead);

            tvAnswerUserName.setText(currentUserInfo.getNickName());
            if(currentUserInfo.getEnrollmentYear() != 0)
                tvAnswerGradeName.setText(String.valueOf(currentUserInfo.getEnrollmentYear()).substring(2, 4) +"级");
            if(currentUserInfo.getSchool() != null)
                tvAnswerSchoolName.setText(currentUserInfo.getSchool().getFullName());

        }

        // Without an answer id nothing is fetched, resultList stays empty, and tvAskQuestion opens
        // a fresh reply.
        if(!TextUtils.isEmpty(answerID)) {
            getAnswerListNet();
        }
    }


    /**
     * Posts a JSON AnswerListReq for this answer and user, starting at offset 0, with the count
     * sent as a string. On code 200 the thread, answerBean and the answer card are refreshed; any
     * other code or a network error leaves the screen unchanged and only logs.
     */
    private void getAnswerListNet() {
        AnswerListReq req = new AnswerListReq();
        req.setSkip(0);
        req.setCount("100000");
        req.setUserID(UserCenter.getInstance().getUserID());
        req.setAnswerID(answerID);
        String s = new Gson().toJson(req);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/GetAnswerDetail")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logger.e is only called with a non-null message.
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        QaList result = new Gson().fromJson(response, QaList.class);
                        if (result.getCode() == 200) {
                            resultList = result.getResult().getDataList();
                            if(resultList.size() > 0){
                                // The last element is treated as the newest entry. answerBean is
                                // updated only for a non-empty result, so an empty reply keeps the
                                // previous answerBean.
                                answerBean = resultList.get(resultList.size()-1);
                                // When the newest entry is the user's own, the answer card is
                                // hidden so they cannot reply twice in a row. Nothing on this
                                // screen makes it visible again.
                                if(UserCenter.getInstance().getUserID().equals(answerBean.getFromUserInfo().getUserID())){//最新的一条是自己的回复，不让再回复
                                    llAnswerContent.setVisibility(View.GONE);
                                }
                            }
                            mMyQaDetailAdapter.setDataList(resultList);
                        }
                    }
                });
    }


    /**
     * Click handler for the back button, the asker's avatar, the more button, the reply button and
     * the share button.
     */
    @OnClick({R.id.backup,R.id.ivQuestionHead,R.id.iv_right,R.id.tvAskQuestion,R.id.tvShare})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.backup:
                finish();
                break;
            case R.id.ivQuestionHead:
                // The asker's profile opens only for a non-anonymous question whose sender id is
                // non-empty.
                if(!questionBean.isIsAnonymous() && !TextUtils.isEmpty(questionBean.getFromUserInfo().getUserID())) {
                    OtherHomePageActivity.actionStart(this,questionBean.getFromUserInfo().getUserID());
                }
                break;
            case R.id.iv_right:
                // The more button first asks the server whether the asker is blacklisted, so the
                // popup can offer the matching block or unblock action.
                checkBlackNet();
                break;
            case R.id.tvAskQuestion:
                // All three photo lists are cleared before each popup, so a previous draft's
                // photos are not sent again; answerPopView then refills them from the entry being
                // edited.
                selectList.clear();
                uploadIntroList.clear();
                haveUploadPhotoList.clear();
                if(resultList.size()>0) {
                    // A newest entry of type 3 (the type QaDetailNet writes) reopens the popup in
                    // edit mode 1, prefilled with that entry's text and images. Any other case
                    // starts a new reply (mode 0) with no text and no images.
                    if (resultList.get(resultList.size() - 1).getType() == 3) {
                        answerPopView(1, resultList.get(resultList.size() - 1).getContent(),resultList.get(resultList.size() - 1).getImageList());
                    } else {
                        answerPopView(0, "",new ArrayList<>());
                    }
                }else{
                    answerPopView(0, "",new ArrayList<>());
                }
                break;
            case R.id.tvShare:
                shareQuestion();
                break;
        }
    }

    /**
     * Taps that arrive within the 1000 interval checked by SystemUtils.isNotFastClick are dropped,
     * as is a call made while questionBean is null.
     */
    private void shareQuestion(){
        if (!SystemUtils.isNotFastClick(1000)) {
            return;
        }
        if(questionBean == null)
            return;
        String title = getString(R.string.share_question);
        String text = questionBean.getContent();

        // The share link carries the signed-in user id (as both userId and oddUserId), the current
        // answerID and the question id.
        String warpUrl = "https://html5.app.example/questionDetail.html?userId=" + UserCenter.getInstance().getUserID()
                + "&answerId=" + answerID + "&oddUserId=" + UserCenter.getInstance().getUserID() + "&queId="
                + questionBean.getQuestionID();
        ShareDialog dialog = new ShareDialog(this);
        dialog.shareWeb(title,text,warpUrl);
        dialog.show();
    }


    /**
     * Images already on the server go into uploadIntroList with positions 0..n-1, so they count as
     * uploaded, and into selectList as full URLs for display. onActivityResult skips paths
     * containing the image host, so these are not uploaded again. For example, two existing images
     * give positions 0 and 1 and two entries in selectList.
     */
    private void answerPopView(int type, String reply,List<String> imageList) {
        if(imageList != null){
            for(int i=0;i<imageList.size();i++) {
                uploadIntroList.add(new PublishUploadPhotoBean(i, imageList.get(i)));
                LocalMedia media = new LocalMedia();
                media.setPath("https://image.app.example"+imageList.get(i));
                selectList.add(media);
            }
        }
        // The popup is given the selectList object itself. When onActivityResult later replaces
        // the field, the compression and upload callbacks hand the new list over through
        // setSelectList and the popup's adapter.
        replyQuestionPopView = new ReplyQuestionPopView(this, this,reply,selectList);
        replyQuestionPopView.setSendListener(v -> {
            // Blank or whitespace-only text shows a hint and leaves the popup open. Otherwise the
            // trimmed text is sent with this popup's mode, and the popup closes before the request
            // finishes.
            if (TextUtils.isEmpty(replyQuestionPopView.getEtContent().getText().toString().trim())) {
                Toast.makeText(MyQaDetailActivity.this, getString(R.string.input_reply_content), Toast.LENGTH_SHORT).show();
            } else {
                QaDetailNet(replyQuestionPopView.getEtContent().getText().toString().trim(),type);
                replyQuestionPopView.dismiss();
            }
        });
        new XPopup.Builder(this)
                .asCustom(replyQuestionPopView)
                .show();
    }

    /**
     * Whatever the mode, the request is sent as type 3 with status 1, handleStatus 1, not
     * anonymous, and stamped with the current time. The mode only chooses which ids are sent. The
     * else branch reads the last element of resultList, and clickView reaches mode 1 only when
     * that list is non-empty.
     */
    private void QaDetailNet(String reply, int type) {
        QAReq req = new QAReq();
        // Type 0 creates a reply under answerID with an empty id. Any other type resends the last
        // entry's id, parent and question, so the server call targets that existing entry. Both
        // are addressed to the asker.
        if(type == 0) {
            req.setId("");
            req.setParentID(answerID);
            req.setQuestionID(questionBean.getQuestionID());
            req.setToUserID(questionBean.getFromUserInfo().getUserID());
        }else{
            req.setId(resultList.get(resultList.size()-1).getId());
            req.setParentID(resultList.get(resultList.size()-1).getParentID());
            req.setQuestionID(resultList.get(resultList.size()-1).getQuestionID());
            req.setToUserID(questionBean.getFromUserInfo().getUserID());
        }
        req.setQaid(questionBean.getQuestionID());
        req.setFromUserID(UserCenter.getInstance().getUserID());
        req.setType(3);
        // A user without a school sends an empty school id.
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if(school != null) {
            req.setSchoolID(school.getSchoolID());
        }else{
            req.setSchoolID("");
        }
        req.setHandleStatus(1);
        req.setStatus(1);
        req.setContent(reply);
        req.setIsAnonymous(false);
        req.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        // Only server paths are sent, in the list's current order. That order follows selection
        // positions once uploadImageFile has sorted it. With no photos an empty list is sent
        // rather than null.
        if(uploadIntroList.size()>0) {
            List<String> uploadUrlList = new ArrayList<>();
            for (PublishUploadPhotoBean bean : uploadIntroList) {
                uploadUrlList.add(bean.getUploadPath());
            }
            req.setImageList(uploadUrlList);
        }else{
            req.setImageList(new ArrayList<>());
        }
        String s = new Gson().toJson(req);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/SetAnswer")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        QaDetail result = new Gson().fromJson(response,QaDetail.class);
                        // On success, answerID takes the returned id when one is present, and the
                        // thread is reloaded. The reload then sees the user's own entry as newest
                        // and hides the answer card.
                        if(result.getCode() == 200){
                            if(result.getResult() != null) {
                                answerID = result.getResult().getId();
                            }
                            getAnswerListNet();
                        }
                    }
                });
    }

    /**
     * Sends the asker as qUserID and the signed-in user as aUserID. Only on code 200 is the
     * options popup built, using the boolean result; otherwise nothing is shown.
     */
    private void checkBlackNet() {
        HashMap<String,String> map = new HashMap<>();
        map.put("qUserID",questionBean.getFromUserInfo().getUserID());
        map.put("aUserID",UserCenter.getInstance().getUserID());
        String s = new Gson().toJson(map);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/ExistBlackList")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BooleanResult result = new Gson().fromJson(response,BooleanResult.class);
                        if(result.getCode() == 200){
                            QuestionDetailPopView pop = new QuestionDetailPopView(MyQaDetailActivity.this,result.isResult());
                            pop.setForbidListener(v->{
                                // Block sends type 1 and unblock sends type 2 to setQABlackNet,
                                // and each closes the popup right away.
                                setQABlackNet(1);
                                pop.dismiss();
                            });
                            pop.setCancelForbidListener(v->{
                                setQABlackNet(2);
                                pop.dismiss();
                            });
                            // Delete leaves the popup open. QaDetailStatus either finishes the
                            // activity on success or shows its hint toast.
                            pop.setDelListener(v->{
                                QaDetailStatus();
                            });

                            pop.setShareListener(v->{
                                pop.dismiss();
                                shareQuestion();
                            });

                            new XPopup.Builder(MyQaDetailActivity.this)
                                    .asCustom(pop)
                                    .show();
                        }
                    }
                });
    }


    /**
     * The type is sent as a string inside the JSON map. Code 200 shows a success toast, and any
     * other outcome is only logged.
     */
    private void setQABlackNet(int type){
        HashMap<String,String> map = new HashMap<>();
        map.put("userID",questionBean.getFromUserInfo().getUserID());
        // personID comes from the first thread entry; while the thread is empty (not answered yet)
        // it is the signed-in user, the one the asker is checked against in checkBlackNet.
        map.put("personID",resultList.isEmpty() ? UserCenter.getInstance().getUserID() : resultList.get(0).getFromUserInfo().getUserID());
        map.put("type",""+type);
        String s = new Gson().toJson(map);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/SetQABlackList")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        EmptyResult result = new Gson().fromJson(response,EmptyResult.class);
                        if(result.getCode() == 200){
                            Toast.makeText(MyQaDetailActivity.this,getString(R.string.setting_success),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    private void QaDetailStatus() {
        // Deleting needs an answer id and a loaded last entry. Without them, a hint is shown and no
        // request is made.
        if(TextUtils.isEmpty(answerID) || answerBean == null){
            Toast.makeText(this, getString(R.string.delete_yourself_reply),Toast.LENGTH_SHORT).show();
            return;
        }
        // Deletion resends the newest entry to the same SetAnswer endpoint that posting uses. Its
        // fields are copied so that entry is identified, and status 2 with handleStatus 3 marks
        // the change.
        QAReq req = new QAReq();
        req.setId(answerBean.getId());
        req.setQaid(questionBean.getQaid());
        req.setQuestionID(answerBean.getQuestionID());
        req.setParentID(answerBean.getParentID());
        req.setToUserID(questionBean.getFromUserInfo().getUserID());
        req.setFromUserID(answerBean.getFromUserInfo().getUserID());
        req.setContent(answerBean.getContent());
        req.setIsAnonymous(answerBean.isIsAnonymous());
        req.setIsSync(answerBean.isIsSync());
        SchoolDto school = UserCenter.getInstance().getUserInfo().getSchool();
        if(school != null) {
            req.setSchoolID(school.getSchoolID());
        }else{
            req.setSchoolID("");
        }
        req.setBindCode(answerBean.getBindCode());
        req.setStatus(2);
        req.setHandleStatus(3);
        req.setType(answerBean.getType());
        // A null image list is sent as an empty list.
        if(answerBean.getImageList() == null){
            req.setImageList(new ArrayList<>());
        }else {
            req.setImageList(answerBean.getImageList());
        }
        req.setPubTime(answerBean.getPubTime());
        String s = new Gson().toJson(req);
        OkHttpUtils.postString()
                .url("https://api.app.example/Api/SetAnswer")
                .content(s)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e.getMessage() != null)
                            Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        QaDetail result = new Gson().fromJson(response,QaDetail.class);
                        if(result.getCode() == 200){
                            Toast.makeText(MyQaDetailActivity.this,getString(R.string.delete_success),Toast.LENGTH_SHORT).show();
                            // On success, other screens are told through DeleteMyAnswerEvent
                            // before this one closes.
                            EventBus.getDefault().post(new DeleteMyAnswerEvent());
                            finish();
                        }
                    }
                });
    }

    /**
     * 申请拍照和存储权限
     */
    private void getPhotoPermission(){
        // Request code 100 must match the check in listener. This runs when the reply popup posts
        // ReplyQuestionPermissionEvent.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    /**
     * Holds both remote images (from answerPopView) and local picks. Its indexes are the positions
     * stored in uploadIntroList and the indexes used by DelChoosePhotodEvent.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//封装选图数据

    /**
     * 开启多图选择器
     */
    private void startChooseMultiPhoto(){
        // selectionData passes in the current selectList, so reopening the picker keeps earlier
        // picks and the result contains all of them. Compression is off here because compressImage
        // does it with Luban.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(false)// 是否压缩 true or false
                .synOrAsy(true)//开启异步压缩
                .selectionData(selectList)// 当前已选中的图片 List
                .cutOutQuality(60)//设置裁剪质量
                .minimumCompressSize(600)//小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code passed to forResult in startChooseMultiPhoto.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Handling is delayed 2000 ms on the current looper. selectList is then replaced by
            // the picker's full result, and each path that is neither remote nor already started
            // is recorded before compression, so a later pick cannot start it twice. The index
            // passed on is the position in the new selectList.
            new Handler(Looper.myLooper()).postDelayed(() -> {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (int index = 0; index < selectList.size(); index++) {
                    if (!selectList.get(index).getPath().contains("https://image.app.example") && !haveUploadPhotoList.contains(selectList.get(index).getPath())) {
                        haveUploadPhotoList.add(selectList.get(index).getPath());
                        compressImage(index);//调用压缩图片并上传
                    }
                }
            }, 2000);

        }
    }

    /**
     * Pairs of selection position and server path. Remote images are added by answerPopView and
     * local ones after a successful upload; QaDetailNet sends their paths.
     */
    private List<PublishUploadPhotoBean> uploadIntroList = new ArrayList<>();//上传成功的数据
    /**
     * Local paths whose upload has started or finished. A path is removed on compression or upload
     * failure so that a later pick retries it.
     */
    private List<String> haveUploadPhotoList = new ArrayList<>();//已经启动上传了

    /**
     * 权限回调监听
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Opens the picker only after confirming that both storage and camera permissions are
            // granted.
            if (requestCode == 100 && AndPermission.hasPermission(MyQaDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                startChooseMultiPhoto();//选择图片
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                Toast.makeText(MyQaDetailActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * 压缩选择的图片
     */
    private void compressImage(int position) {
        // Compresses the picked file's real path, then uploads the result under the same selection
        // index. The filter lets through only non-empty paths that are not .gif files.
        Luban.with(this)
                .load(selectList.get(position).getRealPath())
                .ignoreBy(600) // 不压缩的阈值，单位为K
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))// 设置压缩规则，这里表示不压缩.gif文件和空文件
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩完成
                        if(replyQuestionPopView != null)//如果正在填写页面
                            replyQuestionPopView.setSelectList(selectList);
                        uploadImageFile(file, selectList.get(position).getPath(), position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败
                        haveUploadPhotoList.remove(selectList.get(position).getPath());
                        Toast.makeText(MyQaDetailActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();    //启动压缩
    }

    /**
     * 上传文件
     *
     * @param file           上传文件
     * @param originalPathIn 上传前的地址
     * @param positionIn     附件index
     */
    private void uploadImageFile(File file, String originalPathIn, int positionIn) {
        // Sends the file as multipart field "request". On code 200 the first returned URL is
        // stored under positionIn, and any other code or a network error frees the path for a
        // retry and shows a toast.
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)//上传的文件名
                .url("https://api.app.example/Api/UploadPicture")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        haveUploadPhotoList.remove(originalPathIn);
                        Toast.makeText(MyQaDetailActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        ImageUrlList bean = new Gson().fromJson(response, ImageUrlList.class);
                        if (bean.getCode() == 200) {//上传成功
                            if (bean.getResult() != null) {
                                if (bean.getResult().size() > 0)
                                    uploadIntroList.add(new PublishUploadPhotoBean(positionIn, bean.getResult().get(0)));
                                // Completion is detected by count: once every entry in selectList
                                // has a stored path, the popup list is refreshed and the entries
                                // are sorted by position. For example, picks 0, 1, 2 finishing in
                                // the order 2, 0, 1 end up sorted as 0, 1, 2, so QaDetailNet sends
                                // them in selection order.
                                if (uploadIntroList.size() == selectList.size()) {
                                    //所有照片都上传完成
                                    if(replyQuestionPopView != null) {//如果正在填写页面
                                        replyQuestionPopView.getAdapter().setList(selectList);
                                        replyQuestionPopView.getAdapter().notifyDataSetChanged();
                                    }
                                    Collections.sort(uploadIntroList, (o1, o2) -> o1.getPosition() - o2.getPosition());
                                }
                            }
                        } else {
                            haveUploadPhotoList.remove(originalPathIn);
                            Toast.makeText(MyQaDetailActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * The reply popup asks for photos through this event, which is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyQuestionPermissionEvent tagEvent) {
        getPhotoPermission();
    }


    /**
     * Removes the deleted photo by index from uploadIntroList (List.remove(int)), and removes its
     * path by value from haveUploadPhotoList, reading it from selectList before selectList is
     * replaced by the popup adapter's list. Any exception, such as an index out of range, is
     * caught and printed, and the lists stay as they are from that point on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelChoosePhotodEvent event) {
        if (uploadIntroList == null || uploadIntroList.size() == 0) return;
        try {
            uploadIntroList.remove(event.getPosition());
            haveUploadPhotoList.remove(selectList.get(event.getPosition()).getPath());
            selectList = replyQuestionPopView.getAdapter().getList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Supplies the layout resource that BaseActivity inflates for this screen.
     */
    @Override
    protected int bindLayout() {
        return R.layout.activity_user_qa_detail;
    }
}
