/*
 * Shared literal values with no behaviour of their own. Most entries are string keys for storing
 * or passing values, so a writer and a reader must use the same constant. Some are login request
 * parameter names, each paired with a *_VALUE constant holding its value; others are grant types
 * "password" and "sms_code", numeric question categories 1 to 4, photo compression numbers, full
 * web addresses and package names. Every member is public static final and set from a constant
 * expression, so Java copies the values into each class that uses them. A changed value only takes
 * effect in classes compiled again afterwards.
 */
package com.pelmefen.gobbs.utils;

/**
 * <p>Description: 一些常用的字面量,如SP的KEY值等<p>
 */
public class Constant {

    /** 审核设备手机号 预留*/
    public final static String EXAMINE_PHONE = "13800000000";

    /** 华为推送应用ID*/
    public final static String HUAWEI_ID = "YOUR_HUAWEI_APP_ID";

    /** 网易云信用户ID*/
    public final static String YUNXIN_ID = "yunxin_id";

    /** 客户端ID*/
    public static final String CLIENT_ID = "client_id";
    /** 登录客户端ID*/
    public static final String CLIENT_ID_VALUE = "YOUR_CLIENT_ID";

    /** 客户端秘钥 */
    public static final String CLIENT_SECRET = "client_secret";
    /** 登录客户端秘钥 */
    public static final String CLIENT_SECRET_VALUE = "YOUR_CLIENT_SECRET";

    /** 授权类型 */
    public static final String GRANT_TYPE = "grant_type";
    /** 密码登录 */
    public static final String GRANT_TYPE_PASSWORD = "password";
    /** 验证码登录 */
    public static final String GRANT_TYPE_CODE = "sms_code";
    /** 应用协议 */
    public static final String SCOPE = "scope";
    /** 应用协议范围 */
    public static final String SCOPE_VALUE = "userinfo_api";

    /** 手机号码KEY值*/
    public static final String PHONE_NUMBER = "phoneNumber";
    /** 短信验证码KEY值*/
    public static final String SMS_CODE = "smsCode";

    /** 上传图片压缩比例 */
    public static final int PHOTO_CROP_COMPRESS_QUALITY = 60;
    /** 图片压缩阈值*/
    public static final int PHOTO_MINUIM_COMPRESS_SIZE = 600;

    /** 用户ID*/
    public static final String USER_ID = "user_id";
    /** 用户信息*/
    public static final String USER_INFO = "user_info";
    /** 用户电话号码*/
    public static final String USER_PHONE = "user_phone";

    /** 目标性别*/
    public static final String TARGET_SEX = "target_sex";

    /** 位置信息*/
    public static final String POSITION = "position";
    /** 地点ID*/
    public static final String PLACE_ID = "place_id";
    /** 地点详情信息*/
    public static final String PLACE_DETAIL = "place_detail";


    /** 渠道*/
    public static final String USER_CHANNEL = "user_channel";
    /** 用户聊天背景*/
    public static final String USER_BG = "user_bg";

    /** 网页的分类*/
    public static final String WEB_TYPE = "type";
    /** 网页来源页面的分类*/
    public static final String FROM_PAGE = "from_page";
    /** 网页H5链接*/
    public static final String WEB_URL = "url";
    /** 网页标题*/
    public static final String WEB_TITLE = "title";
    /** 网页图片链接*/
    public static final String WEB_IMAGE_URL = "image_url";

    /** 进群验证类型*/
    public static final String NOTICE_TYPE = "notice_type";
    /** 进群验证内容*/
    public static final String NOTICE_CONTENT = "notice_content";
    /** 进群验证是否更新*/
    public static final String NOTICE_UPDATE = "notice_update";
    /** 进群验证时间*/
    public static final String NOTICE_TIME = "notice_time";

    /** web页--链接协议*/
    public static final String BROWSABLE = "browsable";

    /** 我是问答的一级分类*/
    public static final String CONDITION_TAG = "condition_tag";
    /**
     * Key for a question-and-answer bean, kept next to CONDITION_TAG; its string differs from that
     * of every other key listed here.
     */
    public static final String QA_BEAN = "qa_bean";

    /**
     * 问答分类
     * 第一级：我问的，问别人
     * 第二级：问我的，别人问我
     * 第三级：我关心的
     * 第四级：我回答的，我回答了别人
     */
    /** 我问的*/
    public static final int QUESTION_I_ASK = 1;
    /** 问我的*/
    public static final int QUESTION_ASK_ME = 2;
    /** 我关心的*/
    public static final int QUESTION_I_CARE = 3;
    /** 我回答的*/
    public static final int QUESTION_I_ANSWER = 4;

    /** 赛事ID*/
    public final static String GAME_INFO = "fish_id";
    /** 赛事实体*/
    public final static String FISH_CONTACT = "fish_contact";
    /** 开黑自建自选资料*/
    public final static String GAME_DTO = "game_dto";


    /** 问答回答ID*/
    public final static String ANSWER_ID = "answer_id";
    /** 问答ID*/
    public final static String QUESTION_ID = "question_id";

    /** 动态新闻*/
    public final static String NEWS_ID = "news_id";
    /**
     * Companion keys to NEWS_ID; the three strings differ, so all three values can sit together
     * under one set of keys without overwriting each other.
     */
    public final static String NEWS_TYPE = "news_type";
    public final static String NEWS_USER_ID = "news_user_id";
    /** 位置*/
    public final static String ADDRESS_BEAN = "address_bean";
    /**
     * Companion to ADDRESS_BEAN, kept under the same position heading with its own distinct
     * string.
     */
    public final static String ADDRESS_TYPE = "address_type";

    /** 群组id*/
    public final static String GROUP_ID = "group_id";

    /** 二维码解码数据Key */
    public static final String DECODED_CONTENT_KEY = "codedContent";

    /**
     * Key string "ticket_id"; unlike GROUP_ID above it, it carries no description.
     */
    public static final String TICKET_ID = "ticket_id";

    /** 图片传递链接*/
    public final static String IMAGE_LIST = "image_list";

    /** 实名认证链接*/
    public final static String WEBSITE = "https://my.chsi.com.cn/archive/index.jsp";

    /** 存证链接*/
    public final static String ACTION = "https://pai.189.cn:10000?curl=d5c10305810362";

    /** 回调链接*/
    public final static String BACK_URL = "back_url";
    /**
     * Paired with BACK_URL; the two keys differ only in their prefix, so code that handles both
     * must not swap them.
     */
    public final static String FRONT_URL = "front_url";

    /**
     * Unlike the keys around it, this is a complete remote image address, a value in itself rather
     * than a name to look a value up by.
     */
    public final static String IMAGE = "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=69389503,399072485&fm=26&gp=0.jpg";

    /**
     * 包 1.com.baidu.BaiduMap：百度地图
     * 2.com.autonavi.minimap：高德地图
     * 3.com.tencent.map：腾讯地图
     */
    public final static String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * Package-name strings listed in the three-item comment above; they are plain string values
     * and name no class in this program.
     */
    public final static String PN_GAODE_MAP = "com.autonavi.minimap";
    public final static String PN_TENCENT_MAP = "com.tencent.map";
}
