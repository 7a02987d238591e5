/*
 * Checks a code the user types against the server and reports the outcome to the calling screen
 * through the activity result. Tapping the guide image or its preview swaps which one shows, using
 * the half-second fades built in loadData. The code-way text opens the verification site in
 * CommonWebActivity. The auth text sends the typed code once it is known to be non-empty.
 * getResult posts the code and, on code 200, either finishes with result 200 or shows a failure
 * toast. Any other code finishes with result 300.
 */
package com.pelmefen.gobbs.view.user;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.CheckBlackResponse;
import com.pelmefen.gobbs.ui.activity.CommonWebActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AuthWebsiteActivity extends BaseActivity {

    @BindView(R.id.auth_website_toolbar)
    MaterialToolbar materialToolbar;

    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    @BindView(R.id.iv_guide_preview)
    ImageView ivGuidePreview;

    @BindView(R.id.tv_auth_website)
    TextView tvAuthWebsite;

    @BindView(R.id.et_website_code)
    EditText etWebsiteCode;

    @BindView(R.id.tv_code_way)
    TextView tvCodeWay;

    /**
     * Holds the code from the latest auth click; getResult reads it when building the request URL.
     */
    private String validaCode;
    /**
     * Both fades are shared by the two guide images and are created in loadData, so they exist
     * only once loadData has run.
     */
    private AlphaAnimation hideAnimation;
    private AlphaAnimation showAnimation;

    @Override
    protected int bindLayout() {
        return R.layout.activity_auth_website;
    }

    @Override
    protected void init() {
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // Alpha from 1.0 to 0.0 over 500 ms fades a view out; the reverse animation fades it in.
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(500);
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(500);

        String codeWay = getString(R.string.get_website_code_description);
        SpannableString spannableString = new SpannableString(codeWay);
        // Colors the text from the start of the site name up to, but not including, the full-width
        // closing bracket. Both markers must be in the string resource, because a missing one
        // gives index -1 and setSpan then throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3CABFF")), codeWay.indexOf("my.chsi.com.cn"), codeWay.indexOf("）"), 0);
        tvCodeWay.setText(spannableString);
    }


    @OnClick({R.id.iv_guide, R.id.iv_guide_preview, R.id.tv_auth_website, R.id.tv_code_way})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_guide:
                // Tapping the guide hides it and shows the preview; tapping the preview does the
                // reverse. The visibility calls decide which image stays shown.
                ivGuide.startAnimation(hideAnimation);
                ivGuidePreview.startAnimation(showAnimation);
                ivGuide.setVisibility(View.GONE);
                ivGuidePreview.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_guide_preview:
                ivGuide.startAnimation(showAnimation);
                ivGuidePreview.startAnimation(hideAnimation);
                ivGuide.setVisibility(View.VISIBLE);
                ivGuidePreview.setVisibility(View.GONE);
                break;
            case R.id.tv_auth_website:
                validaCode = etWebsiteCode.getText().toString();
                if (TextUtils.isEmpty(validaCode)) {
                    Toast.makeText(this, getString(R.string.code_can_not_be_null), Toast.LENGTH_SHORT).show();
                } else {
                    getResult();
                }
                break;
            case R.id.tv_code_way:
                CommonWebActivity.actionStart(this, getString(R.string.verify_website), "https://my.chsi.com.cn/archive/index.jsp");
                break;
            default:
                break;
        }
    }

    private void getResult() {
        OkHttpUtils.post()
                .url("https://api.app.example/Api/CheckDiploma?validaCode=" + Uri.encode(validaCode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, with no toast, and the screen stays
                        // open.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CheckBlackResponse checkBlackResponse = new Gson().fromJson(response, CheckBlackResponse.class);
                        // Code 200 means the check ran. If the result is true the screen finishes
                        // with 200; if it is false, a toast is shown and the screen stays open for
                        // another try. Any other code points the user to file verification and
                        // finishes with 300.
                        if (checkBlackResponse.getCode() == 200) {
                            if (checkBlackResponse.isResult()) {
                                setResult(200);
                                finish();
                            } else {
                                Toast.makeText(AuthWebsiteActivity.this, getString(R.string.verify_code_fail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AuthWebsiteActivity.this, getString(R.string.go_to_files_verify), Toast.LENGTH_SHORT).show();
                            setResult(300);
                            finish();
                        }
                    }
                });
    }
}
