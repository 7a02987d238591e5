/*
 * Holds one reply envelope made of a numeric code, a message, and a single NewsDto as its result.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.NewsDto;

public class NewsDetail {
    private int code;
    private String message;
    private NewsDto result;

    public NewsDto getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
