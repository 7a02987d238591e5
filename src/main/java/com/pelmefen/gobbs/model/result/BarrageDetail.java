/*
 * Wraps an integer code, a message and a single BarrageDto result, exposed through getters only.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.BarrageDto;

public class BarrageDetail {

    private int code;
    private String message;
    private BarrageDto result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BarrageDto getResult() {
        return result;
    }

}
