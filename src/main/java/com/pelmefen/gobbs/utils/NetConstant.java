/*
 * Holds the fixed endpoint addresses, web page links and numeric codes for the app's network layer
 * as string and int constants, with no methods or state. Most API endpoints are a method name
 * appended to BASE_URL. Share pages are built on BASE_SHARE_URL or written out in full, and
 * account calls hang off LOGIN. Values ending in "=" are prefixes, so the caller appends the id,
 * code or phone number itself. Every field is a static final built only from literals and other
 * constants, so the compiler inlines it, and a changed value only takes effect in classes that are
 * recompiled.
 */
package com.pelmefen.gobbs.utils;

public class NetConstant {

    /**
     * Base for most API endpoints below; it ends in "/" so each endpoint simply concatenates a
     * method name, e.g. BASE_URL + "GetPlaceDetail" gives ".../App/GetPlaceDetail".
     */
    public static final String BASE_URL = "https://api.service.example/App/";
    /**
     * Base for the shareable web pages; it also ends in "/", so the page names appended after it
     * carry no leading slash.
     */
    public static final String BASE_SHARE_URL = "https://html5.service.example/";
    /**
     * Page size constant; at 10 items per page a list of 25 items spans three pages, the last
     * holding 5.
     */
    public static final int PAGE_COUNT = 10;
    /**
     * Success status code, equal to the HTTP OK status 200.
     */
    public static final int SUCCESS = 200;
    public static final String SIGN_GROUP = BASE_URL + "SetPartyRelation";//报名活动
    public static final String HW_TOKEN = BASE_URL + "SetHuaWeiToken";//设置华为推送Token
    public static final String GET_PLACE_DETAIL = BASE_URL + "GetPlaceDetail";//获取地点详情
    public static final String SET_HONEST = BASE_URL + "SetHonest";//设置真实度
    /**
     * Ends with "?newsID=", so the news id is concatenated directly, e.g. 42 yields
     * "...ShareStatistic?newsID=42"; any further parameter needs "&".
     */
    public static final String SHARE_STATISTIC = BASE_URL + "ShareStatistic?newsID=";//新闻分享统计
    public static final String USER_PRIVACY = "https://html5.service.example/privacy.html";//协议
    /**
     * A separate privacy page from USER_PRIVACY, written as a full address rather than built from
     * BASE_SHARE_URL, so changing that base does not move it.
     */
    public static final String USER_PRIVACY_HW = "https://html5.service.example/privacyAndroid.html";//协议
    /**
     * The share links from here down to SHARE_SQUARE_QUESTION end in "?userId=" and take the user
     * id appended directly, with any further parameters joined by "&".
     */
    public static final String SHARE_MY_QA = "https://html5.service.example/questionShare.html?userId=";//分享我的问答
    public static final String SHARE_ANSWERED_QUESTION = "https://html5.service.example/questionDetail.html?userId=";//分享一个已回答问题
    public static final String SHARE_SQUARE_SECOND_QA = "https://html5.service.example/postShareDetail.html?userId=";//分享广场二次编辑问答
    public static final String SHARE_SQUARE_QUESTION = "https://html5.service.example/postQuestionShare.html?userId=";//分享广场问答提问
    public static final String USER_AGREEMENT = "https://html5.service.example/servicePrivacy.html";//协议
    public static final String IS_MATCH = BASE_URL + "IsMatch";//是否多人匹配过
    public static final String GET_MATCH_USER = BASE_URL + "GetMatchUser";//获取匹配用户信息
    public static final String GET_DM_LIST = BASE_URL + "GetBarrageList";//获取弹幕列表
    public static final String SEND_DM = BASE_URL + "SetBarrage";//设置弹幕
    public static final String MATCH_FISH_LIST = BASE_URL + "GetMatchFishList";//获取匹配鱼、队伍、房间信息
    public static final String DEL_NEWS = BASE_URL + "DeleteNews";//删除新闻
    /**
     * The key here is spelt groupID, unlike the userId links above, so each prefix has to be used
     * exactly as written with the group id appended.
     */
    public static final String SHARE_GROUP = "https://html5.service.example/groupShare.html?groupID=";//分享群或者组队
    public static final String FISH_USER_LIST = BASE_URL + "GetUserInfoList";//大鱼排行榜
    public static final String FISH_LIST = BASE_URL + "GetFishList";//小鱼数量
    public static final String GET_QUESTION_DETAIL = BASE_URL + "GetQADetail";//获取Q&A详情
    public static final String GET_QA_LIST = BASE_URL + "GetQAList";//获取Q&A问题和答案
    public static final String SET_QA_BLACK = BASE_URL + "SetQABlackList";//设置Q&A黑名单
    public static final String GET_INSTANT_QA_LIST = BASE_URL + "GetInstantQAList";//获取即时回答
    public static final String GET_SQUARE_LIST = BASE_URL + "GetQASquareList";//获取问答墙
    public static final String GET_ANSWER_DETAIL = BASE_URL + "GetAnswerDetail";//获取回答详情
    public static final String SET_ANSWER = BASE_URL + "SetAnswer";//添加一个问答题回答
    public static final String GET_PHONE_FRIEND_LIST = BASE_URL + "GetPhoneFriendList";//获取通讯录好友
    public static final String GET_MUTUAL_FRIEND = BASE_URL + "GetMutualFriendList";//获取彼此喜欢好友
    public static final String GET_GRADE_FRIEND_LIST = BASE_URL + "GetGradeFriendList";
    public static final String ADD_USER_TICKET = BASE_URL + "AddUserTicket";//添加邀请购买门票记录
    /**
     * Ends with "validaCode=", so the code to check is appended directly after the "=".
     */
    public static final String GET_WEBSITE_RESULT = BASE_URL + "CheckDiploma?validaCode=";
    public static final String GET_STORE_TICKET_LIST = BASE_URL + "GetTicketList";//获取门票列表
    public static final String GET_STORE_DETAIL = BASE_URL + "GetStoreDetail";//获取门店详情
    public static final String GET_USER_TICKET_DETAIL = BASE_URL + "GetUserTicket";//获取用户有效门票详情
    public static final String GET_USER_TICKET_LIST = BASE_URL + "GetUserTicketList";//获取用户门票列表
    public static final String SET_USER_TICKET = BASE_URL + "SetUserTicket";//设置门票
    public static final String GET_COMMENT_LIST = BASE_URL + "GetCommentList";//获取评论列表
    public static final String ADD_COMMENT = BASE_URL + "AddComment";//添加评论
    public static final String GET_MAP_HOME = BASE_URL + "GetMapHomeList";//获取首页列表数据
    public static final String GET_PLACE_LIST = BASE_URL + "GetMapPlaceList";//获取场所列表
    public static final String GET_USER_AREA = BASE_URL + "GetUserArea";//获取用户所在区域
    public static final String GET_CUSTOMER_PLACE = BASE_URL + "GetCustomPlaceList";//获取自定义地址列表
    public static final String GET_EVENT_SKIN = BASE_URL + "GetEventSkin";
    public static final String GET_EVENT_DETAIL = BASE_URL + "GetEvent";
    public static final String CREATE_CUSTOMER_PLACE = BASE_URL + "SetCustomPlace";//设置自定义地址列表
    public static final String SEARCH_MAP = BASE_URL + "GetSearchList";
    public static final String GET_USER_ID = BASE_URL + "GetUserID";//获取用户ID
    public static final String GET_MESSAGE_LIST = BASE_URL + "GetMessageRecordList";//获取图文消息列表
    public static final String SET_MESSAGE = BASE_URL + "SetMessageRecord";//设置图文消息列表
    public static final String GET_VISITOR = BASE_URL + "GetVisitorList";//访客接口
    public static final String SET_USER_LOCATE = BASE_URL + "SetUserMap";//设置用户位置
    public static final String SET_VISITOR = BASE_URL + "SetVisitor";//设置访客足迹
    public static final String CHECK_IS_BLACK = BASE_URL + "ExistBlackList";
    public static final String GET_MAP_TYPE = BASE_URL + "GetDictionaryList";//发布聊天活动所需条件
    public static final String GET_TOPIC_LIST = BASE_URL + "GetTopicList";//获取话题
    public static final String PUBLISH_GAME = BASE_URL + "SetParty";//发布编辑活动
    public static final String GET_TOPIC_DETAIL = BASE_URL + "GetTopicNewsList";//获取话题下的内容
    public static final String GAME_CONDITION = BASE_URL + "GetPartyTypeList";//获取活动分类
    public static final String GAME_LIST = BASE_URL + "GetPartyList";//获取活动列表
    public static final String GAME_LIST_MAP = BASE_URL + "GetMapPartyList";//获取活动列表 地图
    public static final String GAME_DETAIL = BASE_URL + "GetParty";//获取活动详情
    /**
     * Unlike the other share links this one ends in a "#/home" fragment and takes no parameter;
     * anything appended would land inside the fragment, which is not sent to the server.
     */
    public static final String GAME_HOME = BASE_SHARE_URL + "game/index.html#/home";
    public static final String GET_WALL_LIST = BASE_URL + "GetWallList";
    public static final String REPORT = BASE_URL + "AddTipOff";//举报
    /**
     * Base address of the account service; GET_CODE and GET_TOKEN are built on it rather than on
     * BASE_URL.
     */
    public static final String LOGIN = "https://account.service.example/";
    /**
     * Has no trailing slash, so a path joined to it must begin with "/", as FEMALE_IMAGE and
     * MALE_IMAGE do; e.g. IMAGE_VIDEO_BASE_URL + MALE_IMAGE gives ".../RandomIcon/1/1.png".
     */
    public static final String IMAGE_VIDEO_BASE_URL = "https://image.service.example";
    public static final String GET_USER_RELATIONSHIP = BASE_URL + "GetUserRelationList";//获取用户关系
    public static final String GET_NEWS_LIST = BASE_URL + "GetNewsList";//获取新闻列表
    public static final String APPLY_CLAIM = BASE_URL + "ApplyClaim";
    public static final String SET_CLAIM = BASE_URL + "SetClaim";
    public static final String GET_TOP_NEWS = BASE_URL + "GetTopNewsList";//获取新闻列表
    public static final String SET_MOMENT = BASE_URL + "SetMoment";//设置好友圈
    public static final String GET_SECRET_LIST = BASE_URL + "GetSecretList";//获取表白列表
    public static final String GET_NEWS_DETAIL = BASE_URL + "GetNewsDetail";//获取新闻详情
    /**
     * Already carries the query "system=android", so any extra parameter must be added with "&"
     * rather than "?".
     */
    public static final String GET_VERSION_NAME = BASE_URL + "GetVersion?system=android";//获取当前版本
    public static final String GET_IMPRESS_DETAIL = BASE_URL + "GetImpression";//获取印象详情
    public static final String GET_HOT_LIST = BASE_URL + "GetHotCommentList";
    public static final String SET_COLLECTION = BASE_URL + "SetCollection";
    public static final String SET_IMPRESS = BASE_URL + "SetImpression";//设置印象
    public static final String GET_USER_IMPRESS_LIST = BASE_URL + "GetUserImpressionList";//获取用户印象列表
    public static final String PRAISE = BASE_URL + "SetLike";
    public static final String GET_PRAISE_LIST = BASE_URL + "GetLikeList";//获取点赞用户
    public static final String SET_USER_BEHAVIOR = BASE_URL + "SetUserBehavior";
    public static final String PUBLISH_NEWS = BASE_URL + "AddNews";
    public static final String GET_PICTURE_LIST = BASE_URL + "GetPictureList";
    public static final String UPLOAD_AUDIO = BASE_URL + "UploadVideo";
    public static final String UPLOAD_IMAGE = BASE_URL + "UploadPicture";
    public static final String GET_SCHOOL = BASE_URL + "GetSchool";//获取学校信息
    public static final String GET_DEPARTMENT = BASE_URL + "GetDepartmentList";//获取院系信息
    //------------------------------------Account---------------------------------------------//
    public static final String BASE_ACCOUNT_URL = "https://consoleapi.service.example/api/";
    public static final String GET_QUESTION_CODE = BASE_URL + "GetQuestion";
    public static final String SET_QUESTION = BASE_URL + "SetQuestion";
    /**
     * Relative image path starting with "/", so it joins cleanly onto a host with no trailing
     * slash such as IMAGE_VIDEO_BASE_URL; MALE_IMAGE differs only in the first folder, 2 here
     * versus 1.
     */
    public static final String FEMALE_IMAGE = "/RandomIcon/2/1.png";
    public static final String MALE_IMAGE = "/RandomIcon/1/1.png";
    public static final String SET_FISH_TIME = BASE_URL + "SetGameSeaKing";
    public static final String ADD_USER_GAME = BASE_URL + "AddGameSeaKing";
    public static final String USER_GAME = BASE_URL + "GetGameSeaKing";
    /**
     * Share links from here to SHARE_STORE are built on BASE_SHARE_URL and end in "=", so the post
     * id, code, user id or store id is appended directly, e.g. SHARE_URL + "7" gives
     * ".../postDetail.html?postId=7".
     */
    public static final String SHARE_URL = BASE_SHARE_URL + "postDetail.html?postId=";
    public static final String SHARE_LOVE = BASE_SHARE_URL + "confession.html?postId=";
    public static final String SHARE_GAME = BASE_SHARE_URL + "seaPower.html?code=";
    public static final String INVITE_FRIEND = BASE_SHARE_URL + "overlordMeal.html?code=";
    public static final String SHARE_IMPRESS = BASE_SHARE_URL + "otherImpression.html?userID=";
    public static final String SHARE_ADD_QUESTION = BASE_SHARE_URL + "addQuestion.html?toUserID=";
    public static final String SHARE_STORE = BASE_SHARE_URL + "storeDetail.html?storeId=";
    /**
     * Built on LOGIN and ending in "phone=", so the phone number is appended directly to form the
     * request address.
     */
    public static final String GET_CODE = LOGIN + "SMS/GETAPPMESSAGECODE?phone=";
    public static final String GET_USER_INFO_BY_USER_ID = BASE_URL + "GetUserInfoByYXID";
    public static final String GET_USER_INFO_BY_CODE = BASE_URL + "GetUserInfoByCode";
    public static final String GET_TEAM_DETAIL = BASE_URL + "GetYunXinGroup";
    public static final String SET_TEAM_DETAIL = BASE_URL + "SetYunXinGroup";
    /**
     * Token address on the account host, formed as LOGIN + "connect/token", which needs no extra
     * slash since LOGIN ends with "/".
     */
    public static final String GET_TOKEN = LOGIN + "connect/token";
    public static final String GET_USER_INFO = BASE_URL + "GetUserInfo";
    public static final String GET_USER_NEWS = BASE_URL + "GetUserNewsList";
    /**
     * A bare relative path with no host, unlike most constants around it, so a caller must prefix
     * a base before use; PASSWORD_CHANGE below is the same kind.
     */
    public static final String PASSWORD_LOGIN_ = "Users";
    public static final String SET_USER = BASE_URL + "SetUser";
    public static final String PASSWORD_CHANGE = "Users/ChangePassword";
    public static final String SET_USER_INFO = BASE_URL + "SetUserInfo";
    public static final String SET_USER_RELATION = BASE_URL + "SetUserRelation";
    public static final String GET_SCHOOL_FRIEND_LIST = BASE_URL + "GetSchoolFriendList";//获取同校好友列表
    public static final String GET_SCHOOL_IMPRESS_LIST = BASE_URL + "GetSchoolImpressionList";
    public static final String GET_USER_REAL = BASE_URL + "RequestHonest";//请求验证
    public static final String GET_ALL_SCHOOL = BASE_URL + "GetAllSchoolList";
}
