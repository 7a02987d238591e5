/*
 * Shows a bottom popup that records a short MP3 clip, lets the user play it back or discard it,
 * and posts the result on the EventBus. Taps on the function area switch between resolveRecord and
 * resolveStopRecord, while a Runnable on mHandler reposts itself every second to move the
 * on-screen clock and the count and recordTime counters. The isRecording and isPlaying flags are
 * shared by the click listeners, the player's callback handler and the timer, and each listener
 * sets its flag before calling the helpers that read it. Finishing posts the file path and elapsed
 * seconds, and dismissal stops the recorder, the player and all pending timer work.
 */
package com.pelmefen.gobbs.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 录音Popupwindow
 */
public class RecordPopView extends BottomPopupView {
    @BindView(R.id.ivDismiss)
    ImageView ivDismiss;
    @BindView(R.id.llFunction)
    LinearLayout llFunction;
    @BindView(R.id.rlPlayRecord)
    RelativeLayout rlPlayRecord;
    @BindView(R.id.ivPlayState)
    ImageView ivPlayState;
    @BindView(R.id.rlDel)
    RelativeLayout rlDel;
    @BindView(R.id.llPlay)
    LinearLayout llPlay;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAudioPlayTime)
    TextView tvAudioPlayTime;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    private static final int UPDATE_TEXTVIEW = 0;
    /**
     * Runs the timer runnable on the looper of the thread that built the view; onDismiss clears
     * its queue.
     */
    private Handler mHandler = new Handler();
    private MP3Recorder mRecorder;
    private AudioPlayer audioPlayer;
    private String filePath;
    /**
     * Seconds sent with the finish event; stopTimer does not reset it, so it outlives the stop
     * until setRecordUI or delAudioUi zeroes it.
     */
    private int recordTime = 0;
    /**
     * Drives the displayed clock and the auto-stop check; stopTimer, setRecordUI and delAudioUi
     * reset it to zero.
     */
    private int count = 0;
    private boolean isRecording = false;
    private boolean isPlaying = false;
    private boolean isClose = false;
    private Context mContext;

    public RecordPopView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_record;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The player reports its state through this handler, so the play icon and isPlaying follow
        // what the player actually does and not only the taps.
        audioPlayer = new AudioPlayer(getContext(), new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        isPlaying = false;
                        ivPlayState.setImageResource(R.drawable.ic_record_play);
                        break;
                    case 2:
                        isPlaying = true;
                        ivPlayState.setImageResource(R.drawable.ic_record_stop);
                        break;
                    // The failure toast appears only while playback was marked active, and the
                    // flag is cleared first, so a repeated report stays silent.
                    case -28:
                        if (isPlaying) {
                            isPlaying = false;
                            Toast.makeText(getContext(), mContext.getString(R.string.play_fail_retry), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        // isRecording is set before resolveRecord because that method clears it again if the
        // recorder fails to start, and the second check then keeps the timer from running.
        llFunction.setOnClickListener(view -> {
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
        });
        // The icon changes at once on tap; the player's handler later confirms it through codes 0
        // and 2.
        rlPlayRecord.setOnClickListener(view -> {
            if (isPlaying) {
                isPlaying = false;
                audioPlayer.pause();
                ivPlayState.setImageResource(R.drawable.ic_record_play);
            } else {
                isPlaying = true;
                resolvePlayRecord();
                ivPlayState.setImageResource(R.drawable.ic_record_stop);
            }
        });
        // Discarding pauses playback and returns the UI to the record-again state with both
        // counters at zero.
        rlDel.setOnClickListener(view -> {
            isRecording = false;
            isPlaying = false;
            audioPlayer.pause();
            delAudioUi();
        });
        ivDismiss.setOnClickListener(view -> {
            dismiss();
        });
        tvFinish.setOnClickListener(view -> {
            // recordTime is sent rather than count, because stopTimer has already zeroed count by
            // the time the finish button is visible.
            EventBus.getDefault().post(new AudioRecordSuccessEvent(filePath, recordTime));
            dismiss();
        });
    }

    private void resolveRecord() {
        filePath = FileUtils.getAppPath();
        Logger.e("filePath:" + filePath);
        // filePath is replaced on every new take, and the same path is later used for playback and
        // the finish event.
        mRecorder = new MP3Recorder(new File(filePath));
        mRecorder.setErrorHandler(new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 22: recorder reports missing record permission
                if (msg.what == 22) {
                    Toast.makeText(getContext(), mContext.getString(R.string.no_record_permission), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // On an IOException the flag is cleared and the UI reset, so the caller skips the timer;
        // setRecordUI runs only after a successful start.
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
        // setEndUI runs before stopTimer so the duration label still shows the take's length, for
        // example 3″ when stopped at count 3, before count goes back to zero.
        setEndUI();
        // The recorder is only stopped if it exists and reports that it is recording; otherwise
        // only the UI and timer are reset.
        if (mRecorder != null) {
            if (mRecorder.isRecording()) {
                mRecorder.setPause(false);
                mRecorder.stop();
            }
        }
        stopTimer();
    }

    private void resolvePlayRecord() {
        // Playback starts only when a path was set and the file exists on disk; otherwise a toast
        // is shown.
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
        ivState.setImageResource(R.drawable.ic_pause_record);
        tvState.setText(mContext.getString(R.string.record_pause));
        // Both counters are zeroed here so each new take starts at 00:00 and 0″.
        count = 0;
        recordTime = 0;
        tvTime.setText("00:00");
        tvAudioPlayTime.setText(count + "″");
    }

    private void setEndUI() {
        tvTime.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);
        llPlay.setVisibility(View.VISIBLE);
        ivPlayState.setImageResource(R.drawable.ic_record_play);
        ivState.setImageResource(R.drawable.ic_restart_record);
        tvState.setText(mContext.getString(R.string.record_again));
        tvAudioPlayTime.setText(count + "″");
    }

    private void delAudioUi() {
        tvTime.setVisibility(View.GONE);
        llPlay.setVisibility(View.GONE);
        tvFinish.setVisibility(View.GONE);
        ivState.setImageResource(R.drawable.ic_restart_record);
        tvState.setText(mContext.getString(R.string.record_again));
        count = 0;
        recordTime = 0;
        tvTime.setText("00:00");
        tvAudioPlayTime.setText(count + "″");
    }

    /**
     * Removes the timer runnable when its message is handled, which is after the current run() has
     * reposted itself, so that repost is removed too.
     */
    Handler handlerStop = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //结束这个任务
            mHandler.removeCallbacks(runnable);
            super.handleMessage(msg);
        }
    };

    /**
     * Shows the current count first and increments afterwards: the first tick shows 00:00 and sets
     * count to 1, and the tick one second later shows 00:01.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //执行任务
            updateTextView();
            if (isRecording) {
                count = count + 1;
                recordTime = recordTime + 1;
            }
            Logger.e(count + "!!!!!!!");
            //开启handler的延迟任务
            mHandler.postDelayed(this, 1000);
        }
    };

    private void startTimer() {
        //开启任务
        mHandler.post(runnable);
    }

    private void stopTimer() {
        //结束任务
        count = 0;
        // Removal goes through a queued message rather than a direct call, so it also catches the
        // postDelayed made at the end of a run() that triggered the stop.
        handlerStop.sendEmptyMessage(0);
    }

    private void updateTextView() {
        //更新TextView
        String time = "00:0" + count;
        if (String.valueOf(count).length() != 1) {
            time = "00:" + count;
        }
        Logger.e("time" + time);
        tvTime.setText(time);
        // Auto-stops the take: on the tick that shows 00:05, recording ends, the runnable skips
        // its increment and the end UI shows 5″.
        if (count == 5) {
            isRecording = false;
            resolveStopRecord();
        }
    }

    @Override
    protected void onDismiss() {
        // Dismissing stops an active take the same way a tap does, then pauses and stops the
        // player so nothing keeps running after the popup closes.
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
        // Clears every queued message and runnable on both handlers so no timer tick reaches the
        // views after dismissal.
        if (handlerStop != null) {
            handlerStop.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
