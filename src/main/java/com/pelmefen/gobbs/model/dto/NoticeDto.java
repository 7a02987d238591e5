/*
 * Wraps one page of notices: a result code, then result.dataList with one entry per notice. Each
 * entry carries a behavior type, push text, time, callback status, an optional post and two
 * untyped values. No class here has setters, so the page is read-only after deserialization, and a
 * reader picks how to handle each entry from behaviorType.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A page of notices. fromUser and objectInfo differ by behaviorType, so they stay raw JSON values.
 */
public class NoticeDto implements Serializable {
    private int code;
    private ResultDTO result;

    public int getCode() {
        return code;
    }

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO implements Serializable {
        private List<DataListDTO> dataList;

        public List<DataListDTO> getDataList() {
            return dataList;
        }

        public static class DataListDTO implements Serializable {
            private String id;
            private int behaviorType;
            private String pushContent;
            private String pubTime;
            private int callBackStatus;
            /**
             * Declared Object so one entry class fits every behaviorType. No type check happens
             * here, so any cast or conversion falls to the code that reads the entry.
             */
            private Object fromUser;
            /**
             * Unlike the two Object fields, this one is typed, so post details read directly. It
             * is null when the entry carries no post.
             */
            private NewsDto newsInfo;
            private Object objectInfo;

            public String getId() {
                return id;
            }

            public int getBehaviorType() {
                return behaviorType;
            }

            public String getPushContent() {
                return pushContent;
            }

            public String getPubTime() {
                return pubTime;
            }

            public int getCallBackStatus() {
                return callBackStatus;
            }

            public Object getFromUser() {
                return fromUser;
            }

            public NewsDto getNewsInfo() {
                return newsInfo;
            }

            public Object getObjectInfo() {
                return objectInfo;
            }
        }
    }
}
