/*
 * Loads a full-screen video ad, shows it on the activity as soon as it loads, and reports events
 * to the caller's RewardAdCallback. loadInterstitialFullAd rebuilds both listeners and starts the
 * load. The load listener stores the ad and calls showInterstitialFullAd, which attaches the
 * interaction listener and shows the ad. A load error, a close, a completed video and a skip each
 * become one ReturnEnum code. setCallback must be called before loading, because those listeners
 * call mCallback without a null check.
 */
package com.quatato.gmorelib.config;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.quatato.gmorelib.ReturnEnum;
import com.quatato.gmorelib.RewardAdCallback;

public class TTFullScreenAdHelper {
    private static final String TAG = "TTFullScreenAdHelper";

    // 插全屏
    public String mMediaId;
    /**
     * Overwritten by both the load and the cached callbacks; destroy releases whichever was stored
     * last.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    private Activity mActivity;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener; // 全屏视频监听器
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener; // 全屏视频广告交互监听器

    private RewardAdCallback mCallback;

    public TTFullScreenAdHelper(Activity activity) {
        mActivity = activity;
    }

    public void setCallback(RewardAdCallback cb) {
        mCallback = cb;
    }

    public void destroy() {
        mActivity = null;

        // The ad or its mediation manager may be null, for example when no load has succeeded yet.
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * 加载广告
     */
    public void loadInterstitialFullAd(String fsMediaId) {
        // The mediation options start third-party ads muted at volume 0.7 and turn on bid
        // notification.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(fsMediaId) // 穿山甲后台申请的广告位ID
                .setOrientation(1)
                .setMediationAdSlot( // 配置三方广告
                    new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build()
                )
                .build();
        TTAdNative mAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Listeners must exist before the load call reads mFullScreenVideoListener.
        initListeners();
        mAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);

    }

    /**
     * 显示广告
     */
    private void showInterstitialFullAd() {
        if (mTTFullScreenVideoAd == null) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        // Showing happens straight from the load callback, not after the cached callback.
        mTTFullScreenVideoAd.showFullScreenVideoAd(mActivity);

    }

    private void initListeners() {
        // 全屏监听器
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
                // A failed load sends ON_ERROR and nothing is shown.
                mCallback.onReturn(ReturnEnum.ON_ERROR);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                mTTFullScreenVideoAd = ad;
                showInterstitialFullAd();

            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");

            }

            // The cached ad overwrites the stored one without being shown again.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                // 更新缓存到本地的广告
                mTTFullScreenVideoAd = ad;

            }
        };
        // 全屏视频广告交互监听器
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");
                mCallback.onReturn(ReturnEnum.ON_CLOSE);
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
                // A finished video and a skip are reported separately, as ON_COMPLETE and
                // ON_SKIPPED.
                mCallback.onReturn(ReturnEnum.ON_COMPLETE);
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
                mCallback.onReturn(ReturnEnum.ON_SKIPPED);
            }
        };
    }



}
