package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's event observer, which this host lacks. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
