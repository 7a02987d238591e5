/*
 * Turns each call's arguments into a JSON object, serializes it into a request body, and enqueues
 * the matching HttpImplService call, so the caller's Retrofit Callback receives the parsed bean
 * asynchronously. All calls share the service proxy, Retrofit instance and OkHttp client, created
 * on first use through the lazy apiInterface. downloadApk skips the JSON step and passes the URL
 * straight through.
 */
package com.pelmefen.lib_net

import com.google.gson.Gson
import com.pelmefen.lib_net.bean.BannerList
import com.pelmefen.lib_net.bean.BooleanResult
import com.pelmefen.lib_net.bean.DepartmentList
import com.pelmefen.lib_net.impl.HttpImplService
import com.pelmefen.lib_net.interceptor.HttpInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpManager {

    const val SUCCESS_CODE = 200
    const val JSON =  "Content-type:application/json;charset=UTF-8"

    private const val PAGE_SIZE = 10

    /**
     * Builds a fresh client on every read, but it is read only inside the retrofit initializer, so
     * one client with HttpInterceptor and 30-second timeouts is made.
     */
    private val client: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
                .addInterceptor(HttpInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
            return builder.build()
        }

    private val retrofit : Retrofit by lazy {
        // Gson turns response JSON into the bean classes, and endpoint paths resolve against the
        // base URL, which Retrofit requires to end in a slash.
        Retrofit.Builder()
            .client(client)
            .baseUrl("https://api.service.example/Api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    private val apiInterface : HttpImplService by lazy {
        retrofit.create(HttpImplService :: class.java)
    }

    fun getBannerList(group:String, count:Int, callback:Callback<BannerList>){
        val json =  JSONObject()
        json.put("count",count)
        json.put("group",group)
        val mediaType = MediaType.parse(JSON)
        val requestBody = RequestBody.create(mediaType,json.toString())
        apiInterface.getBannerList(requestBody).enqueue(callback)
    }

    fun getDepartmentList(schoolID:String,callback:Callback<DepartmentList>){
        val json =  JSONObject()
        json.put("schoolID",schoolID)
        val mediaType = MediaType.parse(JSON)
        val requestBody = RequestBody.create(mediaType,json.toString())
        apiInterface.getDepartmentList(requestBody).enqueue(callback)
    }


    fun setMultiUserRelation(userIds:List<String>,type:Int,currentUserID:String,
        callback: Callback<BooleanResult>){
        val json = JSONObject()
        // JSONArray makes the list serialize as a JSON array such as ["a","b"] rather than as a
        // single string.
        json.put("userIds",JSONArray(userIds))
        json.put("type",type)
        json.put("currentUserID", currentUserID)
        val body = json.toString()
        val mediaType = MediaType.parse(JSON)
        val requestBody = RequestBody.create(mediaType,body)
        apiInterface.setMultiUserRelation(requestBody).enqueue(callback)
    }

    fun downloadApk(downloadUrl:String,callback:Callback<ResponseBody>){
        apiInterface.downloadFileUrl(downloadUrl).enqueue(callback)
    }
}
