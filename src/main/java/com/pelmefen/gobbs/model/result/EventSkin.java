/*
 * Models an event skin response: a code, a message and a ResultDTO of strings named for images,
 * colours and button or result texts, plus a boolean flag and an event id.
 */
package com.pelmefen.gobbs.model.result;

import java.io.Serializable;

public class EventSkin {

    private ResultDTO result;
    private int code;
    private String message;

    public ResultDTO getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultDTO implements Serializable {

        private String bgImg1;
        private String bgImg2;
        private String startBtnImg;
        private String endBtnImg;
        private String ldBoxBgmCol1;
        private String ldBoxBgmCol2;
        private String coverImg;
        private String shareImg;
        private String eventID;
        private boolean isShareCode;
        private String shareBtnText;
        private String joinButtonText;
        private String winText;
        private String failedText;
        private String pubTime;
        private String dataType;
        private String eventUrl;
        private String roleFile;

        /**
         * setEventID is the only setter in ResultDTO, so eventID can be overwritten after the
         * object is built, while no method changes the other fields.
         */
        public void setEventID(String eventID) {
            this.eventID = eventID;
        }

        public String getShareBtnText() {
            return shareBtnText;
        }

        public String getDataType() {
            return dataType;
        }

        public String getShareImg() {
            return shareImg;
        }

        /**
         * Named getIsShareCode rather than isShareCode; it returns a primitive boolean, which is
         * false when the field was never filled.
         */
        public boolean getIsShareCode() {
            return isShareCode;
        }

        public String getPubTime() {
            return pubTime;
        }
    }
}
