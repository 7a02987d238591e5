/*
 * Serializable reply envelope that holds a numeric code, a message, and one QADto as its result.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.QADto;

import java.io.Serializable;

public class QaDetail implements Serializable {
    private int code;
    private QADto result;
    private String message;

    public QADto getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
