package com.shuyu.waveview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;

/**
 * Small working replacement for the audio player of GSYRecordWave (com.shuyu.waveview), which no
 * registry serves: plays a file path or URL with a MediaPlayer and reports to the handler by
 * Message.what: PLAYING (2) once playback starts, COMPLETE (0) when it ends, ERROR (-28) when the
 * source cannot be played. pause() pauses, stop() stops and releases the player; neither reports.
 */
public class AudioPlayer {

    public static final int ERROR = -28;
    public static final int COMPLETE = 0;
    public static final int PLAYING = 2;

    private final Handler handler;
    private MediaPlayer player;

    public AudioPlayer(Context context, Handler handler) {
        this.handler = handler;
    }

    public void playUrl(String url) {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            handler.sendEmptyMessage(PLAYING);
        });
        player.setOnCompletionListener(mp -> handler.sendEmptyMessage(COMPLETE));
        player.setOnErrorListener((mp, what, extra) -> {
            handler.sendEmptyMessage(ERROR);
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            handler.sendEmptyMessage(ERROR);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
