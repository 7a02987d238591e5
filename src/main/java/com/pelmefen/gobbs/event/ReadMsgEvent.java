/*
 * Carries one int position, fixed at construction because no setter is declared.
 */
package com.pelmefen.gobbs.event;

public class ReadMsgEvent {

    private int position;

    public ReadMsgEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
