package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK's platforms, which this host lacks. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
