/*
 * Holds a reply envelope whose result is a plain list of PlaceDto items, with no total-count
 * wrapper around it.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.PlaceDto;

import java.util.List;

public class PlaceList {

    private int code;
    private String message;
    private List<PlaceDto> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PlaceDto> getResult() {
        return result;
    }
}
