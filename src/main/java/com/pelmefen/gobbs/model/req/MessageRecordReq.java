/*
 * Holds a record id and an int callback status, both fixed by the constructor; the sample uses
 * status 1.
 */
package com.pelmefen.gobbs.model.req;

public class MessageRecordReq {

    /**
     {
     "recordID": "string",
     "callBackStatus": 1
     }
     */

    private String recordID;
    private int callBackStatus;

    public MessageRecordReq(String recordID, int callBackStatus) {
        this.recordID = recordID;
        this.callBackStatus = callBackStatus;
    }
}
