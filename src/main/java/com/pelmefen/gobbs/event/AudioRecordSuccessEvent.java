package com.pelmefen.gobbs.event;

/**
 * A finished recording: the file path and its length in seconds.
 */
public class AudioRecordSuccessEvent {
    private String path;
    private int time;

    public AudioRecordSuccessEvent(String path, int time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public int getTime() {
        return time;
    }
}
