/*
 * Describes a school with its id, parent id, full and short names, area and image, plus an
 * optional list of child SchoolDto entries. Because schoolList holds the same type, a school and
 * its campuses are read the same way, and a child can in turn hold its own list. Most fields have
 * setters, so an entry can be edited locally, but the child list can only be read.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A school or campus. GetAllSchoolList groups campuses under schoolList.
 */
public class SchoolDto implements Serializable {
    private String schoolID;
    private String parentID;
    private String fullName;
    private String shortName;
    private String areaName;
    private String schoolImgUrl;
    /**
     * This field has no setter, so it is filled only by deserialization. It stays null for an
     * entry that has no children.
     */
    private List<SchoolDto> schoolList;

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getParentID() {
        return parentID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSchoolImgUrl() {
        return schoolImgUrl;
    }

    public void setSchoolImgUrl(String schoolImgUrl) {
        this.schoolImgUrl = schoolImgUrl;
    }

    public List<SchoolDto> getSchoolList() {
        return schoolList;
    }

    /**
     * A point of a school boundary.
     */
    public static class LocationBean implements Serializable {
        /**
         * Both values have only getters and read 0.0 when absent. The class holds the same pair as
         * LatlngDto but does not extend it, so one can't be passed where the other is expected.
         */
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
