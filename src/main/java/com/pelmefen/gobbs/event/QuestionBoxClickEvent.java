package com.pelmefen.gobbs.event;

/**
 * An instant question box row was tapped: its position, and whether it is a question still without an answer.
 */
public class QuestionBoxClickEvent {
    private int position;
    private boolean isQuestion;

    public QuestionBoxClickEvent(int position, boolean isQuestion) {
        this.position = position;
        this.isQuestion = isQuestion;
    }

    public int getPosition() {
        return position;
    }

    public boolean isQuestion() {
        return isQuestion;
    }
}
