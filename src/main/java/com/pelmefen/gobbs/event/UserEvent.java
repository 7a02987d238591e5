package com.pelmefen.gobbs.event;

/**
 * A user picked to be mentioned in a post.
 */
public class UserEvent {
    private String userID;
    private String userName;

    public UserEvent(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }
}
