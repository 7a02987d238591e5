/*
 * Pairs a school id with a LatlngDto point. Both are fixed at construction because the class has
 * no setters.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

public class AreaReq {


    /**
     * coordinates : {"longitude":0,"latitude":0}
     * schoolID : string
     */

    private LatlngDto coordinates;
    private String schoolID;

    /**
     * Takes schoolID first and coordinates second, the reverse of the field order.
     */
    public AreaReq(String schoolID, LatlngDto coordinates) {
        this.schoolID = schoolID;
        this.coordinates = coordinates;
    }

}
