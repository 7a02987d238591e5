/*
 * Wraps a single boolean flag, set by the constructor and changeable later through its setter.
 */
package com.pelmefen.gobbs.bean;

public class HotBean {

    /**
     * HotValue : true
     */

    private boolean HotValue;

    public HotBean(boolean hotValue) {
        this.HotValue = hotValue;
    }

    public boolean isHotValue() {
        return HotValue;
    }

    public void setHotValue(boolean hotValue) {
        HotValue = hotValue;
    }
}
