/*
 * Carries three independent boolean flags, all false until set; nothing ties them together, so any
 * combination, including all three true at once, can be stored.
 */
package com.pelmefen.gobbs.bean;

public class MarkerBean {
    private boolean isNews;
    private boolean isNow;
    private boolean isMyLocate;

    public boolean isNews() {
        return isNews;
    }

    public void setNews(boolean news) {
        isNews = news;
    }

    public boolean isNow() {
        return isNow;
    }

    public void setNow(boolean now) {
        isNow = now;
    }

    public boolean isMyLocate() {
        return isMyLocate;
    }

    public void setMyLocate(boolean myLocate) {
        isMyLocate = myLocate;
    }
}
