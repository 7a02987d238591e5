/*
 * Holds one reply envelope with a numeric code, a message, and a single SchoolDto as its result.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.SchoolDto;

public class SchoolDetail {
    private int code;
    private String message;
    private SchoolDto result;

    public SchoolDto getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
