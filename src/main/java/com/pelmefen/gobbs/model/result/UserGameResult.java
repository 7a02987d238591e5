/*
 * Holds a reply whose result describes one user's game record: IDs, game type, available and used
 * counts, target gender, and creation, update and batch times.
 */
package com.pelmefen.gobbs.model.result;

import java.io.Serializable;

public class UserGameResult {

    private int code;
    private String message;
    private ResultDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultDTO getResult() {
        return result;
    }

    /**
     * Getters cover only id, ableCount, targetGender and batchTime; int fields read 0 when no
     * value was set, and string fields read null.
     */
    public static class ResultDTO implements Serializable {
        private String id;
        private String userID;
        private int gameType;
        private int ableCount;
        private String createTime;
        private String updateTime;
        private String batchTime;
        private int usedCount;
        private int targetGender;

        public String getId() {
            return id;
        }

        public int getAbleCount() {
            return ableCount;
        }

        public int getTargetGender() {
            return targetGender;
        }

        public String getBatchTime() {
            return batchTime;
        }
    }
}
