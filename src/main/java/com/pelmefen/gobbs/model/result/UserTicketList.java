/*
 * Holds a reply envelope whose result is a plain list of UserTicketDto items, together with a code
 * and a message.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.UserTicketDto;

import java.util.List;

public class UserTicketList {
    private int code;
    private String message;
    private List<UserTicketDto> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<UserTicketDto> getResult() {
        return result;
    }
}
