// Stand-in for the Umeng share SDK's SocializeUtils: shows and closes a dialog, ignoring window errors.
package com.umeng.socialize.utils;

import android.app.Dialog;
import android.util.Log;

public class SocializeUtils {
    private static final String TAG = "SocializeUtils";

    public static void safeShowDialog(Dialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            Log.e(TAG, "safeShowDialog", e);
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "safeCloseDialog", e);
        }
    }
}
