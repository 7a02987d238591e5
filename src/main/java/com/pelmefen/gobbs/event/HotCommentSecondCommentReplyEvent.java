/*
 * Carries four reply values, a parent ID, a person ID, a person name and an int parent position,
 * all set by the constructor and each replaceable through its own setter.
 */
package com.pelmefen.gobbs.event;

public class HotCommentSecondCommentReplyEvent {
    private String parentID;//回复的parentID
    private String personID;//回复的personID
    private String personName;//回复的personName
    private int parentPosition;//回复的parent位置

    /**
     * The three String parameters share one type, so passing them in the wrong order still
     * compiles; keep the order parent ID, person ID, person name, then position.
     */
    public HotCommentSecondCommentReplyEvent(String parentID, String personID, String personName, int parentPosition) {
        this.parentID = parentID;
        this.personID = personID;
        this.personName = personName;
        this.parentPosition = parentPosition;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }
}
