/*
 * Response envelope in which code and message sit beside a nested ResultBean holding the two
 * yunXin fields; every member is getter-only.
 */
package com.pelmefen.gobbs.model.result;

/**
 * The NIM account and token of the user.
 */
public class YXToken {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Both fields read null if the result was never filled, and getResult itself may return
         * null.
         */
        private String yunXinID;
        private String yunXinToken;

        public String getYunXinID() {
            return yunXinID;
        }

        public String getYunXinToken() {
            return yunXinToken;
        }
    }
}
