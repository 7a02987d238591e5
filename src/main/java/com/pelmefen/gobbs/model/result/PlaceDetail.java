/*
 * Holds one reply envelope with a numeric code, a message, and a single PlaceDto as its result.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.PlaceDto;

public class PlaceDetail {

    private int code;
    private String message;
    private PlaceDto result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PlaceDto getResult() {
        return result;
    }
}
