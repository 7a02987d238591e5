/*
 * Holds one reply envelope with a numeric code, a message, and a single StoreTicketDto as its
 * result.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.StoreTicketDto;

public class StoreTicketDetail {

    private int code;
    private String message;
    private StoreTicketDto result;

    public StoreTicketDto getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
