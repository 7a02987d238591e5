/*
 * One user-ticket record: the ticket and place it refers to, holder name and ID card, four times
 * kept as strings, and an integer status.
 */
package com.pelmefen.gobbs.model.result

import com.pelmefen.gobbs.model.dto.PlaceDto
import com.pelmefen.gobbs.model.dto.TicketDto

data class UserTicketDto2(val userTicketID: String, val ticket: TicketDto, val userID: String, val realName: String,
                          val idCard: String, val place: PlaceDto, val startTime: String,
                          val endTime: String, val gainTime: String, val useTime: String, val status: Int)
