// Stand-in for MVPArms' ArmsUtils: the message and navigation helpers behind the screens' showMessage and launchActivity.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

/**
 * Works on the activity in front (tracked by AppManager), or on the application when none is.
 */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Shows the text as a short toast.
     */
    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        Context context = activity != null ? activity : AppManager.getAppManager().getApplication();
        // A toast here, where MVPArms shows a Snackbar.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the activity from the activity in front; from the application (in a new task) when
     * no activity is in front.
     */
    public static void startActivity(Intent intent) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.getAppManager().getApplication().startActivity(intent);
        }
    }
}
