/*
 * Read-only coupon record for a store: every field is private with a getter and no setter, so
 * nothing in this class writes them. Each field keeps its Java default (null, 0 or 0.0) unless it
 * is filled from outside, for example by reflection. Every field type here is serializable, so the
 * whole object can go through Java serialization.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A coupon a store offers, with its opening hours and how many are left.
 */
public class StoreTicketDto implements Serializable {
    private String ticketID;
    private String title;
    private String description;
    private int type;
    private double discount;
    private int amountLimit;
    /**
     * startTime and endTime are plain strings; nothing here parses them or checks their format.
     */
    private String startTime;
    private String endTime;
    /**
     * The opening window is four separate ints rather than one time value, so callers must combine
     * each hour with its minutes; nothing here checks that they fall in a clock range.
     */
    private int openHour;
    private int openMinutes;
    private int closeHour;
    private int closeMinutes;
    private int dayCount;
    private int todayCount;
    private int totalCount;
    private int gainCount;
    private int userTicketStatus;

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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getOpenHour() {
        return openHour;
    }

    public int getOpenMinutes() {
        return openMinutes;
    }

    public int getCloseHour() {
        return closeHour;
    }

    public int getCloseMinutes() {
        return closeMinutes;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getGainCount() {
        return gainCount;
    }

    public int getUserTicketStatus() {
        return userTicketStatus;
    }
}
