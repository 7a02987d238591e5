/*
 * Holds one boolean selection flag, false until setChoose is called.
 */
package com.pelmefen.gobbs.bean;

public class TestChooseBean {
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
