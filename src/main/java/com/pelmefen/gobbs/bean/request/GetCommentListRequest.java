/*
 * Mutable bean of count and skip ints, an object ID, a numeric news type, a reply flag, a user ID
 * and a nested sort-flag object, filled through setters after default construction. No method
 * checks or derives anything. Until set, the ints read 0, the flag reads false and references read
 * null. The reply flag has two accessor pairs over one field, so either pair sees the other's
 * writes.
 */
package com.pelmefen.gobbs.bean.request;

public class GetCommentListRequest extends BaseRequest{

    /**
     * count : 0
     * skip : 0
     * sort : {"additionalProp1":true,"additionalProp2":true,"additionalProp3":true}
     * ObjectID : string
     * NewsType : 0
     * IsNeedReply : true
     */

    private int count;
    private int skip;
    private SortBean sort;
    private String objectID;
    /**
     * Plain int with no range check; it reads 0 when never set, the same value the sample above
     * shows.
     */
    private int newsType;
    /**
     * Backs both accessor pairs, isNeedReply/setNeedReply and isIsNeedReply/setIsNeedReply; it
     * defaults to false.
     */
    private boolean isNeedReply;
    private String userID;

    /**
     * Shares its field with isIsNeedReply and setIsNeedReply further down, so after
     * setNeedReply(true) both isNeedReply() and isIsNeedReply() return true.
     */
    public boolean isNeedReply() {
        return isNeedReply;
    }

    public void setNeedReply(boolean needReply) {
        isNeedReply = needReply;
    }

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

    public SortBean getSort() {
        return sort;
    }

    public void setSort(SortBean sort) {
        this.sort = sort;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    /**
     * Second accessor pair over the same isNeedReply field as the pair near the top; a rename of
     * the field has to update all four methods together.
     */
    public boolean isIsNeedReply() {
        return isNeedReply;
    }

    public void setIsNeedReply(boolean isNeedReply) {
        this.isNeedReply = isNeedReply;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * A separate type from the other request classes' SortBean despite the same three flags, so a
     * GetAnswerSquareRequest.SortBean cannot be passed to setSort here.
     */
    public static class SortBean {
        /**
         * additionalProp1 : true
         * additionalProp2 : true
         * additionalProp3 : true
         */

        private boolean additionalProp1;
        private boolean additionalProp2;
        private boolean additionalProp3;

        public boolean isAdditionalProp1() {
            return additionalProp1;
        }

        public void setAdditionalProp1(boolean additionalProp1) {
            this.additionalProp1 = additionalProp1;
        }

        public boolean isAdditionalProp2() {
            return additionalProp2;
        }

        public void setAdditionalProp2(boolean additionalProp2) {
            this.additionalProp2 = additionalProp2;
        }

        public boolean isAdditionalProp3() {
            return additionalProp3;
        }

        public void setAdditionalProp3(boolean additionalProp3) {
            this.additionalProp3 = additionalProp3;
        }
    }
}
