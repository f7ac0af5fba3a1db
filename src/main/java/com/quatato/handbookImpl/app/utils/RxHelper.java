/*
 * Builds a reusable Rx transformer that does upstream work on the IO scheduler, retries failures,
 * can show and hide the view's loading indicator, delivers results on the main thread and binds
 * the subscription to the view's lifecycle.
 */
package com.quatato.handbookImpl.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RxHelper {
    /**
     * 统一线程处理
     *
     * @param <T> 指定的泛型类型应
     * @return ObservableTransformer
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final boolean showDialog, final IView mRootView) {
        // The first subscribeOn (IO) decides where the source runs, while the later
        // subscribeOn(main) only moves the doOnSubscribe above it, so showLoading runs on the main
        // thread; RetryWithDelay(3, 2) retries up to 3 times, waiting 2 seconds between attempts.
        return observable -> observable.subscribeOn(Schedulers.io())
         /*自带重试功能*/
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (showDialog) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the loading indicator
                    // is hidden on every path it was shown on.
                    if (showDialog) {
                        mRootView.hideLoading();
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

}
