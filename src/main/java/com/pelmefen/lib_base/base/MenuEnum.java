/*
 * Names menu actions, from find and impress items to user, moderation, sharing and comment
 * actions; the constants carry no data.
 */
package com.pelmefen.lib_base.base;

public enum MenuEnum {

    FIND_NEW,

    FIND_SECRET,FIND_QUESTION,IMPRESS_MY_CARD,
    IMPRESS_IMPORT_CONTACT,IMPRESS_SCAN_CODE,
    IMPRESS_SHARE,USER_CHANGE_BG,
    USER_EDIT_INFO,USER_LOCATION,
    USER_SETTING,
    REPORT,BLACK,DELETE,
    CANCEL,
    SHARE,
    COMMENT,REPLY,PRAISE,
    SECRET_HEAD_CLICK,

    EXPAND,
    ;

}
