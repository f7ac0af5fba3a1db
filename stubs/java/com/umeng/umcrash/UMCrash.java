// Stand-in for the Umeng crash SDK (UMCrash): logs the custom error and does nothing else.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    private static final String TAG = "UMCrash";

    /**
     * Writes the throwable and its type to the log; nothing is uploaded.
     */
    public static void generateCustomLog(Throwable e, String type) {
        Log.e(TAG, "custom log: " + type, e);
    }
}
