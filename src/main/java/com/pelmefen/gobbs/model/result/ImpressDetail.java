/*
 * Wraps a code, a message and one ImpressDto result, all read-only.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.ImpressDto;

public class ImpressDetail {

    private int code;
    private String message;
    private ImpressDto result;

    public ImpressDto getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
