package com.pelmefen.gobbs.model.dto;

import com.pelmefen.gobbs.model.req.StoreTicketReq;

/**
 * The other version's name for StoreTicketReq: the same body.
 */
public class StoreTicketRequest extends StoreTicketReq {
}
