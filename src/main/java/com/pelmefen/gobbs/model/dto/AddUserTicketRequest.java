package com.pelmefen.gobbs.model.dto;

import com.pelmefen.gobbs.model.req.AddTicketReq;

/**
 * The other version's name for AddTicketReq: the same body.
 */
public class AddUserTicketRequest extends AddTicketReq {
}
