/*
 * Holds one banner's fields, all as strings except the int type, and offers read-only getters for
 * eight of them. No code in this class assigns a field, so each value stays null (or 0 for type)
 * unless code outside the class writes it.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

public class BannerDto implements Serializable {

    private String createTime; //创建时间
    /**
     * bannerID, startTime, endTime and group have no getter in this class.
     */
    private String bannerID;
    private String title;//标题
    private String imageUrl;//图片url
    private String returnUrl;//返回url
    private String remark;//备注
    /**
     * sort is a String, not a number, and comparing two values as text puts "10" before "9".
     * Callers that need numeric order must parse it first.
     */
    private String sort;//序号
    private String status;//状态
    private String startTime;
    private String endTime;
    private String group;//用户组
    private int type;//类型

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getSort() {
        return sort;
    }

    public String getCreateTime() {
        return createTime;
    }
}
