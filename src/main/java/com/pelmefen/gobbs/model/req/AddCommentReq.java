/*
 * Collects a target object id, a parent id, user and person ids, the comment text, int comment,
 * news and gender codes, a school id and a string-to-string map named behaviorType. Each field has
 * a plain getter and setter with no checks, so the ids stay null and the ints stay 0 until set.
 */
package com.pelmefen.gobbs.model.req;

import java.util.HashMap;

/**
 * Request body. The getters are there for Kotlin callers, whose property assignments need them.
 * The sample shows a filled instance.
 */
public class AddCommentReq {
    /**
     {
     "objectID": "5b864c068bfa7e0001ab1eb8",
     "parentID": "5b864c068bfa7e0001ab1eb8",
     "userID": "5b864c068bfa7e0001ab1eb8",
     "commentType": 1,
     "personID": "5b864c068bfa7e0001ab1eb8",
     "content": "今天我去游玩了一下",
     "newsType": 1,
     "gender": 1,
     "schoolID": "12345678",
     "behaviorType": {}
     }
     */
    private String objectID;
    /**
     * parentID and objectID are independent fields. The sample fills both with the same id, and
     * nothing here requires them to match or to differ.
     */
    private String parentID;
    private String userID;
    /**
     * commentType, newsType and gender are plain int codes. The sample uses 1 for each, and an
     * unset code reads 0, a value the sample never shows.
     */
    private int commentType;
    private String personID;
    private String content;
    private int newsType;
    private int gender;
    private String schoolID;
    /**
     * A HashMap of strings even though the sample shows this key as an empty object {}. An unset
     * field stays null rather than empty.
     */
    private HashMap<String,String> behaviorType;



    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    /**
     * Returns the stored map itself, so entries a caller adds through it appear in this request.
     */
    public HashMap<String,String> getBehaviorType() {
        return behaviorType;
    }

    /**
     * Keeps the caller's map by reference, so later changes the caller makes to that map show up
     * here too.
     */
    public void setBehaviorType(HashMap<String, String> behaviorType) {
        this.behaviorType = behaviorType;
    }
}
