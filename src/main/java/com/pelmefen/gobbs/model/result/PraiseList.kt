/*
 * Wraps a praise page with its response code and message.
 */
package com.pelmefen.gobbs.model.result

data class PraiseList(val result: PraiseBean, val code: Int, val message: String)
