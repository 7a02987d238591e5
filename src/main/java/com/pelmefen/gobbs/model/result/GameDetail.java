/*
 * Wraps a code, a message and a single GameDto result, exposed read-only; the class implements
 * Serializable.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.GameDto;

import java.io.Serializable;

public class GameDetail implements Serializable {

    private GameDto result;
    private int code;
    private String message;

    public GameDto getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
