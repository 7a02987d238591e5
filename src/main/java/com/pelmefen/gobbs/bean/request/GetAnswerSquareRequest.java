/*
 * Mutable request bean of count, skip and order ints, a school ID, a user ID and a nested
 * sort-flag object, filled through setters after the default constructor runs. Nothing is
 * validated or derived: each getter returns exactly what its setter stored. Until set, the ints
 * read 0 and the ID strings and sort read null.
 */
package com.pelmefen.gobbs.bean.request;

/**
 * 根据SchoolID获取该学校主页上的回答广场列表上面的数据
 * */
public class GetAnswerSquareRequest extends BaseRequest {

    /**
     * count : 0
     * skip : 0
     * sort : {"additionalProp1":true,"additionalProp2":true,"additionalProp3":true}
     * SchoolID : string
     * Order : 0
     */

    private int count;
    /**
     * Like count, defaults to 0, and its setter keeps any value given, negatives included, without
     * a range check.
     */
    private int skip;
    /**
     * Stays null unless setSort is called; since SortBean is a static nested class, build it on
     * its own with new GetAnswerSquareRequest.SortBean() and then attach it.
     */
    private SortBean sort;
    private String schoolID;
    /**
     * Plain int with no range check; whatever the caller passes, such as -1, is stored and
     * returned unchanged.
     */
    private int order;
    private String userID;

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

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Three boolean flags that all default to false, so a freshly built SortBean differs from the
     * all-true sample above until each setter is called with true.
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
