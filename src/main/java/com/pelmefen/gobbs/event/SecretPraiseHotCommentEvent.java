package com.pelmefen.gobbs.event;

/**
 * A hot comment under an anonymous post was liked or unliked, with its new like count.
 */
public class SecretPraiseHotCommentEvent {
    private String commentId;
    private boolean isPraise;
    private int count;

    public SecretPraiseHotCommentEvent(String commentId, boolean isPraise, int count) {
        this.commentId = commentId;
        this.isPraise = isPraise;
        this.count = count;
    }

    public String getCommentId() {
        return commentId;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public int getCount() {
        return count;
    }
}
