package com.quatato.umenglib.push;

import android.content.Context;
import android.util.Log;

/**
 * 小米推送通道 for Umeng push. No Xiaomi push SDK is part of this build, so registering only logs;
 * pushes still arrive through Umeng's own channel.
 */
public class MiFixPushRegister {
    private static final String TAG = MiFixPushRegister.class.getSimpleName();

    /**
     * Only writes one info log line, so calling it again just logs again.
     */
    public static void register(Context context, String appId, String appKey) {
        Log.i(TAG, "register: no Xiaomi push SDK here, channel not registered (appId " + appId + ")");
    }
}
