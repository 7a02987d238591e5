/*
 * Lets the user pick a front and a back ID image, compress each one and upload it, and then
 * returns the two uploaded URLs to the calling screen. Picking one side runs as a chain: tapping
 * that side's tips view stores the side in chooseType, asks for CAMERA, opens the gallery and
 * receives the pick in onActivityResult. From there the image is compressed with Luban and sent by
 * uploadFile. For each side, the photo list, the URL and the views make up that side's state. An
 * empty list means the side can be picked again. A successful upload fills in the URL and swaps
 * the tips view for the image and a delete button. tv_auth_files ends the screen with result code
 * 200, whatever state each side is in.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.luck.picture.lib.DialogUtil;
import com.luck.picture.lib.PictureSelector;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.auth_files_toolbar)
    MaterialToolbar materialToolbar;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_front_delete)
    ImageView ivFrontDelete;  //正面删除
    @BindView(R.id.iv_back_delete)
    ImageView ivBackDelete; //反面删除
    @BindView(R.id.tv_front_tips)
    TextView tvFrontTips; //正面提示
    @BindView(R.id.tv_back_tips)
    TextView tvBackTips; //反面提示

    /**
     * These hold null until an upload succeeds and an empty string after a delete, and either
     * value can be returned in the result.
     */
    private String frontUrl; //正面
    private String backUrl; //反面

    /**
     * Holds the gallery selection for each side. Only the first entry is compressed, uploaded and
     * shown.
     */
    private List<LocalMedia> frontPhotoList = new ArrayList<>(); //正面信息
    private List<LocalMedia> backPhotoList = new ArrayList<>(); //反面信息
    /**
     * Set before the permission request and read when an upload starts. uploadFile keeps its own
     * copy, so the response is stored for the side that was uploaded.
     */
    private int chooseType; //1 前面 2 背面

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
    protected int bindLayout() {
        return R.layout.activity_auth_files;
    }

    /**
     * One handler covers delete, submit and the two tips views, and tells them apart by view ID.
     */
    @OnClick({R.id.iv_back_delete, R.id.tv_auth_files, R.id.iv_front_delete, R.id.tv_front_tips, R.id.tv_back_tips})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back_delete:
                // Delete puts the side back to its empty state: no URL, no list entries, the tips
                // view showing and no image. The empty list lets the tips view open the picker
                // again.
                backUrl = "";
                backPhotoList.clear();
                ivBackDelete.setVisibility(View.GONE);
                tvBackTips.setVisibility(View.VISIBLE);
                ivBack.setImageDrawable(null);
                break;
            case R.id.iv_front_delete:
                frontUrl = "";
                frontPhotoList.clear();
                ivFrontDelete.setVisibility(View.GONE);
                tvFrontTips.setVisibility(View.VISIBLE);
                ivFront.setImageDrawable(null);
                break;
            // The current URLs are returned with result code 200 even if one side was never
            // uploaded. AuthListActivity copies them into its request.
            case R.id.tv_auth_files:
                Intent resultIntent = new Intent();
                resultIntent.putExtra("front_url", frontUrl);
                resultIntent.putExtra("back_url", backUrl);
                setResult(200, resultIntent);
                finish();
                break;
            case R.id.tv_back_tips:
                // The picker opens only while this side's list is empty, so a side that has been
                // picked must be deleted or cleared by a failure before it can be picked again.
                if (backPhotoList.size() == 0) {
                    chooseType = 2;
                    getPermission();
                }
                break;
            case R.id.tv_front_tips:
                if (frontPhotoList.size() == 0) {
                    chooseType = 1;
                    getPermission();

                }
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    private void getPermission() {
        // Request code 100 is the one sent with the permission request. The outcome is handled in
        // listener.
        AndPermission.with(this).requestCode(100).permission(Manifest.permission.CAMERA).callback(listener).start();
    }

    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // startChoosePhoto runs only when CAMERA is actually held.
            if (AndPermission.hasPermission(AuthenticationActivity.this, Manifest.permission.CAMERA)) {
                startChoosePhoto();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            Toast.makeText(AuthenticationActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_LONG).show();
            // When the user has denied for good, a second toast follows the generic one.
            if (AndPermission.hasAlwaysDeniedPermission(AuthenticationActivity.this, deniedPermissions)) {
                Toast.makeText(AuthenticationActivity.this, getString(R.string.permission_go_setting), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Request code 909 is the code that onActivityResult checks to spot a gallery result.
     */
    private void startChoosePhoto() {
        //开启相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .forResult(909);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. Results with any other code, or cancelled picks, are ignored.
        if (resultCode == RESULT_OK && requestCode == 909) {
            // chooseType decides the side. The value 1 means front, and any other value falls to
            // the back branch.
            if (chooseType == 1) {  //正面
                frontPhotoList = PictureSelector.obtainMultipleResult(data);
                if (frontPhotoList.size() > 0) {
                    // Luban handles the first picked image. ignoreBy(600) sets the size below
                    // which Luban skips compressing, and the loading dialog spans the whole
                    // compression.
                    Luban.with(this).load(frontPhotoList.get(0).getPath()).ignoreBy(600)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Keeps empty paths and GIFs out of compression. The check is
                                    // case-insensitive: "A.GIF" is lowercased to "a.gif", which
                                    // ends with ".gif", so apply returns false.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            DialogUtil.showLoading(AuthenticationActivity.this);
                        }

                        // The dialog is closed before the upload starts, and no progress is shown
                        // while the upload runs.
                        @Override
                        public void onSuccess(File file) {
                            DialogUtil.dismissLoading();
                            //上传文件
                            uploadFile(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.dismissLoading();
                            Toast.makeText(AuthenticationActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_LONG).show();
                            // The side's list is reset to empty so its tips view can start a new
                            // pick.
                            frontPhotoList = new ArrayList<>();
                        }
                    }).launch();
                }
            } else { //反面
                // Same flow as the front branch, but it writes backPhotoList and ends up in
                // backUrl and ivBack.
                backPhotoList = PictureSelector.obtainMultipleResult(data);
                if (backPhotoList.size() > 0) {
                    Luban.with(this).load(backPhotoList.get(0).getPath()).ignoreBy(600)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            DialogUtil.showLoading(AuthenticationActivity.this);
                        }

                        @Override
                        public void onSuccess(File file) {
                            DialogUtil.dismissLoading();
                            //上传文件
                            uploadFile(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.dismissLoading();
                            Toast.makeText(AuthenticationActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_LONG).show();
                            backPhotoList = new ArrayList<>();
                        }
                    }).launch();
                }
            }

        }
    }

    /**
     * Uploads as multipart field "request" and keeps only the first returned URL. Errors, non-200
     * codes and empty results are logged and clear that side's pick, so it stays empty with its
     * tips visible and can be picked again.
     */
    private void uploadFile(File file) {
        // The side is captured now because chooseType may change before the response arrives. The
        // callback always updates the side that was actually uploaded.
        final int side = chooseType;
        OkHttpUtils.post().addFile("request", file.getName(), file)
                .url("https://api.app.example/Api/UploadPicture")
                .build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                clearPicked(side);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.d(response);

                UploadResponse responseBean = new Gson().fromJson(response, UploadResponse.class);
                // All three checks must pass before get(0) is read. A 200 reply with a null or
                // empty result list is handled like a failure.
                if (responseBean.getCode() == 200 && responseBean.getResult() != null && responseBean.getResult().size() > 0) {
                    if (side == 1) {
                        frontUrl = responseBean.getResult().get(0);
                        // Shows the local file the user picked, not the uploaded URL, and needs
                        // frontPhotoList to still hold that pick.
                        GlideUtil.loadImage(AuthenticationActivity.this, frontPhotoList.get(0).getPath(), ivFront);
                        ivFrontDelete.setVisibility(View.VISIBLE);
                        tvFrontTips.setVisibility(View.GONE);
                    } else {
                        backUrl = responseBean.getResult().get(0);
                        GlideUtil.loadImage(AuthenticationActivity.this, backPhotoList.get(0).getPath(), ivBack);
                        ivBackDelete.setVisibility(View.VISIBLE);
                        tvBackTips.setVisibility(View.GONE);
                    }
                } else {
                    clearPicked(side);
                }
            }
        });
    }

    /**
     * Only the list for the given side is reset, to a new empty list, which lets its tips view
     * start a new pick. The side's URL and views stay unchanged.
     */
    private void clearPicked(int side) {
        if (side == 1) {
            frontPhotoList = new ArrayList<>();
        } else {
            backPhotoList = new ArrayList<>();
        }
    }
}
