/*
 * Carries two unread counts as ints, findBellCount and questionCount. They are set together in the
 * constructor and can be changed one at a time through setters. Both are plain ints, so whatever
 * the sender passes, zero included, is kept as given.
 */
package com.pelmefen.gobbs.event;

/**
 * 刷新问答 找缘分未读数
 */
public class NotificationEvent {
    private int findBellCount;
    private int questionCount;

    public NotificationEvent(int findBellCount, int questionCount) {
        this.findBellCount = findBellCount;
        this.questionCount = questionCount;
    }

    public int getFindBellCount() {
        return findBellCount;
    }

    public void setFindBellCount(int findBellCount) {
        this.findBellCount = findBellCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
