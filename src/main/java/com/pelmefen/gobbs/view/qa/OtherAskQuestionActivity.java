/*
 * Screen where the signed-in user writes a question to another user and posts it as JSON to a
 * question endpoint. actionStart passes the recipient's ID and an optional background image path
 * as extras. init reads those extras, styles the card and mirrors the two checkboxes into boolean
 * flags. loadData picks a dark-on-white look when no image path was given and a white-on-image
 * look otherwise. Tapping send checks the text and hands off to sendNet, which closes the screen
 * only when the server reports success.
 */
package com.pelmefen.gobbs.view.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.model.req.QAReq;
import com.pelmefen.lib_net.bean.BooleanResult;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class OtherAskQuestionActivity extends BaseActivity {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.cbAnonymity)
    CheckBox cbAnonymity;
    @BindView(R.id.cbSendSquare)
    CheckBox cbSendSquare;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.rlContent)
    FrameLayout rlContent;
    /**
     * Recipient of the question, read from the "userID" extra.
     */
    private String userID;
    private String qaImageUrl;
    /**
     * isSquare and isAnonymous change only through the checkbox listeners, so both start false and
     * stay false until a box is toggled, even if the layout shows a box as checked at first.
     */
    private boolean isSquare;
    private boolean isAnonymous;

    /**
     * qaImageUrl may be null or empty, which selects the plain style in loadData.
     */
    public static void actionStart(Context mContext, String userID, String qaImageUrl) {
        Intent intent = new Intent(mContext, OtherAskQuestionActivity.class);
        intent.putExtra("userID", userID);
        intent.putExtra("qaImageUrl",qaImageUrl);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        userID = getIntent().getStringExtra("userID");
        qaImageUrl = getIntent().getStringExtra("qaImageUrl");
        // Gives the content frame a white shadowed background; the size arguments are given in dp
        // and converted to pixels so they scale with screen density.
        ShadowDrawable.setShadowDrawable(rlContent, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16f), Color.parseColor("#26000000"), ScreenUtil.dp2px(5f), ScreenUtil.dp2px(0f), ScreenUtil.dp2px(0f));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The flags are kept up to date on each change, so sendNet reads them directly instead of
        // querying the checkboxes.
        cbAnonymity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                isAnonymous = isChecked;
            }
        });
        cbSendSquare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                isSquare = isChecked;
            }
        });
    }

    @Override
    protected void loadData() {
        // A null or empty path means there is no background picture, so dark icons and text are
        // used; otherwise the image is loaded behind the card and the white variants keep the
        // controls readable.
        if (TextUtils.isEmpty(qaImageUrl)) {
            ivClose.setImageResource(R.mipmap.ic_publish_news_close);
            cbSendSquare.setTextColor(getResources().getColor(R.color.text_black));
            cbAnonymity.setTextColor(getResources().getColor(R.color.text_black));
            Drawable squareIcon = getResources().getDrawable(R.drawable.cb_check);
            // setCompoundDrawables draws a drawable using its existing bounds, so the bounds are
            // set to its minimum size first.
            squareIcon.setBounds(0, 0, squareIcon.getMinimumWidth(), squareIcon.getMinimumHeight());
            Drawable anonymityIcon = getResources().getDrawable(R.drawable.cb_check);
            anonymityIcon.setBounds(0, 0, squareIcon.getMinimumWidth(), squareIcon.getMinimumHeight());
            cbSendSquare.setCompoundDrawables(squareIcon, null, null, null);
            cbAnonymity.setCompoundDrawables(anonymityIcon, null, null, null);
        } else {
            // The extra is joined to a fixed image host by plain concatenation, so it must be a
            // path relative to that host.
            GlideUtil.loadImage(this, "https://image.qa-app.example"+qaImageUrl, ivBG);
            ivClose.setImageResource(R.mipmap.ic_close_white);
            cbSendSquare.setTextColor(getResources().getColor(R.color.white));
            cbAnonymity.setTextColor(getResources().getColor(R.color.white));
            Drawable squareIcon = getResources().getDrawable(R.drawable.cb_check_white);
            squareIcon.setBounds(0, 0, squareIcon.getMinimumWidth(), squareIcon.getMinimumHeight());
            Drawable anonymityIcon = getResources().getDrawable(R.drawable.cb_check_white);
            anonymityIcon.setBounds(0, 0, squareIcon.getMinimumWidth(), squareIcon.getMinimumHeight());
            cbSendSquare.setCompoundDrawables(squareIcon, null, null, null);
            cbAnonymity.setCompoundDrawables(anonymityIcon, null, null, null);
        }

    }

    @OnClick({R.id.tvSend})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvSend:
                // Empty and whitespace-only text is rejected here, since sendNet sends the
                // trimmed text.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(this, getString(R.string.input_your_question), Toast.LENGTH_SHORT).show();
                    return;
                } else
                    sendNet();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request with the current user as sender, the extra's user as recipient and the
     * school taken from the current user's profile, then posts it.
     */
    private void sendNet() {
        showLoading();
        QAReq setQARequest = new QAReq();
        setQARequest.setFromUserID(UserCenter.getInstance().getUserID());
        setQARequest.setToUserID(userID);
        setQARequest.setContent(etContent.getText().toString().trim());
        setQARequest.setIsAnonymous(isAnonymous);
        setQARequest.setIsSync(isSquare);
        setQARequest.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        setQARequest.setBindCode("");
        // The same value 1 is sent for handle status, status and type.
        Integer i = 1;
        setQARequest.setHandleStatus(i);
        setQARequest.setStatus(i);
        setQARequest.setType(i);
        // The request is serialized with Gson and sent as the raw body with a UTF-8 JSON content
        // type.
        OkHttpUtils
                .postString()
                .url("https://api.qa-app.example/QaApi/SetQuestion")
                .content(new Gson().toJson(setQARequest))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the loading state is cleared and the error logged;
                        // the screen stays open with the text intact so the user can send again.
                        hideLoading();
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        BooleanResult setQuestion = new Gson().fromJson(response, BooleanResult.class);
                        // Both checks must pass: for example, a reply with code 200 but result
                        // false only hides the loading state and leaves the screen open without a
                        // message.
                        if (setQuestion.getCode() == 200 && setQuestion.isResult()) {
                            Toast.makeText(OtherAskQuestionActivity.this, getString(R.string.send_success), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_other_ask_question;
    }
}
