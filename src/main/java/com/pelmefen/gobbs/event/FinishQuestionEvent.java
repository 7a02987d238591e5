package com.pelmefen.gobbs.event;

/**
 * Finish (delete) was tapped on an instant question box row: its position, and whether it is a question still without an answer.
 */
public class FinishQuestionEvent {
    private int position;
    private boolean isQuestion;

    public FinishQuestionEvent(int position, boolean isQuestion) {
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
