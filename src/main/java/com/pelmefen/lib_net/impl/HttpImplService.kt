/*
 * Declares the Retrofit calls for the network layer. Each POST method sends a caller-built JSON
 * body to an absolute endpoint constant, so Retrofit ignores its configured base URL for them.
 * Each returns an unexecuted Call that decodes the reply into the named bean once the caller
 * executes or enqueues it.
 */
package com.pelmefen.lib_net.impl

import com.pelmefen.lib_net.bean.BannerList
import com.pelmefen.lib_net.bean.BooleanResult
import com.pelmefen.lib_net.bean.DepartmentList
import com.pelmefen.lib_net.http.HttpUrl.GET_BANNER_LIST
import com.pelmefen.lib_net.http.HttpUrl.GET_DEPARTMENT_LIST
import com.pelmefen.lib_net.http.HttpUrl.SET_MULTI_USER_RELATION

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HttpImplService {

    @POST(GET_BANNER_LIST)
    @Headers("Content-type:application/json;charset=UTF-8")
    fun getBannerList(@Body requestBody: RequestBody): Call<BannerList>

    @POST(GET_DEPARTMENT_LIST)
    @Headers("Content-type:application/json;charset=UTF-8")
    fun getDepartmentList(@Body requestBody: RequestBody): Call<DepartmentList>

    @POST(SET_MULTI_USER_RELATION)
    @Headers("Content-type:application/json;charset=UTF-8")
    fun setMultiUserRelation(@Body requestBody: RequestBody): Call<BooleanResult>

    /**
     * Streaming keeps Retrofit from buffering the whole file in memory, so the caller must read
     * the ResponseBody stream and close it.
     */
    @Streaming
    @GET
    fun downloadFileUrl(@Url fileUrl: String): Call<ResponseBody>

}
