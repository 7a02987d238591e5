/*
 * Carries one topic choice for an anonymous post to whoever listens. The id, name, type and school
 * id are fixed once in the constructor and are only read back, never changed.
 */
package com.pelmefen.gobbs.event;

/**
 * The topic chosen for a new anonymous post.
 */
public class PublishSecretTopicChooseEvent {
    private String topicID;
    private String name;
    private int type;
    /**
     * schoolID is passed in beside the topic and kept unchanged. Nothing here checks it against
     * the topic.
     */
    private String schoolID;

    public PublishSecretTopicChooseEvent(String topicID, String name, int type, String schoolID) {
        this.topicID = topicID;
        this.name = name;
        this.type = type;
        this.schoolID = schoolID;
    }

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
}
