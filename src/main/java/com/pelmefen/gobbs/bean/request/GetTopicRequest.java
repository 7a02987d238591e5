/*
 * Mutable bean of count and skip ints, a school ID, a keywords string and a sort map, filled
 * through setters after default construction. Sort is a HashMap from string keys to Boolean, not
 * the nested SortBean type, so any key set can be sent. No method validates or derives values:
 * ints read 0 and references read null until set.
 */
package com.pelmefen.gobbs.bean.request;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class GetTopicRequest extends BaseRequest{

    /**
     * count : 0
     * skip : 0
     * sort : {"additionalProp1":true,"additionalProp2":true,"additionalProp3":true}
     * schoolID : string
     * keywords : string
     */

    private int count;
    private int skip;
    /**
     * The map is stored and returned by reference, so entries the caller adds or removes after
     * setSort show up in this request; its keys are arbitrary strings, and its values may be null
     * Booleans.
     */
    private HashMap<String,Boolean> sort;
    private String schoolID;
    /**
     * Stored as given; an empty string and null are both kept as distinct values, with no trimming
     * or checking.
     */
    private String keywords;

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

    /**
     * setSort takes a HashMap, so an instance of this class cannot be assigned to sort directly;
     * its three flags default to false and would have to be copied into map entries by key.
     */
    @SuppressWarnings("ALL")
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
