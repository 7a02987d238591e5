package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.UserRelationReq;

/**
 * The other version's name for UserRelationReq: the same body.
 */
public class SetUserRelationRequest extends UserRelationReq {
}
