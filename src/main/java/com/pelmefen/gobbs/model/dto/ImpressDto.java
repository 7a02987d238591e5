/*
 * Holds one impression with its subject (userInfo), its author (createUserInfo), a hidden flag and
 * like and comment counters. Only the hidden flag, the like state and the two counts have setters.
 * So after a like or hide action, a screen can update the item in place instead of fetching it
 * again, while the id, text and users stay as received.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * An impression written about a user. isLike is 1 when liked.
 */
public class ImpressDto implements Serializable {
    private String impressionID;
    private String content;
    private boolean isHidden;
    /**
     * Kept as an int, not a boolean, so setIsLike writes a number. likeCount is a separate field
     * and must be changed on its own, for example 4 becoming 5 when isLike goes to 1.
     */
    private int isLike;
    private int likeCount;
    private int commentCount;
    private UserDto userInfo;
    private UserDto createUserInfo;

    public String getImpressionID() {
        return impressionID;
    }

    public String getContent() {
        return content;
    }

    public boolean isIsHidden() {
        return isHidden;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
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

    public UserDto getUserInfo() {
        return userInfo;
    }

    public UserDto getCreateUserInfo() {
        return createUserInfo;
    }
}
