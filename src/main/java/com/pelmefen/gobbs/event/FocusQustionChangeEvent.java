/*
 * Carries a question id and a boolean focus flag, both set by the constructor and replaceable
 * through setters. isFocus reads the flag and setFocus writes it.
 */
package com.pelmefen.gobbs.event;

public class FocusQustionChangeEvent {

    private String questionID;
    private boolean isFocus;

    public FocusQustionChangeEvent(String questionID, boolean isFocus) {
        this.questionID = questionID;
        this.isFocus = isFocus;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
