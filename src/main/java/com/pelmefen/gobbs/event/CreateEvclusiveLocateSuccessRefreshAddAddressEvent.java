package com.pelmefen.gobbs.event;

/**
 * 一旦专属位置出现变动 就会去通知添加地址页面发生了变化
 * 添加地址页面强制去刷新一次
 *
 */
public class CreateEvclusiveLocateSuccessRefreshAddAddressEvent {
}
