package com.pelmefen.lib_share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.pelmefen.gobbs.R;
import com.pelmefen.lib_base.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet offering the share platforms. Give it what to share (shareWeb or shareImage, also
 * after show()), then show it; picking a platform shares the last thing given and closes the
 * sheet. When a newsID is set, a successful share posts ShareSuccessEvent with it.
 */
public class ShareDialog extends Dialog {

    private final Activity mActivity;
    private UMWeb mWeb;
    private UMImage mImage;
    private String newsID;

    public ShareDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        findViewById(R.id.tv_share_wechat_circle).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        findViewById(R.id.tv_share_qq).setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        findViewById(R.id.tv_share_qzone).setOnClickListener(v -> share(SHARE_MEDIA.QZONE));
        findViewById(R.id.tv_share_sina).setOnClickListener(v -> share(SHARE_MEDIA.SINA));
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    /**
     * A web page, with the app icon as its thumbnail.
     */
    public void shareWeb(String title, String description, String url) {
        shareWeb(title, description, url, null);
    }

    /**
     * A web page with the image at thumbUrl as its thumbnail; an empty thumbUrl uses the app icon.
     */
    public void shareWeb(String title, String description, String url, String thumbUrl) {
        mWeb = new UMWeb(url);
        mWeb.setTitle(title);
        mWeb.setDescription(description);
        mWeb.setThumb(TextUtils.isEmpty(thumbUrl)
                ? new UMImage(mActivity, R.mipmap.ic_launcher) : new UMImage(mActivity, thumbUrl));
        mImage = null;
    }

    public void shareImage(Bitmap bitmap) {
        mImage = new UMImage(mActivity, bitmap);
        mWeb = null;
    }

    private void share(SHARE_MEDIA platform) {
        dismiss();
        ShareAction action = new ShareAction(mActivity).setPlatform(platform).setCallback(shareListener);
        if (mWeb != null) {
            action.withMedia(mWeb);
        } else if (mImage != null) {
            action.withMedia(mImage);
        } else {
            // Nothing given yet (an image still being captured): nothing to share.
            return;
        }
        action.share();
    }

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.INSTANCE.showToast(mActivity, "分享成功");
            if (!TextUtils.isEmpty(newsID)) {
                EventBus.getDefault().post(new ShareSuccessEvent(newsID));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.INSTANCE.showToast(mActivity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.INSTANCE.showToast(mActivity, "分享取消");
        }
    };
}
