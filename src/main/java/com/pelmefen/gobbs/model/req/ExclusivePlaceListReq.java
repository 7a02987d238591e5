/*
 * Holds a user id, a LatlngDto point and a keyword string, each written through a setter; the
 * class has no getters.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

public class ExclusivePlaceListReq {

    /**
     {
     "userID": "string",
     "coordinates": {
     "longitude": 0,
     "latitude": 0
     },
     "keywords": "string"
     }
     */

    private String userID;
    /**
     * Keeps the LatlngDto reference passed to setCoordinates, so later edits to that object show
     * up here.
     */
    private LatlngDto coordinates;
    private String keywords;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCoordinates(LatlngDto coordinates) {
        this.coordinates = coordinates;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
