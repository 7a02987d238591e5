/*
 * Describes a topic list query with keywords, a school id, skip and count paging, and a sort map,
 * each with a getter and setter.
 */
package com.pelmefen.gobbs.model.req;

import java.util.HashMap;

public class TopicListReq {
    private String keywords;
    private int skip;
    private int count;
    private String schoolID;
    /**
     * Maps string keys to boxed Boolean values, which may be null. The map is null until setSort
     * runs, and getSort returns the stored reference, so mutating it after setting changes this
     * request.
     */
    private HashMap<String, Boolean> sort;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public HashMap<String, Boolean> getSort() {
        return sort;
    }

    public void setSort(HashMap<String, Boolean> sort) {
        this.sort = sort;
    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
