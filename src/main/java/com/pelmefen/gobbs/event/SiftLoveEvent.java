/*
 * Carries a school id and an int type. Both are fixed by the constructor, because the class has
 * only getters.
 */
package com.pelmefen.gobbs.event;

public class SiftLoveEvent {
    private String schoolID;
    private int type;

    public SiftLoveEvent(String schoolID, int type) {
        this.schoolID = schoolID;
        this.type = type;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public int getType() {
        return type;
    }
}
