package com.pelmefen.gobbs.model.result

/**
 * 描述：新闻数据
 */

data class NewsList2(val result: NewsListDto, val code: Int, val message: String)
