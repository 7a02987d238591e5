package com.pelmefen.gobbs.model.dto;

import com.pelmefen.gobbs.model.result.InstantQAList;

/**
 * The other version's name for InstantQAList: the same body.
 */
public class GetInstantQAList2 extends InstantQAList {
}
