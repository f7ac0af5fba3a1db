// Stand-in for the Umeng push SDK (PushAgent): no push service here; logs, and answers every callback with a failure.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static final String TAG = "PushAgent";

    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Answers on the main looper with onFailure("stand-in", "no push service"): no device token
     * is ever issued.
     */
    public void register(final UPushRegisterCallback callback) {
        Log.d(TAG, "register: no push service");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("stand-in", "no push service");
            }
        });
    }

    /**
     * Answers on the main looper with onMessage(false, "no push service"); no alias is stored.
     */
    public void setAlias(String alias, String type, final UPushAliasCallback callback) {
        Log.d(TAG, "setAlias " + alias + " type=" + type + ": no push service");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(false, "no push service");
            }
        });
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setPackageListenerEnable(boolean enable) {
        Log.d(TAG, "setPackageListenerEnable " + enable);
    }

    public void setDisplayNotificationNumber(int number) {
        Log.d(TAG, "setDisplayNotificationNumber " + number);
    }

    /**
     * No message ever arrives, so the handler is never called.
     */
    public void setMessageHandler(UmengMessageHandler handler) {
        Log.d(TAG, "setMessageHandler");
    }

    /**
     * No notification is ever shown, so the handler is never called.
     */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        Log.d(TAG, "setNotificationClickHandler");
    }
}
