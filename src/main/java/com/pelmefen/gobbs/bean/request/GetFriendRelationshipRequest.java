package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.FriendRelationReq;

/**
 * The other version's name for FriendRelationReq: the same body.
 */
public class GetFriendRelationshipRequest extends FriendRelationReq {
}
