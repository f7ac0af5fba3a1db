// Stand-in for the Pangle (CSJ) rewarded video ad: shows nothing; showing it grants the reward, then closes at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

/**
 * No video plays and the activity is ignored, unlike the Pangle SDK, which shows the ad there and
 * reports each stage as it happens; here every stage is reported together in one main-looper post.
 */
public class TTRewardVideoAd {
    private final String rewardName;
    private final int rewardAmount;
    private final MediationRewardManager mediationManager = new MediationRewardManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * On the main looper: onAdShow, onVideoComplete, onRewardVerify(true, ...),
     * onRewardArrived(true, 0, empty bundle), then onAdClose.
     */
    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
                l.onVideoComplete();
                // Name and amount come unchanged from the constructor, with error code 0 and an
                // empty message.
                l.onRewardVerify(true, rewardAmount, rewardName, 0, "");
                l.onRewardArrived(true, 0, new Bundle());
                l.onAdClose();
            }
        });
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }
}
