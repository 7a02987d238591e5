/*
 * Edits the signed-in user's profile record: a motto text, one voice clip and up to four photos,
 * all saved in one SetUserInfo request. loadData fills the screen from the user cached in
 * UserCenter. Picked photos are compressed with Luban and uploaded one at a time, and their server
 * paths are collected with their display positions. A new recording arrives as an
 * AudioRecordSuccessEvent from RecordPopView. On confirm, a changed local recording is uploaded
 * first and its server path replaces audioPath. setUserInfoNet then sends a copy of the cached
 * user, and a 200 result refreshes the cache, posts EditPersonMemoSuccessEvent and closes the
 * screen.
 */
package com.pelmefen.gobbs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.bean.PublishUploadPhotoBean;
import com.pelmefen.gobbs.bean.response.GetUserInfoResponse;
import com.pelmefen.gobbs.bean.response.UploadAudioResponse;
import com.pelmefen.gobbs.bean.response.UploadResponse;
import com.pelmefen.gobbs.event.AudioRecordSuccessEvent;
import com.pelmefen.gobbs.event.DelChoosePhotodEvent;
import com.pelmefen.gobbs.event.EditPersonMemoSuccessEvent;
import com.pelmefen.gobbs.ui.popup.RecordPopView;
import com.pelmefen.gobbs.utils.GetAudioTimeUtil;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.widget.AudioWaveView;
import com.pelmefen.gobbs.widget.CommonToolbar;
import com.luck.picture.lib.DialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.shuyu.waveview.AudioPlayer;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * 修改备忘录
 */
public class EditPersonMemoActivity extends BaseActivity {
    /**
     * Holds the voice clip to play and save: the cached voice URL (relative or absolute), a local
     * recording path from AudioRecordSuccessEvent, the server path from UploadVideo, or empty
     * after the clip is deleted.
     */
    private String audioPath = "";

