/*
 * Write-only request: its five fields have setters but no getters, so they can be read back only
 * through reflection, for example by a serializer.
 */
package com.pelmefen.gobbs.model.req;

/**
 * GetQADetail: one question with a page of its answers.
 */
public class QaDetailReq {
    private String questionID;
    private String userID;
    private String schoolID;
    /**
     * skip and count default to 0 if they are never set.
     */
    private int skip;
    private int count;

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
