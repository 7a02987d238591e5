/*
 * Gathers a user id, an int ticket type, a real name, an ID card number and a ticket id through
 * setters only. The class offers no way to read these values back.
 */
package com.pelmefen.gobbs.model.req;

public class AddTicketReq {

    private String userID;
    private int ticketType;
    private String realName;
    private String idCard;
    private String ticketID;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }
}