    /**
     * Set to true by a new recording or a delete, and cleared after a successful audio upload. The
     * confirm click uses it to decide whether to upload, and playRecord uses it to decide whether
     * to add the image host.
     */
    private boolean isChangeAudio = false;
    /**
     * Tracks whether playback is running. The play button reads it to choose between pause and
     * play, and the player handler reads it to decide whether an error shows a toast.
     */
    private boolean isPlaying = false;
    private AudioPlayer audioPlayer;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llPlayAudio)
    LinearLayout llPlayAudio;
    @BindView(R.id.ivPlayState)
    ImageView ivPlayState;
    @BindView(R.id.tvAudioPlayTime)
    TextView tvAudioPlayTime;
    @BindView(R.id.audioWaveView)
    AudioWaveView audioWaveView;
    @BindView(R.id.ivAudioWave)
    ImageView ivAudioWave;
    @BindView(R.id.rlRecord)
    FrameLayout rlRecord;

    /**
     * Photos shown in the strip, in display order. It starts as host-prefixed remote paths, is
     * replaced by each picker result, and is replaced by the adapter's list after a delete.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One entry per uploaded photo, pairing its position in selectList with its server path
     * without the host prefix. setUserInfoNet maps the entries in list order onto the four image
     * fields.
     */
    private List<PublishUploadPhotoBean> uploadIntroList = new ArrayList<>();
    /**
     * These are local paths already sent or in flight for upload from the current picker result.
     */
    private List<String> haveUploadPhotoList = new ArrayList<>();
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    /**
     * Shows selectList in a horizontal strip; its add tile leads to the photo permission request
     * and the picker.
     */
    private GridImageAdapter adapter;

    /**
     * Cached user read in loadData. setAudioTime reads its voice URL from a worker thread.
     * setUserInfoNet works on its own copy instead.
     */
    private GetUserInfoResponse.ResultBean userInfoBean;

    /**
     * Takes no extras, because all starting data comes from the cached user.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, EditPersonMemoActivity.class));
    }

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;

    /**
     * Motto text, loaded from the cache and read again from the edit box on each confirm.
     */
    private String content = "";

    @Override
    protected int bindLayout() {
        return R.layout.activity_edit_person_memo;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.edit_person_record));
        toolBar.setRightText(getString(R.string.sure));
        toolBar.getRightTextView().setTextColor(getResources().getColor(R.color.text_black));
        toolBar.showDivider();
        // Photos scroll sideways in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(linearLayoutManager);
        adapter = new GridImageAdapter(this, false, onAddPicClickListener);
        adapter.setList(selectList);
        // Four matches the picker's maxSelectNum and the four image fields sent on save.
        adapter.setSelectMax(4);
        rvPhoto.setAdapter(adapter);

        // Confirm picks one of three paths. With no clip (never set or deleted), it saves at once
        // and sends an empty voice URL. With a new local recording (isChangeAudio true), it
        // uploads the file first, and the upload callback saves. With the unchanged cached clip,
        // it saves at once and resends the same URL.
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = etContent.getText().toString();
                if (TextUtils.isEmpty(audioPath)) {
                    setUserInfoNet();
                } else {
                    if (isChangeAudio) {
                        File file = new File(audioPath);
                        uploadFile(file);
                    } else {
                        setUserInfoNet();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the tapped photo from selectList, whose entries may be remote URLs or
                // local paths.
                PictureSelector.create(EditPersonMemoActivity.this)
                        .externalPicturePreview(position, selectList, 0);
            }
        });

        // The no-argument Handler is bound to the looper of the thread that runs init, and the
        // player reports its state through message codes. Each case keeps isPlaying, the play/stop
        // icon and the static or animated wave view in step.
        audioPlayer = new AudioPlayer(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:// playing
                        isPlaying = true;
                        ivPlayState.setImageResource(R.mipmap.ic_record_stop);
                        ivAudioWave.setVisibility(View.GONE);
                        audioWaveView.setVisibility(View.VISIBLE);
                        break;
                    case 0:// complete
                        isPlaying = false;
                        ivPlayState.setImageResource(R.mipmap.ic_record_play);
                        ivAudioWave.setVisibility(View.VISIBLE);
                        audioWaveView.setVisibility(View.GONE);
                        break;
                    // The error toast and the UI reset happen only while playback is marked
                    // running. An error while idle leaves the screen unchanged.
                    case -28:// error
                        if (isPlaying) {
                            isPlaying = false;
                            ivPlayState.setImageResource(R.mipmap.ic_record_play);
                            ivAudioWave.setVisibility(View.VISIBLE);
                            audioWaveView.setVisibility(View.GONE);
                            Toast.makeText(EditPersonMemoActivity.this, getString(R.string.play_fail_retry), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The screen starts from the cached user info in UserCenter, so no intent extras are needed.
        userInfoBean = UserCenter.getInstance().getUserInfo();
        content = userInfoBean.getMotto();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing motto gives an empty
        // edit box.
        if (TextUtils.isEmpty(content)) {
            etContent.setText("");
        } else {
            etContent.setText(content);
        }

        // With no cached voice URL, only the record button shows. Otherwise, only the player row
        // shows, and its duration is loaded in the background.
        if (TextUtils.isEmpty(userInfoBean.getVoiceUrl())) {
            llPlayAudio.setVisibility(View.GONE);
            rlRecord.setVisibility(View.VISIBLE);
        } else {
            llPlayAudio.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.GONE);
            // isChangeAudio stays false here, so confirming without touching the clip resends this
            // URL without uploading it again.
            audioPath = userInfoBean.getVoiceUrl();
            setAudioTime();
        }
        // Each non-empty image field adds a display entry prefixed with the image host, and an
        // upload entry holding the unprefixed path with the slot index 0 to 3 as its position.
        if (!TextUtils.isEmpty(userInfoBean.getImg1Url())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://image.app.example" + userInfoBean.getImg1Url());
            selectList.add(localMedia);
            uploadIntroList.add(new PublishUploadPhotoBean(0, userInfoBean.getImg1Url()));
        }
        if (!TextUtils.isEmpty(userInfoBean.getImg2Url())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://image.app.example" + userInfoBean.getImg2Url());
            selectList.add(localMedia);
            uploadIntroList.add(new PublishUploadPhotoBean(1, userInfoBean.getImg2Url()));
        }
        if (!TextUtils.isEmpty(userInfoBean.getImg3Url())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://image.app.example" + userInfoBean.getImg3Url());
            selectList.add(localMedia);
            uploadIntroList.add(new PublishUploadPhotoBean(2, userInfoBean.getImg3Url()));
        }
        if (!TextUtils.isEmpty(userInfoBean.getImg4Url())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://image.app.example" + userInfoBean.getImg4Url());
            selectList.add(localMedia);
            uploadIntroList.add(new PublishUploadPhotoBean(3, userInfoBean.getImg4Url()));
        }
        // Hands the filled list to the adapter after all four slots are checked.
        adapter.setList(selectList);
    }

    /**
     * Reads the clip duration off the main thread and posts the text back through the view. A URL
     * containing "http" is used as is, and any other is prefixed with the image host. A result of
     * 12 is shown as "12s".
     */
    private void setAudioTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int audioTime;
                String localUrl = userInfoBean.getVoiceUrl();
                if (localUrl.contains("http")) {
                    audioTime = GetAudioTimeUtil.getAudioTime(localUrl);
                } else {
                    audioTime = GetAudioTimeUtil.getAudioTime("https://image.app.example" + localUrl);
                }
                tvAudioPlayTime.post(new Runnable() {
                    @Override
                    public void run() {
                        tvAudioPlayTime.setText(audioTime + "s");
                    }
                });
            }
        }).start();
    }

    /**
     * Uploads the recording as a multipart field named "request". Only the confirm click calls
     * this, and a 200 result chains into setUserInfoNet.
     */
    private void uploadFile(File file) {
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.app.example/app/UploadVideo")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(EditPersonMemoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        UploadAudioResponse gsonResponse = new Gson().fromJson(response, UploadAudioResponse.class);
                        if (gsonResponse.getCode() == 200) {
                            // The local recording path is replaced by the server path before
                            // saving. A non-200 result or a network error shows a failure toast,
                            // and no save follows.
                            audioPath = gsonResponse.getResult();
                            isChangeAudio = false;
                            setUserInfoNet();
                        } else {
                            Toast.makeText(EditPersonMemoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * position is the photo's index in selectList when the picker returned, and localPath is its
     * uncompressed path. Each success adds the first returned server path. When the upload list
     * has as many entries as selectList, every photo has a server path, so the loading dialog
     * closes and the strip refreshes.
     */
    private void uploadImageFile(File file, String localPath, final int position) {
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.app.example/app/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        DialogUtil.dismissLoading();
                        // Removing the path from the in-flight list keeps it in step with what
                        // actually reached the server.
                        haveUploadPhotoList.remove(localPath);
                        Toast.makeText(EditPersonMemoActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        UploadResponse gsonResponse = new Gson().fromJson(response, UploadResponse.class);
                        if (gsonResponse.getCode() == 200) {
                            if (gsonResponse.getResult() != null) {
                                if (gsonResponse.getResult().size() > 0) {
                                    uploadIntroList.add(new PublishUploadPhotoBean(position, gsonResponse.getResult().get(0)));
                                }
                                if (uploadIntroList.size() == selectList.size()) {
                                    DialogUtil.dismissLoading();
                                    adapter.setList(selectList);
                                    adapter.notifyDataSetChanged();
                                    // Uploads can finish out of order, so sorting by position
                                    // makes the image fields follow display order. For example, if
                                    // positions 2, 0 and 1 finish in that order, the list [2, 0,
                                    // 1] is sorted to [0, 1, 2] after the third.
                                    Collections.sort(uploadIntroList, new Comparator<PublishUploadPhotoBean>() {
                                        @Override
                                        public int compare(PublishUploadPhotoBean o1, PublishUploadPhotoBean o2) {
                                            return o1.getPosition() - o2.getPosition();
                                        }
                                    });
                                }
                            }
                        } else {
                            DialogUtil.dismissLoading();
                            haveUploadPhotoList.remove(localPath);
                            Toast.makeText(EditPersonMemoActivity.this, getString(R.string.image_upload_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setUserInfoNet() {
        // This copies the shared user info object and modifies the copy before serializing it.
        GetUserInfoResponse.ResultBean userInfoBean = new Gson().fromJson(new Gson().toJson(UserCenter.getInstance().getUserInfo()), GetUserInfoResponse.ResultBean.class);
        // The device model, platform, SDK version and IP address are refreshed on every save,
        // together with the motto and voice.
        userInfoBean.setDeviceModel(DeviceUtils.getModel());
        userInfoBean.setDevicePlatform("Android");
        userInfoBean.setDeviceVersion(DeviceUtils.getSDKVersionName());
        userInfoBean.setLastIP(NetworkUtils.getIPAddress(true));
        userInfoBean.setMotto(content);
        // At this point audioPath is the server path returned by UploadVideo, the existing voice
        // URL, or empty.
        userInfoBean.setVoiceUrl(audioPath);

        // Fills the image fields from the upload list in order and sets any unused field to empty,
        // so removed photos are cleared too. For example, two entries fill img1 and img2 and set
        // img3 and img4 to "". Four or more entries use only the first four.
        if (uploadIntroList.size() == 0) {
            userInfoBean.setImg1Url("");
            userInfoBean.setImg2Url("");
            userInfoBean.setImg3Url("");
            userInfoBean.setImg4Url("");
        } else if (uploadIntroList.size() == 1) {
            userInfoBean.setImg1Url(uploadIntroList.get(0).getUploadPath());
            userInfoBean.setImg2Url("");
            userInfoBean.setImg3Url("");
            userInfoBean.setImg4Url("");
        } else if (uploadIntroList.size() == 2) {
            userInfoBean.setImg1Url(uploadIntroList.get(0).getUploadPath());
            userInfoBean.setImg2Url(uploadIntroList.get(1).getUploadPath());
            userInfoBean.setImg3Url("");
            userInfoBean.setImg4Url("");
        } else if (uploadIntroList.size() == 3) {
            userInfoBean.setImg1Url(uploadIntroList.get(0).getUploadPath());
            userInfoBean.setImg2Url(uploadIntroList.get(1).getUploadPath());
            userInfoBean.setImg3Url(uploadIntroList.get(2).getUploadPath());
            userInfoBean.setImg4Url("");
        } else {
            userInfoBean.setImg1Url(uploadIntroList.get(0).getUploadPath());
            userInfoBean.setImg2Url(uploadIntroList.get(1).getUploadPath());
            userInfoBean.setImg3Url(uploadIntroList.get(2).getUploadPath());
            userInfoBean.setImg4Url(uploadIntroList.get(3).getUploadPath());
        }

        // The modified copy is posted as a JSON body. The reply carries the updated user, which is
        // stored on success.
        OkHttpUtils.postString()
                .url("https://api.app.example/app/SetUserInfo")
                .content(new Gson().toJson(userInfoBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        Toast.makeText(EditPersonMemoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        GetUserInfoResponse gsonResponse = new Gson().fromJson(response, GetUserInfoResponse.class);
                        // Only a 200 result updates the cached user, notifies listeners and closes
                        // the screen. Any other code logs and shows a failure toast.
                        if (gsonResponse.getCode() == 200) {
                            UserCenter.getInstance().saveUserInfo(gsonResponse.getResult());
                            Toast.makeText(EditPersonMemoActivity.this, getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new EditPersonMemoSuccessEvent());
                            finish();
                        } else {
                            Logger.d(gsonResponse.getMessage());
                            Toast.makeText(EditPersonMemoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * One handler serves the record button, the play/pause button and the delete-audio button.
     */
    @OnClick({R.id.rlRecord, R.id.ivPlayState, R.id.iv_delete_audio})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.rlRecord:
                getPermission();
                break;
            case R.id.ivPlayState:
                // Pausing only resets the UI here, while playing calls playRecord and switches the
                // UI to the playing state straight away. The player's handler messages later
                // correct the state on completion or error.
                if (isPlaying) {
                    isPlaying = false;
                    audioPlayer.pause();
                    ivPlayState.setImageResource(R.mipmap.ic_record_play);
                    ivAudioWave.setVisibility(View.VISIBLE);
                    audioWaveView.setVisibility(View.GONE);
                } else {
                    isPlaying = true;
                    playRecord();
                    ivPlayState.setImageResource(R.mipmap.ic_record_stop);
                    ivAudioWave.setVisibility(View.GONE);
                    audioWaveView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_delete_audio://删除音频
                // Deleting clears audioPath and marks the audio as changed. Confirm then takes the
                // empty-path branch and saves an empty voice URL without uploading. The screen
                // goes back to showing the record button.
                isPlaying = false;
                isChangeAudio = true;
                audioPath = "";
                audioPlayer.pause();
                ivPlayState.setImageResource(R.mipmap.ic_record_play);
                ivAudioWave.setVisibility(View.VISIBLE);
                audioWaveView.setVisibility(View.GONE);
                rlRecord.setVisibility(View.VISIBLE);
                llPlayAudio.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the URL to play. An unchanged relative cached path such as "/v/a.mp3" gets the image
     * host prefix. A new local recording (isChangeAudio true) or any path containing "http" is
     * played as is. An empty path only shows a toast.
     */
    private void playRecord() {
        if (TextUtils.isEmpty(audioPath)) {
            Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
        } else if (!isChangeAudio && !audioPath.contains("http")) {
            audioPlayer.playUrl("https://image.app.example" + audioPath);
        } else {
            audioPlayer.playUrl(audioPath);
        }
    }

    /**
     * Shared by both permission requests. Code 100 (photos) opens the picker, and any other code
     * (200 from getPermission) opens the recording popup. Each branch checks the grant again
     * before acting.
     */
    PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 100:
                    if (AndPermission.hasPermission(EditPersonMemoActivity.this,
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                        startChooseMultiPhoto();
                    }
                    break;
                default:
                    if (AndPermission.hasPermission(EditPersonMemoActivity.this,
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
                        new XPopup.Builder(EditPersonMemoActivity.this)
                                .asCustom(new RecordPopView(EditPersonMemoActivity.this))
                                .show();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Every denial shows the generic hint. A permission denied for good adds a second
            // toast that points to system settings.
            Toast.makeText(EditPersonMemoActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            if (AndPermission.hasAlwaysDeniedPermission(EditPersonMemoActivity.this,
                    deniedPermissions)) {
                Toast.makeText(EditPersonMemoActivity.this, getString(R.string.permission_go_setting), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Code 200 reaches the listener's default branch, which opens RecordPopView once storage and
     * microphone access are granted.
     */
    private void getPermission() {
        AndPermission.with(this).requestCode(200).permission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO"
        ).callback(listener).start();
    }

    /**
     * Code 100 reaches the listener's photo branch.
     */
    private void getPhotoPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                )
                .callback(listener)
                .start();
    }

    /**
     * The current selectList is passed as already selected, so the result holds the whole chosen
     * set, both earlier and new entries, with at most four. It comes back in onActivityResult
     * under CHOOSE_REQUEST.
     */
    private void startChooseMultiPhoto() {
        PictureSelector.create(EditPersonMemoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置
                .maxSelectNum(4)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//压缩开启同步或异步 true同步 false异步
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(60)// 裁剪压缩质量 int
                .minimumCompressSize(600)// 小于600kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK picker result is handled. A cancelled picker leaves all lists
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    DialogUtil.showLoading(EditPersonMemoActivity.this, "提示", "图片上传中，请稍后");
                    // The loading dialog shows first, and the processing runs on the main looper
                    // after a 2000 ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The picker result becomes the new display list, and both bookkeeping
                            // lists are rebuilt from it, so their positions index into this new
                            // list.
                            selectList = PictureSelector.obtainMultipleResult(data);
                            uploadIntroList.clear();
                            haveUploadPhotoList.clear();
                            for (int i = 0; i < selectList.size(); i++) {
                                // Entries without the image host prefix are local files, which are
                                // compressed and uploaded, and haveUploadPhotoList skips a path
                                // repeated within one result. Prefixed entries are already on the
                                // server and go straight into the upload list with the prefix
                                // removed, keeping their index.
                                if (!selectList.get(i).getPath().contains("https://image.app.example")
                                        && !haveUploadPhotoList.contains(selectList.get(i).getPath())) {
                                    haveUploadPhotoList.add(selectList.get(i).getPath());
                                    final int finalI = i;
                                    final String originalPath = selectList.get(i).getPath();
                                    Luban.with(EditPersonMemoActivity.this)
                                            .load(selectList.get(i).getPath())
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
                                                    Logger.e("压缩后路径：" + file.getPath());
                                                    // Captured copies of the index and the original path
                                                    // travel with the compressed file, so the upload
                                                    // callback records the right position and can clear
                                                    // the right in-flight entry.
                                                    uploadImageFile(file, originalPath, finalI);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    DialogUtil.dismissLoading();
                                                    haveUploadPhotoList.remove(originalPath);
                                                    Toast.makeText(EditPersonMemoActivity.this, getString(R.string.image_parse_fail), Toast.LENGTH_SHORT).show();
                                                }
                                            }).launch();
                                } else if (selectList.get(i).getPath().contains("https://image.app.example")) {
                                    uploadIntroList.add(new PublishUploadPhotoBean(i, selectList.get(i).getPath().replace("https://image.app.example", "")));
                                }
                            }
                            // This check covers results with nothing to upload. For example, two
                            // remote photos and no local ones give 2 == 2, and an empty result
                            // gives 0 == 0. With any local photo, the count here is lower, and the
                            // completion check in uploadImageFile closes the dialog instead.
                            if (uploadIntroList.size() == selectList.size()) {
                                DialogUtil.dismissLoading();
                                adapter.setList(selectList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, 2000);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A finished recording from RecordPopView replaces the clip. isChangeAudio makes confirm
     * upload it and makes playRecord use the local path unchanged. The duration arrives with the
     * event, so no background read is needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AudioRecordSuccessEvent event) {
        isChangeAudio = true;
        rlRecord.setVisibility(View.GONE);
        llPlayAudio.setVisibility(View.VISIBLE);
        audioPath = event.getPath();
        tvAudioPlayTime.setText(event.getTime() + "s");
    }

    /**
     * 删除选中照片
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLonLatEvent(DelChoosePhotodEvent event) {
        // The upload entry is the one picked at this position, wherever it arrived in the list,
        // and later positions move down by one. The path is read from selectList before
        // selectList is replaced with the adapter's list. Index errors are caught and ignored.
        if (uploadIntroList != null && uploadIntroList.size() > 0) {
            try {
                // Walking backwards lets remove(i) run without skipping the next entry. For
                // example, positions [0, 1, 2] with position 1 deleted: 2 becomes 1, 1 is removed
                // and 0 stays, giving [0, 1].
                for (int i = uploadIntroList.size() - 1; i >= 0; i--) {
                    PublishUploadPhotoBean bean = uploadIntroList.get(i);
                    if (bean.getPosition() == event.getPosition()) {
                        uploadIntroList.remove(i);
                    } else if (bean.getPosition() > event.getPosition()) {
                        bean.setPosition(bean.getPosition() - 1);
                    }
                }
                haveUploadPhotoList.remove(selectList.get(event.getPosition()).getPath());
                selectList = adapter.getList();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Tapping the add tile asks for camera and storage access, and the picker opens only after
     * both are granted.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            getPhotoPermission();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused if it is still playing, and then stopped.
        if (isPlaying) {
            isPlaying = false;
            audioPlayer.pause();
        }
        // stop runs whether or not playback was active.
        audioPlayer.stop();
    }
}
