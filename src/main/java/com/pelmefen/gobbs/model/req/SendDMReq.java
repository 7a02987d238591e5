/*
 * Write-only request: its five fields have setters only, so the object is filled through them and
 * can be read back only by reflection, such as a serializer.
 */
package com.pelmefen.gobbs.model.req;

import com.pelmefen.gobbs.model.dto.LatlngDto;

/**
 * SetBarrage: a barrage message sent at location.
 */
public class SendDMReq {
    private String userID;
    private String content;
    private int status;
    /**
     * pubTime is a string supplied by the caller; this class does not stamp it.
     */
    private String pubTime;
    private LatlngDto location;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setLocation(LatlngDto location) {
        this.location = location;
    }
}
