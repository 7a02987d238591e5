/*
 * Holds the network layer's URL strings plus two numeric settings. Most endpoints are formed by
 * appending a path segment to BASE_URL. The SMS-code and token endpoints are built on LOGIN, and
 * the share pages use a separate web host. Values that end in a query name and '=' are prefixes
 * that a caller completes by appending the value. Every field is a compile-time constant, so Java
 * copies it into the classes that use it, and a change takes effect only after those classes are
 * recompiled.
 */
package com.pelmefen.gobbs.utils.network;

/**
 * There is no instance state; every member is a static final constant read through the class name.
 */
public class NetConstant {

    /**
     * 所有接口的公共图片和视频的基地址
     */
    public static final String IMAGE_VIDEO_BASE_URL = "https://image.service.example";

    /**
     * Same number as the HTTP 200 OK status; as an int it can be compared directly with a numeric
     * status or result code.
     */
    public static final int SUCCESS = 200;
    /**
     * 页面列表的分页查询默认公共数量
     */
    public final static int PAGE_COUNT = 10;

    /**
     * 请求根地址
     */
    public static final String BASE_URL = "https://api.service.example/App/";
    /**
     * 登陆注册请求地址
     */
    public static final String LOGIN = "https://account.service.example/";
    /**
     * 获取验证码
     */
    public static final String GET_CODE = LOGIN + "SMS/GETAPPMESSAGECODE?phone=";
    /**
     * 请求Token
     */
    public static final String GET_TOKEN = LOGIN + "connect/token";
    /**
     * 上传文件
     */
    public static final String UPLOAD_IMAGE = BASE_URL + "UploadPicture";
    /**
     * Joined to BASE_URL like UPLOAD_IMAGE; since BASE_URL ends in '/', concatenation yields
     * exactly one separator before the segment. The segment is UploadVideo, so match server routes
     * by the path text rather than by the constant name.
     */
    public static final String UPLOAD_AUDIO = BASE_URL + "UploadVideo";
    /**
     * 设置用户信息
     */
    public static final String SET_USER_INFO = BASE_URL + "SetUserInfo";
    /**
     * 获取问答问题code
     */
    public static final String GET_QUESTION_CODE = BASE_URL + "GetQuestion";

    /**
     * Write counterpart of GET_QUESTION_CODE; the two paths differ only in the Get/Set prefix.
     */
    public static final String SET_QUESTION = BASE_URL + "SetQuestion";
    /**
     * 获取问答广场列表
     */
    public static final String GET_ANSWER_SQUARE = BASE_URL + "GetQASquareList";

    public static final String SET_QA_BLACK = BASE_URL + "SetQABlackList";
    /**
     * 获取问答广场回答详情
     */
    public static final String GET_ANSWER_DETAIL = BASE_URL + "GetAnswerDetail";
    /**
     * 获取问答列表
     */
    public static final String GET_QA_LIST = BASE_URL + "GetQAList";

    public static final String PUBLISH_NEWS = BASE_URL + "AddNews";

    /**
     * Constants named NOW map to Moment paths: this one to SetMoment, GET_USER_NOW to
     * GetUserMoment and GET_NOW_LIST to GetMapMomentList.
     */
    public static final String CREATE_NOW = BASE_URL + "SetMoment";
    /**
     * 设置访问
     */
    public static final String SET_VISITOR = BASE_URL + "SetVisitor";
    /**
     * 获取版本名称
     */
    public static final String GET_VERSION_NAME = BASE_URL + "GetVersion?system=android";

    /**
     * The path segment is SetUserMap; here the constant name does not spell out the route.
     */
    public static final String SET_USER_LOCATE = BASE_URL + "SetUserMap";

    public static final String GET_MAP_GAME_LIST = BASE_URL + "GetMapGameList";

