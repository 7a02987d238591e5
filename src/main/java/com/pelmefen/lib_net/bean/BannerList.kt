/*
 * Response for the banner call: a list of banners, a code and a message.
 */
package com.pelmefen.lib_net.bean

data class BannerList(
    val result: List<BannerDto>,
    val code: Int,
    val message:String
)
