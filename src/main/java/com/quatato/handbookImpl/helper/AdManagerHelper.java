package com.quatato.handbookImpl.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quatato.gmorelib.ReturnEnum;
import com.quatato.gmorelib.RewardAdCallback;
import com.quatato.gmorelib.config.TTRewardAdHelper;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;

/**
 * 激励视频广告
 * <p>
 * rewardVideoAd looks up the ad id of the position, loads and shows the rewarded video through
 * gmorelib's TTRewardAdHelper, and calls the callback (on the main thread, at most once) when
 * the ad closes after the reward was earned. An earned reward also counts towards the position's
 * daily limit ("ad_pos_day_count_" + position). A position without an ad id (ads off, VIP, daily
 * limit reached) and a failed ad show a toast and grant nothing.
 */
public class AdManagerHelper {

    private Activity activity;
    private TTRewardAdHelper rewardAdHelper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdManagerHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 播放激励视频
     *
     * @param adPoint  广告位 (see AppConstant.getAdId)
     * @param callback 获得奖励并关闭广告后回调
     */
    public void rewardVideoAd(final int adPoint, final Callback callback) {
        String adId = AppConstant.getInstance().getAdId(adPoint);
        // With no ad id, no activity or a finishing one, only a toast is shown; nothing loads and
        // the callback never runs.
        if (StringUtils.isEmpty(adId) || activity == null || activity.isFinishing()) {
            ToastUtils.showShort("暂无广告，请稍后再试");
            return;
        }
        // Only the newest helper is kept; the previous one is destroyed before a new one replaces
        // it.
        if (rewardAdHelper != null) {
            rewardAdHelper.destroy();
        }
        rewardAdHelper = new TTRewardAdHelper(activity);
        rewardAdHelper.setCallback(new RewardAdCallback() {
            // Flags live in this callback instance, so each call starts fresh; they are touched
            // only on the main thread.
            private boolean rewarded = false;
            private boolean called = false;

            @Override
            public void onReturn(final ReturnEnum code) {
                // Posting to the main thread keeps the flag updates in one thread and runs the
                // caller's callback there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case ON_COMPLETE:
                                // The daily count rises once per ad even if ON_COMPLETE arrives
                                // more than once.
                                if (!rewarded) {
                                    rewarded = true;
                                    UMEventUtils.increaseOneDayCount("ad_pos_day_count_" + adPoint);
                                }
                                break;
                            case ON_CLOSE:
                                // Closing before completion grants nothing; called stops a
                                // repeated close from granting twice.
                                if (rewarded && !called) {
                                    called = true;
                                    if (callback != null) {
                                        callback.onCallback();
                                    }
                                }
                                break;
                            case ON_ERROR:
                                // An error after the reward was earned shows no toast, since the
                                // reward still stands.
                                if (!rewarded) {
                                    ToastUtils.showShort("广告加载失败，请稍后再试");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        rewardAdHelper.loadRewardVideoAd(adId);
    }

    /**
     * 释放: destroys the loaded ad and forgets the activity; safe to call more than once, and
     * from inside the callback.
     */
    public void clear() {
        if (rewardAdHelper != null) {
            rewardAdHelper.destroy();
            rewardAdHelper = null;
        }
        // With the activity gone, a later rewardVideoAd only shows the toast.
        activity = null;
    }
}
