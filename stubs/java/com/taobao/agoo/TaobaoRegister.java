// Stand-in for the Taobao agoo register used by Umeng push: logs and does nothing else.
package com.taobao.agoo;

import android.content.Context;
import android.util.Log;

public class TaobaoRegister {

    public static void setAccsConfigTag(Context context, String tag) {
        Log.d("TaobaoRegister", "setAccsConfigTag " + tag);
    }
}
