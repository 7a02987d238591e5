/*
 * Lets the user write a text post with up to nine optional photos and an optional topic, then send
 * it to the server. Photos are picked through PictureSelector, and onActivityResult compresses
 * each one with Luban into compressList. The toolbar's right action uploads every compressed file
 * and collects the returned image strings in uploadSucccessFile; when that count reaches
 * compressList's size, publishNewsNet builds an UploadNewsRequest and posts it as JSON. The topic
 * comes from the launch intent or from a PublishSecretTopicChooseEvent, and is attached only when
 * topicID is non-empty. A 200 reply posts three refresh events on EventBus and closes the screen.
 */
package com.pelmefen.gobbs.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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
import com.pelmefen.gobbs.bean.request.UploadNewsRequest;
import com.pelmefen.gobbs.bean.response.EmptyResponse;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.PublishSecretRefreshMineSecretEvent;
import com.pelmefen.gobbs.event.PublishSecretRefreshSecretEvent;
import com.pelmefen.gobbs.event.PublishSecretRefreshTopicDetailEvent;
import com.pelmefen.gobbs.event.PublishSecretTopicChooseEvent;
import com.pelmefen.gobbs.utils.StatusBarUtil;
import com.pelmefen.gobbs.utils.TimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.luck.picture.lib.DialogUtil;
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

