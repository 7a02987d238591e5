/*
 * Wraps a code, a message and a list of strings, read through getters only; the list stays null
 * when never filled.
 */
package com.pelmefen.gobbs.model.result;

import java.util.List;

public class ImageUrlList {

    private int code;
    private String message;
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
