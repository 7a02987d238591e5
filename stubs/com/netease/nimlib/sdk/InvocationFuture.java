package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's pending-call handle, which this host lacks: the callback set
 * here gets the call's outcome on the main thread.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
