/*
 * Loads a rewarded video ad, shows it as soon as it loads, and reports its lifecycle to a
 * RewardAdCallback. loadRewardVideoAd rebuilds both listeners and starts the load. On success the
 * ad is stored and showRewardVideoAd attaches the interaction listener and shows it on the
 * activity. The interaction listener turns a show, a close, a video error, a valid reward and a
 * skip into ReturnEnum codes, and a load error also becomes ON_ERROR. The callback must be set
 * before loading because it is called without a null check.
 */
package com.quatato.gmorelib.config;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.quatato.gmorelib.ReturnEnum;
import com.quatato.gmorelib.RewardAdCallback;

public class TTRewardAdHelper {
    private static final String TAG = "TTAdHelper";

    // 视频激励封装
    private TTRewardVideoAd mTTRewardVideoAd;

    private Activity mActivity;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener; // 激励视频监听器
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener; // 激励视频广告交互监听器

    private RewardAdCallback mCallback;

    public TTRewardAdHelper(Activity activity) {
        mActivity = activity;
    }

    public void setCallback(RewardAdCallback cb) {
        mCallback = cb;
    }

    public void destroy() {
        mActivity = null;

        // Skipped when nothing has loaded or the ad has no mediation manager.
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * 加载广告
     */
    public void loadRewardVideoAd(String rewardMediaId) {
        // The reward fields are fixed, so every load asks for the same name and an amount of 100.
        AdSlot mSlot = new AdSlot.Builder()
                .setCodeId(rewardMediaId)
                .setOrientation(1)
                .setMediationAdSlot( // 激励视频参数设置，使用 MediationAdSlot 类传递 GroMore 的额外参数
                    new MediationAdSlot.Builder()
                        // 设置激励视频服务端验证的 rewardName 名称
                        .setRewardName("rewardName")
                        // 设置激励视频服务端验证的 rewardAmount 奖励数量
                        .setRewardAmount(100)
                        .build()
                )
                .build();
        TTAdNative mAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // initListeners runs first so mRewardVideoListener is non-null when passed to the load.
        initListeners();
        mAdNative.loadRewardVideoAd(mSlot, mRewardVideoListener);
    }

    /**
     * 展示广告
     */
    private void showRewardVideoAd() {
        // The only caller sets the field just before calling, so null is only reached through a
        // direct call.
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(mActivity);
    }


    /**
     * 初始化监听器
     */
    private void initListeners() {
        // 激励监听器
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.i(TAG, "reward load fail: errCode: " + errCode + ", errMsg: " + errMsg);
                // A load failure reports ON_ERROR and shows nothing.
                mCallback.onReturn(ReturnEnum.ON_ERROR);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "reward load success");
                // Shown straight away on load rather than after caching.
                mTTRewardVideoAd = ttRewardVideoAd;

                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success");
            }

            // Replaces the stored ad without showing it again; the ad on screen came from the load
            // callback.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "reward cached success 2");
                // 更新缓存到本地的广告
                mTTRewardVideoAd = ttRewardVideoAd;

            }
        };

        // 激励视频广告交互监听器
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");
                // The caller learns the ad is on screen through ON_SHOW.
                mCallback.onReturn(ReturnEnum.ON_SHOW);
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "reward close");
                mCallback.onReturn(ReturnEnum.ON_CLOSE);
            }

            // Reaching the end of the video only logs; completion is reported from onRewardArrived
            // instead.
            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
                // Playback errors share ON_ERROR with load failures, so the code alone does not
                // tell them apart.
                mCallback.onReturn(ReturnEnum.ON_ERROR);
            }

            // Verification results are only logged.
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i(TAG, "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived, isRewardValid: " + isRewardValid);
                // Only a valid reward sends ON_COMPLETE; an invalid one sends no code.
                if (isRewardValid) {
                    mCallback.onReturn(ReturnEnum.ON_COMPLETE);
                }
            }

            @Override
            public void onSkippedVideo() {
                // A skip is reported as ON_SKIPPED, apart from ON_CLOSE.
                Log.i(TAG, "reward onSkippedVideo");
                mCallback.onReturn(ReturnEnum.ON_SKIPPED);
            }

        };
    }



}
