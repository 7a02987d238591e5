/*
 * Mutable user record that mixes fields with setters and fields with getters only; within this
 * class, the getter-only fields are never written after construction. The nested SchoolDto and
 * LatlngDto objects are held by reference, not copied. Primitive fields read as 0, 0.0 or false,
 * and object fields as null, until they are set.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A user as the server returns it; also sent whole to SetUserInfo and kept as JSON in the preferences.
 * isChoose is set on the client only.
 */
public class UserDto implements Serializable {
    /**
     * userID can be reassigned through setUserID. userName, just below, has only a getter, so
     * nothing in this class changes it.
     */
    private String userID;
    private String userName;
    private String nickName;
    private String realName;
    /**
     * headImgUrl has a setter, but backgroundUrl has only a getter.
     */
    private String headImgUrl;
    private String backgroundUrl;
    /**
     * gender, age, constellation and enrollmentYear are plain ints with setters and no range
     * checks, so any int, including a negative one, is stored as given; unset, they read as 0.
     */
    private int gender;
    private int age;
    private int constellation;
    private int enrollmentYear;
    private String department;
    /**
     * num is a long, not an int, so it holds values past the int limit of about 2.1 billion.
     */
    private long num;
    /**
     * setSchool stores the SchoolDto it receives, not a copy, so later changes to that object show
     * through getSchool; unset, it is null.
     */
    private SchoolDto school;
    private String introduction;
    /**
     * motto, voiceUrl and img1Url to img4Url have getters only.
     */
    private String motto;
    private String voiceUrl;
    private String img1Url;
    private String img2Url;
    private String img3Url;
    private String img4Url;
    /**
     * status, roleID and relationType are unchecked ints, and any value passed to their setters is
     * kept as is.
     */
    private int status;
    private int roleID;
    private int relationType;
    /**
     * The field keeps the is prefix, but its accessors, isRelationVisible and setRelationVisible,
     * drop it. A JavaBeans property view therefore calls it relationVisible, while anything that
     * reads the field itself sees isRelationVisible.
     */
    private boolean isRelationVisible;
    /**
     * coordinates is held by reference, like school, and is null until it is set.
     */
    private LatlngDto coordinates;
    /**
     * momentContent, momentStatus and publishType can only be read here.
     */
    private String momentContent;
    private int momentStatus;
    private int publishType;
    /**
     * yunXinID and yunXinToken each have their own setter, so they can be updated separately;
     * nothing keeps the two in step.
     */
    private String yunXinID;
    private String yunXinToken;
    private String mobilePhone;
    /**
     * inviteCode and beInviteCode are read-only, unlike channel below, which has a setter.
     */
    private String inviteCode;
    private String beInviteCode;
    private String channel;
    /**
     * From diplomaCode down to offlineMintues, every field has a getter only, so nothing in this
     * class writes them.
     */
    private String diplomaCode;
    private String qaImgUrl;
    private String qaIntroduce;
    private String receiveAddress;
    private String receiveName;
    private String receivePhone;
    /**
     * The four counters are ints that default to 0, so a count that was never set reads the same
     * as a real zero.
     */
    private int focusCount;
    private int fansCount;
    private int friendCount;
    private int commonFriendCount;
    /**
     * offlineMintues is a double, so fractional values are kept.
     */
    private double offlineMintues;
    /**
     * registerTime and lastLogInTime are stored as plain strings with no format check.
     */
    private String registerTime;
    private String lastLogInTime;
    /**
     * lastIP and the four device fields all have setters and accept any string, null included.
     */
    private String lastIP;
    private String deviceModel;
    private String deviceNumber;
    private String devicePlatform;
    private String deviceVersion;
    /**
     * isChoose is named the same way as isRelationVisible: its accessors are isChoose and
     * setChoose, and it defaults to false.
     */
    private boolean isChoose;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getConstellation() {
        return constellation;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public int getEnrollmentYear() {
        return enrollmentYear;
    }

    public void setEnrollmentYear(int enrollmentYear) {
        this.enrollmentYear = enrollmentYear;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public SchoolDto getSchool() {
        return school;
    }

    public void setSchool(SchoolDto school) {
        this.school = school;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMotto() {
        return motto;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getImg1Url() {
        return img1Url;
    }

    public String getImg2Url() {
        return img2Url;
    }

    public String getImg3Url() {
        return img3Url;
    }

    public String getImg4Url() {
        return img4Url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRoleID() {
        return roleID;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public boolean isRelationVisible() {
        return isRelationVisible;
    }

    public void setRelationVisible(boolean isRelationVisible) {
        this.isRelationVisible = isRelationVisible;
    }

    public LatlngDto getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(LatlngDto coordinates) {
        this.coordinates = coordinates;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public int getMomentStatus() {
        return momentStatus;
    }

    public int getPublishType() {
        return publishType;
    }

    public String getYunXinID() {
        return yunXinID;
    }

    public void setYunXinID(String yunXinID) {
        this.yunXinID = yunXinID;
    }

    public String getYunXinToken() {
        return yunXinToken;
    }

    public void setYunXinToken(String yunXinToken) {
        this.yunXinToken = yunXinToken;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getBeInviteCode() {
        return beInviteCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDiplomaCode() {
        return diplomaCode;
    }

    public String getQaImgUrl() {
        return qaImgUrl;
    }

    public String getQaIntroduce() {
        return qaIntroduce;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getCommonFriendCount() {
        return commonFriendCount;
    }

    public double getOfflineMintues() {
        return offlineMintues;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getLastLogInTime() {
        return lastLogInTime;
    }

    public void setLastLogInTime(String lastLogInTime) {
        this.lastLogInTime = lastLogInTime;
    }

    public String getLastIP() {
        return lastIP;
    }

    public void setLastIP(String lastIP) {
        this.lastIP = lastIP;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
