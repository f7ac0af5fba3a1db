// Stand-in for the Umeng common SDK's UMUtils: tells whether this is the app's main process.
package com.umeng.commonsdk.utils;

import android.content.Context;

import com.umeng.commonsdk.framework.UMFrUtils;

public class UMUtils {

    /**
     * True when the current process is named after the package. An unknown process name counts
     * as the main process, since the app runs in a single process.
     */
    public static boolean isMainProgress(Context context) {
        String name = UMFrUtils.getCurrentProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }
}
