/*
 * Holds one banner entry that Gson fills from a result array element; field names must match the
 * JSON keys.
 */
package com.pelmefen.lib_net.bean

data class BannerDto(
    val bannerID: String,
    val type: Int,
    val group: String,
    val title: String,
    val imageUrl: String,
    val returnUrl: String,
    val remark: String,
    val startTime: String,
    val endTime: String,
    val status: Int,
    val sort: Int,
    val createTime: String
)
