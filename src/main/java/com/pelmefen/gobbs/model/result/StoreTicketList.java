/*
 * Holds a reply envelope whose result is a plain list of StoreTicketDto items, together with a
 * code and a message.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.StoreTicketDto;

import java.util.List;

public class StoreTicketList {

    private int code;
    private String message;
    private List<StoreTicketDto> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<StoreTicketDto> getResult() {
        return result;
    }
}
