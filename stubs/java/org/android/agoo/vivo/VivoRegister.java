// Stand-in for the Umeng push vivo channel: logs and does nothing else.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {

    /**
     * Umeng's VivoRegister registers the device for vivo push instead.
     */
    public static void register(Context context) {
        Log.d("VivoRegister", "register: no vivo push here");
    }
}
