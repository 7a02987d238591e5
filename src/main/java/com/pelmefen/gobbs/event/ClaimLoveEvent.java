/*
 * Carries one string id, set only by the constructor and read-only afterwards.
 */
package com.pelmefen.gobbs.event;

public class ClaimLoveEvent {
    private String newID;

    public String getNewID() {
        return newID;
    }

    public ClaimLoveEvent(String newID) {
        this.newID = newID;
    }
}
