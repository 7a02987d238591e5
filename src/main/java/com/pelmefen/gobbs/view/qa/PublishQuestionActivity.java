/*
 * Lets the user write a question and post it to the server, optionally as anonymous. init sets a
 * translucent light status bar, makes the close icon finish the page and keeps isAnonymous in step
 * with the checkbox. Pressing send checks the trimmed text, then sendNet builds a QAReq from the
 * current user, their school and fixed flag values and posts it as JSON. Only a code 200 response
 * whose result is true shows the success toast and closes the page; every other outcome leaves it
 * open.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.req.QAReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 发提问页面
 */
public class PublishQuestionActivity extends BaseActivity {

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * Its checked state is copied into isAnonymous, which starts false, so an untouched box sends
     * the question as not anonymous.
     */
    @BindView(R.id.cbAnonymity)
    CheckBox cbAnonymity;

    //匿名
    private boolean isAnonymous;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PublishQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_publish_question;
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ivClose.setOnClickListener(view -> finish());
        // isAnonymous changes only through this listener; it is read when the request is built.
        cbAnonymity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAnonymous = isChecked;
        });
    }

    /**
     * Nothing is loaded; the page starts empty.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Only tvSend is bound, so the ID check always matches when ButterKnife calls this.
     */
    @OnClick(R.id.tvSend)
    public void clickView(View view) {
        if (view.getId() == R.id.tvSend) {
            // Whitespace-only input is refused too, since sendNet sends the trimmed text.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                Toast.makeText(this, getString(R.string.input_your_question), Toast.LENGTH_SHORT).show();
                return;
            }
            sendNet();
        }
    }

    private void sendNet() {
        // Sent as the current user, with the text trimmed the same way as in the check.
        QAReq question = new QAReq();
        question.setFromUserID(UserCenter.getInstance().getUserID());
        question.setContent(etContent.getText().toString().trim());
        question.setIsAnonymous(isAnonymous);
        question.setIsSync(true);
        // The cached user must exist; a user with no school sends an empty school ID.
        SchoolDto schoolBean = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolBean != null) {
            question.setSchoolID(schoolBean.getSchoolID());
        } else {
            question.setSchoolID("");
        }
        // Bind code, status, handle status and type are sent as these fixed values.
        question.setBindCode("");
        question.setStatus(1);
        question.setHandleStatus(1);
        question.setType(1);
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Api/SetQuestion")
                .content(new Gson().toJson(question))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    // Network failures are only logged; no message is shown and the page stays
                    // open.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null){
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        BooleanResult booleanResult = new Gson().fromJson(response, BooleanResult.class);
                        // A code 200 with a false result, like any other code, leaves the page
                        // open without a message.
                        if (booleanResult.getCode() == 200) {
                            if (booleanResult.isResult()) {
                                Toast.makeText(PublishQuestionActivity.this, getString(R.string.send_success), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }
                });
    }
}
