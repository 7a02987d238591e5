/*
 * Carries a user ID and a boolean focus flag, both set in the constructor and each replaceable
 * through its own setter.
 */
package com.pelmefen.gobbs.event;

public class FocusSuccessRefreshFindQuestionSecondEvent {
    private String userID;
    /**
     * Accessors are isFocus and setFocus, so bean-style tools name this property "focus".
     */
    private boolean isFocus;//true为关注

    public FocusSuccessRefreshFindQuestionSecondEvent(String userID, boolean isFocus) {
        this.userID = userID;
        this.isFocus = isFocus;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
