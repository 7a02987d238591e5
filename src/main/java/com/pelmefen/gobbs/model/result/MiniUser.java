/*
 * Wraps a code, a message and a ResultBean describing a user in short form: ids, a name, a head
 * image string, a YunXin id, a school id, gender and tag type.
 */
package com.pelmefen.gobbs.model.result;

public class MiniUser {

    private ResultBean result;
    private int code;
    private String message;

    public ResultBean getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * HomeResult.GameBean also holds values of this type, so changing its fields changes that type
     * too.
     */
    public static class ResultBean {

        private String userID;
        private String userName;
        private String headImgUrl;
        private String yunXinID;
        private String schoolID;
        /**
         * gender and tagType are primitive ints and read 0 when never filled; the string fields
         * read null.
         */
        private int gender;
        private int tagType;

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getYunXinID() {
            return yunXinID;
        }

        public String getSchoolID() {
            return schoolID;
        }

        public int getTagType() {
            return tagType;
        }

        public int getGender() {
            return gender;
        }
    }
}
