package com.pelmefen.gobbs.model.dto;

import com.pelmefen.gobbs.model.req.UserTicketReq;

/**
 * The other version's name for UserTicketReq: the same body.
 */
public class UserTicketRequest extends UserTicketReq {
}
