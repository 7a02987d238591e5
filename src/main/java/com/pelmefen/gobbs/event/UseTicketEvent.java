package com.pelmefen.gobbs.event;

/**
 * A coupon was used; couponType is the ticket's type.
 */
public class UseTicketEvent {
    private int couponType;

    public UseTicketEvent(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponType() {
        return couponType;
    }
}
