/*
 * Lets the user type a question, optionally mark it anonymous, and post it as JSON to a remote
 * question endpoint, closing the screen once the server confirms. The checkbox listener keeps
 * isAnonymous in step with the box. The send click checks that the trimmed text is not empty;
 * sendNet then builds the request from the current user and school and posts it asynchronously. On
 * failure the callbacks only log; on success they show a toast and finish the activity.
 */
package com.pelmefen.gobbs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.SetQARequest;
import com.pelmefen.gobbs.model.dto.SetQuestion;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class PublishQuestionActivity extends BaseActivity {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.cbAnonymity)
    CheckBox cbAnonymity;

    /**
     * Mirrors cbAnonymity through its listener and stays false until the box is first toggled,
     * since no initial checkbox state is read.
     */
    private boolean isAnonymous;


    /**
     * Starts the screen with no extras; the user and school come from UserCenter at send time.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,PublishQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_publish_question;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        //设置状态栏黑色字体
        StatusBarUtil.setLightMode(this);

        // Closing just finishes the activity, and any typed text is discarded without a prompt.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cbAnonymity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isAnonymous = b;
            }
        });
    }

    /**
     * Only tvSend is routed here, so the switch has one case. Content that is empty after
     * trimming, such as "   ", shows a toast and sends nothing.
     */
    @OnClick(R.id.tvSend)
    public void clickView(View view){
        switch (view.getId()){
            case R.id.tvSend:
                if(TextUtils.isEmpty(etContent.getText().toString().trim())){
                    Toast.makeText(this, getString(R.string.input_your_question), Toast.LENGTH_SHORT).show();
                    return;
                }

                sendNet();
                break;
        }
    }

    private void sendNet() {
        // Status, handle status and type are fixed at 1, sync is always on and the bind code is
        // empty; only the user, school, text and anonymity flag vary.
        SetQARequest request = new SetQARequest();
        request.setFromUserID(UserCenter.getInstance().getUserID());
        // The same trimmed text that passed the empty check is sent, so leading and trailing
        // spaces never reach the server.
        request.setContent(etContent.getText().toString().trim());
        request.setIsAnonymous(isAnonymous);
        request.setIsSync(true);
        request.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        request.setBindCode("");
        request.setStatus(1);
        request.setHandleStatus(1);
        request.setType(1);

        // The request runs asynchronously: clickView returns at once, and the screen stays open
        // until a callback arrives.
        OkHttpUtils
                .postString()
                .url("https://api.service.example/Api/SetQuestion")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the user sees no message and can tap send
                        // again.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);

                        SetQuestion question = new Gson().fromJson(response, SetQuestion.class);
                        // Both a 200 code and a true result are needed; any other parsed response
                        // leaves the screen open with no feedback.
                        if(question.getCode()==200&&question.isResult()){
                            Toast.makeText(PublishQuestionActivity.this, getString(R.string.send_success), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });

    }
}
