/*
 * Holds one post as received: text, media links, place, two user objects, counters, and topic and
 * mention lists. Only the like and comment counts, the like flag and the three client-side fields
 * have setters. So a list can update a row after a like or comment, or mark pinned and topic rows,
 * without reloading. Every other field is read-only here and comes only from deserialization.
 */
package com.pelmefen.gobbs.model.dto;

import com.pelmefen.gobbs.model.req.PublishNewsReq;

import java.io.Serializable;
import java.util.List;

/**
 * A post. isTopNews, isHotTopic and hotTopicList are set on the client for the pinned and topic rows.
 */
public class NewsDto implements Serializable {
    private String newsID;
    private int newsType;
    private String contents;
    private List<ImageDto> imageList;
    private String videoUrl;
    private String videoImageUrl;
    private LocationDto location;
    /**
     * userInfo and createUser are two separate fields with their own getters. Nothing here copies
     * one into the other, so each can be null on its own.
     */
    private UserDto userInfo;
    private UserDto createUser;
    private int likeCount;
    private int commentCount;
    private int shareCount;
    /**
     * Read by both isIsLike() and isLike() and written by setIsLike(), so all three act on this
     * one value.
     */
    private boolean isLike;
    private String pubTime;
    private List<TopicDto> topicList;
    /**
     * Reuses the mention type nested in PublishNewsReq rather than a type of its own. A mention
     * read from a post therefore has the same shape as one built for publishing.
     */
    private List<PublishNewsReq.MentionBean> mentionUserList;
    private int privateLevel;
    private String schoolID;
    private String remark;
    /**
     * These default to false, false and null. A post that is never marked stays an ordinary row
     * with no topic list.
     */
    private boolean isTopNews;
    private boolean isHotTopic;
    private List<TopicDto> hotTopicList;

    public String getNewsID() {
        return newsID;
    }

    public String getContents() {
        return contents;
    }

    public List<ImageDto> getImageList() {
        return imageList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public LocationDto getLocation() {
        return location;
    }

    public UserDto getUserInfo() {
        return userInfo;
    }

    public UserDto getCreateUser() {
        return createUser;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public String getPubTime() {
        return pubTime;
    }

    public List<TopicDto> getTopicList() {
        return topicList;
    }

    public List<PublishNewsReq.MentionBean> getMentionUserList() {
        return mentionUserList;
    }

    public int getPrivateLevel() {
        return privateLevel;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isTopNews() {
        return isTopNews;
    }

    public void setTopNews(boolean isTopNews) {
        this.isTopNews = isTopNews;
    }

    public boolean isHotTopic() {
        return isHotTopic;
    }

    public void setHotTopic(boolean isHotTopic) {
        this.isHotTopic = isHotTopic;
    }

    public List<TopicDto> getHotTopicList() {
        return hotTopicList;
    }

    public void setHotTopicList(List<TopicDto> hotTopicList) {
        this.hotTopicList = hotTopicList;
    }
}
