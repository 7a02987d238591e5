package com.pelmefen.lib_base.base;

/**
 * Receives the text a send box submits.
 */
public interface SendListener {
    /**
     * Gets the trimmed text; the box checks it is not empty before calling.
     */
    void onSend(String content);
}
