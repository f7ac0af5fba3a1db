// Stand-in for the QQ open SDK's Tencent class: logs and does nothing else.
package com.tencent.tauth;

import android.util.Log;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
        Log.d("Tencent", "setIsPermissionGranted " + granted);
    }
}
