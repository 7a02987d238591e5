/*
 * Holds one int chooseType. The zero initializer is always overwritten, because the only
 * constructor assigns the field.
 */
package com.pelmefen.gobbs.event;

public class PublishNewsVisibleEvent {
    private int chooseType = 0;

    public PublishNewsVisibleEvent(int chooseType) {
        this.chooseType = chooseType;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }
}
