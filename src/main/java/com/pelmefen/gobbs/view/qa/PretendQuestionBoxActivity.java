/*
 * Lets the signed-in user give their question box a background image and an introduction, save
 * both to the server, and optionally share the box afterwards. loadData fills the views from the
 * cached user in UserCenter, and a stored image switches the page to the pretend look through
 * setPretend. Changing the image is a chain of callbacks: permission request, single-image picker,
 * a delayed read of the result, Luban compression, then upload, whose returned URL goes into
 * qbImageUrl. Saving posts the user ID, image URL and introduction; on code 200 it caches the
 * returned user, posts EditUserQBSuccessEvent and either closes or opens the share dialog.
 * qbImageUrl and qbIntroduce are the state these steps share.
 */
package com.pelmefen.gobbs.view.qa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.EditUserQBSuccessEvent;
import com.pelmefen.gobbs.model.UserReq;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.ScreenUtil;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.ShadowDrawable;
import com.pelmefen.lib_share.ShareDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 提问箱页面
 */
public class PretendQuestionBoxActivity extends BaseActivity {

    /**
     * Background image view; it is only filled while isPretend is true.
     */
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

    // 是否处于伪装状态
    private boolean isPretend = false;
    //提问箱图片
    private String qbImageUrl;
    //介绍文本
    private String qbIntroduce;

    /**
     * Passed to the picker as its current selection and replaced by the picker's result, so the
     * image picked last time shows as already chosen when the picker opens again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * No extras are passed; everything the page shows comes from UserCenter in loadData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PretendQuestionBoxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_pretend_question_box;
    }

    @Override
    protected void init() {
        // The top block and both save buttons get the same white card with a translucent black
        // shadow; the top block uses 16 dp where the buttons use 12 dp.
        ShadowDrawable.setShadowDrawable(llTop, Color.parseColor("#ffffff"), ScreenUtil.dp2px(16), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(tvSave, Color.parseColor("#ffffff"), ScreenUtil.dp2px(12), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(tvSaveShare, Color.parseColor("#ffffff"), ScreenUtil.dp2px(12), Color.parseColor("#26000000"), ScreenUtil.dp2px(5), ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
    }

    @Override
    protected void loadData() {
        // The cached user must exist, since its fields are read without a null check.
        UserDto userInfo = UserCenter.getInstance().getUserInfo();
        // The stored avatar value is a path, appended to the image host before loading.
        GlideUtil.loadCircleHeadImage(this, "https://image.app.example" + userInfo.getHeadImgUrl(), ivHead);
        tvUserName.setText(userInfo.getNickName());
        qbImageUrl = userInfo.getQaImgUrl();
        qbIntroduce = userInfo.getQaIntroduce();
        // An empty stored introduction falls back to the welcome string, so the edit box opens
        // with text and a save without edits still passes the empty check.
        if (TextUtils.isEmpty(qbIntroduce)) {
            qbIntroduce = getString(R.string.welcome_to_ask);
        }
        etIntroduce.setText(qbIntroduce);
        // isPretend is turned on only here and after an upload; nothing in this class turns it off
        // again.
        if (!TextUtils.isEmpty(userInfo.getQaImgUrl()))
            isPretend = true;
        setPretend();
    }

    /**
     * With isPretend, loads qbImageUrl behind the page, makes the status bar translucent over it
     * and uses a white close icon and white alert text; otherwise uses the gray icon and the
     * black3 text color. The status bar is only changed in the first branch.
     */
    private void setPretend() {
        if (isPretend){
            GlideUtil.loadImage(this, "https://image.app.example" + qbImageUrl, ivBG);
            //状态栏
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
            StatusBarUtil.setLightMode(this);
            ivClose.setImageResource(R.drawable.ic_delete_white);
            tvAlert.setTextColor(Color.WHITE);
        }else {
            ivClose.setImageResource(R.drawable.ic_delete_gray);
            tvAlert.setTextColor(getResources().getColor(R.color.black3));
        }
    }

