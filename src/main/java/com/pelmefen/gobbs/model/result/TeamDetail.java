/*
 * Holds a team reply whose result describes one team: its id, name, owner, announcement, intro,
 * timestamps, member and admin lists, mute flag, icon, custom data and several integer mode
 * settings.
 */
package com.pelmefen.gobbs.model.result;

import java.io.Serializable;
import java.util.List;

public class TeamDetail {

    private int code;
    private String message;
    private ResultDTO result;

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
     * Exposes only the announcement and the update time, and the other team fields have no getters
     * in this class.
     */
    public static class ResultDTO implements Serializable {
        private String tid;
        private String tname;
        private OwnerDTO owner;
        private String announcement;

        public String getAnnouncement() {
            return announcement;
        }

        private String intro;
        private String createtime;
        private String updatetime;
        private List<MembersDTO> members;
        private List<AdminsDTO> admins;
        /**
         * mute is a Boolean object, so it stays null rather than false when no value was set.
         */
        private Boolean mute;
        private String icon;
        private String custom;
        /**
         * These int settings read 0 when absent, so a 0 cannot be told apart from a missing value.
         */
        private int upcustommode;
        private int invitemode;
        private int beinvitemode;
        private int joinmode;
        private int maxusers;
        private int uptinfomode;
        private String clientCustom;

        public String getUpdatetime() {
            return updatetime;
        }

        /**
         * OwnerDTO, MembersDTO and AdminsDTO declare the same six fields and no methods, and each
         * is Serializable so the result can serialize together with its owner, members and admins.
         */
        public static class OwnerDTO implements Serializable {
            private String accid;
            private String nick;
            private String createtime;
            private Boolean mute;
            private String custom;
            private String updatetime;
        }

        public static class MembersDTO implements Serializable {
            private String accid;
            private String nick;
            private String createtime;
            private Boolean mute;
            private String custom;
            private String updatetime;
        }

        public static class AdminsDTO implements Serializable {
            private String accid;
            private String nick;
            private String createtime;
            private Boolean mute;
            private String custom;
            private String updatetime;
        }
    }
}
