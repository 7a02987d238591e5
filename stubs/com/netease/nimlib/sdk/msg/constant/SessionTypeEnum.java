package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's session types, which this host lacks: one-to-one and team. */
public enum SessionTypeEnum {
    P2P,
    Team
}