    public static final String GET_PLACE_LIST = BASE_URL + "GetPlaceList";
    /**
     * 获取广告图片列表
     */
    public static final String GET_BANNER = BASE_URL + "GetBannerList";
    /**
     * 创建自定义点
     */
    public static final String CREATE_CUSTOMER_PLACE = BASE_URL + "SetCustomPlace";
    /**
     * 获取创建的自定义点
     */
    public static final String GET_CUSTOMER_PLACE = BASE_URL + "GetCustomPlaceList";
    /**
     * 点赞
     */
    public static final String PRAISE = BASE_URL + "SetLike";

    /**
     * Paired with GET_USER_RELATIONSHIP, whose path is GetUserRelationList.
     */
    public static final String SET_USER_RELATION = BASE_URL + "SetUserRelation";
    /**
     * 设置圈子
     */
    public static final String SET_GAME = BASE_URL + "SetGame";
    /**
     * 获取圈子列表
     */
    public static final String GET_GAME_LIST = BASE_URL + "GetGameList";
    /**
     * 圈子详情
     */
    public static final String GET_GAME = BASE_URL + "GetGame";
    /**
     * 修改群成员信息
     */
    public static final String SET_GAME_MEMBER = BASE_URL + "SetGameMember";
    /**
     * 设置群公告
     */
    public static final String SET_GROUP_NOTICE = BASE_URL + "SetGroupNotice";
    /**
     * 搜索
     */
    public static final String SEARCH_MAP = BASE_URL + "GetSearchList";

    public static final String SET_USER_BEHAVIOR = BASE_URL + "SetUserBehavior";

    public static final String GET_USER_NOW = BASE_URL + "GetUserMoment";

    public static final String GET_VISITOR = BASE_URL + "GetVisitorList";

    /**
     * AddUserTicket is a separate route from SET_USER_TICKET (SetUserTicket), GET_USER_TICKET_LIST
     * and GET_USER_TICKET_DETAIL (GetUserTicket).
     */
    public static final String ADD_USER_TICKET = BASE_URL + "AddUserTicket";


    public static final String SET_COLLECTION = BASE_URL + "SetCollection";


    public static final String REPORT = BASE_URL + "AddTipOff";

    public static final String DEL_NEWS = BASE_URL + "DeleteNews";

    public static final String SET_HONEST = BASE_URL + "SetHonest";

    /**
     * Read side of SET_HONEST, routed to RequestHonest rather than to a Get-prefixed path.
     */
    public static final String GET_USER_REAL = BASE_URL + "RequestHonest";


    public static final String ADD_COMMENT = BASE_URL + "AddComment";
    /**
     * 获取云信token
     */
    public static final String GET_YX_TOKEN = BASE_URL + "GetYunXinToken";
    /**
     * 获取所有学校
     */
    public static final String GET_ALL_SCHOOL = BASE_URL + "GetAllSchoolList";

    public static final String GET_USER_RELATIONSHIP = BASE_URL + "GetUserRelationList";
    /**
     * 设置用户券
     */
    public static final String SET_USER_TICKET = BASE_URL + "SetUserTicket";
    /**
     * 获取用户券
     */
    public static final String GET_USER_TICKET_LIST = BASE_URL + "GetUserTicketList";

    public static final String GET_GAME_CONDITION = BASE_URL + "GetGameCondition";

    public static final String GET_MOMENT_LIST = BASE_URL + "GetUserMomentList";

    public static final String GET_NOW_LIST = BASE_URL + "GetMapMomentList";

    /**
     * Store tickets use GetTicketList here and GetTicket in GET_STORE_TICKET_DETAIL, apart from
     * the user-ticket routes above.
     */
    public static final String GET_STORE_TICKET_LIST = BASE_URL + "GetTicketList";

    public static final String GET_SECRET_LIST = BASE_URL + "GetSecretList";

    public static final String GET_PICTURE_LIST = BASE_URL + "GetPictureList";

    public static final String GET_USER_TICKET_DETAIL = BASE_URL + "GetUserTicket";

