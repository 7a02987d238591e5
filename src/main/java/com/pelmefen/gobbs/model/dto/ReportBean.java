/*
 * One selectable report reason. The name is fixed at construction, and the chosen flag flips
 * through setChoose, so a list can toggle its items without rebuilding them.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A report reason and whether it is chosen.
 */
public class ReportBean implements Serializable {
    private String name;
    private boolean isChoose;

    public ReportBean(String name, boolean isChoose) {
        this.name = name;
        this.isChoose = isChoose;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
