package com.pelmefen.gobbs.event;

/**
 * 重新请求关联关系
 */
public class RefreshRelationEvent {

}
