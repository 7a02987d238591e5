package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.PraiseListReq;

/**
 * The other version's name for PraiseListReq: the same body.
 */
public class GetPraiseListRequest extends PraiseListReq {
}
