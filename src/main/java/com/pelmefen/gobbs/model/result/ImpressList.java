/*
 * Wraps a boxed Integer code, a message and a list of ImpressDto; the code can be null, and
 * unboxing it then throws NullPointerException.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.ImpressDto;

import java.util.List;

public class ImpressList {

    private Integer code;
    private String message;
    private List<ImpressDto> result;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ImpressDto> getResult() {
        return result;
    }

}
