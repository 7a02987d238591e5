/*
 * Shows one user's profile card: avatar, name, enrollment year, school, mood status and text, a
 * memo with an optional voice clip and up to four photos, and a chat button. The user comes from
 * setData or, after the system recreates the fragment, from the fragment arguments. onCreateView
 * binds the views, then init creates the audio player and loadData fills every view from that
 * user. Playback state lives in isPlaying, which the play button, the player's message handler and
 * onStop all read and write, and the button icon and the two wave views are switched together with
 * it.
 */
package com.pelmefen.gobbs.view.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.base.BaseFragment;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.utils.GlideUtil;
import com.pelmefen.gobbs.utils.SystemUtils;
import com.pelmefen.gobbs.utils.UserCenter;
import com.pelmefen.gobbs.view.user.OtherHomePageActivity;
import com.pelmefen.gobbs.view.widget.AudioWaveView;
import com.pelmefen.lib_base.utils.GetAudioTimeUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.shuyu.waveview.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

public class MomentDetailFragment extends BaseFragment {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tvMemoContent)
    TextView tvMemoContent;
    @BindView(R.id.fl_audio)
    FrameLayout flAudio;
    @BindView(R.id.ivPlayState)
    ImageView ivPlayState;
    @BindView(R.id.ivAudioWave)
    ImageView ivAudioWave;
    @BindView(R.id.audioWaveView)
    AudioWaveView audioWaveView;
    @BindView(R.id.tvAudioPlayTime)
    TextView tvAudioPlayTime;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.ll_moment)
    LinearLayoutCompat llMoment;
    @BindView(R.id.tv_moment_status)
    TextView tvMomentStatus;
    @BindView(R.id.tv_moment_content)
    TextView tvMomentContent;

    private Context mContext;

    /**
     * True while a clip counts as playing. A play tap sets it before the player reports status 2,
     * and it is cleared on pause, on finish, on a permission failure or in onStop.
     */
    private boolean isPlaying = false;
    /**
     * Created anew in init on every onCreateView and stopped in onStop. clickView and onStop use
     * it without a null check, so they rely on onCreateView having run.
     */
    private AudioPlayer audioPlayer;
    private UserDto mUser;

    /**
     * Must be called before onCreateView. loadData dereferences mUser with no null check. The user
     * is kept in the arguments too, for a fragment the system recreates.
     */
    public void setData(UserDto user) {
        mUser = null;
        mUser = user;
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, root);
        // A user passed through setData wins. The field is read back from the arguments only when
        // it is empty, as after recreation with no setData call.
        if (mUser == null) {
            mUser = (UserDto) requireArguments().getSerializable("user");
        }
        // init must run before loadData because loadData uses mContext, which init assigns.
        init();
        loadData();
        return root;
    }

    @Override
    protected void init() {
        mContext = getContext();
        initAudioPlayer();
    }

    private void initAudioPlayer() {
        // The handler is bound to the looper of the calling thread. onCreateView runs on the main
        // thread, so player messages arrive there and may touch views directly.
        audioPlayer = new AudioPlayer(getContext(), new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // 2: playing, 0: finished, -28: no permission
                switch (msg.what) {
                    case 2:
                        isPlaying = true;
                        ivPlayState.setImageResource(R.drawable.ic_record_stop);
                        ivAudioWave.setVisibility(View.GONE);
                        audioWaveView.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        isPlaying = false;
                        ivPlayState.setImageResource(R.drawable.ic_record_play);
                        ivAudioWave.setVisibility(View.VISIBLE);
                        audioWaveView.setVisibility(View.GONE);
                        break;
                    case -28:
                        // The toast shows only while a play is in progress, and isPlaying is
                        // cleared at once, so repeated permission messages give at most one toast
                        // per play attempt.
                        if (isPlaying) {
                            isPlaying = false;
                            Toast.makeText(getContext(), mContext.getString(R.string.no_record_permission), Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // The chat button is hidden when the card shows the signed-in user, so nobody is offered a
        // chat with themselves.
        if (mUser.getUserID().equals(UserCenter.getInstance().getUserID())) {
            tvChat.setVisibility(View.GONE);
        }
        // Head image paths are relative and get the image host prefixed.
        GlideUtil.loadCircleHeadImage(mContext, "https://image.app.example" + mUser.getHeadImgUrl(),
                ivHead);
        tvName.setText(mUser.getNickName());
        // Zero means no year is known and leaves the text as laid out. Otherwise substring(2, 4)
        // keeps the third and fourth characters, so 2019 shows as 19 followed by the grade suffix.
        if (mUser.getEnrollmentYear() != 0) {
            tvGradeName.setText(String.valueOf(mUser.getEnrollmentYear()).substring(2, 4) + "级");
        }
        if (mUser.getSchool() != null) {
            tvSchoolName.setText(mUser.getSchool().getFullName());
        }
        setMoment();
        if (mUser.getGender() == 1) {//性别
            ivHead.setBackgroundResource(R.drawable.bg_circle_male);
        } else {
            ivHead.setBackgroundResource(R.drawable.bg_circle_female);
        }
        // An empty motto hides the whole memo block, voice clip and photos included, even when a
        // voice URL or images are present.
        if (TextUtils.isEmpty(mUser.getMotto())) {//备忘 文字 图片 语音
            tvEmpty.setVisibility(View.VISIBLE);
            tvMemoContent.setVisibility(View.GONE);
            flAudio.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            tvMemoContent.setVisibility(View.VISIBLE);
            rvPhoto.setVisibility(View.VISIBLE);
            tvMemoContent.setText(mUser.getMotto());
            if (TextUtils.isEmpty(mUser.getVoiceUrl())) {
                flAudio.setVisibility(View.GONE);
            } else {
                flAudio.setVisibility(View.VISIBLE);
                setAudioTime();
            }
            // Each of the four image slots is added only when it is non-empty, so the grid holds
            // zero to four prefixed URLs in slot order. With slots 1 and 3 filled, it shows two
            // photos.
            List<String> photos = new ArrayList<>();
            if (!TextUtils.isEmpty(mUser.getImg1Url())) {
                photos.add("https://image.app.example" + mUser.getImg1Url());
            }
            if (!TextUtils.isEmpty(mUser.getImg2Url())) {
                photos.add("https://image.app.example" + mUser.getImg2Url());
            }
            if (!TextUtils.isEmpty(mUser.getImg3Url())) {
                photos.add("https://image.app.example" + mUser.getImg3Url());
            }
            if (!TextUtils.isEmpty(mUser.getImg4Url())) {
                photos.add("https://image.app.example" + mUser.getImg4Url());
            }
            // Four columns place every possible photo in a single row.
            rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
            rvPhoto.setAdapter(new NowCardPhotoAdapter(mContext, photos));
        }
        // Whatever the memo state, the play button ends in its idle look, which matches isPlaying
        // being false after setup.
        ivPlayState.setImageResource(R.drawable.ic_record_play);
        ivAudioWave.setVisibility(View.VISIBLE);
        audioWaveView.setVisibility(View.GONE);
    }

    /**
     * Status 0 means no status. A status n takes its label and icon from index n - 1 of the
     * application's text and image arrays, so status 3 uses entry 2 of each. The outer moment row
     * is hidden only when there is neither a status nor any text.
     */
    private void setMoment() {
        String momentContent = mUser.getMomentContent();//心情内容
        int momentStatus = mUser.getMomentStatus();//心情状态

        //设置动态状态
        if (momentStatus == 0) {
            tvMomentStatus.setVisibility(View.GONE);
        } else {
            tvMomentStatus.setText(BaseApplication.getTextArray()[momentStatus - 1]);
            Drawable drawable = ContextCompat.getDrawable(getContext(), BaseApplication.getNormalImageArray()[momentStatus - 1]);
            // setCompoundDrawables draws with the bounds as given, so the drawable is first sized
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMomentStatus.setCompoundDrawables(drawable, null, null, null);
        }

        //设置心情内容
        if (TextUtils.isEmpty(momentContent)) {
            tvMomentContent.setVisibility(View.GONE);
        } else {
            tvMomentContent.setText(momentContent);
        }

        if ((momentStatus == 0) && TextUtils.isEmpty(momentContent)) {
            llMoment.setVisibility(View.GONE);
        }
    }

    //设置音频总时长
    @SuppressLint("SetTextI18n")
    private void setAudioTime() {
        // The duration lookup runs on its own thread because it reads the audio from a URL. The
        // result is posted back to the view's UI thread before the text is set; a duration of 12
        // shows as 12s.
        new Thread(() -> {
            int duration;
            String audioUrl = mUser.getVoiceUrl();
            // A URL that contains http is used as it is. Anything else is treated as a path on the
            // image host, the same rule clickView uses for playback.
            if (audioUrl.contains("http")) {
                duration = GetAudioTimeUtil.getAudioTime(audioUrl);
            } else {
                duration = GetAudioTimeUtil.getAudioTime("https://image.app.example" + audioUrl);
            }
            tvAudioPlayTime.post(() -> {
                tvAudioPlayTime.setText(duration + "s");
            });
        }).start();
    }

    @OnClick({R.id.ivHead, R.id.tvChat, R.id.ivPlayState})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvChat:
                // When isNotFastClick(1000) returns false, the tap is dropped, so rapid taps do
                // not open the chat session twice.
                if (!SystemUtils.isNotFastClick(1000)) {
                    return;
                }

                NimUIKit.startP2PSession(getContext(), mUser.getYunXinID());//开始聊天
                break;
            case R.id.ivHead:
                // The profile page opens only for a non-empty user ID.
                if (!TextUtils.isEmpty(mUser.getUserID())) {
                    OtherHomePageActivity.actionStart(getContext(), mUser.getUserID());//他人主页
                }
                break;
            case R.id.ivPlayState://语音播放按钮
                // A tap toggles playback. The icon and wave views flip at once, before the handler
                // confirms with status 2 or 0.
                if (isPlaying) {
                    isPlaying = false;
                    audioPlayer.pause();
                    ivPlayState.setImageResource(R.drawable.ic_record_play);
                    ivAudioWave.setVisibility(View.VISIBLE);
                    audioWaveView.setVisibility(View.GONE);
                } else {
                    isPlaying = true;
                    String voiceUrl = mUser.getVoiceUrl();
                    audioPlayer.playUrl(voiceUrl.contains("http") ? voiceUrl : "https://image.app.example" + voiceUrl);
                    ivPlayState.setImageResource(R.drawable.ic_record_stop);
                    ivAudioWave.setVisibility(View.GONE);
                    audioWaveView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // An active playback is paused first; the player is stopped either way.
        if (isPlaying) {
            isPlaying = false;
            audioPlayer.pause();
        }
        audioPlayer.stop();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_moment_detail;
    }


}
