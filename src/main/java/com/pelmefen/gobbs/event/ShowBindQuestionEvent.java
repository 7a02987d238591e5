package com.pelmefen.gobbs.event;

/**
 * A question bind code was found on the clipboard.
 */
public class ShowBindQuestionEvent {
    private String code;

    public ShowBindQuestionEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
