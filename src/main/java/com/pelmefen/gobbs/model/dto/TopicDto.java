/*
 * Read-only topic record with getters only; each field keeps its default (null or 0) unless it is
 * set from outside.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A topic posts can be filed under.
 */
public class TopicDto implements Serializable {
    private String topicID;
    private String name;
    private int type;
    private String schoolID;
    /**
     * hotValue is an int, so a missing value reads as 0 rather than null.
     */
    private int hotValue;

    public String getTopicID() {
        return topicID;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public int getHotValue() {
        return hotValue;
    }
}
