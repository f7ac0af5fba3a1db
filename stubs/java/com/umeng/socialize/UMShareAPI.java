// Stand-in for the Umeng share SDK's UMShareAPI: WeChat/QQ sign-in is never authorised.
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

public class UMShareAPI {
    private static final String TAG = "UMShareAPI";

    private static final UMShareAPI instance = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /**
     * On the main looper: onStart, then onError(platform, ACTION_GET_PROFILE, t), since nothing here
     * can authorise a WeChat or QQ account.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Log.d(TAG, "getPlatformInfo " + platform + ": not authorised");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new Throwable("stand-in: " + platform + " sign-in is not available"));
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
     * True when the platform's app (WeChat or QQ) is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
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
