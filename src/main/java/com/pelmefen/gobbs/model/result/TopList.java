/*
 * Holds a reply envelope whose result is a plain list of TopicDto items, together with a code and
 * a message.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.TopicDto;

import java.util.List;

public class TopList {
    private int code;
    private String message;
    private List<TopicDto> result;

    public List<TopicDto> getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
