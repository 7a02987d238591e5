/*
 * Carries a user id and a boolean focus flag, both set in the constructor and replaceable by
 * setters. It has the same shape as FocusQustionChangeEvent, except that the id belongs to a user.
 */
package com.pelmefen.gobbs.event;

/**
 * 关注/取消关注成功后刷新提问列表
 */
public class FocusSuccessRefreshFindQuestionEvent {

    private String userID;
    private boolean isFocus;

    public FocusSuccessRefreshFindQuestionEvent(String userID, boolean isFocus) {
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
