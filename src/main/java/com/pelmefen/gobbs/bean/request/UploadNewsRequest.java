package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.PublishNewsReq;

/**
 * The other version's name for PublishNewsReq: the same body.
 */
public class UploadNewsRequest extends PublishNewsReq {
}
