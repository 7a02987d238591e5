/*
 * Shows a centered popup for one bind code. On creation it requests the question behind that code,
 * fills in the asker's avatar, name, grade, school, publish time and content, and keeps the parsed
 * answer in codeResponse. The bind button then either refuses, when the asker is the current user,
 * or posts a SetQARequest built from that stored answer. The "not my question" button and a
 * successful bind both clear the clipboard and close the popup. Failed requests and answers with
 * another code only show a toast with the message.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.GetQuestion;
import com.pelmefen.gobbs.model.dto.SetQARequest;
import com.pelmefen.gobbs.model.dto.SetQuestion;
import com.pelmefen.gobbs.utils.ClipboardUtils;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

/***********************************************
 * Description:绑定留言弹窗
 **********************************************/
public class BindQuestionPopView extends CenterPopupView {
    /**
     * The bind code passed in; it is sent as the lookup's query parameter and copied into the bind
     * request.
     */
    private String code;
    /**
     * Null until the lookup answers with code 200. The bind button and bindNet both return early
     * while it is null.
     */
    private GetQuestion codeResponse;
    /**
     * The constructor's context, used to read string resources for the toasts.
     */
    private Context mContext;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvNotMyQuestion)
    TextView tvNotMyQuestion;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvBind)
    TextView tvBind;

    public BindQuestionPopView(Context context, String code) {
        super(context);
        this.mContext = context;
        this.code = code;
    }

    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The lookup starts before the click listeners are set, and its answer arrives later
        // through the callback. Until then codeResponse stays null and the bind button does
        // nothing.
        getQuestionNet();
        tvNotMyQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without sending any request.
                ClipboardUtils.clear();
                dismiss();
            }
        });
        tvBind.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // question data not loaded yet
                if (codeResponse == null) {
                    return;
                }
                // Compares the asker's user id with the logged-in user's id. A match shows a
                // toast, clears the clipboard and closes the popup; otherwise the bind request is
                // sent.
                if (codeResponse.getResult().getFromUserInfo().getUserID().equals(UserCenter.getInstance().getUserID())) {
                    Toast.makeText(getContext(), mContext.getString(R.string.can_not_bind_yourself), Toast.LENGTH_SHORT).show();
                    ClipboardUtils.clear();
                    dismiss();
                } else {
                    bindNet();
                }
            }
        });
    }


    /**
     * 找到绑定人的数据
     */
    private void getQuestionNet() {
        // The lookup is a POST that carries the bind code in the query string and has no body.
        String url = "https://api.example/ZouMe/GetQuestion?bindCode=" + code;
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the error message is only logged and toasted; the
                        // views stay empty and codeResponse stays null.
                        Logger.e(e.getMessage());
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        // Stored in the field on success so the bind button and bindNet reuse this
                        // result without a second request.
                        GetQuestion parsed = new Gson().fromJson(response, GetQuestion.class);
                        // Any code other than 200 leaves codeResponse null, so the bind button
                        // keeps doing nothing, and the server's message is shown instead.
                        if (parsed.getCode() == 200) {
                            codeResponse = parsed;
                            // Keeps the last two digits of the enrollment year, e.g. 2019 becomes
                            // "19级". A year shorter than four digits is not shown.
                            String year = String.valueOf(codeResponse.getResult().getFromUserInfo().getEnrollmentYear());
                            if (year.length() >= 4) {
                                tvGradeName.setText(year.substring(2, 4) + "级");
                            }
                            // School, name, avatar, content and time all come from the same nested
                            // result. The avatar path is appended to a fixed image host.
                            tvSchoolName.setText(codeResponse.getResult().getFromUserInfo().getSchool().getFullName());
                            tvName.setText(codeResponse.getResult().getFromUserInfo().getUserName());
                            GlideUtil.loadCircleHeadImage(getContext(), "https://image.example" + codeResponse.getResult().getFromUserInfo().getHeadImgUrl(), ivHead);
                            tvContent.setText(codeResponse.getResult().getContent());
                            // The publish time string is parsed to a Date and then formatted by
                            // TimeUtil for display.
                            Date date = TimeUtil.StringToDate(codeResponse.getResult().getPubTime());
                            tvTime.setText(TimeUtil.getTimeStringAutoShort2(date, true));
                        } else {
                            Toast.makeText(getContext(), parsed.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 绑定
     */
    private void bindNet() {
        // bindNet reads codeResponse throughout, so it repeats the null check the click handler
        // already makes.
        if (codeResponse == null) {
            return;
        }
        // Most fields are copied from the loaded question. The current user becomes FromUserID and
        // the asker becomes ToUserID, while status, handle status and type are fixed at 1.
        SetQARequest setQARequest = new SetQARequest();
        setQARequest.setId(codeResponse.getResult().getQuestionID());
        setQARequest.setFromUserID(UserCenter.getInstance().getUserID());
        setQARequest.setContent(codeResponse.getResult().getContent());
        setQARequest.setIsAnonymous(codeResponse.getResult().isIsAnonymous());
        setQARequest.setIsSync(codeResponse.getResult().isIsSync());
        setQARequest.setSchoolID(codeResponse.getResult().getFromUserInfo().getSchool().getSchoolID());
        // The bind code is sent as well, and the question id is written both as Id and as
        // QuestionID.
        setQARequest.setBindCode(code);
        setQARequest.setStatus(1);
        setQARequest.setQaid(codeResponse.getResult().getQaid());
        setQARequest.setQuestionID(codeResponse.getResult().getQuestionID());
        setQARequest.setParentID(codeResponse.getResult().getParentID());
        setQARequest.setToUserID(codeResponse.getResult().getFromUserInfo().getUserID());
        setQARequest.setHandleStatus(1);
        setQARequest.setType(1);
        setQARequest.setPubTime(codeResponse.getResult().getPubTime());
        // Posts the request as a JSON body with the UTF-8 JSON media type.
        OkHttpUtils.postString()
                .url("https://api.example/ZouMe/SetQuestion")
                .content(new Gson().toJson(setQARequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        SetQuestion setQuestion = new Gson().fromJson(response, SetQuestion.class);
                        // Success needs both a 200 code and a true result flag. Anything else
                        // shows the server's message and leaves the popup open.
                        if (setQuestion.getCode() == 200 && setQuestion.isResult()) {
                            Toast.makeText(getContext(), mContext.getString(R.string.bind_success), Toast.LENGTH_SHORT).show();
                            ClipboardUtils.clear();
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), setQuestion.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_question;
    }
}
