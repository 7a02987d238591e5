package com.pelmefen.lib_net.interceptor

import android.text.TextUtils
import com.pelmefen.gobbs.utils.UserCenter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's access token (from the login's connect/token answer, kept by
 * UserCenter) to every request as a Bearer Authorization header. Before login there is no token
 * and requests go out unchanged.
 */
class HttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserCenter.getInstance().userToken
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        )
    }
}
