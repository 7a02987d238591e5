package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.GradeFriendListReq;

/**
 * The other version's name for GradeFriendListReq: the same body.
 */
public class GetGradeFriendRequest extends GradeFriendListReq {
}
