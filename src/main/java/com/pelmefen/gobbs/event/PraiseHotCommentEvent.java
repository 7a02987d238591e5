/*
 * Holds a comment ID, a boolean praise flag and an int count, each set by the constructor and
 * replaceable through its own setter.
 */
package com.pelmefen.gobbs.event;

public class PraiseHotCommentEvent {
    private String commentId;
    /**
     * Accessors are isPraise and setPraise, so bean-style tools call this property "praise".
     */
    private boolean isPraise;
    private int count;

    public PraiseHotCommentEvent(String commentId, boolean isPraise, int count) {
        this.commentId = commentId;
        this.isPraise = isPraise;
        this.count = count;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
