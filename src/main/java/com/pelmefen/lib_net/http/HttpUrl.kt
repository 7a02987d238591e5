/*
 * Constants that give each endpoint a full absolute address, built at compile time by joining a
 * base host with a method name.
 */
package com.pelmefen.lib_net.http

object HttpUrl {
    /**
     * The trailing slash is needed because endpoints are plain concatenation: BASE_URL +
     * "GetBannerList" yields ".../Service/GetBannerList".
     */
    const val BASE_URL = "https://api.sample-app.example/Service/"

    const val SHARE_BASE_URL = "https://html5.sample-app.example/"

    const val LOGIN_BASE_URL = "https://account.sample-app.example/"

    /**获取banner图地址*/
    const val GET_BANNER_LIST = BASE_URL + "GetBannerList"

    /**获取分部信息*/
    const val GET_DEPARTMENT_LIST = BASE_URL + "GetDepartmentList"

    /**获取多个人与登录用户的关系*/
    const val SET_MULTI_USER_RELATION = BASE_URL + "SetMultipleUserRelation"


}
