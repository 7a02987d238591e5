/*
 * Holds a user id, an area id and two int gender codes, the user's own and the target one, each
 * written by its own setter.
 */
package com.pelmefen.gobbs.model.req;

public class FishListReq {

    /**
     {
     "userID": "string",
     "areaID": "string",
     "gender": 1,
     "targetGender": 2
     }
     */
    private String userID;
    private String areaID;
    private int gender;//用户性别
    /**
     * Both gender codes start at 0 when unset. The sample uses 1 and 2, so an unset code matches
     * neither sample value.
     */
    private int targetGender;//目标性别

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setTargetGender(int targetGender) {
        this.targetGender = targetGender;
    }
}
