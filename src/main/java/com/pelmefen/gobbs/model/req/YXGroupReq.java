/*
 * Built once from a group id, a user's YunXin id and an announcement text, with no setters or
 * getters.
 */
package com.pelmefen.gobbs.model.req;

public class YXGroupReq {
    private String groupID;
    private String userYunXinID;
    private String groupName;
    private String icon;
    private String announcement;

    public YXGroupReq(String groupID, String userYunXinID, String announcement) {
        this.groupID = groupID;
        this.userYunXinID = userYunXinID;
        this.announcement = announcement;

        // groupName and icon receive empty strings here rather than staying null, and nothing else
        // in this class changes them afterwards.
        this.groupName = "";
        this.icon = "";
    }
}
