/*
 * Downloads one file per downloadFile call through a Retrofit Api built on its own OkHttp client,
 * and reports each stage to one DownloadListener. The request and the disk writes both run on an
 * RxJava IO thread, because the subscription sets only subscribeOn. Each listener call is wrapped
 * in a Runnable and posted to one main-looper Handler, so the listener runs on the main thread in
 * the order the calls were posted. writeFile reads the response body and closes it when done, and
 * fail turns any error into onFail.
 */
package com.quatato.handbookImpl.download;

import android.os.Handler;
import android.os.Looper;

import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.mvp.api.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载 (the app update package)
 * <p>
 * Streams the file through Api.downloadApk on an IO thread into dir/name and reports to the
 * DownloadListener on the main thread: onStartDownload, onProgress (0-100, when the server sends
 * the length), then onFinishDownload with the file, or onFail.
 */
public class DownHelper {

    /**
     * Bytes copied from the body to the file per read.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    private final Api api;
    private final DownloadListener listener;
    /**
     * One Handler serves every post, so listener calls enter the main queue in the order they were
     * posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownHelper(String baseUrl, DownloadListener listener) {
        this.listener = listener;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Before it goes out, each request is replaced by the one RequestHandler
                        // returns for this chain.
                        Request request = RequestHandler.getInstance().request(chain);
                        return chain.proceed(request);
                    }
                })
                .build();
        // Retrofit's baseUrl throws here, in the constructor, if the string is not a valid HTTP
        // URL or has a path that does not end in '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(Api.class);
    }

    /**
     * 下载文件; an existing file of the same name is replaced.
     *
     * @param url  absolute URL of the file
     * @param dir  target directory
     * @param name target file name
     */
    public void downloadFile(String url, final String dir, final String name) {
        // This is posted before the request is subscribed, so onStartDownload is queued ahead of
        // any progress, finish or fail callback.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStartDownload();
            }
        });
        api.downloadApk(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) {
                        try {
                            // Runs on the IO thread. An IOException from creating the folder or
                            // from opening or writing the file is reported as onFail instead of
                            // onFinishDownload.
                            final File file = writeFile(body, dir, name);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFinishDownload(file);
                                }
                            });
                        } catch (IOException e) {
                            fail(e);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors from the request itself come here and are posted as onFail.
                        fail(throwable);
                    }
                });
    }

    private File writeFile(ResponseBody body, String dir, String name) throws IOException {
        File folder = new File(dir);
        // An existing folder is used as it is. mkdirs also creates missing parents, and if it
        // returns false the download ends through onFail.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, name);
        // contentLength is -1 when the server sends no length. Total is then not positive, so no
        // progress is posted, only start and finish.
        long total = body.contentLength();
        long done = 0;
        // Starts below any real percentage, so the first computed value, even 0, is posted.
        int lastProgress = -1;
        InputStream is = body.byteStream();
        // Opened with append false, so an existing file of that name is truncated and overwritten.
        OutputStream os = new FileOutputStream(file, false);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // done is a long, so done * 100 does not overflow for large files. For
                    // example, 24,576 of 2,000,000 bytes gives 2,457,600 / 2,000,000 = 1, and 100
                    // is reached only once done equals total.
                    final int progress = (int) (done * 100 / total);
                    // Progress is posted only when the whole percentage changes, so there is one
                    // onProgress per percentage value rather than one per read.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            }
            os.flush();
        } finally {
            // Runs whether the copy finished or threw.
            os.close();
            is.close();
            body.close();
        }
        return file;
    }

    private void fail(final Throwable throwable) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(throwable);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
