/*
 * Holds two ID strings set once by the constructor; with no accessors, reading them from outside
 * the class needs reflection.
 */
package com.pelmefen.gobbs.bean.request;

/**
 * 根据不同的参数来获取用户的基础信息
 */

public class GetUserInfoRequest extends BaseRequest {
    private String userID;
    private String personID;

    public GetUserInfoRequest(String userID, String personID) {
        this.userID = userID;
        this.personID = personID;
    }
}
