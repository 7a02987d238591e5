package com.pelmefen.gobbs.model.result;

/**
 * The envelope of a call whose result the app does not read.
 */
public class EmptyResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
