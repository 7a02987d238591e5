/*
 * Wraps one VersionDto with a numeric response code and a message.
 */
package com.pelmefen.gobbs.model.dto

data class VersionResult (
    val code: Int,
    val message: String,
    val result: VersionDto
)
