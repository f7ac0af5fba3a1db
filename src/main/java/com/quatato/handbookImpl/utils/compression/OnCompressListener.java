package com.quatato.handbookImpl.utils.compression;

import java.io.File;

/**
 * 图片压缩回调; every method is called on the main thread.
 */
public interface OnCompressListener {

    /**
     * Once per LuBan call, before any file is compressed.
     */
    void onStart();

    /**
     * Once per input picture, in input order.
     */
    void onSuccess(File file);

    /**
     * Once per picture that could not be compressed.
     */
    void onError(Throwable e);
}
