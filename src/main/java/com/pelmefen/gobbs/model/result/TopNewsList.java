/*
 * Holds a reply envelope whose result is a plain list of NewsDto items, unlike NewsList, which
 * wraps its items with a total count.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.NewsDto;

import java.util.List;

public class TopNewsList {

    private int code;
    private String message;
    private List<NewsDto> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NewsDto> getResult() {
        return result;
    }
}
