/*
 * Holds seven strings for a label, among them tag, value, title and two colours, each with a
 * getter only.
 */
package com.pelmefen.gobbs.model.result;

public class LabelDto {

    private String tag;
    private String value;
    private String title;
    private String color;
    private String selectColor;
    /**
     * Spelled lable and selectLable, and the getters keep that spelling, so callers must use
     * getLable and getSelectLable.
     */
    private String lable;
    private String selectLable;

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getSelectColor() {
        return selectColor;
    }

    public String getLable() {
        return lable;
    }

    public String getSelectLable() {
        return selectLable;
    }
}
