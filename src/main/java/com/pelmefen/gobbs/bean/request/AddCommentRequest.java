package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.AddCommentReq;

/**
 * The other version's name for AddCommentReq: the same body.
 */
public class AddCommentRequest extends AddCommentReq {
}
