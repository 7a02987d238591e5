package com.pelmefen.gobbs.model.result;

/**
 * The envelope of a call that answers one string.
 */
public class StringResult {
    private int code;
    private String message;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
