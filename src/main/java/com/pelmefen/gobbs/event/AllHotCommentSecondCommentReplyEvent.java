/*
 * Holds four values for a reply: a parent id, a person id, a person name and the parent's int
 * position. All four are set in the constructor and each has a getter and a setter. ReplyEvent
 * declares the same fields and accessors, so a receiver can tell the two apart only by class.
 */
package com.pelmefen.gobbs.event;

public class AllHotCommentSecondCommentReplyEvent {
    private String parentID;
    private String personID;
    private String personName;
    private int parentPosition;

    public AllHotCommentSecondCommentReplyEvent(String parentID, String personID, String personName, int parentPosition) {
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
