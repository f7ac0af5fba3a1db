/*
 * Loads one banner express ad and puts it into the container given at construction as soon as it
 * arrives. loadBannerAd rebuilds the listeners, creates a new SDK loader and requests the ad. The
 * load listener keeps the first ad and calls showBannerAd, which attaches the interaction and
 * dislike listeners and swaps the ad view into the container. Choosing a dislike reason empties
 * the container. loadBannerAd needs the activity, so it must run before destroy, which clears the
 * activity and destroys the loaded ad.
 */
package com.quatato.gmorelib.config;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quatato.gmorelib.RewardAdCallback;

import java.util.List;

public class TTBannerAdHelper {
    private static final String TAG = "TTBannerAdHelper";

    // 横幅广告
    private FrameLayout mBannerContainer;
    /**
     * Null until the first non-empty load result, and each later load replaces it.
     */
    private TTNativeExpressAd mBannerAd; // 横幅对象：在广告调用成功回调中获取

    /**
     * Used to create the loader and passed to setDislikeCallback. Set to null by destroy.
     */
    private Activity mActivity;
    /**
     * These three listener fields are rebuilt on every initListeners call, so each load gets new
     * instances.
     */
    private TTAdNative.NativeExpressAdListener mBannerListener; // 扩展横幅监听器
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener; // 横幅广告交互监听器
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback; // dislike监听器

    private RewardAdCallback mCallback;

    public TTBannerAdHelper(Activity activity, FrameLayout adContainer) {
        this.mActivity = activity;
        this.mBannerContainer = adContainer;
    }

    public void setCallback(RewardAdCallback cb) {
        this.mCallback = cb;
    }

    /**
     * Releases only the activity reference and the loaded ad. The container and its views are left
     * as they are.
     */
    public void destroy() {
        mActivity = null;

        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    /**
     * 加载广告
     */
    public void loadBannerAd(String mediaId, int width, int height) {
        // Asks for exactly one ad at the caller's size. For example, width 600 and height 90 go
        // straight to setImageAcceptedSize.
        AdSlot mSlot = new AdSlot.Builder()
                .setCodeId(mediaId)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .build();
        TTAdNative mAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Must come before the load call, because mBannerListener is null until initListeners has
        // run once.
        initListeners();
        mAdNative.loadBannerExpressAd(mSlot, mBannerListener);
    }

    /**
     * 展示横幅广告
     */
    private void showBannerAd() {
        // Only called from the load callback right after mBannerAd is set, so the else branch is a
        // guard.
        if (mBannerAd != null) {
            // 设置广告互动监听回调
            mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
            // 设置dislike监听，第一个参数传activity
            mBannerAd.setDislikeCallback(mActivity, mDislikeCallback);
            //获取横幅广告view
            View bannerView = mBannerAd.getExpressAdView();
            if (bannerView != null && mBannerContainer != null) {
                // Clearing first keeps at most one banner view in the container when several loads
                // succeed.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(bannerView);
                mBannerContainer.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
        }
    }

    /**
     * 广告监听器
     */
    private void initListeners() {
        // 横幅监听器
        mBannerListener = new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "banner load fail: errCode: " + i + ", errMsg: " + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result shows nothing and leaves any earlier mBannerAd in place.
                if (list == null || list.size() <= 0) {
                    Log.d(TAG, "banner load success, but list is null");
                    return;
                }
                Log.d(TAG, "banner load success");

                // Only the first entry is used, matching the count of one set on the slot.
                mBannerAd = list.get(0);
                // 展示横幅广告
                showBannerAd();
            }

        };
        // 广告互动监听
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            // Interaction events are only logged.
            @Override
            public void onAdClicked(View view, int i) {
                Log.d(TAG, "banner clicked");
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.d(TAG, "banner showed");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.d(TAG, "banner renderFail, errCode" + i + ", errMsg: " + s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Log.d(TAG, "banner render success");
            }
        };

        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                Log.d(TAG, "banner closed");
                // Removes the banner view but does not destroy mBannerAd; destroy still handles
                // that.
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }

}
