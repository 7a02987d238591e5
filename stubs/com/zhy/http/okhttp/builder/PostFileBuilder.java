package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Part of the okhttputils replacement (see OkHttpUtils): a POST to the given URL. The caller sets no file, so the
 * body is empty; the answer goes to the callback's parseNetworkResponse.
 */
public class PostFileBuilder {

    private String url;

    public PostFileBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build());
    }
}
