// Stand-in for the Pangle (CSJ) splash ad: shows nothing; showing it reports onSplashAdShow and onSplashAdClose at once.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class CSJSplashAd {
    /** Close type reported when the ad ends by itself (its countdown is over). */
    private static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private SplashAdListener listener;

    CSJSplashAd() {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Adds nothing to the container; on the main looper, onSplashAdShow then onSplashAdClose.
     */
    public void showSplashView(ViewGroup container) {
        final SplashAdListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onSplashAdShow(CSJSplashAd.this);
                l.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_COUNT_DOWN_OVER);
            }
        });
    }
}
