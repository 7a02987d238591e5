package com.pelmefen.gobbs.event;

/**
 * 刷新问答数据
 */
public class NotificationQAEvent {

}
