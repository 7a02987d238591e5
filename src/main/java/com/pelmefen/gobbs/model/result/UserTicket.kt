package com.pelmefen.gobbs.model.result

import com.pelmefen.gobbs.model.dto.UserTicketDto

/**
 * 描述：获取用户的票列表
 */

data class UserTicket(val result: List<UserTicketDto>, val code: Int, val message: String)
