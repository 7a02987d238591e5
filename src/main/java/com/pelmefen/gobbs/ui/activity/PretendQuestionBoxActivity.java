/*
 * Lets the signed-in user give a question box a background image and an intro text, preview the
 * result, and save both to the server, with an optional share afterwards. loadData fills the
 * header and intro from the profile cached in UserCenter, and turns on image mode when a stored
 * image path exists; setPretend then paints the screen to match. Changing the image runs a chain
 * of steps: permission request, single-image gallery pick (result 188), Luban compression after a
 * 2-second delay, and upload. The upload puts the returned relative path in qbImageUrl and
 * repaints the preview. The two save buttons send the whole cached profile with that path and the
 * intro; on code 200 the cache is replaced and an event is posted.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.EditUserQBSuccessEvent;
import com.pelmefen.gobbs.ui.popup.SharePopView;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.ShadowDrawable;
import com.luck.picture.lib.DialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PretendQuestionBoxActivity extends BaseActivity {
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvAlert)
    TextView tvAlert;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvSaveShare)
    TextView tvSaveShare;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.etIntroduce)
    EditText etIntroduce;

    /**
     * Image-mode flag read only by setPretend; loadData sets it when a stored image path exists
     * and a successful upload sets it, and no code sets it back to false.
     */
    private boolean isPretend = false;
    /**
     * Handed to the picker as its preselection and replaced by the picker result, so reopening the
     * picker shows the last pick as already selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Relative image path; the image host is prepended when it is loaded, and saveNet will not
     * save while it is empty.
     */
    private String qbImageUrl;
    /**
     * Intro text, taken from the edit box when saving and reused as the share title.
     */
    private String qbIntroduce;

    /**
     * Passes no extras; everything the screen shows comes from UserCenter.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PretendQuestionBoxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_pretend_question_box;
    }

    /**
     * Draws a white rounded card with a 5dp shadow and no offset behind the top panel (16dp
     * corners) and both save buttons (12dp corners); #26000000 is black at alpha 0x26, about 15%.
     */
    @Override
    protected void init() {
        ShadowDrawable.setShadowDrawable(llTop, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(tvSave, Color.parseColor("#ffffff"), ScreenUtil.dp2px(12), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(tvSaveShare, Color.parseColor("#ffffff"), ScreenUtil.dp2px(12), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
    }

    /**
     * Image mode shows the chosen picture full-screen behind a translucent, light-mode status bar
     * and switches the close icon and alert text to white so they stay readable on the photo;
     * otherwise the dark icon and black text are used.
     */
    private void setPretend() {
        if (isPretend) {
            GlideUtil.loadImage(this, "https://image.app.example" + qbImageUrl, ivBG);
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.setLightMode(this);
            ivClose.setImageResource(R.mipmap.ic_close_white);
            tvAlert.setTextColor(getResources().getColor(R.color.white));
        } else {
            ivClose.setImageResource(R.mipmap.ic_publish_news_close);
            tvAlert.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Calls getUserInfo for every field, so a cached profile must already exist when this screen
     * opens.
     */
    @Override
    protected void loadData() {
        GlideUtil.loadCircleHeadImage(this, "https://image.app.example" + UserCenter.getInstance().getUserInfo().getHeadImgUrl(), ivHead);
        tvUserName.setText(UserCenter.getInstance().getUserInfo().getNickName());
        qbImageUrl = UserCenter.getInstance().getUserInfo().getQaImgUrl();
        qbIntroduce = UserCenter.getInstance().getUserInfo().getQaIntroduce();
        // An empty stored intro is replaced with the welcome_to_ask string, so the empty-intro
        // check in saveNet only trips when the user clears the field.
        if (TextUtils.isEmpty(qbIntroduce)) {
            qbIntroduce = getString(R.string.welcome_to_ask);
        }
        etIntroduce.setText(qbIntroduce);
        // Tests the stored path, which at this point equals qbImageUrl, so a profile with no image
        // stays in plain mode.
        if (!TextUtils.isEmpty(UserCenter.getInstance().getUserInfo().getQaImgUrl())) {
            isPretend = true;
        }
        setPretend();
    }

    /**
     * Reached through the generated binding for four views; both save buttons call saveNet and
     * differ only in what happens after a successful save.
     */
    @OnClick({R.id.ivClose, R.id.tvChange, R.id.tvSave, R.id.tvSaveShare})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvChange:
                getPhotoPermission();
                break;
            case R.id.tvSave:
                saveNet(false);
                break;
            case R.id.tvSaveShare:
                saveNet(true);
                break;
            default:
                break;
        }
    }

    /**
     * An empty intro shows a toast and stops. A missing image path returns with no message. Only a
     * response with code 200 updates the stored profile, posts EditUserQBSuccessEvent, and then
     * either shares or finishes. Network errors are logged and shown.
     */
    private void saveNet(boolean isShare) {
        // The intro is read from the edit box at save time; typing alone does not update
        // qbIntroduce.
        qbIntroduce = etIntroduce.getText().toString();
        if (TextUtils.isEmpty(qbIntroduce)) {
            Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.introduce_your_qa_box), Toast.LENGTH_SHORT).show();
            return;
        }
        // With no upload yet and no stored image, the tap does nothing.
        if (TextUtils.isEmpty(qbImageUrl)) {
            return;
        }
        // The whole profile is sent, built on the object UserCenter returns, with the image path,
        // intro and current device fields set on it.
        GetUserInfoResponse.ResultBean tempUserInfo = UserCenter.getInstance().getUserInfo();
        tempUserInfo.setQaImgUrl(qbImageUrl);
        tempUserInfo.setQaIntroduce(qbIntroduce);
        tempUserInfo.setDeviceModel(DeviceUtils.getModel());
        tempUserInfo.setDevicePlatform("Android");
        tempUserInfo.setDeviceVersion(DeviceUtils.getSDKVersionName());
        // The true argument asks NetworkUtils for an IPv4 address.
        tempUserInfo.setLastIP(NetworkUtils.getIPAddress(true));
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Api/SetUserInfo")
                .content(new Gson().toJson(tempUserInfo))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.error_service), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        // The response has the same shape as the profile fetch, so its result can
                        // replace the cached profile directly; any code other than 200 gives no
                        // message and leaves the screen open.
                        GetUserInfoResponse userInfoResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        if (userInfoResponse.getCode() == 200) {
                            UserCenter.getInstance().saveUserInfo(userInfoResponse.getResult());
                            EventBus.getDefault().post(new EditUserQBSuccessEvent());
                            // isShare comes from the button that was tapped; sharing opens a popup
                            // over the still-open screen instead of finishing it.
                            if (isShare) {
                                share();
                            } else {
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Uses the intro as last saved as the title; each platform picked in the popup calls the
     * inherited startShare with the ask_me_question text, a share-page link carrying the user ID,
     * and an empty last argument.
     */
    private void share() {
        String title = qbIntroduce;
        SharePopView sharePopView = new SharePopView(this);
        sharePopView.setShareListener(new SharePopView.ShareClickListener() {
            @Override
            public void onShare(SHARE_MEDIA share_media) {
                startShare(share_media, title, getString(R.string.ask_me_question), "https://www.app.example/postQuestionShare.html?userId=" + UserCenter.getInstance().getUserID(), "");
            }
        });
        new XPopup.Builder(this).asCustom(sharePopView).show();
    }

    /**
     * Request code 100 links this request to the matching case in listener; storage and camera are
     * asked for together because the picker shows a camera button.
     */
    private void getPhotoPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    /**
     * onSucceed opens the picker only if both permissions are held when it runs; otherwise nothing
     * happens. A refusal for request 100 shows the permission hint.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Successfully.
            switch (requestCode) {
                case 100:
                    if (AndPermission.hasPermission(PretendQuestionBoxActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                        startChooseMultiPhoto();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


    //启动选择照片
    private void startChooseMultiPhoto() {
        // Opens the image gallery with a camera button, exactly one image (min and max both 1) and
        // its own compression turned off, because Luban compresses after the result returns; 188
        // is the code onActivityResult waits for.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(60)// 裁剪压缩质量 int
                .minimumCompressSize(600)// 小于多少kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The loading dialog is shown at once and closed by the Luban callbacks, in
                    // both the success and the error case.
                    DialogUtil.showLoading(PretendQuestionBoxActivity.this, "提示", "图片压缩中，请稍后");
                    // Compression starts 2000 ms later through a Handler on the main thread, and
                    // the selection is read again from the same intent.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            // Compression runs once for each picked item; since the picker allows
                            // one image, this normally means a single upload.
                            for (int i = 0; i < selectList.size(); i++) {
                                Luban.with(PretendQuestionBoxActivity.this)
                                        .load(selectList.get(i).getPath())
                                        .ignoreBy(600)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                // Empty paths and GIF files are excluded from
                                                // compression.
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                // The compressed file goes straight to upload; the
                                                // profile itself is not saved until a save button is
                                                // tapped.
                                                Logger.e("压缩后路径：" + file.getPath());
                                                // 压缩成功后调用，返回压缩后的图片文件
                                                DialogUtil.dismissLoading();
                                                //上传
                                                uploadImageFile(file);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // 当压缩过程出现问题时调用
                                                DialogUtil.dismissLoading();
                                                // On failure qbImageUrl keeps its earlier value, so
                                                // the preview and any later save still use the
                                                // previous image.
                                                Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                            }
                                        }).launch();
                            }
                        }
                    }, 2000);
                    break;
            }
        }
    }

    /**
     * Posts the file as a multipart field named "request"; on code 200 with a non-null result, the
     * first list entry becomes qbImageUrl and the preview switches to image mode.
     */
    private void uploadImageFile(File file){
        showLoading();
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.app.example/Api/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        UploadResponse uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                        if (uploadResponse.getCode() == 200) {
                            if (uploadResponse.getResult() != null) {
                                // Only the first returned path is used; the list must hold at
                                // least one entry.
                                qbImageUrl = uploadResponse.getResult().get(0);
                                isPretend = true;
                                setPretend();
                            }
                        } else {
                            // Any code other than 200 shows the upload-failure toast and leaves
                            // the current image unchanged.
                            hideLoading();
                            Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
