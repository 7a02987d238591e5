/*
 * Holds one party as plain data: its text, time, counts and status numbers, nested user objects,
 * two LocationDto values and a wrapped member list. Most fields have a getter and setter pair, so
 * a screen can fill in or edit a party before sending it. gameID, groupID, relationStatus and the
 * member list can only be read here, so they come only from deserialization. Every nested type
 * shown implements Serializable too, so the whole object graph can go into an Intent or Bundle
 * extra.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A party. Its NIM team is groupID; the venue is gameLocation, the creator's fix location.
 */
public class GameDto implements Serializable {
    /**
     * Identifies the party. It has no setter, so it stays null unless deserialization fills it.
     */
    private String gameID;
    private String groupID;
    private String title;
    private String content;
    private String gameTime;
    /**
     * A primitive int, so it reads 0 when the data leaves it out, never null.
     */
    private int count;
    private String tag;
    private String headImgUrl;
    private int status;
    private int registStatus;
    private int relationStatus;
    private String userID;
    private String areaID;
    private String createTime;
    /**
     * leaderInfo uses the short user form. location and gameLocation are two independent
     * LocationDto values with separate getters and setters, and setting one never touches the
     * other.
     */
    private RelativeUserDto leaderInfo;
    private LocationDto location;
    private LocationDto gameLocation;
    /**
     * Members sit one level down, read as getUserList().getDataList(). Either level can be null
     * when the data omits it, so both must be checked before iterating.
     */
    private UserListDTO userList;

    public String getGameID() {
        return gameID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGameTime() {
        return gameTime;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setheadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRegistStatus() {
        return registStatus;
    }

    public void setRegistStatus(int registStatus) {
        this.registStatus = registStatus;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public RelativeUserDto getLeaderInfo() {
        return leaderInfo;
    }

    public void setLeaderInfo(RelativeUserDto leaderInfo) {
        this.leaderInfo = leaderInfo;
    }

    public LocationDto getLocation() {
        return location;
    }

    public void setLocation(LocationDto location) {
        this.location = location;
    }

    public LocationDto getGameLocation() {
        return gameLocation;
    }

    public void setGameLocation(LocationDto gameLocation) {
        this.gameLocation = gameLocation;
    }

    public UserListDTO getUserList() {
        return userList;
    }

    /**
     * The members who signed up.
     */
    public static class UserListDTO implements Serializable {
        /**
         * This is the only field of the wrapper and has no setter. The list stays null unless
         * deserialization supplies it.
         */
        private List<RelativeUserDto> dataList;

        public List<RelativeUserDto> getDataList() {
            return dataList;
        }
    }
}