/**
 * Publishing is a two-stage chain: all image uploads must succeed before the post request is sent.
 * With no photos, the post is sent right away.
 */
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
    /**
     * Shows selectList as a horizontal strip. Its add tile triggers the permission request, and
     * its item taps open a preview.
     */
    private GridImageAdapter adapter;
    /**
     * Replaced as a whole in onActivityResult. It is also passed back to the picker as the
     * preselection, so reopening the gallery returns the full new set rather than only the added
     * images.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds one file for each successful compression and is cleared at the start of every
     * compression round. Submitting needs its size to be at least selectList's size.
     */
    private List<File> compressList = new ArrayList<>();
    /**
     * Holds the strings the upload endpoint returned, in the order the responses arrived. It is
     * cleared on every submit tap, and publishing starts when its size equals compressList's size.
     */
    private List<String> uploadSucccessFile = new ArrayList<>();
    /**
     * A null or empty topicID means no topic; both the launch check and the request builder test
     * it with TextUtils.isEmpty.
     */
    private String topicID;
    private String topicName;
    /**
     * Set to -1 when the intent carries no topicType extra.
     */
    private int topicType;
    private String topicSchoolID;

    /**
     * Runs on the adapter's add tile and asks for permissions before the gallery can open.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            getPhotoPermission();
        }
    };

    /**
     * Starts with no extras, so topicID stays null and the topic row stays hidden.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, PublishSecretActivity.class));
    }

    /**
     * Preselects a topic. These extra keys must match the ones init reads back.
     */
    public static void actionStart(Context context,String topicID,String topicName,int topicType,String topicSchoolID) {
        Intent intent = new Intent(context, PublishSecretActivity.class);
        intent.putExtra("topicID",topicID);
        intent.putExtra("topicName",topicName);
        intent.putExtra("topicType",topicType);
        intent.putExtra("topicSchoolID",topicSchoolID);
        context.startActivity(intent);
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_publish_secret;
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.secret_bg), 0);
        StatusBarUtil.setDarkMode(this);
        topicID=getIntent().getStringExtra("topicID");
        topicName=getIntent().getStringExtra("topicName");
        topicType=getIntent().getIntExtra("topicType",-1);
        topicSchoolID=getIntent().getStringExtra("topicSchoolID");
        // The topic row is shown only when a topic id came with the intent; otherwise it keeps its
        // layout visibility.
        if(!TextUtils.isEmpty(topicID)){
            tvChooseTopic.setText(topicName);
            llChooseTopic.setVisibility(View.VISIBLE);
        }
        toolBar.setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackBtn(R.mipmap.ic_close_white);
        toolBar.setRightText("匿名发布");
        toolBar.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank field is rejected here. The text is trimmed again when the
                // request is built.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(PublishSecretActivity.this, getString(R.string.input_your_share), Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing here lets a retry after a failed upload count from zero instead of
                    // adding to stale results.
                    uploadSucccessFile.clear();
                    if (selectList.size() > 0) {
                        // Blocks submitting while compression is still running or after any image
                        // failed to compress. Example: 3 images picked, 2 compressed, so 2 < 3 and
                        // a toast is shown instead.
                        if (compressList.size() < selectList.size()) {
                            Toast.makeText(PublishSecretActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Each file is uploaded as its own request. The requests finish in any
                        // order, and the callback that completes the set calls publishNewsNet.
                        for (File f : compressList) {
                            uploadImageFile(f);
                        }
                    } else {
                        publishNewsNet();//无图片直接上传朋友圈
                    }
                }
            }
        });
        // A horizontal LinearLayoutManager shows the photos in one scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, true, onAddPicClickListener);
        // The limit of 9 matches maxSelectNum in startChooseMultiPhoto.
        adapter.setSelectMax(9);
        adapter.setList(selectList);
        rvPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //预览图片
                PictureSelector.create(PublishSecretActivity.this).externalPicturePreview(position, selectList, 0);
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw, untrimmed length, so "abc " shows 4/500. The counter only
                // displays the length and does not limit input.
                String content = etContent.getText().toString();
                tvNum.setText(content.length() + "/500");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 上传图片至服务器
     */
    private void uploadImageFile(File file) {
        // The loading indicator is shown once per file, and each callback hides it.
        showLoading();
        OkHttpUtils
                .post()
                .addFile("request", file.getName(), file)
                .url("https://api.service.example/App/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(PublishSecretActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        Logger.e(response);
                        // The JSON reply is parsed into UploadResponse. Only code 200 counts as a
                        // successful upload.
                        UploadResponse uploadResponse = new Gson().fromJson(response, UploadResponse.class);
                        if (uploadResponse.getCode() == 200) {
                            if (uploadResponse.getResult() != null) {
                                // Only the first returned string is kept. An empty result adds
                                // nothing, so the count never reaches compressList's size and the
                                // post is not sent.
                                if (uploadResponse.getResult().size() > 0) {
                                    uploadSucccessFile.add(uploadResponse.getResult().get(0));
                                }
                                // The upload that completes the set triggers the post. Example: 3
                                // files; whichever success brings the list to 3 matches
                                // compressList's size of 3 and calls publishNewsNet.
                                if (uploadSucccessFile.size() == compressList.size()) {
                                    //调用发布朋友圈接口
                                    publishNewsNet();
                                }
                            }
                        } else {
                            hideLoading();
                            Toast.makeText(PublishSecretActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 发布朋友圈
     */
    private void publishNewsNet() {
        // Called right after submit when no photos are selected, or from the upload callback once
        // every image string has arrived.
        showLoading();
        UploadNewsRequest request = new UploadNewsRequest();
        request.setNewsType(2);
        // The trimmed text is sent, matching the blank check done on submit.
        request.setContents(etContent.getText().toString().trim());
        request.setPrivateLevel(1);
        // The school comes from the logged-in user's profile in UserCenter, for both the request's
        // school list and the user info block.
        request.setSchoolIDList(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        // Location is sent with empty strings, zero coordinates and type 0.
        UploadNewsRequest.LocationBean location = new UploadNewsRequest.LocationBean();
        location.setPlaceID("");
        location.setCoordinates(new UploadNewsRequest.LocationBean.CoordinatesBean(0, 0));
        location.setDescribe("");
        location.setRemark("");
        location.setType(0);
        request.setLocation(location);
        UploadNewsRequest.UserInfoBean userInfo = new UploadNewsRequest.UserInfoBean();
        userInfo.setUserID(UserCenter.getInstance().getUserID());
        userInfo.setHeadImgUrl(UserCenter.getInstance().getUserInfo().getHeadImgUrl());
        userInfo.setGender(UserCenter.getInstance().getUserInfo().getGender());
        userInfo.setSchoolID(UserCenter.getInstance().getUserInfo().getSchool().getSchoolID());
        userInfo.setSchoolName(UserCenter.getInstance().getUserInfo().getSchool().getFullName());
        request.setUserInfo(userInfo);
        request.setIsRecommend(false);
        request.setPublishType(1);
        request.setPubTimeType(1);
        // The publish time is the current moment, formatted by TimeUtil.dateToString.
        request.setPubTime(TimeUtil.dateToString(TimeUtils.getNowDate()));
        request.setCreateUserID(UserCenter.getInstance().getUserID());
        // A topic removed through ivDelTopic leaves topicID as "", so it is left out here even
        // though topicName and the other fields keep their old values.
        if(!TextUtils.isEmpty(topicID)){
            List<UploadNewsRequest.TopicListBean> topicList=new ArrayList<>();
            UploadNewsRequest.TopicListBean topicListBean=new UploadNewsRequest.TopicListBean();
            topicListBean.setTopicID(topicID);
            topicListBean.setName(topicName);
            topicListBean.setType(topicType);
            topicListBean.setSchoolID(topicSchoolID);
            topicList.add(topicListBean);
            request.setTopicList(topicList);
        }
        // Image entries are added only when uploads produced strings, in the order the upload
        // responses arrived.
        if (uploadSucccessFile.size() > 0) {
            List<UploadNewsRequest.ImageListBean> newsList = new ArrayList<>();
            for (String s : uploadSucccessFile) {
                UploadNewsRequest.ImageListBean imageListBean = new UploadNewsRequest.ImageListBean();
                imageListBean.setUrl(s);
                newsList.add(imageListBean);
            }
            request.setImageList(newsList);
        }

        // The request is serialised with Gson and posted as a UTF-8 JSON body.
        OkHttpUtils
                .postString()
                .url("https://api.service.example/App/AddNews")
                .content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Logger.e(e.getMessage());
                        Toast.makeText(PublishSecretActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        EmptyResponse emptyResponse = new Gson().fromJson(response, EmptyResponse.class);
                        // On code 200, three refresh events are posted so other screens can
                        // reload, then the activity finishes. Any other code hides the loader and
                        // shows a failure toast.
                        if (emptyResponse.getCode() == 200) {
                            EventBus.getDefault().post(new PublishSecretRefreshSecretEvent());
                            EventBus.getDefault().post(new PublishSecretRefreshMineSecretEvent());
                            EventBus.getDefault().post(new PublishSecretRefreshTopicDetailEvent());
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
     * 获取照片权限
     */
    private void getPhotoPermission() {
        // Request code 100 is the value both listener callbacks check.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .callback(listener).start();
    }

    /**
     * Receives the outcome of the permission request made in getPhotoPermission.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 100) {
                // Both permissions are checked again here, so the gallery opens only when both are
                // actually held.
                if (AndPermission.hasPermission(PublishSecretActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    //授权成功
                    startChooseMultiPhoto();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 100) {
                Toast.makeText(PublishSecretActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Opens an image-only gallery with a camera entry, for 1 to 9 picks, with the picker's own
     * compression off because Luban compresses later. The result comes back in onActivityResult
     * under PictureConfig.CHOOSE_REQUEST.
     */
    private void startChooseMultiPhoto() {
        //进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())                         // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)                       // 主题样式设置
                .maxSelectNum(9)                                   // 最大图片选择数量 int
                .minSelectNum(1)                                   // 最小选择数量 int
                .imageSpanCount(4)                                  // 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)              // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)                                 // 是否可预览图片 true or false
                .isCamera(true)                                     // 是否显示拍照按钮 true or false
                .isZoomAnim(true)                                   // 图片列表点击 缩放效果
                .compress(false)                                    // 是否压缩 true or false
                .synOrAsy(true)                                     //同步true或异步false 压缩
                .selectionMedia(selectList)                   // 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(60)                            // 裁剪压缩质量 int
                .minimumCompressSize(600)                           // 小于600kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);        //结果回调onActivityResult code
    }

    /**
     * Uses the same settings as startChooseMultiPhoto, but for video with a single pick, and
     * returns under the same CHOOSE_REQUEST code.
     */
    private void startChooseVideo() {
        //进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())                         // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)                       // 主题样式设置
                .maxSelectNum(1)                                   // 最大选择数量 int
                .minSelectNum(1)                                   // 最小选择数量 int
                .imageSpanCount(4)                                  // 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)              // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)                                 // 是否可预览图片 true or false
                .isCamera(true)                                     // 是否显示拍照按钮 true or false
                .isZoomAnim(true)                                   // 图片列表点击 缩放效果
                .compress(false)                                    // 是否压缩 true or false
                .synOrAsy(true)                                     //同步true或异步false 压缩
                .selectionMedia(selectList)                   // 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(60)                            // 裁剪压缩质量 int
                .minimumCompressSize(600)                           // 小于600kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);        //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the previous selection and compressed files
        // stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    //压缩图片
                    DialogUtil.showLoading(PublishSecretActivity.this, "提示", "图片压缩中，请稍后");
                    // The handler is created on the main thread, so compression starts 2000 ms
                    // later on that thread while the progress dialog is already showing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            // Cleared so that the completion check counts only this round's files.
                            compressList.clear();
                            for (int i = 0; i < selectList.size(); i++) {
                                // Starts one Luban job per selected image. Each success appends to
                                // compressList, so the file order follows completion order.
                                Luban.with(PublishSecretActivity.this)
                                        .load(selectList.get(i).getPath())                   //传人要压缩的图片
                                        .ignoreBy(600)                                  // 忽略不压缩图片的大小
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                // Returns false for an empty path or a name ending
                                                // in .gif in any letter case, which excludes those
                                                // from compression.
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() { //设置回调
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                // 压缩成功后调用，返回压缩后的图片文件
                                                Logger.e("压缩后路径：" + file.getPath());
                                                compressList.add(file);
                                                // The strip refreshes only when every image has
                                                // compressed. Example: 4 picked, and the fourth
                                                // onSuccess makes the count 4 == 4, which dismisses
                                                // the dialog and hands the adapter the new list.
                                                if (compressList.size() == selectList.size()) {
                                                    //所有图片压缩完毕
                                                    DialogUtil.dismissLoading();
                                                    adapter.setList(selectList);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // 当压缩过程出现问题时调用
                                                DialogUtil.dismissLoading();
                                                Toast.makeText(PublishSecretActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                            }
                                        }).launch();    //启动压缩
                            }

                        }
                    }, 2000);
                    break;
            }
        }
    }


    @OnClick({R.id.ivDelTopic, R.id.tvAddTopic})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ivDelTopic:
                llChooseTopic.setVisibility(View.GONE);
                // Set to "" rather than null; TextUtils.isEmpty treats both as no topic.
                topicID="";
                break;

            case R.id.tvAddTopic:
                MoreTopicActivity.actionStart(this,2);
                break;


        }
    }

    /**
     * Runs on the main thread. It replaces all four topic fields and shows the row, so a later
     * choice overwrites an earlier one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishSecretTopicChooseEvent event) {
        topicID = event.getTopicID();
        topicName=event.getName();
        topicType=event.getType();
        topicSchoolID=event.getSchoolID();
        tvChooseTopic.setText(event.getName());
        llChooseTopic.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
