/*
 * Measures an audio source's length in whole seconds. It prepares a MediaPlayer synchronously on
 * the calling thread, reads the duration in milliseconds, and always releases the player.
 */
package com.pelmefen.gobbs.utils;

import android.media.MediaPlayer;

import java.io.IOException;

public class GetAudioTimeUtil {
    public static int getAudioTime(String audioUrl) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        int time = 0;
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            time = mediaPlayer.getDuration();
            if (time != 0) {
                // Seconds are first cut to two decimals and then rounded, so 2345 ms becomes
                // 2.345, then 2.34, then 2, and 2995 ms becomes 2.99, then 3.
                time = (int) Math.round(keepTwoDecimal(time, 1000));
            }
        } catch (IOException e) {
            // Returns 0 on IOException; other exceptions propagate after the finally block
            // releases the player.
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return time;
    }

    private static double keepTwoDecimal(int i, int j) {
        double quotient = (double) i / Double.valueOf(j);
        int scaled = (int) (quotient * 100);
        return (double) scaled / 100;
    }

}