    @OnClick({R.id.ivClose, R.id.tvChange, R.id.tvSave, R.id.tvSaveShare})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvChange:
                // Starts the image change chain; the image is not saved until a save button is
                // pressed.
                getPhotoPermission();
                break;
            // The page closes once the save succeeds.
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
     * The introduction is read from the edit box at call time, so edits made after loading are
     * what gets saved and shared.
     */
    private void saveNet(boolean isShare){
        qbIntroduce = etIntroduce.getText().toString();
        if (TextUtils.isEmpty(qbIntroduce)) {
            Toast.makeText(this, getString(R.string.introduce_your_qa_box), Toast.LENGTH_SHORT).show();
            return;
        }
        // With no image URL, stored or uploaded, the save stops here with no request and no
        // message.
        if (TextUtils.isEmpty(qbImageUrl)) return;
        UserReq userReq = new UserReq();
        userReq.setUserID(UserCenter.getInstance().getUserID());
        userReq.setSetType(3);
        userReq.setQaImgUrl(qbImageUrl);
        userReq.setQaIntroduce(qbIntroduce);
        // The request body is the UserReq serialized by Gson as JSON.
        OkHttpUtils
                .postString()
                .url("https://api.app.example/Api/SetUser")
                .content(new Gson().toJson(userReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are logged and shown to the user; the page stays open.
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.error_service), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        UserDetail userResult = new Gson().fromJson(response, UserDetail.class);
                        if (userResult.getCode() == 200) {
                            // Replacing the cached user lets later UserCenter reads, including
                            // loadData on the next visit, see the new image and introduction.
                            UserCenter.getInstance().saveUserInfo(userResult.getResult());
                            // The event goes out before either branch, so listeners hear of the
                            // change whether the page closes or shares.
                            EventBus.getDefault().post(new EditUserQBSuccessEvent());
                            if (isShare){
                                shareQuestion();
                            }else {
                                finish();
                            }

                        }
                    }
                });
    }

    /**
     * Shares the saved introduction as text with the ask_me_question title and a link that carries
     * the current user ID both as userId and as currentUserID; the page stays open behind the
     * dialog.
     */
    private void shareQuestion(){
        String txt = qbIntroduce;
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.shareWeb(txt, getString(R.string.ask_me_question), "https://html5.app.example/questionShare.html?userId=" + UserCenter.getInstance().getUserID() + "&currentUserID=" + UserCenter.getInstance().getUserID());
        shareDialog.show();
    }

    private void getPhotoPermission() {
        // Request code 100 is what the listener checks to recognize this request; storage write
        // and camera are asked for together.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    /**
     * Receives the outcome of the request made in getPhotoPermission.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            // 这里的 requestCode 就是申请时设置的 requestCode。
            if (requestCode == 100) {
                // The picker opens only if both permissions are held at this point, so a grant
                // covering only one of them does nothing.
                if (AndPermission.hasPermission(PretendQuestionBoxActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {
                // Denial of either permission ends the chain with this toast.
                Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Exactly one image can be picked, since min and max are both 1. The picker's own compression
     * is off because Luban compresses afterwards. Request code CHOOSE_REQUEST must match onActivityResult.
     */
    private void startChooseMultiPhoto() {
        // The picker's own compression is off, so the quality and minimum size settings below do
        // not decide the uploaded size; Luban does.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionData(selectList)// 是否传入已选图片
                .cutOutQuality(60)// 裁剪输出质量
                .minimumCompressSize(600)// 小于600kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request CHOOSE_REQUEST is handled; a cancelled pick changes nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // 延迟两秒后再次读取选择结果并压缩第一张图片
            Handler handler = new Handler(Looper.myLooper());
            // The runnable runs on the current looper, which for onActivityResult is the main
            // thread; a null or empty list ends the chain with no message.
            handler.postDelayed(() -> {
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Only the first item's real path is used; with one image allowed there is no
                    // other.
                    String realPath = selectList.get(0).getRealPath();
                    compressImage(realPath);
                }
            }, 2000);
        }
    }

    private void compressImage(String filePath) {
        // ignoreBy(600) leaves files under 600 KB uncompressed, and paths the filter rejects
        // (empty, or ending in .gif in any case) are not compressed either.
        Luban.with(this)
                .load(filePath)
                .ignoreBy(600)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Whatever file Luban hands back goes straight to the upload.
                        uploadImageFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    private void uploadImageFile(File file) {
        // Sends the file as multipart form data under the field name "request". The URL it returns
        // reaches the user profile only when a save runs afterwards.
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.app.example/Api/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hides the base loading indicator on failure.
                        hideLoading();
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        ImageUrlList imageResult = new Gson().fromJson(response, ImageUrlList.class);
                        if (imageResult.getCode() == 200) {
                            if (imageResult.getResult() != null) {
                                // The result list must hold at least one URL; only the first is
                                // kept.
                                qbImageUrl = imageResult.getResult().get(0);
                                isPretend = true;
                                // Loads the uploaded image as the background and switches icon and
                                // text colors at once.
                                setPretend();
                            }
                        } else {
                            // A code other than 200 shows the upload failure toast; code 200 with
                            // a null result does nothing.
                            Toast.makeText(PretendQuestionBoxActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
