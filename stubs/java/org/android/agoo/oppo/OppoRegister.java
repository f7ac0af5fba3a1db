// Stand-in for the Umeng push OPPO channel: logs and does nothing else.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    /**
     * Umeng's OppoRegister registers with OPPO push using these keys.
     */
    public static void register(Context context, String appKey, String appSecret) {
        Log.d("OppoRegister", "register: no OPPO push here");
    }
}
