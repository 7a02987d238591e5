package com.pelmefen.gobbs.bean.request;

import com.pelmefen.gobbs.model.req.TopicDetailReq;

/**
 * The other version's name for TopicDetailReq: the same body.
 */
public class GetTopicDetailRequest extends TopicDetailReq {
}
