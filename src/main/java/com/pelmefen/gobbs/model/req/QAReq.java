/*
 * Holds a question-and-answer item's ids, text, flags, status codes, image list and time string.
 * The caller fills it through setters only, because no getters are declared.
 */
package com.pelmefen.gobbs.model.req;

import java.util.List;

/**
 * A setter that is never called leaves its field at the Java default: ids, content, bindCode,
 * pubTime and imageList stay null, type, handleStatus and status stay 0, and both flags stay
 * false.
 */
public class QAReq {
    private String id;
    private String qaid;
    private String questionID;
    private String fromUserID;
    private String toUserID;
    private String schoolID;
    private String content;
    private String parentID;

    private int type;
    private boolean isAnonymous;
    private boolean isSync;
    private String bindCode;
    private int handleStatus;
    private int status;
    private List<String> imageList;
    private String pubTime;

    public QAReq() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQaid(String qaid) {
        this.qaid = qaid;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    public void setToUserID(String toUserID) {
        this.toUserID = toUserID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Named setIsAnonymous after the field isAnonymous, and setIsSync follows the same pattern, so
     * callers must use these exact names.
     */
    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }
}
