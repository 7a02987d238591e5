/*
 * A news page: a total count plus a nullable, reassignable item list.
 */
package com.pelmefen.gobbs.model.result

data class NewsListDto(val totalCount: Int, var dataList: List<NewsDto2>? = null)
