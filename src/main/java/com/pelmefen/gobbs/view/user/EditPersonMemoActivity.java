/*
 * Lets the signed-in user edit a profile motto, one voice clip and up to four pictures, and saves
 * them in one request. loadData fills the screen from the user cached in UserCenter. Stored image
 * paths are shown with the image host prefixed, and uploadIntroList keeps them without the host.
 * Newly picked local images are compressed with Luban and uploaded one by one, and each returned
 * path is added to uploadIntroList with the index it was picked at. A new recording arrives
 * through an EventBus event and is uploaded only when the toolbar's right button is pressed, after
 * which setUserInfoNet sends everything, caches the returned user and closes the screen.
 */
package com.pelmefen.gobbs.view.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.google.gson.Gson;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseActivity;
import com.pelmefen.gobbs.event.AudioRecordSuccessEvent;
import com.pelmefen.gobbs.event.DelChoosePhotodEvent;
import com.pelmefen.gobbs.event.EditPersonMemoSuccessEvent;
import com.pelmefen.gobbs.model.UserReq;
import com.pelmefen.gobbs.model.dto.PublishUploadPhotoBean;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.ImageUrlList;
import com.pelmefen.gobbs.model.result.StringResult;
import com.pelmefen.gobbs.model.result.UserDetail;
import com.pelmefen.gobbs.utils.GlideEngine;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.find.GridImageAdapter;
import com.pelmefen.gobbs.view.widget.AudioWaveView;
import com.pelmefen.gobbs.view.widget.CommonToolbar;
import com.pelmefen.gobbs.view.widget.RecordPopView;
import com.pelmefen.lib_base.utils.GetAudioTimeUtil;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 编辑个人签名、语音和图片界面
 */
