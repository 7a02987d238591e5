package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Part of the stand-in for the NetEase IM SDK, which this host lacks: the outcome of a call on the
 * in-process store (a value, or a failure code), handed to the callback on the main thread.
 */
public final class Result<T> implements AbortableFuture<T> {
    private final T value;
    private final int code;

    private Result(T value, int code) {
        this.value = value;
        this.code = code;
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(value, 200);
    }

    public static <T> Result<T> failure(int code) {
        return new Result<>(null, code);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 200) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(code);
            }
        });
    }
}
