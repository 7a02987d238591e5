package com.pelmefen.gobbs.model.dto;

import com.pelmefen.gobbs.model.req.QAReq;

/**
 * The other version's name for QAReq: the same body.
 */
public class SetQARequest extends QAReq {
}
