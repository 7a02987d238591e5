/*
 * Holds a LatlngDto location and a publish-time string, each written by its own setter. Both stay
 * null until set and cannot be read back through this class.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

public class DMReq {


    /**
     * location : {"longitude":0,"latitude":0}
     * pubTime : string
     */

    private LatlngDto location;
    private String pubTime;


    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setLocation(LatlngDto location) {
        this.location = location;
    }
}
