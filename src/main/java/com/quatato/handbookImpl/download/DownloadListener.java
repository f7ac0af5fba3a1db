/*
 * Callbacks that report a download's start, its progress, the finished file, or a failure.
 */
package com.quatato.handbookImpl.download;

import java.io.File;

public interface DownloadListener {
    void onStartDownload();

    void onProgress(int progress);

    void onFinishDownload(File file);

    void onFail(Throwable throwable);
}
