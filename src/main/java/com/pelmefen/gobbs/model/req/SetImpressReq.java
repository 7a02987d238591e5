/*
 * Carries an impression entry: its id, the user and school it concerns, its text, a hidden flag
 * and the creating user, each with a getter and setter.
 */
package com.pelmefen.gobbs.model.req;

public class SetImpressReq {

    private String impressionID;
    private String userID;
    private String schoolID;
    private String content;
    /**
     * False until setIsHidden runs; the string fields start null.
     */
    private boolean isHidden;
    private String createUser;

    public SetImpressReq() {
    }

    public String getImpressionID() {
        return impressionID;
    }

    public void setImpressionID(String impressionID) {
        this.impressionID = impressionID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The getter is spelled isIsHidden, built from the field name, so code calling it must use
     * that spelling.
     */
    public boolean isIsHidden() {
        return isHidden;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