    public static final String GET_PLACE_DETAIL = BASE_URL + "GetPlaceDetail";

    public static final String GET_STORE_DETAIL = BASE_URL + "GetStoreDetail";

    public static final String GET_STORE_TICKET_DETAIL = BASE_URL + "GetTicket";

    public static final String GET_COMMENT_LIST = BASE_URL + "GetCommentList";

    public static final String GET_SCHOOL = BASE_URL + "GetSchool";

    public static final String GET_SCHOOL_LIST = BASE_URL + "GetSchoolList";

    public static final String GET_SCHOOL_FRIEND_LIST = BASE_URL+"GetSchoolFriendList";

    /**
     * Read side of PRAISE: likes are set through SetLike and listed through GetLikeList.
     */
    public static final String GET_PRAISE_LIST = BASE_URL+"GetLikeList";

    public static final String GET_INSTANT_QA_LIST = BASE_URL+"GetInstantQAList";
    public static final String SET_ANSWER =  BASE_URL+"SetAnswer";
    public static final String GET_TOP_NEWS = BASE_URL+"GetTopNewsList";
    public static final String GET_USER_NEWS = BASE_URL+"GetUserNewsList";
    public static final String GET_NEWS_LIST = BASE_URL+"GetNewsList";
    public static final String GET_TOPIC_LIST = BASE_URL+"GetTopicList";
    public static final String GET_TOPIC_DETAIL = BASE_URL+"GetTopicNewsList";
    public static final String GET_NEWS_DETAIL = BASE_URL+"GetNewsDetail";
    public static final String GET_HOT_LIST = BASE_URL+"GetHotCommentList";
    public static final String GET_QUESTION_DETAIL = BASE_URL+"GetQADetail";
    /**
     * SEND_DM and GET_DM_LIST map to SetBarrage and GetBarrageList.
     */
    public static final String SEND_DM = BASE_URL+"SetBarrage";
    public static final String GET_DM_LIST = BASE_URL+"GetBarrageList";
    public static final String CHECK_IS_BLACK = BASE_URL+"ExistBlackList";
    public static final String GET_USER_ID = BASE_URL+"GetUserID";
    /**
     * The route segment is GetUserInfoByYXID, distinct from GET_USER_INFO's GetUserInfo.
     */
    public static final String GET_USER_INFO_BY_USER_ID = BASE_URL+"GetUserInfoByYXID";
    public static final String GET_USER_INFO = BASE_URL+"GetUserInfo";
    public static final String GET_MUTUAL_FRIEND = BASE_URL+"GetMutualFriendList";
    public static final String GET_GRADE_FRIEND_LIST = BASE_URL+"GetGradeFriendList";
    public static final String GET_PHONE_FRIEND_LIST = BASE_URL+"GetPhoneFriendList";
    public static final String GET_MESSAGE_LIST = BASE_URL+"GetMessageRecordList";

    /**
     * Share links sit on the web host, not BASE_URL, and end with a query name and '=', so the id
     * is appended as is. For example, appending post id 42 gives a link ending in postId=42.
     * Nothing here URL-encodes the appended value.
     */
    public static final String SHARE_URL = "https://www.service.example/postDetail.html?postId=";

    /**
     * This and the next two share pages take a user id; SHARE_STORE takes a store id.
     */
    public static final String SHARE_QUESTION_URL = "https://www.service.example/postQuestionShare.html?userId=";
    public static final String SHARE_QUESTION = "https://www.service.example/questionShare.html?userId=";
    public static final String SHARE_DETAIL_URL = "https://www.service.example/postShareDetail.html?userId=";
    public static final String SHARE_STORE = "https://www.service.example/storeDetail.html?storeId=";
    /**
     * Built on BASE_URL but, like the share links, ends in a query name (validaCode=), so the code
     * is appended directly.
     */
    public static final String GET_WEBSITE_RESULT = BASE_URL+"CheckDiploma?validaCode=";

}
