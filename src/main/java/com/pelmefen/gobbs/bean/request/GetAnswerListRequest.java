package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.AnswerListReq;

/**
 * The other version's name for AnswerListReq: the same body.
 */
public class GetAnswerListRequest extends AnswerListReq {
}
