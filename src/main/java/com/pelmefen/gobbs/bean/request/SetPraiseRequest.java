package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.SetPraiseReq;

/**
 * The other version's name for SetPraiseReq: the same body.
 */
public class SetPraiseRequest extends SetPraiseReq {
}
