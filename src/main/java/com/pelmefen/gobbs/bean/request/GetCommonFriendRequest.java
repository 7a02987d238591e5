package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.CommonFriendReq;

/**
 * The other version's name for CommonFriendReq: the same body.
 */
public class GetCommonFriendRequest extends CommonFriendReq {
}
