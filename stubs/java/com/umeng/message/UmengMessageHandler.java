// Stand-in for the Umeng push SDK's message handler: the base hooks do nothing (no message ever arrives).
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /**
     * No custom notification; null lets the caller fall back to none.
     */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
