/*
 * Holds one app version record with platform, download URL, remark and update flag.
 */
package com.pelmefen.gobbs.model.dto

data class VersionDto(
    val id: String,
    val version: String? = null,
    val platform: String,
    val fileUrl: String,
    val remark: String,
    val isUpdate: Boolean
)
