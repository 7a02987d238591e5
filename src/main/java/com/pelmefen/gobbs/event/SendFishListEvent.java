/*
 * Carries one sendContent string, which cannot change after construction because no setter exists.
 */
package com.pelmefen.gobbs.event;

public class SendFishListEvent {
    private String sendContent;

    public SendFishListEvent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getSendContent() {
        return sendContent;
    }
}
