package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

/**
 * Set by the callers; the getters are there for Kotlin property assignments. Keys follow the
 * sample below.
 */
public class MapSearchReq {

    /**
     {
     "coordinates": {
     "longitude": 0,
     "latitude": 0
     },
     "keywords": "string",
     "skip": 0,
     "count": 0,
     "userID": "string"
     }
     */

    private LatlngDto coordinates;
    private String keywords;
    /**
     * skip and count hold 0 until set.
     */
    private int skip;
    private int count;
    private String userID;


    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public LatlngDto getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(LatlngDto coordinates) {
        this.coordinates = coordinates;
    }
}
