/*
 * Names a topic and a user, plus a news type and skip and count paging values, all written through
 * setters only.
 */
package com.pelmefen.gobbs.model.req;

public class TopicDetailReq {

    private String userID;
    private String topicID;
    /**
     * newsType, skip and count each stay 0 if their setters are not called, so an unset count is
     * 0.
     */
    private int newsType;
    private int skip;
    private int count;

    public TopicDetailReq() {
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
