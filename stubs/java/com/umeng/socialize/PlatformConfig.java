// Stand-in for the Umeng share SDK's PlatformConfig: logs and does nothing else.
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {
    private static final String TAG = "PlatformConfig";

    public static void setFileProvider(String authority) {
        Log.d(TAG, "setFileProvider " + authority);
    }

    public static void setWeixin(String appId, String appSecret) {
        Log.d(TAG, "setWeixin");
    }

    public static void setQQZone(String appId, String appKey) {
        Log.d(TAG, "setQQZone");
    }
}
