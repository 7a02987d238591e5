/*
 * Maps a numeric push notification type to the short Chinese action text shown for it.
 */
package com.pelmefen.gobbs.utils;

public class PushUtil {
    /**
     * Types 14 and 15 share one text, and any type not listed, including 0 and negatives, yields
     * the empty string, so the result is never null.
     */
    private String getDesc(int type) {
        String desc = "";
        if (type == 1) {
            desc = "关注了我";
        } else if (type == 14 || type == 15) {
            desc = "同意了你的印象";
        } else if (type == 24) {
            desc = "评论了你的印象";
        } else if (type == 25) {
            desc = "点赞了你的印象评论";
        } else if (type == 60) {
            desc = "给你写了印象";
        } else if (type == 10) {
            desc = "赞了我的新鲜事";
        } else if (type == 11) {
            desc = "赞了我的小秘密";
        } else if (type == 12) {
            desc = "赞了我的评论";
        } else if (type == 13) {
            desc = "赞了我的小秘密评论";
        } else if (type == 20) {
            desc = "评论了我的新鲜事";
        } else if (type == 21) {
            desc = "评论了我的小秘密";
        } else if (type == 22) {
            desc = "回复了我的评论";
        } else if (type == 23) {
            desc = "评论了我的小秘密评论";
        } else if (type == 30) {
            desc = "希望和你公开身份";
        } else if (type == 31) {
            desc = "同意公开身份";
        }
        return desc;
    }
}
