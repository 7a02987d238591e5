package top.zibin.luban;

import java.io.File;

/**
 * Small working replacement for Luban (top.zibin.luban), which no registry serves: the callback of
 * one compression, called on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
