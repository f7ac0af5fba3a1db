// Stand-in for the Pangle (CSJ) ad SDK entry point: no ad network here; every load answers with an empty ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    private static final String TAG = "TTAdSdk";

    private static final TTAdManager adManager = new TTAdManager();
    private static volatile boolean initSuccess = false;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        Log.d(TAG, "init");
    }

    /**
     * Marks the SDK started and answers success() on the main looper.
     */
    public static void start(final Callback callback) {
        Log.d(TAG, "start");
        initSuccess = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    /**
     * True once {@link #start} has run.
     */
    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static void updateAdConfig(TTAdConfig config) {
        Log.d(TAG, "updateAdConfig");
    }
}
