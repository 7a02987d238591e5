/*
 * Holds the four values for a reply: parent id, person id, person name and the parent's int
 * position, each with a getter and a setter. Its fields and accessors match
 * AllHotCommentSecondCommentReplyEvent one for one, so receivers can tell the two apart only by
 * class.
 */
package com.pelmefen.gobbs.event;

public class ReplyEvent {
    private String parentID;
    private String personID;
    private String personName;
    private int parentPosition;

    public ReplyEvent(String parentID, String personID, String personName, int parentPosition) {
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
