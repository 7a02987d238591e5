package com.pelmefen.gobbs.model.result;

/**
 * The answer of an audio upload: the stored file's path.
 */
public class AudioResult {
    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
