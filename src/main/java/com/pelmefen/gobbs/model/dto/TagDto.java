package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A filter choice: the key sent to the server and the text shown.
 */
public class TagDto implements Serializable {
    private String key;
    private String value;

    public TagDto(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
