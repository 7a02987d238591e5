/*
 * Read-only coupon record with getters only; the status codes in the class comment are carried as
 * a plain int in status, and nothing checks that it holds one of them.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A coupon. status 1 unused, 2 used, other expired.
 */
public class TicketDto implements Serializable {
    private String ticketID;
    private String title;
    private String description;
    private int type;
    private double discount;
    private int amountLimit;
    private int status;
    /**
     * The validity bounds stay as unparsed strings, so comparing them with the clock is left to
     * callers.
     */
    private String startTime;
    private String endTime;

    public String getTicketID() {
        return ticketID;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public double getDiscount() {
        return discount;
    }

    public int getAmountLimit() {
        return amountLimit;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
