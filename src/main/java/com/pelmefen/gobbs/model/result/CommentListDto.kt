/*
 * Pairs a totalCount, stored apart from the list, with an optional mutable CommentDto list.
 */
package com.pelmefen.gobbs.model.result

data class CommentListDto(val totalCount:Int,
                          var dataList: MutableList<CommentDto>? = null)//别人的评论列表
