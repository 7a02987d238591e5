package com.pelmefen.gobbs.model.result

import com.pelmefen.gobbs.model.dto.TopicDto
import com.pelmefen.gobbs.model.req.PublishNewsReq

/**
 * 普通动态：
 */
data class NewsDto2(
   val newsID:String,
   val newsType:Int,
   val topicList:List<TopicDto>,//话题列表
   val mentionUserList:List<PublishNewsReq.MentionBean>//@好友列表
)
