package com.pelmefen.gobbs.event;

/**
 * 修改个人备注成功，刷新数据
 */
public class EditPersonMemoSuccessEvent {
}
