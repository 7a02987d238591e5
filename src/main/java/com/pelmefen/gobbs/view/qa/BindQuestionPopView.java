/*
 * Centered popup that loads a question by its bind code, shows its text, time and asker, and lets
 * the current user claim it. onCreate binds the views and starts the GetQuestion request, whose
 * callback stores the parsed reply in codeResponse. The bind button reads that shared field,
 * refuses when the asker is the current user, and otherwise sends a SetQuestion request built from
 * the same reply. The refusal, a successful bind and the not-my-question button all clear the
 * clipboard and close the popup.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.model.dto.QADto;
import com.pelmefen.gobbs.model.dto.RelativeUserDto;
import com.pelmefen.gobbs.model.req.QAReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.model.result.QaDetail;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.lib_base.utils.ClipboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class BindQuestionPopView extends CenterPopupView {
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.tvNotMyQuestion)
    TextView tvNotMyQuestion;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    private Context mContext;
    /**
     * Bind code given by the caller, used as the GetQuestion query parameter and again as bindCode
     * in the SetQuestion request.
     */
    private String code;
    /**
     * Parsed GetQuestion reply, null until that request answers, so the bind button does nothing
     * before then.
     */
    private QaDetail codeResponse;
    public BindQuestionPopView(Context context,String code) {
        super(context);
        mContext = context;
        this.code = code;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_question;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        getQuestionNet();
        tvNotMyQuestion.setOnClickListener(v->{
            ClipboardUtils.INSTANCE.clear(mContext);
            dismiss();
        });
        tvBind.setOnClickListener(v -> {
            // Each guard returns silently, so a tap before the question has loaded, or on a reply
            // without an asker id, has no visible effect.
            if(codeResponse == null || codeResponse.getResult() == null) return;
            RelativeUserDto fromUserInfo = codeResponse.getResult().getFromUserInfo();
            if(fromUserInfo == null) return;
            if(TextUtils.isEmpty(fromUserInfo.getUserID())) return;
            // Matching the logged-in user's id blocks binding one's own question; that path shows
            // a toast, clears the clipboard and closes, just as a successful bind does.
            if(fromUserInfo.getUserID().equals(UserCenter.getInstance().getUserID())){
                Toast.makeText(getContext(),mContext.getString(R.string.can_not_bind_yourself),Toast.LENGTH_SHORT).show();
                ClipboardUtils.INSTANCE.clear(mContext);
                dismiss();
            }else {
                bindNet();
            }
        });
    }

    /**
     * 代号绑定问题
     */
    private void getQuestionNet() {
        // The bind code is appended to the query string as is, with no URL encoding, and the POST
        // carries no body parameters.
        final String url = "https://api.service.example/Api/GetQuestion" + "?bindCode=" + code;
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // codeResponse is assigned before the code check, so the bind button later
                        // uses it whatever code the server returned.
                        codeResponse = new Gson().fromJson(response,QaDetail.class);
                        if(codeResponse.getCode() == 200){
                            tvContent.setText(codeResponse.getResult().getContent());
                            Date date = TimeUtil.StringToDate(codeResponse.getResult().getPubTime());
                            tvTime.setText(TimeUtil.getTimeStringAutoShort2(date,true));
                            RelativeUserDto fromUserInfo = codeResponse.getResult().getFromUserInfo();
                            // Without an asker, content and time are shown but name, grade, school
                            // and avatar keep their layout defaults.
                            if(fromUserInfo == null) return;
                            if(fromUserInfo.getEnrollmentYear() >= 1000){
                                // Two-digit class year, e.g. 2019 gives "19级". A year shorter than
                                // four digits is not shown.
                                tvGradeName.setText(String.valueOf(fromUserInfo.getEnrollmentYear()).substring(2,4) + "级");
                            }
                            if(fromUserInfo.getSchool()!=null){
                                tvSchoolName.setText(fromUserInfo.getSchool().getFullName());
                            }
                            tvName.setText(fromUserInfo.getUserName());
                            // The stored head image path is joined to the image host to form the
                            // full URL.
                            GlideUtil.loadCircleHeadImage(getContext(), "https://image.service.example" + (fromUserInfo).getHeadImgUrl(),ivHead);

                        }
                    }
                });
    }

    /**
     * 绑定问题
     */
    private void bindNet() {
        if(codeResponse == null){
            return;
        }
        QADto result = codeResponse.getResult();
        if(result == null){
            return;
        }

        // The request copies the loaded question, sets fromUserID to the current user, and fixes
        // status, handleStatus and type at 1.
        QAReq req = new QAReq();
        req.setId(result.getQuestionID());
        req.setFromUserID(UserCenter.getInstance().getUserID());
        req.setContent(result.getContent());
        req.setIsAnonymous(result.isIsAnonymous());
        req.setIsSync(result.isIsSync());
        req.setBindCode(code);
        req.setStatus(1);
        req.setQaid(result.getQaid());
        req.setQuestionID(result.getQuestionID());
        req.setParentID(result.getParentID());
        req.setHandleStatus(1);
        req.setType(1);
        req.setPubTime(result.getPubTime());
        RelativeUserDto fromUserInfo = result.getFromUserInfo();
        // Without an asker, toUserID and schoolID stay unset in the request.
        if(fromUserInfo != null){
            req.setToUserID(fromUserInfo.getUserID());
            if(fromUserInfo.getSchool() != null){
                req.setSchoolID(fromUserInfo.getSchool().getSchoolID());
            }
        }
        OkHttpUtils.postString()
                .url("https://api.service.example/Api/SetQuestion")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logging is skipped when the message is null, but the toast is shown
                        // either way.
                        if(e.getMessage()!=null)
                        Logger.e(e.getMessage());
                        Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        BooleanResult booleanResult = new Gson().fromJson(response,BooleanResult.class);
                        // Only a 200 code with a true result counts as success; any other reply
                        // leaves the popup open with no message.
                        if(booleanResult.getCode() == 200 && booleanResult.isResult()){
                            Toast.makeText(getContext(),mContext.getString(R.string.bind_success),Toast.LENGTH_SHORT).show();
                            ClipboardUtils.INSTANCE.clear(mContext);
                            dismiss();
                        }
                    }
                });
    }

}
