package com.quatato.handbookImpl.helper;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quatato.gmorelib.config.GMAdManagerHolder;

/**
 * 穿山甲(CSJ) SDK 初始化
 * <p>
 * Initialises and starts the ad SDK once per process, after which TTAdSdk.getAdManager() serves
 * the splash and the gmorelib helpers. HBApplication.initCSJ calls it only after the user has
 * agreed to the policy and outside ad pass mode.
 */
public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    /**
     * Per-process flag; it is never reset, so only a new process initialises again.
     */
    private static boolean sInit = false;

    public static void init(Context context) {
        if (sInit) {
            return;
        }
        // The application context is passed so the SDK keeps no reference to an activity.
        TTAdSdk.init(context.getApplicationContext(), buildConfig());
        // Set once init returns; if init throws, a later call tries again.
        sInit = true;
        // The start result is only logged; a failed start leaves sInit true, so later init calls
        // return without retrying.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "ad sdk start success");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "ad sdk start fail: " + code + " " + msg);
            }
        });
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(GMAdManagerHolder.AppId)
                .appName("手帐喵_android")
                .useMediation(true)
                .build();
    }
}
