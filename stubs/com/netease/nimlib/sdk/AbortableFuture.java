package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's abortable pending call (login), which this host lacks. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
