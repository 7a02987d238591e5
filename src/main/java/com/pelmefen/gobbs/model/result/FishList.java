/*
 * Wraps a code, a message and a list of ResultDTO entries, each holding a userID and a yunXinID
 * string, all read through getters only.
 */
package com.pelmefen.gobbs.model.result;

import java.util.List;

public class FishList {

    private int code;
    private String message;
    private List<ResultDTO> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    /**
     * Each entry exposes two ids, and either one is null if never assigned.
     */
    public static class ResultDTO {

        private String userID;
        private String yunXinID;

        public String getUserID() {
            return userID;
        }

        public String getYunXinID() {
            return yunXinID;
        }
    }
}
