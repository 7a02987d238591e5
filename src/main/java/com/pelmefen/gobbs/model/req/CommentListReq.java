/*
 * Holds the filters for a comment list: user and object ids, a flag for whether replies are
 * wanted, skip and count numbers and a news type, all written through setters.
 */
package com.pelmefen.gobbs.model.req;

public class CommentListReq {
    /**
     * userID : string
     * isNeedReply : true
     * objectID : string
     * skip : 0
     * count : 0
     * newsType : 0
     */

    private String userID;
    private boolean isNeedReply;
    private String objectID;
    private int skip;
    private int count;
    private int newsType;

    /**
     * Both setNeedReply and setIsNeedReply write isNeedReply. The flag starts false, and whichever
     * setter runs last decides its value.
     */
    public void setNeedReply(boolean needReply) {
        isNeedReply = needReply;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setIsNeedReply(boolean isNeedReply) {
        this.isNeedReply = isNeedReply;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
