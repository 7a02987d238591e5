/*
 * Holds one question-box item. Its answerList contains further QADto objects, so a question and
 * its replies form a tree. Several ids sit side by side (id, qaid, questionID, parentID), and this
 * class does not relate them to each other. Only isFocus and the answers' data list have setters,
 * so a screen can flip the follow state or swap in loaded answers without replacing the item.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A question (type 1), follow-up question (2) or answer (3), with its answers.
 * isFocus comes from GetQADetail.
 */
public class QADto implements Serializable {
    private String id;
    private String qaid;
    private String questionID;
    private String parentID;
    private int type;
    private String content;
    private List<String> imageList;
    private boolean isAnonymous;
    private boolean isSync;
    private String bindCode;
    private int status;
    private int handleStatus;
    private String pubTime;
    private RelativeUserDto fromUserInfo;
    /**
     * Null until deserialization supplies it, so getAnswerList() must be checked before reading
     * answers.
     */
    private AnswerListDTO answerList;
    /**
     * Changed in place through setIsFocus. No other field moves with it.
     */
    private boolean isFocus;

    public String getId() {
        return id;
    }

    public String getQaid() {
        return qaid;
    }

    public String getQuestionID() {
        return questionID;
    }

    public String getParentID() {
        return parentID;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public boolean isIsAnonymous() {
        return isAnonymous;
    }

    public boolean isIsSync() {
        return isSync;
    }

    public String getBindCode() {
        return bindCode;
    }

    public int getStatus() {
        return status;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public String getPubTime() {
        return pubTime;
    }

    public RelativeUserDto getFromUserInfo() {
        return fromUserInfo;
    }

    public AnswerListDTO getAnswerList() {
        return answerList;
    }

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * The answers of a question.
     */
    public static class AnswerListDTO implements Serializable {
        /**
         * totalCount is stored apart and is never derived from dataList.size(), so the two can
         * differ. For example, totalCount 12 with 3 loaded answers. Replacing the list through
         * setDataList leaves totalCount unchanged.
         */
        private int totalCount;
        /**
         * Each element is a full QADto, so an answer can carry its own answerList in turn.
         */
        private List<QADto> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public List<QADto> getDataList() {
            return dataList;
        }

        public void setDataList(List<QADto> dataList) {
            this.dataList = dataList;
        }
    }
}
