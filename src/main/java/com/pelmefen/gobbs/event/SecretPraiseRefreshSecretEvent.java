package com.pelmefen.gobbs.event;

/**
 * An anonymous post was liked or unliked, with its new like count.
 */
public class SecretPraiseRefreshSecretEvent {
    private String newsID;
    private boolean resultIsLike;
    private int count;

    public SecretPraiseRefreshSecretEvent(String newsID, boolean resultIsLike, int count) {
        this.newsID = newsID;
        this.resultIsLike = resultIsLike;
        this.count = count;
    }

    public String getNewsID() {
        return newsID;
    }

    public boolean isResultIsLike() {
        return resultIsLike;
    }

    public int getCount() {
        return count;
    }
}
