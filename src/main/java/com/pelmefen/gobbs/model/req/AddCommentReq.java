package com.pelmefen.gobbs.model.req;

import java.util.HashMap;

/**
 * Write-only body, with setters and no getters. The sample shows a filled instance.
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
    private String parentID;
    private String userID;
    /**
     * commentType, newsType and gender are primitives. Any left unset holds 0.
     */
    private int commentType;
    private String personID;
    private String content;
    private int newsType;
    private int gender;
    private String schoolID;
    /**
     * A String-to-String map, although the sample shows behaviorType as an empty object.
     */
    private HashMap<String,String> behaviorType;



    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public void setBehaviorType(HashMap<String, String> behaviorType) {
        this.behaviorType = behaviorType;
    }
}
