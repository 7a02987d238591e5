package com.pelmefen.gobbs.event;

/**
 * The signature that was just saved.
 */
public class PersonSignatureSuccessEvent {
    private String content;

    public PersonSignatureSuccessEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
