/*
 * Holds a reply envelope whose result is a plain list of SchoolDto items, with no total-count
 * wrapper around it.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.SchoolDto;

import java.util.List;

public class SchoolList {
    private int code;
    private String message;
    private List<SchoolDto> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<SchoolDto> getResult() {
        return result;
    }
}
