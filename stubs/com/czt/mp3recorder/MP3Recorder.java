package com.czt.mp3recorder;

import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for MP3Recorder (com.czt.mp3recorder), whose microphone this host lacks: records
 * silence. start() creates the file; stop() fills it with silent MP3 frames (MPEG-1 Layer III,
 * 128 kbit/s, 48 kHz, mono, 24 ms each) for the time spent recording, paused time left out. The
 * error handler is kept but never called: there is no device to fail.
 */
public class MP3Recorder {

    private static final int FRAME_BYTES = 384;
    private static final int FRAME_MILLIS = 24;
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x94, (byte) 0xC0};

    private final File file;
    private Handler errorHandler;
    private FileOutputStream out;
    private boolean recording;
    private boolean paused;
    private long recordedMillis;
    private long resumedAt;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void start() throws IOException {
        out = new FileOutputStream(file);
        recording = true;
        paused = false;
        recordedMillis = 0;
        resumedAt = SystemClock.elapsedRealtime();
    }

    public boolean isRecording() {
        return recording;
    }

    public void setPause(boolean pause) {
        if (pause && !paused) {
            recordedMillis += SystemClock.elapsedRealtime() - resumedAt;
        } else if (!pause && paused) {
            resumedAt = SystemClock.elapsedRealtime();
        }
        paused = pause;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        setPause(true);
        recording = false;
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        try {
            for (long i = 0; i < recordedMillis / FRAME_MILLIS; i++) {
                out.write(frame);
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
