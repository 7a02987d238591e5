package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's init options, which this host lacks: the app builds one and
 * hands it to {@link NIMClient#init}; nothing in it is read here.
 */
public class SDKOptions {
}
