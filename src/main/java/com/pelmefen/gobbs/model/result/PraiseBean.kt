/*
 * A praise page: its total count and the praise entries.
 */
package com.pelmefen.gobbs.model.result

data class PraiseBean(val totalCount: Int, val dataList: List<PraiseDto>)
