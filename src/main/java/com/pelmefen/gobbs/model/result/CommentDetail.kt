/*
 * Wraps a single CommentDto with a response code and message; the result may be null.
 */
package com.pelmefen.gobbs.model.result

data class CommentDetail(
    val result: CommentDto? = null,
    val code: Int,
    val message: String)
