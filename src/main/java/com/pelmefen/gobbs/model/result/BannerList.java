/*
 * Wraps an integer code, a message and a list of BannerDto values, read through getters only; the
 * list is null if never filled.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.BannerDto;

import java.util.List;

public class BannerList {

    private int code;
    private String message;
    private List<BannerDto> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerDto> getResult() {
        return result;
    }


}
