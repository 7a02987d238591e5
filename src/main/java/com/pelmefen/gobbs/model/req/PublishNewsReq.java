/*
 * Holds a news post: text, images or a video, a location, time options, visibility settings, user
 * info, an optional group, mentioned users and topics. The outer class and most nested beans are
 * write-only through setters. A caller creates the nested GroupInfoBean, LocationBean,
 * UserInfoBean, ImageListBean, MentionBean and TopicListBean objects, fills them, and attaches
 * them with the matching outer setters. MentionBean and LocationBean.CoordinatesBean are the only
 * types here with explicit constructors, and MentionBean is the only one with getters.
 */
package com.pelmefen.gobbs.model.req;

import java.util.List;

public class PublishNewsReq {

    private GroupInfoBean groupInfo;
    /**
     * videoUrl and videoImageUrl are set apart from imageList, and nothing here stops a request
     * from carrying both a video and images.
     */
    private String videoUrl;
    /**
     * Written only by setIsRecommend; it starts false.
     */
    private boolean isRecommend;
    /**
     * A single String, not a List, so the caller supplies all school ids as one text value.
     */
    private String schoolIDList;
    private String createUserID;
    private LocationBean location;
    /**
     * Free text. pubTimeType is a separate int, and nothing here ties the two together.
     */
    private String pubTime;
    private String newsID;
    private String contents;
    private String videoImageUrl;
    /**
     * publishType, privateLevel, pubTimeType and newsType are int codes that read 0 until set.
     */
    private int publishType;
    private int privateLevel;
    private int pubTimeType;
    private UserInfoBean userInfo;
    private int newsType;
    private List<ImageListBean> imageList;
    private List<MentionBean> mentionUserList;
    private List<TopicListBean> topicList;

    /**
     * Stores the list in mentionUserList. The setter's name differs from the field's, so look for
     * setMentionList, not setMentionUserList.
     */
    public void setMentionList(List<MentionBean> mentionList) {
        this.mentionUserList = mentionList;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setPrivateLevel(int privateLevel) {
        this.privateLevel = privateLevel;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setSchoolIDList(String schoolIDList) {
        this.schoolIDList = schoolIDList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setPubTimeType(int pubTimeType) {
        this.pubTimeType = pubTimeType;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setCreateUserID(String createUserID) {
        this.createUserID = createUserID;
    }

    /**
     * Holds the group info attached to the post. Only groupID, title and name have setters, so the
     * other seven fields stay 0 or null when the bean is filled through its setters.
     */
    public static class GroupInfoBean {

        private String groupID;
        private int memberCount;
        private String title;
        private String name;
        private String imgUrl;
        private int qualityStatus;
        private String topEndTime;
        private String topStartTime;
        private int topSort;
        private int topStatus;

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds the post's location: an int type, a place id, coordinates, a description and a remark,
     * each set through its own setter.
     */
    public static class LocationBean {

        /**
         * type : 1
         * coordinates : {"longitude":0,"latitude":0}
         * describe : string
         * remark : string
         * placeID : string
         */

        private int type;
        private String placeID;
        /**
         * Typed as the nested CoordinatesBean, not the LatlngDto that the other requests use.
         */
        private CoordinatesBean coordinates;
        private String describe;
        private String remark;

        public void setType(int type) {
            this.type = type;
        }

        public void setPlaceID(String placeID) {
            this.placeID = placeID;
        }

        public void setCoordinates(CoordinatesBean coordinates) {
            this.coordinates = coordinates;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Holds a longitude and latitude pair as doubles. The constructor takes longitude first,
         * so new CoordinatesBean(116.4, 39.9) sets longitude 116.4 and latitude 39.9.
         */
        public static class CoordinatesBean {
            /**
             * longitude : 0
             * latitude : 0
             */

            private double longitude;
            private double latitude;

            public CoordinatesBean(double longitude, double latitude) {
                this.longitude = longitude;
                this.latitude = latitude;
            }

            /**
             * These setters let a bean made by the constructor move to a new point without
             * building another one.
             */
            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }
        }
    }

    /**
     * Names one mentioned user by id and user name. Both are set once in the constructor and read
     * through getters; there are no setters.
     */
    public static class MentionBean {
        /**
         * userID : string
         * userName : string
         */

        private String userID;
        private String userName;

        public MentionBean(String userID, String userName) {
            this.userID = userID;
            this.userName = userName;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }
    }

    /**
     * One entry of topicList, holding a type, a topic id, a school id and a name, all set through
     * setters. type reads 0 until set, while the sample shows 1.
     */
    public static class TopicListBean {
        /**
         * schoolID : string
         * name : 马帮二人转
         * type : 1
         * topicID : string
         */

        private int type;
        private String topicID;
        private String schoolID;
        private String name;

        public void setTopicID(String topicID) {
            this.topicID = topicID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setSchoolID(String schoolID) {
            this.schoolID = schoolID;
        }
    }

    /**
     * Holds the user info attached to the post: user id, school name and id, gender code and head
     * image url, each written by its own setter.
     */
    public static class UserInfoBean {
        /**
         * userID : string
         * schoolName : string
         * gender : 1
         * headImgUrl : string
         * schoolID : string
         */

        private String userID;
        private String schoolName;
        /**
         * Reads 0 until setGender runs; the sample shows 1.
         */
        private int gender;
        private String headImgUrl;
        private String schoolID;

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setSchoolID(String schoolID) {
            this.schoolID = schoolID;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }

    /**
     * One entry of imageList, holding only a url string set through setUrl.
     */
    public static class ImageListBean {
        /**
         * url : string
         */
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
