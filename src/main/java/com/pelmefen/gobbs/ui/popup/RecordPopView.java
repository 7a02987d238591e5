/*
 * Bottom sheet for recording a short voice clip to an MP3 file, playing it back and handing it on.
 * One button toggles recording, and a Runnable posted every second on mHandler updates the
 * elapsed-time text, counts seconds and ends the recording by itself at five; handlerStop removes
 * that Runnable when recording stops. After a recording the play, delete and finish controls
 * appear, and finish posts an AudioRecordSuccessEvent with the file path and counted seconds on
 * EventBus and closes the sheet. Player and recorder report back through Handler messages, and
 * onDismiss stops both and clears every pending callback.
 */
package com.pelmefen.gobbs.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.czt.mp3recorder.MP3Recorder;
import com.pelmefen.gobbs.R;
import com.pelmefen.gobbs.event.AudioRecordSuccessEvent;
import com.lxj.xpopup.core.BottomPopupView;
import com.orhanobut.logger.Logger;
import com.shuyu.waveview.AudioPlayer;
import com.shuyu.waveview.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class RecordPopView extends BottomPopupView {
    @BindView(R.id.llFunction)
    LinearLayout llFunction;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llPlay)
    LinearLayout llPlay;
    @BindView(R.id.tvAudioPlayTime)
    TextView tvAudioPlayTime;
    @BindView(R.id.rlPlayRecord)
    RelativeLayout rlPlayRecord;
    @BindView(R.id.ivPlayState)
    ImageView ivPlayState;
    @BindView(R.id.rlDel)
    RelativeLayout rlDel;
    @BindView(R.id.ivDismiss)
    ImageView ivDismiss;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    private Context mContext;

    public RecordPopView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    private static final int UPDATE_TEXTVIEW = 0;
    private Handler mHandler = new Handler();
    /**
     * recordTime and count both go up once per tick while recording, but stopTimer resets only
     * count, so recordTime still holds the length when finish posts it.
     */
    private int recordTime = 0;
    private int count = 0;
    /**
     * Path of the latest recording; each start picks a new random file name in the app directory.
     */
    private String filePath;
    private boolean isRecording = false;
    private boolean isPlaying = false;
    private boolean isClose = false;
    private AudioPlayer audioPlayer;
    private MP3Recorder mRecorder;
    /**
     * Each tick first shows the current count, then increments it, then reposts itself one second
     * later. From a start, t=0 shows 00:00 and count becomes 1, t=1 shows 00:01, and so on until
     * the tick at t=5 shows 00:05, sees count 5 and stops, leaving recordTime at 5.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateTextView();
            if (isRecording) {
                count++;
                recordTime++;
            }
            Logger.e(count + "!!!!!!!");
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Stopping goes through this message rather than removing the Runnable directly, because a
     * stop triggered inside run() is followed by run()'s own postDelayed; the message is handled
     * after run() returns, so it also removes that fresh post.
     */
    Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mHandler.removeCallbacks(runnable);
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The player reports its state through message codes on this Handler, and the ivPlayState
        // icon follows them; code 1 is ignored.
        audioPlayer = new AudioPlayer(getContext(), new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        break;
                    case 0:
                        // playback completed
                        isPlaying = false;
                        ivPlayState.setImageResource(R.mipmap.ic_record_play);
                        break;
                    case 2:
                        // player prepared
                        isPlaying = true;
                        ivPlayState.setImageResource(R.mipmap.ic_record_stop);
                        break;
                    case -28:
                        // playback error
                        if (!isPlaying) {
                            // An error while not playing, such as after a pause, is dropped
                            // without a toast.
                            break;
                        }
                        isPlaying = false;
                        Toast.makeText(getContext(), mContext.getString(R.string.play_fail_retry), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        llFunction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRecording is set before resolveRecord, which clears it again if the recorder
                // fails to start, and the timer starts only if the flag is still set.
                if (isRecording) {
                    isRecording = false;
                    resolveStopRecord();
                } else {
                    isRecording = true;
                    resolveRecord();
                    if (isRecording) {
                        startTimer();
                    }
                }
            }
        });
        rlPlayRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying and the stop icon are set at once here; the player's prepared and
                // completed messages set them again later.
                if (isPlaying) {
                    isPlaying = false;
                    audioPlayer.pause();
                    ivPlayState.setImageResource(R.mipmap.ic_record_play);
                } else {
                    isPlaying = true;
                    resolvePlayRecord();
                    ivPlayState.setImageResource(R.mipmap.ic_record_stop);
                }
            }
        });
        rlDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both flags, pauses playback and returns the UI to the record-again state
                // with both counters at zero.
                isRecording = false;
                isPlaying = false;
                audioPlayer.pause();
                delAudioUi();
            }
        });
        ivDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvFinish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts whatever filePath and recordTime hold; in the shown code only setEndUI
                // makes this button visible, after a recording has stopped.
                EventBus.getDefault().post(new AudioRecordSuccessEvent(filePath, recordTime));
                dismiss();
            }
        });
    }

    private void resolveRecord() {
        filePath = FileUtils.getAppPath(getContext(), UUID.randomUUID().toString() + ".mp3");
        Logger.e("filePath:" + filePath);
        mRecorder = new MP3Recorder(new File(filePath));
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // recorder reports a missing permission
                if (msg.what == 22) {
                    Toast.makeText(getContext(), mContext.getString(R.string.no_record_permission), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // On a start failure the flag is cleared and the UI reset, and the early return skips
        // setRecordUI, so the llFunction handler does not start the timer.
        try {
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), mContext.getString(R.string.record_error), Toast.LENGTH_SHORT).show();
            isRecording = false;
            delAudioUi();
            return;
        }
        setRecordUI();
    }

    private void resolveStopRecord() {
        // setEndUI runs before stopTimer so that the play-time label shows the seconds counted
        // before stopTimer zeroes count.
        setEndUI();
        // The isRecording guard lets this run when the recorder has already stopped or never
        // started, and then it touches only the UI and timer.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(false);
            mRecorder.stop();
        }
        stopTimer();
    }

    private void resolvePlayRecord() {
        // Plays only an existing file; before the first recording filePath is null and a toast is
        // shown instead.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            audioPlayer.playUrl(filePath);
        } else {
            Toast.makeText(getContext(), mContext.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    private void setRecordUI() {
        llPlay.setVisibility(View.GONE);
        tvFinish.setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);
        ivState.setImageResource(R.mipmap.ic_pause_record);
        tvState.setText(mContext.getString(R.string.record_pause));
        // A new recording starts both counters from zero.
        count = 0;
        recordTime = 0;
        tvTime.setText("00:00");
        tvAudioPlayTime.setText(count + "″");
    }

    private void setEndUI() {
        tvTime.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);
        llPlay.setVisibility(View.VISIBLE);
        ivPlayState.setImageResource(R.mipmap.ic_record_play);
        ivState.setImageResource(R.mipmap.ic_restart_record);
        tvState.setText(mContext.getString(R.string.record_again));
        tvAudioPlayTime.setText(count + "″");
    }

    private void delAudioUi() {
        tvTime.setVisibility(View.GONE);
        llPlay.setVisibility(View.GONE);
        tvFinish.setVisibility(View.GONE);
        ivState.setImageResource(R.mipmap.ic_restart_record);
        tvState.setText(mContext.getString(R.string.record_again));
        count = 0;
        recordTime = 0;
        tvTime.setText("00:00");
        tvAudioPlayTime.setText(count + "″");
    }

    private void startTimer() {
        mHandler.post(runnable);
    }

    private void stopTimer() {
        count = 0;
        handlerStop.sendEmptyMessage(0);
    }

    /**
     * Formats count as seconds under a fixed 00 minute part: 3 gives 00:03, and 12 would give
     * 00:12.
     */
    private void updateTextView() {
        String time = "00:";
        if (String.valueOf(count).length() == 1) {
            time = time + "0" + count;
        } else {
            time = time + count;
        }
        Logger.e("time" + time);
        tvTime.setText(time);
        // stop automatically once the maximum length is reached
        if (count == 5) {
            isRecording = false;
            resolveStopRecord();
        }
    }

    /**
     * Runs the same stop path as the button if still recording, halts the player, and clears both
     * handlers' queues so no tick or stop message runs after the sheet is gone.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        isClose = true;
        if (isRecording) {
            isRecording = false;
            resolveStopRecord();
        }
        if (isPlaying) {
            isPlaying = false;
            audioPlayer.pause();
        }
        audioPlayer.stop();

        if (handlerStop != null) {
            handlerStop.removeCallbacksAndMessages(null);
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_record;
    }


}
