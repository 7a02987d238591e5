/*
 * Wraps a non-null CommentListDto with a response code and a message.
 */
package com.pelmefen.gobbs.model.result

data class CommentList(val result: CommentListDto,
                       val code: Int,
                       val message: String)
