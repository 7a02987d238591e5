/*
 * Lets the user write a short impression of another user and post it to the server. actionStart
 * passes the subject's id as the "user_id" extra; loadData reads it back and also takes the
 * signed-in user's avatar and school id. init wires the back arrow, a live character counter and
 * the publish button. publishImpress disables the button, posts a SetImpressReq as JSON and
 * re-enables the button in both callbacks; the page closes only on a reply with code 200 and a
 * true result.
 */
package com.pelmefen.gobbs.view.impress;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.req.SetImpressReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 印象编辑
 *
 * */

public class WriteImpressActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    MaterialToolbar toolBar;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_impress)
    EditText etImpress;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    /**
     * mUserID is the user the impression is about, taken from the intent; mSchoolID is the
     * signed-in user's school and stays null if the profile has none. Both are filled in loadData
     * and read by publishImpress.
     */
    private String mUserID,mSchoolID;

    /**
     * 调用方法
     *
     * @param context 上下文
     */
    public static void actionStart(Context context, String userID) {
        Intent intent = new Intent(context, WriteImpressActivity.class);
        intent.putExtra("user_id", userID);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_write_impress;
    }

    @Override
    protected void init() {
        toolBar.setNavigationOnClickListener(v -> finish());//左侧导航点击

        etImpress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 50, e.g. 12 characters give "12/50"; this
                // watcher only displays the count and does not trim the text.
                tvContentCount.setText(s.length() + "/50");
            }
        });

        tvPublish.setOnClickListener(v ->{
            // TextUtils.isEmpty rejects only a zero-length string, so text made of spaces still
            // goes to publishImpress.
            if (TextUtils.isEmpty(etImpress.getText().toString())) {
                ToastUtils.INSTANCE.showToast(this,getString(R.string.input_content));
            } else {//请求网络
                publishImpress();
            }
        });

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            mUserID = intent.getStringExtra("user_id");
            UserDto userInfo = UserCenter.getInstance().getUserInfo();
            // The avatar URL is the image host followed by the relative path stored in the
            // profile.
            GlideUtil.loadCircleImage(this, "https://image.service.example" + userInfo.getHeadImgUrl(), ivUserPhoto);
            // School is optional on the profile; without this check a missing school would throw
            // here instead of sending a null school id.
            if (userInfo.getSchool() != null) {
                mSchoolID = userInfo.getSchool().getSchoolID();
            }
        }
    }

    private void publishImpress() {
        // Blocks a second post while this request is in flight; onError and onResponse both turn
        // the button back on.
        tvPublish.setEnabled(false);
        SetImpressReq req = new SetImpressReq();
        req.setImpressionID("");
        // The subject is the user from the intent, while the author is the signed-in user.
        req.setUserID(mUserID);
        req.setContent(etImpress.getText().toString());
        req.setIsHidden(false);
        req.setSchoolID(mSchoolID);
        req.setCreateUser(UserCenter.getInstance().getUserID());
        OkHttpUtils
                .postString()
                .url("https://api.service.example/app/SetImpression")
                .content(new Gson().toJson(req))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the message is logged; no toast is shown, and
                        // the re-enabled button lets the user retry.
                        tvPublish.setEnabled(true);
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        tvPublish.setEnabled(true);
                        Logger.json(response);
                        BooleanResult booleanResult = new Gson().fromJson(response, BooleanResult.class);
                        // Both code 200 and a true result are needed to close the page; any other
                        // reply leaves it open without a message.
                        if (booleanResult.getCode() == 200) {
                            if (booleanResult.isResult()) {
                                ToastUtils.INSTANCE.showToast(WriteImpressActivity.this, getString(R.string.publish_success));
                                finish();
                            }
                        }
                    }
                });
    }
}
