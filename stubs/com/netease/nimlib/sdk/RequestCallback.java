package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's request callback, which this host lacks. The stand-in calls it
 * on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
