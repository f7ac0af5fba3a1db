// Stand-in for ByteDance's Hume channel reader: this package carries no channel block, so the channel is "".
package com.bytedance.hume.readapk;

import android.content.Context;
import android.util.Log;

public class HumeSDK {

    public static String getChannel(Context context) {
        Log.d("HumeSDK", "getChannel: none written into this package");
        return "";
    }
}
