package com.pelmefen.gobbs.bean.response;

/**
 * 存储的是空的Response
 */

public class EmptyResponse extends BaseResponse{
}