public class EditPersonMemoActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    CommonToolbar toolBar;

    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Only one of rlRecord and llPlayAudio is visible at a time: the record button when there is
     * no clip, and the player when audioPath holds one.
     */
    @BindView(R.id.rlRecord)
    FrameLayout rlRecord;

    /**
     * ivAudioWave is the still image shown while stopped and audioWaveView is shown while playing;
     * every play-state change below swaps the two together.
     */
    @BindView(R.id.ivAudioWave)
    ImageView ivAudioWave;

    @BindView(R.id.audioWaveView)
    AudioWaveView audioWaveView;

    @BindView(R.id.llPlayAudio)
    LinearLayout llPlayAudio;

    /**
     * Shows the play icon while stopped and the stop icon while playing, matching isPlaying.
     */
    @BindView(R.id.ivPlayState)
    ImageView ivPlayState;

    @BindView(R.id.tv_limit_count)
    TextView tvLimitCount;

    /**
     * Holds the clip length in whole seconds followed by "s", set by setAudioTime for a stored
     * clip or taken from the recording event.
     */
    @BindView(R.id.tvAudioPlayTime)
    TextView tvAudioPlayTime;

    //选择图片和展示图片
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;

    /**
     * Shows selectList in one horizontal row with an add tile, capped at four items to match the
     * picker limit and the four image fields sent on save.
     */
    private GridImageAdapter adapter;

    /**
     * Snapshot of the cached user read once in loadData; setAudioTime later reads its voice url
     * from a background thread.
     */
    private UserDto userInfoBean;

    /**
     * Empty means no clip. Otherwise it is either a server path, from the stored profile or an
     * upload result, or the local file path of a new recording, and playRecord and the save
     * handler branch on which it is.
     */
    private String audioPath = "";

    /**
     * Becomes true when a recording arrives or the clip is deleted. The save button uploads
     * audioPath only when this is true and the path is not empty, and a successful upload sets it
     * back to false.
     */
    private boolean isChangeAudio = false;

    private boolean isPlaying = false;//播放录音

    /**
     * The field is reassigned by the picker result and after a delete, so the adapter is handed
     * the current list through setList each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//当前选择的图片

    /**
     * Each entry pairs the index an image was picked at with its server path without the host.
     * setUserInfoNet reads the entries in list order, so they must be sorted by position before
     * saving.
     */
    private List<PublishUploadPhotoBean> uploadIntroList = new ArrayList<>();//上传图片时，记录上传图片顺序的集合

    /**
     * Keys are LocalMedia getPath values of local images queued for upload; a key is removed when
     * compression or upload fails so that the same image can be queued again.
     */
    private List<String> haveUploadPhotoList = new ArrayList<>();//已经上传过的图片  防重复上传

    /**
     * Motto text sent on save, read from etContent only when the save button is pressed.
     */
    private String content = "";

    private AudioPlayer audioPlayer;

    /**
     * Passes no extras, because loadData takes everything it shows from UserCenter.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, EditPersonMemoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_edit_person_memo;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getString(R.string.edit_person_record));
        toolBar.setRightText(getString(R.string.sure));
        toolBar.getRightTextView().setTextColor(getResources().getColor(R.color.black3));
        toolBar.showDivider();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(layoutManager);
        adapter = new GridImageAdapter(this, false, onAddPicClickListener);
        adapter.setList(selectList);
        // Four matches maxSelectNum in the picker and the Img1Url to Img4Url fields filled in
        // setUserInfoNet.
        adapter.setSelectMax(4);
        rvPhoto.setAdapter(adapter);

        // Three save paths. If there is no clip, or the clip is already a stored server path, the
        // profile is saved at once. If there is a new local recording, it is uploaded first and
        // uploadFile calls setUserInfoNet on success. After a delete audioPath is empty, so the
        // first branch runs and an empty voice url is sent.
        toolBar.setRightListener(view -> {
            content = etContent.getText().toString();

            if (TextUtils.isEmpty(audioPath)){
                //没有音频文件
                setUserInfoNet();
            }else {
                if (isChangeAudio){
                    //需要把录音文件上传到服务器
                    uploadFile(new File(audioPath));
                }else {
                    //不用上传录音文件
                    setUserInfoNet();
                }
            }
        });

        adapter.setOnItemClickListener((position, v) -> {
            // Previews from the tapped index within selectList, which holds both host-prefixed
            // stored images and local files.
            PictureSelector.create(EditPersonMemoActivity.this).externalPicturePreview(position, selectList, 0);
        });

        initAudioPlayer();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole text after each change; for example, 37 characters shows
                // "37/100".
                tvLimitCount.setText(s.length()+"/100");
            }
        });
    }

    private void initAudioPlayer() {
        // The Handler is bound to the looper of the thread running init, so the view changes in
        // handleMessage run on that thread.
        audioPlayer = new AudioPlayer(this, new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each handled code resets isPlaying and swaps the icon and the wave views; any
                // other message code is ignored.
                switch (msg.what) {
                    case -28:
                        //错误
                        if (isPlaying){
                            isPlaying = false;
                            ivPlayState.setImageResource(R.drawable.ic_record_play);
                            ivAudioWave.setVisibility(View.VISIBLE);
                            audioWaveView.setVisibility(View.GONE);
                            Toast.makeText(EditPersonMemoActivity.this,getString(R.string.play_fail_retry),Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 0:
                        //播放完成
                        isPlaying = false;
                        ivPlayState.setImageResource(R.drawable.ic_record_play);
                        ivAudioWave.setVisibility(View.VISIBLE);
                        audioWaveView.setVisibility(View.GONE);
                        break;
                    case 2:
                        //准备完毕，开始播放
                        isPlaying = true;
                        ivPlayState.setImageResource(R.drawable.ic_record_stop);
                        ivAudioWave.setVisibility(View.GONE);
                        audioWaveView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The cached user is used without a null check, so a signed-in user must be present when
        // this screen opens.
        userInfoBean = UserCenter.getInstance().getUserInfo();

        // TextUtils.isEmpty also covers a null motto, so the EditText is given "" instead of null.
        content = userInfoBean.getMotto();
        if (TextUtils.isEmpty(content)){
            etContent.setText("");
        }else {
            etContent.setText(content);
        }

        // A stored clip keeps its server path in audioPath while isChangeAudio stays false, so
        // saving without changes does not upload it again.
        if (TextUtils.isEmpty(userInfoBean.getVoiceUrl())){
            llPlayAudio.setVisibility(View.GONE);
            rlRecord.setVisibility(View.VISIBLE);
        }else {
            llPlayAudio.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.GONE);

            audioPath = userInfoBean.getVoiceUrl();

            //设置语音时长
            setAudioTime();
        }

        // Each stored slot adds one display item with the host prefixed and one uploadIntroList
        // entry whose position is the slot number, 0 to 3.
        if (!TextUtils.isEmpty(userInfoBean.getImg1Url())){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://image.sample.example" + userInfoBean.getImg1Url());
            selectList.add(localMedia);

            PublishUploadPhotoBean uploadPhotoBean = new PublishUploadPhotoBean(0,userInfoBean.getImg1Url());
            uploadIntroList.add(uploadPhotoBean);
        }

        if (!TextUtils.isEmpty(userInfoBean.getImg2Url())){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://image.sample.example" + userInfoBean.getImg2Url());

            selectList.add(localMedia);

            PublishUploadPhotoBean uploadPhotoBean = new PublishUploadPhotoBean(1,userInfoBean.getImg2Url());
            uploadIntroList.add(uploadPhotoBean);
        }

        if (!TextUtils.isEmpty(userInfoBean.getImg3Url())){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://image.sample.example" + userInfoBean.getImg3Url());

            selectList.add(localMedia);

            PublishUploadPhotoBean uploadPhotoBean = new PublishUploadPhotoBean(2,userInfoBean.getImg3Url());
            uploadIntroList.add(uploadPhotoBean);
        }

        if (!TextUtils.isEmpty(userInfoBean.getImg4Url())){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://image.sample.example" + userInfoBean.getImg4Url());

            selectList.add(localMedia);

            PublishUploadPhotoBean uploadPhotoBean = new PublishUploadPhotoBean(3,userInfoBean.getImg4Url());
            uploadIntroList.add(uploadPhotoBean);
        }


        // The adapter is given the filled list after all four slots are checked.
        adapter.setList(selectList);
    }

    /**
     * Measures the length on a new thread and posts the text back through the view, so setText
     * runs on the UI thread. A url that already contains "http" is used as it is; for example, a
     * relative "/v.mp3" becomes the image host followed by "/v.mp3".
     */
    private void setAudioTime() {
        new Thread(()->{
            String url = userInfoBean.getVoiceUrl();
            int time;
            if (url.contains("http")){
                time = GetAudioTimeUtil.getAudioTime(url);
            }else {
                time = GetAudioTimeUtil.getAudioTime("https://image.sample.example"+url);
            }
            int finalTime = time;
            tvAudioPlayTime.post(()->{
                tvAudioPlayTime.setText(finalTime +"s");
            });
        }).start();
    }

    /**
     * 上传语音
     * @param file
     */
    private void uploadFile(File file) {
        // Sends the recorded file as a multipart part named "request"; it is reached only from the
        // save button for a new local recording.
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.sample.example/Api/UploadVideo")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(EditPersonMemoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        Gson gson = new Gson();
                        // The whole response is parsed into StringResult, and its result string is
                        // the server path of the stored clip.
                        StringResult stringResult = gson.fromJson(response, StringResult.class);
                        if (stringResult.getCode() == 200) {
                            // The returned server path replaces the local file path before the
                            // profile is saved. On an error or a non-200 code a failure toast
                            // shows, nothing is saved and the screen stays open.
                            audioPath = stringResult.getResult();
                            isChangeAudio = false;

                            setUserInfoNet();
                        } else {
                            Toast.makeText(EditPersonMemoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * position is the index in selectList at pick time and originalPath is the key that
     * haveUploadPhotoList uses. Uploads may finish in any order, so entries are appended as they
     * arrive and sorted once the last one is in.
     */
    private void uploadImageFile(File file,String originalPath,int position) {
        OkHttpUtils.post()
                .addFile("request", file.getName(), file)
                .url("https://api.sample.example/Api/UploadPicture")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        haveUploadPhotoList.remove(originalPath);
                        Toast.makeText(EditPersonMemoActivity.this,getString(R.string.image_upload_fail),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        Gson gson = new Gson();
                        ImageUrlList imageUrlList = gson.fromJson(response, ImageUrlList.class);
                        if (imageUrlList.getCode() == 200) {
                            // An empty result list adds no entry, so the counts stay unequal and
                            // the adapter is not refreshed from here.
                            if (imageUrlList.getResult() != null) {
                                if (imageUrlList.getResult().size() > 0) {
                                    PublishUploadPhotoBean bean = new PublishUploadPhotoBean(position, imageUrlList.getResult().get(0));
                                    uploadIntroList.add(bean);
                                }
                                // Equal sizes mean every picked image now has a server path. For
                                // example, picks at 0, 1 and 2 that finish in the order 2, 0, 1
                                // give [2, 0, 1], which the sort turns into [0, 1, 2].
                                if (uploadIntroList.size() == selectList.size()) {
                                    adapter.setList(selectList);
                                    adapter.notifyDataSetChanged();

                                    //对集合进行排序
                                    Collections.sort(uploadIntroList, (t1, t2) -> {
                                        // Positions are small indexes from 0 to 3, so subtracting
                                        // them cannot overflow.
                                        return t1.getPosition() - t2.getPosition();
                                    });
                                }
                            }
                        } else {
                            //上传失败---删除当前保存的url
                            haveUploadPhotoList.remove(originalPath);
                            //上传失败
                            Toast.makeText(EditPersonMemoActivity.this,getString(R.string.image_upload_fail),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 修改个人信息
     */
    private void setUserInfoNet() {
        // Builds the whole profile update from content, audioPath and uploadIntroList as they are
        // at the moment of the call.
        UserReq userReq = new UserReq();
        userReq.setSetType(5);
        userReq.setUserID(UserCenter.getInstance().getUserID());
        userReq.setMotto(content);
        userReq.setVoiceUrl(audioPath);

        // Slots are filled in list order. A size of 2 sets Img1Url and Img2Url and leaves the
        // other two unset, and a size of 4 or more uses only the first four entries.
        if (uploadIntroList != null && uploadIntroList.size() > 0) {
            if (uploadIntroList.size() == 1) {
                userReq.setImg1Url(uploadIntroList.get(0).getUploadPath());
            } else if (uploadIntroList.size() == 2) {
                userReq.setImg1Url(uploadIntroList.get(0).getUploadPath());
                userReq.setImg2Url(uploadIntroList.get(1).getUploadPath());
            } else if (uploadIntroList.size() == 3) {
                userReq.setImg1Url(uploadIntroList.get(0).getUploadPath());
                userReq.setImg2Url(uploadIntroList.get(1).getUploadPath());
                userReq.setImg3Url(uploadIntroList.get(2).getUploadPath());
            } else {
                userReq.setImg1Url(uploadIntroList.get(0).getUploadPath());
                userReq.setImg2Url(uploadIntroList.get(1).getUploadPath());
                userReq.setImg3Url(uploadIntroList.get(2).getUploadPath());
                userReq.setImg4Url(uploadIntroList.get(3).getUploadPath());
            }
        }


        // The request is sent as a JSON body serialized by Gson.
        Gson gson = new Gson();

        OkHttpUtils.postString()
                .url("https://api.sample.example/Api/SetUser")
                .content(gson.toJson(userReq))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e.getMessage() != null) {
                            Logger.e(e.getMessage());
                        }
                        Toast.makeText(EditPersonMemoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response);
                        Gson gson = new Gson();
                        UserDetail userDetail = gson.fromJson(response, UserDetail.class);
                        // The response replaces the cached user. A non-200 code shows a failure
                        // message and keeps the screen open.
                        if (userDetail.getCode() == 200) {
                            // saveUserInfo runs before the event is posted, so the cache already
                            // holds the new values when the event is delivered.
                            UserCenter.getInstance().saveUserInfo(userDetail.getResult());

                            Toast.makeText(EditPersonMemoActivity.this,getString(R.string.save_success),Toast.LENGTH_SHORT).show();
                            //关闭当前界面，回到编辑个人资料界面
                            EventBus.getDefault().post(new EditPersonMemoSuccessEvent());


                            finish();
                        } else {
                            Toast.makeText(EditPersonMemoActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * One handler covers recording, play or pause, and deleting the clip.
     */
    @OnClick({R.id.rlRecord,R.id.ivPlayState,R.id.iv_delete_audio})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.rlRecord:
                //录音
                getPermission();
                break;
            case R.id.ivPlayState:
                // Pausing updates the views directly. Starting sets isPlaying before playRecord,
                // and the handler's ready message sets the same state again once playback begins.
                if (isPlaying){
                    isPlaying = false;
                    audioPlayer.pause();
                    ivPlayState.setImageResource(R.drawable.ic_record_play);
                    ivAudioWave.setVisibility(View.VISIBLE);
                    audioWaveView.setVisibility(View.GONE);
                }else {
                    isPlaying = true;

                    playRecord();

                    ivPlayState.setImageResource(R.drawable.ic_record_stop);
                    ivAudioWave.setVisibility(View.GONE);
                    audioWaveView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_delete_audio:
                //删除录音
                isPlaying = false;
                isChangeAudio = true;
                audioPath = "";
                audioPlayer.pause();
                ivPlayState.setImageResource(R.drawable.ic_record_play);
                ivAudioWave.setVisibility(View.VISIBLE);
                audioWaveView.setVisibility(View.GONE);

                rlRecord.setVisibility(View.VISIBLE);
                llPlayAudio.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 播放录音
     */
    private void playRecord() {
        //播放录音
        if (TextUtils.isEmpty(audioPath)){
            // There are three cases. An empty path shows a toast. A stored relative path is played
            // with the image host prefixed, for example "/v.mp3". A new local recording, or a url
            // already containing "http", is played as it is.
            Toast.makeText(EditPersonMemoActivity.this,getString(R.string.file_not_exist),Toast.LENGTH_SHORT).show();
        }else if (!isChangeAudio && !audioPath.contains("http")) {
            audioPlayer.playUrl("https://image.sample.example" + audioPath);
        }else {
            audioPlayer.playUrl(audioPath);
        }
    }

    private void getPermission() {
        // Request code 200 marks the recording request; the shared listener below branches on it.
        AndPermission.with(this)
                .requestCode(200)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .callback(listener)
                .start();
    }

    private void getPhotoPermission() {
        // Request code 100 marks the photo request, which opens the picker on success.
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .callback(listener)
                .start();
    }

    //点击添加图片的回调
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Asks for storage and camera permission first; the picker opens only from the permission
        // callback.
        @Override
        public void onAddPicClick() {
            getPhotoPermission();
        }
    };

    /**
     * 权限回调
     */
    PermissionListener listener = new PermissionListener() {
        // Both requests share this listener. Code 100 opens the picker and any other code opens
        // the recording popup, and each checks its permissions again before acting.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == 100){
                if (AndPermission.hasPermission(EditPersonMemoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)){
                    //多选图片
                    startChooseMultiPhoto();
                }
                return;
            }

            // Reached for request code 200; the popup opens only when both storage and
            // record-audio permissions are held.
            if (AndPermission.hasPermission(EditPersonMemoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                //说明有权限
                new XPopup.Builder(EditPersonMemoActivity.this).asCustom(new RecordPopView(EditPersonMemoActivity.this)).show();
            }

        }

        // Handles both request codes the same way. When a permission was denied with "don't ask
        // again", a second and longer toast points the user to the settings screen.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            Toast.makeText(EditPersonMemoActivity.this, getString(R.string.permission_fail_hint), Toast.LENGTH_SHORT).show();
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(EditPersonMemoActivity.this, deniedPermissions)) {
                Toast.makeText(EditPersonMemoActivity.this, getString(R.string.permission_go_setting), Toast.LENGTH_LONG).show();
            }


        }
    };

    /**
     * 选择图片
     */
    private void startChooseMultiPhoto() {
        // 进入相册
        PictureSelector.create(EditPersonMemoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(4)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionData(selectList)// 传入已选图片
                .cutOutQuality(60)// 裁剪输出质量
                .minimumCompressSize(600)// 小于600kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Only a successful picker result is handled. Because startChooseMultiPhoto passes selectList
     * as selectionData, stored images come back with their host-prefixed paths, and the loop below
     * uses that prefix to recognise them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CHOOSE_REQUEST must match the code passed to forResult in startChooseMultiPhoto.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            new Handler(Looper.myLooper()).postDelayed(()->{
                // This runs 2000 ms later on the same looper. selectList is replaced by the full
                // picker result, so indexes below refer to the new selection and not the previous
                // one. Both lists are rebuilt from it: stored images keep their server path.
                selectList = PictureSelector.obtainMultipleResult(data);
                // Both lists are cleared here, so the contains check in the loop only skips a path
                // that appears twice within this one selection.
                uploadIntroList.clear();
                haveUploadPhotoList.clear();

                // Local images are compressed and uploaded under index i. Stored ones get the host
                // stripped and are added at once. For example, [host + "/a.jpg", a local "/b.jpg"]
                // adds (0, "/a.jpg") immediately and queues b for upload with index 1.
                for (int i = 0; i< selectList.size(); i++){
                    String url = selectList.get(i).getPath();
                    //碰到网络图片或者碰到上传过的图片不上传
                    if (!url.contains("https://image.sample.example") && !haveUploadPhotoList.contains(url)){
                        //上传过的图片地址保存
                        haveUploadPhotoList.add(url);

                        compressImage(selectList.get(i).getRealPath(),i);
                    } else if (url.contains("https://image.sample.example")) {
                        uploadIntroList.add(new PublishUploadPhotoBean(i, url.replace("https://image.sample.example", "")));
                    }
                }
                // When no upload is needed the adapter is refreshed here; otherwise the last
                // upload callback refreshes it.
                if (uploadIntroList.size() == selectList.size()) {
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
            },2000);
        }
    }

    /**
     * luban压缩图片
     *
     * @param path
     * @param position
     */
    private void compressImage(String path, int position) {
        // The key comes from getPath, while compression reads getRealPath, the file on disk.
        String originalPath = selectList.get(position).getPath();
        Luban.with(this)
                .load(path)                                   // 传入要压缩的图片
                .ignoreBy(600)                                  // 忽略不压缩图片的大小
                .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))           // 不压缩空路径和gif
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The path is read from selectList when compression starts, not when it
                        // finishes. It is passed on so that a failed upload can clear the same key
                        // from haveUploadPhotoList.
                        uploadImageFile(file, originalPath, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression adds nothing to uploadIntroList, so its size stays
                        // below selectList's and the upload callback never refreshes the adapter
                        // for this batch.
                        haveUploadPhotoList.remove(originalPath);
                        Toast.makeText(EditPersonMemoActivity.this,getString(R.string.image_parse_fail),Toast.LENGTH_SHORT).show();
                    }
                }).launch();    //启动压缩
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AudioRecordSuccessEvent audioRecordSuccessEvent) {
        isChangeAudio = true;

        rlRecord.setVisibility(View.GONE);
        llPlayAudio.setVisibility(View.VISIBLE);

        audioPath = audioRecordSuccessEvent.getPath();
        tvAudioPlayTime.setText(audioRecordSuccessEvent.getTime()+"s");
    }

    /**
     * 删除图片
     *
     * @param delChoosePhotodEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLonLatEvent(DelChoosePhotodEvent delChoosePhotodEvent) {
        // Runs only when uploadIntroList has entries. Any exception, such as an index outside
        // selectList, is printed and the lists are left as far as the loop got.
        if (uploadIntroList != null && uploadIntroList.size() > 0) {
            try {
                //有图片
                // Uploads are added as they arrive, so the entry is found by the position it was
                // picked at, not by its place in the list. Later positions move down by one.
                for (int i = uploadIntroList.size() - 1; i >= 0; i--) {
                    // The loop runs backwards so that removing an entry does not shift the ones
                    // not yet visited. For example, positions [0, 1, 2] with index 1 deleted
                    // become [0, 1].
                    PublishUploadPhotoBean bean = uploadIntroList.get(i);
                    if (bean.getPosition() == delChoosePhotodEvent.getPosition()) {
                        uploadIntroList.remove(i);
                    } else if (bean.getPosition() > delChoosePhotodEvent.getPosition()) {
                        bean.setPosition(bean.getPosition() - 1);
                    }
                }
                //上传过的图片删除------可重新上传
                haveUploadPhotoList.remove(selectList.get(delChoosePhotodEvent.getPosition()).getPath());
                selectList = adapter.getList();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused if it is playing, and then stopped and released.
        if (isPlaying){
            isPlaying = false;

            audioPlayer.pause();
        }
        audioPlayer.stop();
    }
}
