// Stand-in for the Umeng push Meizu channel: logs and does nothing else.
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {

    /**
     * Umeng's MeizuRegister registers with Meizu push using these keys.
     */
    public static void register(Context context, String appId, String appKey) {
        Log.d("MeizuRegister", "register: no Meizu push here");
    }
}
