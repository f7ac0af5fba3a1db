// Stand-in for the Umeng share SDK's UMShareAPI: WeChat/QQ sign-in is not authorised unless a test sets an identity.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final String TAG = "UMShareAPI";

    private static final UMShareAPI instance = new UMShareAPI();

    /** Profiles a test has set, by platform: {"uid", "name", "iconurl", ...}. */
    private static final Map<SHARE_MEDIA, Map<String, String>> testIdentities = new HashMap<>();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /**
     * Test hook: the user of {@code platform} authorises and has this profile (keys "uid", "name",
     * "iconurl" as the app reads them). Null clears it, so sign-in on that platform fails again.
     */
    public static synchronized void setTestIdentity(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) {
            testIdentities.remove(platform);
        } else {
            testIdentities.put(platform, new HashMap<>(profile));
        }
    }

    private static synchronized Map<String, String> testIdentity(SHARE_MEDIA platform) {
        Map<String, String> profile = testIdentities.get(platform);
        return profile == null ? null : new HashMap<>(profile);
    }

    /**
     * On the main looper: onStart, then onComplete(platform, ACTION_GET_PROFILE, profile) when a
     * test has set an identity for the platform, otherwise onError(platform, ACTION_GET_PROFILE, t),
     * since nothing here can authorise a WeChat or QQ account.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = testIdentity(platform);
        Log.d(TAG, "getPlatformInfo " + platform + (profile == null ? ": not authorised" : ": test identity"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                            new Throwable("stand-in: " + platform + " sign-in is not available"));
                }
            }
        });
    }

    /**
     * Nothing is held, so removing the authorisation always succeeds: onStart, then
     * onComplete(platform, ACTION_DELETE, empty map), on the main looper.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Log.d(TAG, "deleteOauth " + platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /**
     * True when the platform's app (WeChat or QQ) is installed, or when a test has set an identity
     * for the platform.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (testIdentity(platform) != null) {
            return true;
        }
        String pkg = (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE)
                ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * No WeChat or QQ screen is ever started, so no result belongs to this SDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
