/*
 * Composes a text post with up to nine images and an optional topic, and sends it when the
 * toolbar's right text is tapped. After the gallery returns, each picked image is compressed into
 * compressList, and publishing is refused until every selected image has a compressed file. A
 * publish click bumps uploadRound and starts one upload per compressed file without waiting for
 * the others. When the collected URLs equal compressList in count, publishNewsNet posts the
 * request as JSON and, on success, posts a PublishSecretEvent and closes the screen. The topic
 * comes from the launching intent or from a PublishSecretTopicChooseEvent, and ivDelTopic clears
 * it.
 */
package com.pelmefen.gobbs.view.find;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.PublishSecretEvent;
import com.pelmefen.gobbs.event.PublishSecretTopicChooseEvent;
import com.pelmefen.gobbs.model.dto.SchoolDto;
import com.pelmefen.gobbs.model.req.PublishNewsReq;
import com.pelmefen.gobbs.model.result.EmptyResult;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishSecretActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvChooseTopic)
    TextView tvChooseTopic;
    @BindView(R.id.tvAddTopic)
    TextView tvAddTopic;
    @BindView(R.id.ivDelTopic)
    ImageView ivDelTopic;
    @BindView(R.id.llChooseTopic)
    LinearLayout llChooseTopic;
    private GridImageAdapter adapter;
    /**
     * Images picked in the gallery. onActivityResult replaces this list with a new object, so the
     * adapter keeps showing the old list until compressImage hands it the new one.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed files for the current selection, appended as each compression finishes. The
     * publish click compares its size with selectList to tell whether compression is complete.
     */
    private List<File> compressList = new ArrayList<>();
    /**
     * Image URLs returned by the upload endpoint for the current round. It is cleared on each
     * publish click and copied into the request's image list.
     */
    private List<String> uploadSucccessFile = new ArrayList<>();
    /**
     * Incremented on each publish click. Every upload callback compares the value it captured at
     * start with this field and drops its result if a newer click has started another round.
     */
    private int uploadRound;
    /**
     * The adapter's add tile first asks for permissions; the gallery opens only from the
     * permission callback.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> getPhotoPermission();
    /**
     * Topic attached to the post. A null or empty topicID means no topic, both in init and in
     * publishNewsNet.
     */
    private String topicID, topicName, topicSchoolID;
    /**
     * Stays -1 when the launching intent carries no topicType.
     */
    private int topicType;

    @Override
    protected int bindLayout() {
        return R.layout.activity_publish_secret;
    }

    /**
     * Opens the screen with no topic extras, so init reads a null topicID and leaves the topic row
     * as laid out.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, PublishSecretActivity.class));
    }

    /**
     * Opens the screen with a topic preselected. The extra keys must match the ones init reads.
     */
    public static void actionStart(Context context, String topicID, String topicName, int topicType, String topicSchoolID) {
        Intent intent = new Intent(context, PublishSecretActivity.class);
        intent.putExtra("topicID", topicID);
        intent.putExtra("topicName", topicName);
        intent.putExtra("topicType", topicType);
        intent.putExtra("topicSchoolID", topicSchoolID);
        context.startActivity(intent);
    }


    @Override
    protected void loadData() {

    }

    /**
     * Reads the topic extras, then wires the publish action, the horizontal photo strip and the
     * character counter.
     */
    @Override
    protected void init() {
        StatusBarUtil.setColor(this, getColor(R.color.secret_color), 0);
        StatusBarUtil.setDarkMode(this);
        topicID = getIntent().getStringExtra("topicID");
        topicName = getIntent().getStringExtra("topicName");
        topicType = getIntent().getIntExtra("topicType", -1);
        topicSchoolID = getIntent().getStringExtra("topicSchoolID");
        // The topic row is shown with its name only when a non-empty topicID arrived.
        if (!TextUtils.isEmpty(topicID)) {
            tvChooseTopic.setText(topicName);
            llChooseTopic.setVisibility(View.VISIBLE);
        }

        toolBar.setTitle("");
        toolBar.setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackBtn(R.drawable.ic_delete_white);
        toolBar.setRightText("匿名发布");
        toolBar.getRightTextView().setTextColor(Color.WHITE);
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or blank text is rejected. The content is trimmed again in
                // publishNewsNet.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(PublishSecretActivity.this, getString(R.string.input_your_share), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Compression finishes asynchronously after a gallery result, so an upload now
                // would send only part of the set. For example, with 3 picked and 2 compressed, 2
                // < 3 and the click is refused.
                if (selectList.size() > 0 && compressList.size() < selectList.size()) {
                    Toast.makeText(PublishSecretActivity.this, "图片处理中，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Clearing the URLs and bumping the round discards results of any earlier click,
                // so late callbacks from that click return early.
                uploadSucccessFile.clear();
                uploadRound++;

                // With images, publishNewsNet is called from the upload callback that completes
                // the set; without images, it is called at once.
                if (selectList.size() > 0) {
                    for (File file : compressList) {
                        uploadImageFile(file);
                    }
                } else {
                    publishNewsNet();
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvPhoto.setLayoutManager(linearLayoutManager);
        // The strip allows at most 9 images, the same limit as maxSelectNum in
        // startChooseMultiPhoto.
        adapter = new GridImageAdapter(this, true, onAddPicClickListener);
        adapter.setSelectMax(9);
        adapter.setList(selectList);
        rvPhoto.setAdapter(adapter);

        // Tapping a thumbnail previews the selection starting at the tapped position.
        adapter.setOnItemClickListener((position, view) -> {
            PictureSelector.create(PublishSecretActivity.this).externalPicturePreview(position, selectList, 0);
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw, untrimmed length against 500; for example, 12
                // characters show "12/500". The watcher only displays the count.
                String content = etContent.getText().toString();
                tvNum.setText(content.length() + "/" + 500);
            }
        });
    }

    /**
     * Posts one file as a multipart part named "request" and keeps the first URL from the JSON
     * reply. The round is captured here so that callbacks from a superseded click can be told
     * apart.
     */
    private void uploadImageFile(File file) {
        final int round = uploadRound;
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.example/app/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure from an older round is ignored. A current failure only shows a
                        // toast, so the URL count never reaches compressList's size and this round
                        // publishes nothing.
                        if (round != uploadRound) {
                            return;
                        }
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(PublishSecretActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Every reply is logged, including replies from older rounds.
                        Logger.e(response);
                        if (round != uploadRound) {
                            return;
                        }
                        Gson gson = new Gson();
                        ImageUrlList result = gson.fromJson(response, ImageUrlList.class);
                        // A non-200 code only shows a toast, with the same effect as a network
                        // failure: this round never publishes.
                        if (result.getCode() == 200) {
                            if (result.getResult() != null) {
                                if (result.getResult().size() > 0) {
                                    // Only the first URL of each reply is kept, so each file
                                    // contributes at most one image.
                                    uploadSucccessFile.add(result.getResult().get(0));
                                }

                                // The success that brings the count equal to compressList's size
                                // triggers publishing; with 3 files, the third success calls
                                // publishNewsNet. A 200 reply with an empty result list adds
                                // nothing, so that count is never reached.
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    publishNewsNet();
                                }
                            }
                        } else {
                            Toast.makeText(PublishSecretActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the request from the trimmed text, the current user's profile and school, the
     * optional topic and the collected image URLs, then posts it as JSON.
     */
    private void publishNewsNet() {
        // The loading state is hidden on an error or a non-200 reply. On success the screen
        // finishes instead.
        showLoading();

        PublishNewsReq publishNewsReq = new PublishNewsReq();
        publishNewsReq.setNewsType(2);
        publishNewsReq.setContents(etContent.getText().toString().trim());
        publishNewsReq.setPrivateLevel(1);

        // Without a school, every school field is sent as an empty string rather than left out.
        SchoolDto schoolDto = UserCenter.getInstance().getUserInfo().getSchool();
        if (schoolDto != null) {
            publishNewsReq.setSchoolIDList(schoolDto.getSchoolID());
        } else {
            publishNewsReq.setSchoolIDList("");
        }

        // A location object is sent on every call, filled with empty strings and zero coordinates.
        PublishNewsReq.LocationBean locationBean = new PublishNewsReq.LocationBean();
        locationBean.setPlaceID("");
        locationBean.setCoordinates(new PublishNewsReq.LocationBean.CoordinatesBean(0.0, 0.0));
        locationBean.setDescribe("");
        locationBean.setRemark("");
        locationBean.setType(0);
        publishNewsReq.setLocation(locationBean);

        PublishNewsReq.UserInfoBean userInfoBean = new PublishNewsReq.UserInfoBean();
        userInfoBean.setUserID(UserCenter.getInstance().getUserID());
        userInfoBean.setHeadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
        userInfoBean.setGender(UserCenter.getInstance().getUserInfo().getGender());

        if (schoolDto != null) {
            userInfoBean.setSchoolID(schoolDto.getSchoolID());
            userInfoBean.setSchoolName(schoolDto.getFullName());
        } else {
            userInfoBean.setSchoolID("");
            userInfoBean.setSchoolName("");
        }

        publishNewsReq.setUserInfo(userInfoBean);
        publishNewsReq.setIsRecommend(false);
        publishNewsReq.setPublishType(1);
        publishNewsReq.setPubTimeType(1);
        // The publish time is the current time, formatted by TimeUtil.
        publishNewsReq.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        publishNewsReq.setCreateUserID(UserCenter.getInstance().getUserID());

        // The topic list is attached only for a non-empty topicID. ivDelTopic sets it to "", so a
        // removed topic is left out.
        if (!TextUtils.isEmpty(topicID)) {
            List<PublishNewsReq.TopicListBean> topicListBeans = new ArrayList<>();
            PublishNewsReq.TopicListBean topicListBean = new PublishNewsReq.TopicListBean();
            topicListBean.setTopicID(topicID);
            topicListBean.setName(topicName);
            topicListBean.setType(topicType);
            topicListBean.setSchoolID(topicSchoolID);
            topicListBeans.add(topicListBean);
            publishNewsReq.setTopicList(topicListBeans);
        }

        // Each collected URL becomes one image entry, in the order the uploads completed.
        if (uploadSucccessFile.size() > 0) {
            List<PublishNewsReq.ImageListBean> imageListBeans = new ArrayList<>();
            for (String str : uploadSucccessFile) {
                PublishNewsReq.ImageListBean imageListBean = new PublishNewsReq.ImageListBean();
                imageListBean.setUrl(str);
                imageListBeans.add(imageListBean);
            }

            publishNewsReq.setImageList(imageListBeans);
        }

        OkHttpUtils.postString()
                .url("https://api.example/app/AddNews")
                .content(new Gson().toJson(publishNewsReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(PublishSecretActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        Gson gson = new Gson();
                        EmptyResult result = gson.fromJson(response, EmptyResult.class);
                        // Only a 200 code posts the refresh event and closes the screen. Any other
                        // code leaves the screen open and says the publish failed.
                        if (result.getCode() == 200) {
                            //发送刷新事件
                            EventBus.getDefault().post(new PublishSecretEvent());
                            Toast.makeText(PublishSecretActivity.this, getString(R.string.publish_success), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            hideLoading();
                            Toast.makeText(PublishSecretActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Asks for storage and camera access. Request code 100 is what the listener checks before
     * acting.
     */
    private void getPhotoPermission() {
        AndPermission
                .with(this)
                .requestCode(100)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    /**
     * Opens multi-select image picking with a camera option and at most 9 images. Passing
     * selectList keeps earlier picks checked. Picker-side compression is off because compressImage
     * compresses after the result.
     */
    private void startChooseMultiPhoto() {
        PictureSelector.create(PublishSecretActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(false)
                .synOrAsy(true)
                .selectionData(selectList)
                .cutOutQuality(60)
                .minimumCompressSize(600)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * On success, the gallery opens only if both permissions are actually held when checked again.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 100) {
                if (AndPermission.hasPermission(PublishSecretActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A denial shows a hint, and the gallery stays closed.
            if (requestCode == 100) {
                Toast.makeText(PublishSecretActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // CHOOSE_REQUEST matches forResult in startChooseMultiPhoto.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Takes the new selection and empties compressList so the publish check waits for
                // the new set.
                selectList = PictureSelector.obtainMultipleResult(data);
                compressList.clear();

                // After a 2-second delay on the current looper, the result is read again and each
                // image's real path is compressed. Until every compression succeeds, the two lists
                // differ in size and publishing is refused.
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        compressList.clear();
                        for (LocalMedia localMedia : selectList) {
                            compressImage(localMedia.getRealPath());
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * Compresses one image with Luban. ignoreBy(600) leaves files under that size uncompressed,
     * and the filter excludes empty paths and GIF files.
     */
    private void compressImage(String path) {
        Luban.with(this)
                .load(path)
                .ignoreBy(600)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Results arrive asynchronously and are appended in completion order.
                        compressList.add(file);

                        // When the last file arrives, the adapter gets the new selectList and
                        // redraws. With 4 picked, the fourth success refreshes the strip.
                        if (compressList.size() == selectList.size()) {
                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast. compressList then stays short of
                        // selectList, so the publish check keeps refusing.
                        Toast.makeText(PublishSecretActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * ivDelTopic hides the topic row and empties topicID so publishNewsNet omits the topic.
     * tvAddTopic opens MoreTopicActivity with 2.
     */
    @OnClick({R.id.tvAddTopic, R.id.ivDelTopic})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivDelTopic:
                llChooseTopic.setVisibility(View.GONE);
                topicID = "";
                break;
            case R.id.tvAddTopic:
                MoreTopicActivity.actionStart(this, 2);
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views. It overwrites all four topic fields and
     * shows the row with the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishSecretTopicChooseEvent event) {
        topicID = event.getTopicID();
        topicName= event.getName();
        topicType = event.getType();
        topicSchoolID = event.getSchoolID();
        tvChooseTopic.setText(topicName);
        llChooseTopic.setVisibility(View.VISIBLE);
    }
}
