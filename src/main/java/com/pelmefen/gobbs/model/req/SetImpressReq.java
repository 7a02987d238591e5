package com.pelmefen.gobbs.model.req;

/**
 * Filled through setters. Fields left unset stay null, and isHidden stays false unless setIsHidden
 * is called.
 */
public class SetImpressReq {

    private String impressionID;
    private String userID;
    private String schoolID;
    private String content;
    private boolean isHidden;
    private String createUser;

    public SetImpressReq() {
    }

    public void setImpressionID(String impressionID) {
        this.impressionID = impressionID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
