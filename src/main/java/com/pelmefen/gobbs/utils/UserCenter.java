/*
 * Keeps the signed-in user's session data as key/value entries through SPUtil, reached through the
 * single instance from getInstance. Missing strings read as "" and the flags as false, while the
 * user object and location are stored as Gson JSON and read back as new objects. logout signs out
 * of the NetEase IM SDK, then writes an empty value to each session key.
 */
package com.pelmefen.gobbs.utils;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.pelmefen.gobbs.base.BaseApplication;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class UserCenter {

    private static UserCenter userCenter;

    /**
     * The check is repeated inside the lock so that a thread that waited there does not replace an
     * instance made while it waited.
     */
    public static UserCenter getInstance() {
        if (userCenter == null) {
            synchronized (UserCenter.class) {
                if (userCenter == null){
                    userCenter = new UserCenter();
                }
            }
        }
        return userCenter;
    }

    public void saveUserToken(String token){
        SPUtil.setParam(BaseApplication.getInstance(), "token", token);
    }

    public String getUserToken(){
        // Each getter casts SPUtil's result to the type of its default, so the value must have
        // been saved with that same type.
        return (String) SPUtil.getParam(BaseApplication.getInstance(), "token", "");
    }

    public void saveUserTokenTime(String time){
        SPUtil.setParam(BaseApplication.getInstance(), "token_time", time);
    }

    public String getUserTokenTime(){
        return (String) SPUtil.getParam(BaseApplication.getInstance(), "token_time", "");
    }

    public void saveUserID(String userID){
        SPUtil.setParam(BaseApplication.getInstance(), "user_id", userID);
    }

    public String getUserID(){
        return (String) SPUtil.getParam(BaseApplication.getInstance(), "user_id", "");
    }

    public void saveTag(String tag){
        SPUtil.setParam(BaseApplication.getInstance(), "tag", tag);
    }

    public String getTag(){
        return (String) SPUtil.getParam(BaseApplication.getInstance(), "tag", "");
    }

    public void saveUserPhone(String phone){
        SPUtil.setParam(BaseApplication.getInstance(), "user_phone", phone);
    }

    public String getUserPhone(){
        return (String) SPUtil.getParam(BaseApplication.getInstance(), "user_phone", "");
    }


    public void saveUserIsInfoComplete(boolean isInfoComplete){
        SPUtil.setParam(BaseApplication.getInstance(), "is_info_complete", isInfoComplete);
    }

    public boolean getUserIsInfoComplete(){
        return (boolean) SPUtil.getParam(BaseApplication.getInstance(), "is_info_complete", false);
    }

    public void saveYXID(String id){
        SPUtil.setParam(BaseApplication.getInstance(), "user_yx_id", id);
    }

    public String getYXID(){
        return (String) SPUtil.getParam(BaseApplication.getInstance(), "user_yx_id", "");
    }

    public void saveYXToken(String token){
        SPUtil.setParam(BaseApplication.getInstance(), "user_yx_token", token);
    }

    public String getYXToken(){
        return (String) SPUtil.getParam(BaseApplication.getInstance(), "user_yx_token", "");
    }

    public void saveUserInfo(UserDto userDto){
        if (userDto == null){
            // null is stored as "" rather than removed, which getUserInfo reads as no user.
            SPUtil.setParam(BaseApplication.getAppContext(), "saveUserInfo", "");
        }else {
            String userJson = new Gson().toJson(userDto).toString();
            SPUtil.setParam(BaseApplication.getAppContext(), "saveUserInfo", userJson);
        }
    }

    /**
     * Never returns null: an empty entry yields a new UserDto with default fields, which is what
     * callers get after logout.
     */
    public UserDto getUserInfo(){
        String userString = (String) SPUtil.getParam(BaseApplication.getAppContext(), "saveUserInfo", "");
        if (TextUtils.isEmpty(userString)){
            return new UserDto();
        }else {
            return new Gson().fromJson(userString, UserDto.class);
        }
    }

    public void saveLatLng(LatLng latLng){
        if (latLng == null){
            SPUtil.setParam(BaseApplication.getAppContext(), "saveLatLng", "");
        }else {
            String latLngJson = new Gson().toJson(latLng).toString();
            SPUtil.setParam(BaseApplication.getAppContext(), "saveLatLng", latLngJson);
        }
    }

    public LatLng getLatLng(){
        String latLngJson = (String) SPUtil.getParam(BaseApplication.getAppContext(), "saveLatLng", "");
        if (TextUtils.isEmpty(latLngJson)){
            // With nothing stored the result is (0, 0); logout also writes LatLng(0, 0), so both
            // cases read back as the same point.
            return new LatLng(0, 0);
        }else {
            return new Gson().fromJson(latLngJson, LatLng.class);
        }
    }

    public boolean hasInitGame() {
        return (boolean) SPUtil.getParam(BaseApplication.getInstance(), "init_game", false);
    }

    /**
     * The IM sign-out runs first; the 'tag' key and the 'init_game' flag are not reset here.
     */
    public void logout(){
        //注销网易云sdk
        NIMClient.getService(AuthService.class).logout();
        //清空本地保存用户信息
        UserCenter.getInstance().saveUserID("");
        UserCenter.getInstance().saveUserInfo(null);
        UserCenter.getInstance().saveLatLng(new LatLng(0, 0));
        UserCenter.getInstance().saveUserPhone("");
        UserCenter.getInstance().saveYXToken("");
        UserCenter.getInstance().saveYXID("");
        UserCenter.getInstance().saveUserIsInfoComplete(false);
        UserCenter.getInstance().saveUserTokenTime("");
        UserCenter.getInstance().saveUserToken("");
    }
}
