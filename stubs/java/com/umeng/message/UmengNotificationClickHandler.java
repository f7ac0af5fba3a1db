// Stand-in for the Umeng push SDK's notification click handler: the base hooks do nothing (no notification is ever shown).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void openActivity(Context context, UMessage msg) {
    }

    public void launchApp(Context context, UMessage msg) {
    }

    public void dismissNotification(Context context, UMessage msg) {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
