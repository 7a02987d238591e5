/*
 * Holds one reply envelope with a numeric code, a message, and a single UserTicketDto as its
 * result.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.UserTicketDto;

public class UserTicketDetail {
    private int code;
    private String message;
    private UserTicketDto result;

    public UserTicketDto getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
