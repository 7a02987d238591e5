/*
 * Holds a school name and a list of SchoolDto.LocationBean, set only by the constructor since
 * there are no setters.
 */
package com.pelmefen.gobbs.event;

import com.pelmefen.gobbs.model.dto.SchoolDto;

import java.util.List;

public class SchoolEvent {
    private String schoolName;
    private List<SchoolDto.LocationBean> locations;
    public String getSchoolName() {
        return schoolName;
    }

    public SchoolEvent(String schoolName, List<SchoolDto.LocationBean> locations) {
        this.schoolName = schoolName;
        // The list reference is kept, not copied, so edits to the caller's list show through
        // getLocations.
        this.locations = locations;
    }

    public List<SchoolDto.LocationBean> getLocations() {
        return locations;
    }
}
