// Stand-in for the Pangle (CSJ) ad SDK entry point: no ad network here; every load answers with an empty ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    private static final String TAG = "TTAdSdk";

    private static final TTAdManager adManager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        // Only logs and ignores the config, unlike the real SDK, which sets itself up from it.
        Log.d(TAG, "init");
    }

    /**
     * Answers success() on the main looper.
     */
    public static void start(final Callback callback) {
        Log.d(TAG, "start");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static void updateAdConfig(TTAdConfig config) {
        Log.d(TAG, "updateAdConfig");
    }
}
