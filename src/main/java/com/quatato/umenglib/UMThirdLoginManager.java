package com.quatato.umenglib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录 (WeChat / QQ) through Umeng socialize: asks the platform for the user's profile and
 * hands it to the listener. Every attempt ends in exactly one listener call, so a caller's
 * loading state can always be cleared.
 */
public class UMThirdLoginManager {
    private static final String TAG = UMThirdLoginManager.class.getSimpleName();

    private final Context mContext;
    private UMThirdLoginListener mListener;

    public UMThirdLoginManager(Context context) {
        this.mContext = context;
    }

    public void setUMThirdLoginListener(UMThirdLoginListener listener) {
        this.mListener = listener;
    }

    /**
     * Starts sign-in on the platform. When the platform's app is missing, a toast says so and the
     * listener gets loginResult(platform, null).
     */
    public void thirdLogin(SHARE_MEDIA platform) {
        Activity activity = findActivity(mContext);
        // A context with no activity behind it is reported like a missing app: a toast, then
        // loginResult with null.
        if (activity == null || !UMShareAPI.get(mContext).isInstall(activity, platform)) {
            // Every platform other than QQ gets the WeChat message.
            Toast.makeText(mContext, platform == SHARE_MEDIA.QQ ? "请先安装QQ" : "请先安装微信",
                    Toast.LENGTH_SHORT).show();
            if (mListener != null) {
                mListener.loginResult(platform, null);
            }
            return;
        }
        UMShareAPI.get(mContext).getPlatformInfo(activity, platform, authListener);
    }

    /**
     * Each callback reads mListener when the platform answers, so a listener set after thirdLogin
     * still gets the result.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        // Nothing is reported here; the single listener call comes from onComplete, onError or
        // onCancel.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * The profile map carries "uid", "name" and "iconurl".
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (mListener != null) {
                mListener.loginResult(platform, data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "third login error: " + platform, t);
            if (mListener != null) {
                mListener.loginResult(platform, null);
            }
        }

        /**
         * The user backed out of the platform's authorisation page.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancel goes to deleteOauth, not loginResult, so a caller clearing its loading
            // state has to handle both.
            if (mListener != null) {
                mListener.deleteOauth(platform, null);
            }
        }
    };

    private static Activity findActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is checked before unwrapping. An
        // application context ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface UMThirdLoginListener {
        /**
         * The platform profile after a successful sign-in, or null when it failed.
         */
        void loginResult(SHARE_MEDIA platform, Map<String, String> data);

        /**
         * The authorisation was cancelled, so no profile follows.
         */
        void deleteOauth(SHARE_MEDIA platform, Map<String, String> data);
    }
}
