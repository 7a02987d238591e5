/*
 * Reads the duration of an audio source by preparing a MediaPlayer synchronously and returns it in
 * whole seconds.
 */
package com.pelmefen.lib_base.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Description: 获取音频时长
 */
public class GetAudioTimeUtil {
    public static int getAudioTime(String url) {
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            if (duration != 0) {
                // Milliseconds are truncated to two decimal places of seconds and then rounded,
                // e.g. 125432 → 125.43 → 125.
                duration = (int) Math.round(keepTwoDecimal(duration, 1000));
                return duration;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // release runs on every path. Exceptions other than IOException still propagate after
            // it.
            mediaPlayer.release();
        }
        return duration;
    }

    private static double keepTwoDecimal(int num1, int num2) {
        double result1 = num1;
        double result2 = num2;
        return (double) (int) (result1 / result2 * 100) / 100;
    }
}
