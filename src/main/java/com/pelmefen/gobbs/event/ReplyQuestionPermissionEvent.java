package com.pelmefen.gobbs.event;

/**
 * 回复提问权限更新成功
 */
public class ReplyQuestionPermissionEvent {

}
