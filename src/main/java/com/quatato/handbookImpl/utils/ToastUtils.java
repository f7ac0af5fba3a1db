package com.quatato.handbookImpl.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司工具
 * <p>
 * Toasts are always shown on the main thread with the application context, so callers on
 * network or SDK threads can use it too. A new toast replaces the one still on screen instead of
 * queueing behind it.
 */
public class ToastUtils {

    /**
     * Read and written only inside runOnMain runnables, so every access happens on the main
     * thread.
     */
    private static Toast sToast;

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 初始化吐司: cancels and forgets any toast left from an earlier screen, so the home screen
     * starts without one.
     */
    public static void initToast() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                    sToast = null;
                }
            }
        });
    }

    /**
     * Shows text for Toast.LENGTH_SHORT; null or empty text shows nothing.
     */
    public static void showShort(final CharSequence text) {
        // Checked on the caller's thread before posting, so empty text never reaches the main
        // queue.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs before the caller returns. From any other thread it
        // is queued and runs later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
