/*
 * Requests one feed ad for a code and size and shows it once rendering succeeds. loadFeedAd
 * rebuilds the listeners and starts the load. The load listener stores the first ad and calls
 * showFeedAd, which hands the ad to the express render listener and starts render. Only
 * onRenderSuccess puts a view on screen, replacing whatever the container held. The activity is
 * needed to create the loader and destroy only drops it, so loadFeedAd has to come before destroy.
 */
package com.quatato.gmorelib.config;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.quatato.gmorelib.RewardAdCallback;
import com.quatato.gmorelib.util.UIUtils;

import java.util.List;

/**
 * Loads one feed ad and renders it only if the mediation manager reports an express ad;
 * the rendered view is put in the container that the caller hands in.
 */
public class TTFeedAdHelper {
    private static final String TAG = "TTFeedAdHelper";

    private FrameLayout mFeedContainer;
    /**
     * Set from the first entry of each non-empty load result. Read by showFeedAd and by the render
     * success callback.
     */
    private TTFeedAd mTTFeedAd;

    private Activity mActivity;
    private TTAdNative.FeedAdListener mFeedAdListener;
    /**
     * Attached in showFeedAd. Its success callback is what fills the container.
     */
    private MediationExpressRenderListener mExpressAdInteractionListener; // 模板广告交互
    private TTNativeAd.AdInteractionListener mAdInteractionListener; // 原生广告交互

    private RewardAdCallback mCallback;

    public TTFeedAdHelper(Activity activity, FrameLayout container) {
        this.mActivity = activity;
        this.mFeedContainer = container;
    }

    public void setCallback(RewardAdCallback cb) {
        this.mCallback = cb;
    }

    /**
     * Only the activity reference is cleared; the feed ad and the container are not released.
     */
    public void destroy() {
        mActivity = null;
    }

    public void loadFeedAd(String mMediaId, int width, int height) {
        // Requests a single ad, passing width and height unchanged, for example 640 by 360.
        AdSlot mSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .build();
        TTAdNative mAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Builds mFeedAdListener before it is passed to loadFeedAd below; without this the first
        // load would pass null.
        initListeners();
        mAdNative.loadFeedAd(mSlot, mFeedAdListener);
    }

    private void showFeedAd() {
        if (mTTFeedAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        MediationNativeManager manager = mTTFeedAd.getMediationManager();
        // A null manager or a non-express ad stops here, with no render and no change to the
        // container.
        if (manager != null && manager.isExpress()) {
            mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
            //调用render方法开始渲染，渲染结果回调给mExpressAdInteractionListener
            mTTFeedAd.render();
        }
    }

    private void initListeners() {
        //*********FEED原生********
        mFeedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String error) {
                Log.d(TAG, "feed load fail, errCode: " + code + ", errMsg: " + error);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ttFeedAds) {
                // A null or empty list keeps any earlier mTTFeedAd and shows nothing.
                if (ttFeedAds == null || ttFeedAds.size() <= 0) {
                    Log.d(TAG, "feed load success, but list is null");
                    return;
                }
                Log.d(TAG, "feed load success");

                // Stored before showFeedAd runs, since showFeedAd reads the ad from this field.
                mTTFeedAd = ttFeedAds.get(0);
                showFeedAd();
            }
        };
        //*********FEED模板********
        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render leaves the container as it was.
                Log.d(TAG, "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "feed express show");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d(TAG, "feed express render success");

                // 获取广告对应的view
                if (mTTFeedAd != null && mFeedContainer != null) {
                    View nrAdView = mTTFeedAd.getAdView();
                    // The view is detached first because ViewGroup.addView rejects a child that
                    // already has a parent.
                    UIUtils.removeFromParent(nrAdView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(nrAdView);
                }
            }

        };
        //*********FEED原生********
        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                Log.d(TAG, "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                Log.d(TAG, "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                Log.d(TAG, "feed show");
            }
        };
    }

}
