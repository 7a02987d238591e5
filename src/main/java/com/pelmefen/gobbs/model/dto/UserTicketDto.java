package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A coupon a user holds: the members of model.result.UserTicketDto2 that the app reads.
 */
public class UserTicketDto implements Serializable {
    private String userTicketID;
    private TicketDto ticket;
    private String startTime;
    private String endTime;
    private int status;

    public String getUserTicketID() {
        return userTicketID;
    }

    public TicketDto getTicket() {
        return ticket;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }
}
