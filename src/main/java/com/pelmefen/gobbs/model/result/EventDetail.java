/*
 * Models an event response: a code, a message, and a ResultDTO holding the event's time strings,
 * ids, integer status and type codes, counts, texts and two lists of condition entries. Only
 * getResult, getCode, getMessage, getTitle and getInitCount are exposed as methods.
 */
package com.pelmefen.gobbs.model.result;

import java.io.Serializable;
import java.util.List;

public class EventDetail {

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

    /**
     * Implements Serializable, as do both nested condition types, so a ResultDTO can go through
     * Java serialization when its list implementations also support it.
     */
    public static class ResultDTO implements Serializable {

        private String endTime;
        private String eventID;
        private String schoolID;
        /**
         * Start, end, publish and open times are plain strings; no parsing happens in this class.
         */
        private String startTime;
        private int status;
        private int type;
        /**
         * isRepeat is a boxed Boolean and may be null, while every int field defaults to 0 when
         * not filled.
         */
        private Boolean isRepeat;
        private int avgPrice;
        private int initCount;
        private int groupCount;
        private int prizeCount;
        private int memberCount;
        private int prizeRate;
        private String title;
        private String imgUrl;
        private String address;
        private String remark;
        private String pubTime;
        private String eventOpenTime;
        private int playType;
        private List<DirectConditionListDTO> directConditionList;
        private List<JoinConditionListDTO> joinConditionList;

        public String getTitle() {
            return title;
        }

        public int getInitCount() {
            return initCount;
        }

        /**
         * DirectConditionListDTO and JoinConditionListDTO declare the same eight fields but are
         * separate types, so a value of one cannot be used where the other is expected.
         */
        public static class DirectConditionListDTO implements Serializable {

            private int conditionType;
            private String id;
            private String objectID;
            private int objectType;
            private String param;
            private String pubTime;
            private int status;
            private int type;
        }

        public static class JoinConditionListDTO implements Serializable {

            private int conditionType;
            private String id;
            private String objectID;
            private int objectType;
            private String param;
            private String pubTime;
            private int status;
            private int type;

        }
    }
}
