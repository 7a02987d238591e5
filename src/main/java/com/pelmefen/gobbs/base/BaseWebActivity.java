/*
 * Hosts a web page in a WebView and lets the page's JavaScript drive native screens through a
 * bridge object named "Native". init reads the title and URL from the launching Intent, configures
 * the WebView and wires a share button. loadData installs a WebViewClient that tracks the current
 * page host and intercepts event-detail links. Those links trigger two HTTP requests whose
 * callbacks fill a hidden share card, which the share button captures as an image. The host
 * recorded from the start URL, compared with the host of the page now loading, gates both the
 * bridge and the interception.
 */
package com.pelmefen.gobbs.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.event.ShowDanMuEvent;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.EventDetail;
import com.pelmefen.gobbs.model.result.EventSkin;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.PublishActivity;
import com.pelmefen.gobbs.view.find.PublishSecretActivity;
import com.pelmefen.gobbs.view.user.EditPersonMemoActivity;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.lib_base.utils.BitmapUtil;
import com.pelmefen.lib_qrcode.encode.CodeCreator;
import com.pelmefen.lib_share.ShareDialog;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BaseWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.bt_share)
    AppCompatButton btShare;
    @BindView(R.id.iv_share_bg)
    ImageView      ivShareBg;
    @BindView(R.id.cl_share_content)
    ConstraintLayout clShareContent;
    @BindView(R.id.iv_android)
    ImageView      ivAndroid;
    @BindView(R.id.iv_ios)
    ImageView      ivIos;
    @BindView(R.id.iv_user_photo)
    ImageView      ivUserPhoto;
    @BindView(R.id.tv_invite_title)
    TextView       tvInviteTitle;
    @BindView(R.id.tv_invite_code)
    TextView       tvInviteCode;

    /**
     * Start URL from the Intent; its host is the reference both for bridge calls in toActivity and
     * for actDetail interception.
     */
    private String mUrl;

    /**
     * Host of the page currently loading. It is written from onPageStarted and read in toActivity,
     * which WebView invokes on its own bridge thread, so volatile makes the latest write visible
     * there.
     */
    private volatile String mPageHost;

    /**
     * Snapshot of the logged-in user taken in init; the network callbacks read it to put the
     * avatar, invite code and nickname on the share card.
     */
    private UserDto mUserInfo;

    /**
     * A null or empty title hides the toolbar in init instead of showing it.
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Download links encoded as QR codes on the share card in getEventSkin.
     */
    private String android_download_url = "https://download.app.example/android";
    private String ios_download_Url     = "https://download.app.example/ios";

    @Override
    protected void init() {
        mUserInfo = UserCenter.getInstance().getUserInfo();
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        // Seeds the host from the start URL so bridge calls made before the first onPageStarted
        // pass the host comparison.
        mPageHost = hostOf(mUrl);
        if (TextUtils.isEmpty(title)) {
            toolBar.setVisibility(View.GONE);
            StatusBarUtil.setColor(this, Color.parseColor("#EBC079"), 0);
        } else {
            toolBar.setTitle(title);
            toolBar.showDivider();
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Exposes this activity to page scripts as the global "Native", so a page calls
        // Native.toActivity(tag).
        webView.addJavascriptInterface(this, "Native");
        webView.loadUrl(mUrl);
        // Reveals the share card, hands the dialog an image of it after a delay, then hides the
        // card and shows the button again, so the card is visible only while it is being captured.
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btShare.setVisibility(View.GONE);
                ivShareBg.setVisibility(View.VISIBLE);
                clShareContent.setVisibility(View.VISIBLE);
                ShareDialog shareDialog = new ShareDialog(BaseWebActivity.this);
                // Give the share card time to lay out before capturing it
                clShareContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapUtil.createBitmapFromView2(clShareContent);
                        shareDialog.shareImage(bitmap);
                        clShareContent.setVisibility(View.GONE);
                        ivShareBg.setVisibility(View.GONE);
                        btShare.setVisibility(View.VISIBLE);
                    }
                }, 1000);
                // The dialog opens right away; the captured image reaches it only when the delayed
                // runnable fires 1000 ms later.
                shareDialog.show();
            }
        });

    }

    /**
     * Runs one native action per tag. It returns without acting when the tag is null or the
     * current page host differs from the start URL's host, so after the WebView navigates to
     * another domain every tag is dropped.
     */
    @JavascriptInterface
    public void toActivity(String tag) {
        if (tag == null || !TextUtils.equals(mPageHost, hostOf(mUrl))) {
            return;
        }
        switch (tag) {
            case "Back":
                finish();
                break;
            // "Friend" and "Share" behave the same: a web share of the invite page carrying the
            // invite code read from UserCenter at call time, not from mUserInfo.
            case "Friend":
                Logger.d("Friend");
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.shareWeb(getString(R.string.invite_title), getString(R.string.invite_description), "https://html5.app.example/overlordMeal.html?code=" + UserCenter.getInstance().getUserInfo().getInviteCode());
                shareDialog.show();
                break;
            case "Secret":
                Logger.d("Secret");
                PublishSecretActivity.actionStart(this);
                break;
            case "Info":
                Logger.d("Info");
                EditPersonMemoActivity.actionStart(this);
                break;
            case "News":
                Logger.d("News");
                PublishActivity.actionStart(this, 1);
                break;
            case "DanMu":
                Logger.d("DanMu");
                // Posts the event for whichever subscriber shows the overlay, then closes this
                // screen.
                EventBus.getDefault().post(new ShowDanMuEvent());
                finish();
                break;
            case "Share":
                Logger.d("Friend");
                ShareDialog shareDialog2 = new ShareDialog(this);
                shareDialog2.shareWeb(getString(R.string.invite_title), getString(R.string.invite_description), "https://html5.app.example/overlordMeal.html?code=" + UserCenter.getInstance().getUserInfo().getInviteCode());
                shareDialog2.show();
                break;
            default:
                // Remaining tags carry a user ID after a 7-character prefix
                String userID = tag.length() > 7 ? tag.substring(7) : "";
                if (!TextUtils.isEmpty(userID)) {
                    OtherHomePageActivity.actionStart(this, userID);
                }
                break;
        }
    }

    /**
     * Replaces the default client, so every navigation passes through the overrides below.
     */
    @Override
    protected void loadData() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the new host before the page runs script, so toActivity compares against
                // the page being shown.
                mPageHost = hostOf(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("url=====" + url);
                // Only actDetail links on the start URL's host fetch the event data; all other
                // URLs load unchanged.
                if (url.contains("actDetail") && TextUtils.equals(hostOf(url), hostOf(mUrl))) {
                    // Takes the text after the first "=", e.g. ".../actDetail?eventID=42" gives
                    // "42".
                    String eventID = url.split("=")[1];
                    getEventSkin(eventID);
                    getEventDetail(eventID);
                    // The user ID is appended with "&", which assumes the URL already has a query
                    // string.
                    view.loadUrl(url + "&userID=" + UserCenter.getInstance().getUserID());
                } else {
                    view.loadUrl(url);
                }
                // Returns true in both branches because the client has already loaded the URL
                // itself.
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    /**
     * POSTs the event ID and parses the reply with Gson. Only code 200 fills the card: button
     * text, background image, round avatar, an optional invite code and two 100×100 black-on-white
     * QR codes. Errors are only logged.
     */
    private void getEventSkin(String eventID) {
        OkHttpUtils.post().url("https://api.app.example/App/GetEventSkin?eventID=" + eventID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                EventSkin skin = new Gson().fromJson(response, EventSkin.class);
                if (skin.getCode() == 200) {
                    btShare.setVisibility(View.VISIBLE);
                    btShare.setText(skin.getResult().getShareBtnText());
                    GlideUtil.loadImage(BaseWebActivity.this, "https://image.app.example" + skin.getResult().getShareImg(), ivShareBg);

                    GlideUtil.loadCircleImage(BaseWebActivity.this, "https://image.app.example" + mUserInfo.getHeadImgUrl(), ivUserPhoto);

                    // When the flag is false, tvInviteCode keeps whatever visibility the layout
                    // gives it.
                    if (skin.getResult().getIsShareCode()) {
                        tvInviteCode.setVisibility(View.VISIBLE);
                        tvInviteCode.setText("邀请码：" + mUserInfo.getInviteCode());
                    }
                    Bitmap qrBitmapAndroid = CodeCreator.createQRCodeBitmap(android_download_url, 100, 100, "UTF-8", "L", "1", Color.BLACK, Color.WHITE);
                    ivAndroid.setImageBitmap(qrBitmapAndroid);
                    Bitmap qrBitmapIOS = CodeCreator.createQRCodeBitmap(ios_download_Url, 100, 100, "UTF-8", "L", "1", Color.BLACK, Color.WHITE);
                    ivIos.setImageBitmap(qrBitmapIOS);
                }
            }
        });
    }

    /**
     * On code 200, sets the card headline to the user's nickname, the fixed invite phrase and the
     * event title; errors are only logged.
     */
    private void getEventDetail(String eventID) {
        OkHttpUtils.post().url("https://api.app.example/App/GetEvent?eventID=" + eventID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);
                EventDetail eventDetail = new Gson().fromJson(response, EventDetail.class);
                if (eventDetail.getCode() == 200) {
                    String title = eventDetail.getResult().getTitle();
                    tvInviteTitle.setText(mUserInfo.getNickName() + "邀请你参加" + title);
                }
            }
        });

    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_web;
    }

    private static String hostOf(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getHost();
    }
}
