// Stand-in for the Pangle (CSJ) ad loader: every load with a code id answers, on the main looper, with an ad that shows nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private static final String TAG = "TTAdNative";
    private static final int ERROR_NO_CODE_ID = -1;
    private static final String MSG_NO_CODE_ID = "stand-in: no ad code id";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /** How a listener hears that there is no ad. */
    private interface NoAd {
        void onError(int code, String message);
    }

    /**
     * Logs the load, then on the main looper answers with noAd when the slot has no code id, else
     * runs ad.
     */
    private void answer(String load, AdSlot slot, NoAd noAd, Runnable ad) {
        Log.d(TAG, load + " " + slot.getCodeId());
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                noAd.onError(ERROR_NO_CODE_ID, MSG_NO_CODE_ID);
            } else {
                ad.run();
            }
        });
    }

    /**
     * onSplashLoadSuccess, then onSplashRenderSuccess(ad); an empty code id gives onSplashLoadFail.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        // timeoutMs is ignored, so the answer comes on the next main-looper turn however short the
        // timeout.
        answer("loadSplashAd", slot, (code, message) -> listener.onSplashLoadFail(new CSJAdError()), () -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd());
        });
    }

    /**
     * onNativeExpressAdLoad with one empty banner; an empty code id gives onError.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        // Always exactly one banner, since the slot keeps no ad count to honour.
        answer("loadBannerExpressAd", slot, listener::onError, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /**
     * onFeedAdLoad with one empty feed ad; an empty code id gives onError.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer("loadFeedAd", slot, listener::onError, () -> {
            List<TTFeedAd> ads = new ArrayList<>();
            ads.add(new TTFeedAd(context));
            listener.onFeedAdLoad(ads);
        });
    }

    /**
     * onFullScreenVideoAdLoad(ad), then onFullScreenVideoCached(ad); an empty code id gives onError.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer("loadFullScreenVideoAd", slot, listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * onRewardVideoAdLoad(ad), then onRewardVideoCached(ad); the ad grants the reward name and
     * amount asked for in the slot's mediation options. An empty code id gives onError.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer("loadRewardVideoAd", slot, listener::onError, () -> {
            MediationAdSlot options = slot.getMediationAdSlot();
            TTRewardVideoAd ad = options == null
                    ? new TTRewardVideoAd("", 0)
                    : new TTRewardVideoAd(options.getRewardName(), options.getRewardAmount());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }
}
